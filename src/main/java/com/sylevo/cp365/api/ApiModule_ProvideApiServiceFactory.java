package com.sylevo.cp365.api;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import com.sylevo.caibo.CaiboApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  /** The server the app talks to unless the caibo.api.base system property names another. */
  public static final String DEFAULT_BASE_URL = "http://api.sportsapp.example/api/";

  public static final String BASE_URL_PROPERTY = "caibo.api.base";

  private static final ApiModule_ProvideApiServiceFactory INSTANCE =
      new ApiModule_ProvideApiServiceFactory();

  /**
   * The base URL in use: the caibo.api.base system property when set, else DEFAULT_BASE_URL.
   * Retrofit needs it to end with "/", so one is added when missing.
   */
  public static String baseUrl() {
    String url = System.getProperty(BASE_URL_PROPERTY);
    if (url == null || url.trim().length() == 0) {
      url = DEFAULT_BASE_URL;
    }
    url = url.trim();
    return url.endsWith("/") ? url : url + "/";
  }

  /**
   * Sends the login's session id as the JSESSIONID cookie, so calls that name no user (such as
   * getAuthentication) reach the session's user. Nothing is added while no session is stored.
   */
  private static final Interceptor SESSION_COOKIE = new Interceptor() {
    @Override
    public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      String session = CaiboApp.getInstance() == null ? "" : CaiboApp.getSessionId();
      if (session == null || session.length() == 0 || request.header("Cookie") != null) {
        return chain.proceed(request);
      }
      return chain.proceed(request.newBuilder().header("Cookie", "JSESSIONID=" + session).build());
    }
  };

  /**
   * Calls run on the io scheduler even when a caller forgets subscribeOn.
   */
  @Override
  public ApiService get() {
    OkHttpClient client =
        new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(SESSION_COOKIE)
            .build();
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build();
    ApiService apiService = retrofit.create(ApiService.class);
    if (apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return apiService;
  }

  public static Factory<ApiService> create() {
    return INSTANCE;
  }
}
