/*
 * Builds the app's HTTP layer: one OkHttpClient shared by two Retrofit clients of
 * AuthenticationAPI, each bound to a different base URL, plus a helper that moves RxJava request
 * Observables onto a background thread and can keep them in a small per-class cache. The
 * constructor must run before createService or createvastuCompassService, because it is what fills
 * their static fields. Each new instance overwrites those fields for every caller.
 */
package com.fenbevex.mazakdrs.restrofitApi;

import android.util.LruCache;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class APIService {

    private static AuthenticationAPI apiService;

    private static AuthenticationAPI vastuCompassApiService;
    private OkHttpClient okHttpClient;

    /**
     * Keyed by response class and capped at 10 entries; with LruCache's default size of 1 per
     * entry, an eleventh distinct class evicts the least recently used one.
     */
    private LruCache<Class<?>, Observable<?>> apiObservables;



    public static String MazakDRSBaseURL="http://test.drs-service.example/Android/Service.asmx/";

    public APIService() {
        okHttpClient = buildClient();

        apiObservables = new LruCache<>(10);

        // Both Retrofit clients use a lenient Gson that ignores fields without @Expose. Both base
        // URLs end in '/', which Retrofit requires for relative paths such as "GetUserLogIn".
        vastuCompassApiService = new Retrofit.Builder()
                .baseUrl(MazakDRSBaseURL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().excludeFieldsWithoutExposeAnnotation().create()))
                .build().create(AuthenticationAPI.class);



        apiService = new Retrofit.Builder()
                .baseUrl(AppConstant.WEb_public)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().excludeFieldsWithoutExposeAnnotation().create()))
                .build().create(AuthenticationAPI.class);
    }

    public AuthenticationAPI createService() {
        return apiService;
    }

    public AuthenticationAPI createvastuCompassService() {
        return vastuCompassApiService;
    }
    /**
     * Ten-minute connect, write and read timeouts, so a stalled call can hold its thread for up to
     * ten minutes per phase.
     */
    public OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.MINUTES);
        builder.writeTimeout(10, TimeUnit.MINUTES);
        builder.readTimeout(10, TimeUnit.MINUTES);
        // Pass-through interceptor: forwards the request unchanged and returns the response
        // untouched.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Response response = chain.proceed(chain.request());
                return response;
            }
        });

        // Adds a Content-Type: application/json header to every request made through either
        // Retrofit client.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
             return chain.proceed(chain.request().newBuilder()
                     .addHeader("Content-Type","application/json")
                     .build());
            }
        });
        return builder.build();
    }

    /**
     * Returns the stored Observable when useCache is set and one exists for clazz. Otherwise it
     * subscribes on a new thread and delivers on the Android main thread. Only when cosmosDb is
     * true is the result wrapped with cache(), which runs the request once and replays its outcome
     * to later subscribers, and then stored under clazz. So useCache finds an entry only after an
     * earlier cosmosDb call for the same class.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> getPreparedObservable(Observable<T> unPreparedObservable, Class<?> clazz, boolean cosmosDb, boolean useCache) {
        Observable<T> preparedObservable = null;
        if (useCache)
            preparedObservable = (Observable<T>) apiObservables.get(clazz);

        if (preparedObservable != null)
            return preparedObservable;

        preparedObservable = unPreparedObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());

        if (cosmosDb) {
            preparedObservable = preparedObservable.cache();
            apiObservables.put(clazz, preparedObservable);
        }

        return preparedObservable;
    }

    /**
     * Drops every cached Observable, so the next cosmosDb request for a class runs the network
     * call again.
     */
    public void clearCache() {
        apiObservables.evictAll();
    }

}
