package com.fenbevex.mazakdrs;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.NameValuePair;

/**
 * Blocking call to a service URL for the AsyncTask screens; run it off the main thread.
 */
public class ServiceHandler {

    private static final String TAG = "ServiceHandler";
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Posts the pairs form-encoded and returns the reply body, or an empty string when the call
     * fails.
     */
    public String makeServiceCall(String url, List<NameValuePair> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (NameValuePair pair : params) {
            form.add(pair.getName(), pair.getValue());
        }
        // Only IOException is caught, so an HTTP error status still returns its body as if the
        // call had succeeded.
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // Closing the response releases the connection; string() reads the whole body into memory
        // first.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            Log.e(TAG, "makeServiceCall: " + e.getMessage());
            return "";
        }
    }
}
