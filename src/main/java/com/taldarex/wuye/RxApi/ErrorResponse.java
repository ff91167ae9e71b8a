/*
 * Exception carrying a numeric code. It is built either from an HttpResult's code and message,
 * falling back to "error message" when that is null, or from plain text with code 406.
 */
package com.taldarex.wuye.RxApi;

import com.taldarex.wuye.Base.HttpResult;

import java.io.Serializable;

public class ErrorResponse extends Exception implements Serializable {
    private int code;

    public ErrorResponse(HttpResult result) {
        super(result.getMessage() == null ? "error message" : result.getMessage());
        code = result.getCode();
    }

    public ErrorResponse(String message) {
        super(message);
        code = 406;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
