package com.garvafen.commonlib.network;

import app.http.BaseRequest;

/**
 * Retrofit base of the MVVM module's requests (NetRequestManager): the same client, headers and
 * ApiSubscribe as app.http.BaseRequest.
 */
public class BaseRequestApi extends BaseRequest {
    public BaseRequestApi(String baseUrl) {
        super(baseUrl);
    }
}
