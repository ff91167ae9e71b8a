/*
 * Stand-in for lite-http's HttpException: why a request failed (no connection, an HTTP error
 * status, an unreadable reply), handed to HttpListener.onFailure.
 */
package com.litesuits.http.exception;

public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
