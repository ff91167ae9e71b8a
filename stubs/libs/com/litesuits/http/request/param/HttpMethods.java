/*
 * Stand-in for lite-http's HttpMethods: the HTTP method of a request. A request with none set
 * is sent as GET.
 */
package com.litesuits.http.request.param;

public enum HttpMethods {
    Post
}
