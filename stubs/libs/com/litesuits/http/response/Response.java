/*
 * Stand-in for lite-http's Response: the second argument of the HttpListener callbacks. The
 * project reads nothing from it; the data and the failure come as the first argument.
 */
package com.litesuits.http.response;

public class Response<T> {
}
