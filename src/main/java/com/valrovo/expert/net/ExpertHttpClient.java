package com.valrovo.expert.net;

import com.google.gson.Gson;
import com.sylevo.cp365.api.ApiModule_ProvideApiServiceFactory;
import com.valrovo.expert.data.BasketballSpCheck;
import com.valrovo.expert.data.BuyProjectBean;
import com.valrovo.expert.data.ExpertBaseInfoData;
import com.valrovo.expert.data.PublishRemain;
import com.valrovo.expert.data.SportExpertContinuousHit;
import com.valrovo.expert.data.SportExpertType;
import com.valrovo.expert.data.UserMoney;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The expert module's calls as Observables. Each is a form POST to "expert" under the app's API
 * base URL (the caibo.api.base setting), with the "service,method" name in service_method and
 * the parameters as further fields; the JSON reply is read into the call's bean.
 */
public class ExpertHttpClient {

    private static ExpertHttpClient instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();

    public static synchronized ExpertHttpClient getInstance() {
        if (instance == null) {
            instance = new ExpertHttpClient();
        }
        return instance;
    }

    /** How many more tips of each kind the expert may publish today. */
    public Observable<PublishRemain> getPublishRemain(String userName) {
        return call("expertService,getPublishRemain", PublishRemain.class, "expertsName", userName);
    }

    public Observable<ExpertBaseInfoData> getExpertBaseInfo(String serviceMethod, String expertsName) {
        return call(serviceMethod, ExpertBaseInfoData.class, "expertsName", expertsName);
    }

    public Observable<SportExpertType> getSportExpertTypes(String lotteryClassCode) {
        return call("sMGExpertService,getExpertTypeList", SportExpertType.class, "lotteryClassCode", lotteryClassCode);
    }

    public Observable<SportExpertContinuousHit> getContinuousHits() {
        return call("sMGExpertService,getContinuousHitList", SportExpertContinuousHit.class);
    }

    public Observable<UserMoney> getUserMoney(String serviceMethod, String userName) {
        return call(serviceMethod, UserMoney.class, "userName", userName);
    }

    /** Buys a plan with the user's balance; result.code "0000" bought, "0301" balance too low. */
    public Observable<BuyProjectBean> buyPlan(String userName, String planId, String token, String lotteryClassCode) {
        return call("zjtjIndexService,buyPlan", BuyProjectBean.class, "userName", userName,
                "erAgintOrderId", planId, "token", token, "lotteryClassCode", lotteryClassCode);
    }

    /** Whether the user may read a plan; result.code "0000" yes, "0400" not bought yet. */
    public Observable<BuyProjectBean> checkPlanStatus(String userName, String planId) {
        return call("zjtjIndexService,checkPlanStatus", BuyProjectBean.class, "userName", userName,
                "erAgintOrderId", planId);
    }

    /** Whether a basketball plan's odds changed since it was published. */
    public Observable<BasketballSpCheck> checkBasketballSp(String planId) {
        return call("sMGExpertService,checkBasketballSp", BasketballSpCheck.class, "erAgintOrderId", planId);
    }

    /** Any other call: alternating parameter names and values, the reply read as TYPE. */
    public <T> Observable<T> call(final String serviceMethod, final Type type, String... keysAndValues) {
        final Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                FormBody.Builder form = new FormBody.Builder().add("service_method", serviceMethod);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
                Request request = new Request.Builder()
                        .url(ApiModule_ProvideApiServiceFactory.baseUrl() + "expert")
                        .post(form.build())
                        .build();
                Response response = client.newCall(request).execute();
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T result = gson.fromJson(response.body().string(), type);
                    if (result == null) {
                        throw new IOException("empty reply to " + serviceMethod);
                    }
                    return result;
                } finally {
                    response.close();
                }
            }
        });
    }
}
