package com.fenbevex.mazakdrs.Utills;

import com.fenbevex.mazakdrs.restrofitApi.APIService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Call&lt;&gt; methods of AuthenticationAPI, on the same service as APIService.
 */
public class ConstantValue {

    private static Retrofit retrofit;

    /**
     * Synchronized so two first calls on different threads still build one instance, which every
     * later call shares.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(APIService.MazakDRSBaseURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
