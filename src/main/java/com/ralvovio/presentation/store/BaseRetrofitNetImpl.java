/*
 * Subclasses name their Retrofit interface as T. The service is built lazily on first use and
 * replaced by onHostChanged, both under the instance lock, so a caller never sees a half-built
 * service. The static interceptor reads the cookies from AccountStore on every request, so new
 * cookies apply without a rebuild, and it rewrites each answer body after inspecting it.
 */
package com.ralvovio.presentation.store;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.ralvovio.AccountStore;
import com.ralvovio.presentation.remote.RemoteConfig;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit service T for the panel host that is set, and rebuilds it when the host
 * changes. Every call carries the session cookies; an answer with ret 0 fails with the panel's
 * message, and the cookies an answer sets are handed to it as its "cookie" list.
 */
public abstract class BaseRetrofitNetImpl<T> {
    private T service;

    public final synchronized T getService() {
        if (service == null) {
            onHostChanged();
        }
        return service;
    }

    public final synchronized void onHostChanged() {
        // Reads T from the direct superclass, so only a concrete subclass that names the type,
        // such as one extending BaseRetrofitNetImpl<IRetrofit>, works here.
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(BaseRetrofitNetImpl::intercept).build();
        // buildUrl with an empty path gives the host alone, which ends in a slash as Retrofit's
        // base URL requires.
        service = new Retrofit.Builder()
                .baseUrl(RemoteConfig.Companion.buildUrl(""))
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(type);
    }

    private static okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        List<String> cookies = AccountStore.Companion.getInstance().getCookies();
        if (cookies != null && !cookies.isEmpty()) {
            request.header("Cookie", String.join("; ", cookies));
        }
        okhttp3.Response response = chain.proceed(request.build());
        ResponseBody body = response.body();
        // Reading the body consumes it, which is why a new body is built at the end; the answer
        // must parse as a JSON object.
        JSONObject answer = JSON.parseObject(body.string());
        if (answer.containsKey("ret") && answer.getIntValue("ret") == 0) {
            throw new IOException(answer.getString("msg"));
        }
        List<String> setCookies = new ArrayList<>();
        for (String header : response.headers("Set-Cookie")) {
            // Keeps only the name=value part, so "sid=abc; Path=/" becomes "sid=abc".
            setCookies.add(header.split(";", 2)[0]);
        }
        if (!setCookies.isEmpty()) {
            answer.put("cookie", setCookies);
        }
        return response.newBuilder().body(ResponseBody.create(body.contentType(), answer.toJSONString())).build();
    }
}
