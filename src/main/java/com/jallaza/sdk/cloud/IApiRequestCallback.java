package com.jallaza.sdk.cloud;

/** Gets the response of one API request sent through the cloud service. */
public interface IApiRequestCallback {
    void onApiRequestResponse(String result);
}
