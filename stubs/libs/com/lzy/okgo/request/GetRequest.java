/*
 * Stand-in for OkGo com.lzy.okgo.request.GetRequest: a GET of one URL, handed to OkDownload.request.
 */
package com.lzy.okgo.request;

public class GetRequest<T> {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
