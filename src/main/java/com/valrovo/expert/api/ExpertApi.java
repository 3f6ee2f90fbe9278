package com.valrovo.expert.api;

import com.google.gson.Gson;
import com.sylevo.cp365.api.ApiModule_ProvideApiServiceFactory;
import com.valrovo.expert.data.ExpertBaseInfoData;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls of the expert endpoint ("service,method" names) made from the app's own services. Posts
 * the form {service_method, expertsName} to the app's server ("expert" under the API base URL)
 * and reads the reply as ExpertBaseInfoData.
 */
public class ExpertApi {

    private static ExpertApi instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public static synchronized ExpertApi getInstance() {
        if (instance == null) {
            instance = new ExpertApi();
        }
        return instance;
    }

    /** An expert's base info by the expert's (user) name. */
    public Observable<ExpertBaseInfoData> request(final String serviceMethod, final String expertsName) {
        return Observable.fromCallable(new Callable<ExpertBaseInfoData>() {
            @Override
            public ExpertBaseInfoData call() throws Exception {
                FormBody body = new FormBody.Builder()
                        .add("service_method", serviceMethod)
                        .add("expertsName", expertsName == null ? "" : expertsName)
                        .build();
                Request request = new Request.Builder()
                        .url(ApiModule_ProvideApiServiceFactory.baseUrl() + "expert")
                        .post(body)
                        .build();
                Response response = client.newCall(request).execute();
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    return new Gson().fromJson(response.body().string(), ExpertBaseInfoData.class);
                } finally {
                    response.close();
                }
            }
        });
    }
}
