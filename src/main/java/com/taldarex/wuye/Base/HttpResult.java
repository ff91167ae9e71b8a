package com.taldarex.wuye.Base;

import java.io.Serializable;

/**
 * 后台返回结果Json的封装类：{"code":200,"message":"...","data":...}
 */
public class HttpResult<T> implements Serializable {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
