/*
 * OkHttp call callback: onFailure receives the IOException, onResponse the Response.
 */
package com.ralvovio;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface ResponseCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);
}
