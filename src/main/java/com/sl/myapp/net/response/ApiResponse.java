/*
 * Wraps a server answer with its code, message and payload; ok and fail build answers locally, and
 * isSuccess compares the code with SUCCESS.
 */
package com.sl.myapp.net.response;

/**
 * Envelope of every server answer: {"resCode":0,"resMsg":"...","data":...}. resCode 0 is success.
 */
public class ApiResponse<T> {

    public static final int SUCCESS = 0;

    private int resCode;

    private String resMsg;

    private T data;

    /**
     * ok leaves resMsg null, since a success carries only its data.
     */
    public static <T> ApiResponse<T> ok(T data) {
        ApiResponse<T> response = new ApiResponse<>();
        response.resCode = SUCCESS;
        response.data = data;
        return response;
    }

    /**
     * fail leaves data null, so callers must check isSuccess before reading getData.
     */
    public static <T> ApiResponse<T> fail(int code, String msg) {
        ApiResponse<T> response = new ApiResponse<>();
        response.resCode = code;
        response.resMsg = msg;
        return response;
    }

    public boolean isSuccess() {
        return resCode == SUCCESS;
    }

    public int getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public T getData() {
        return data;
    }
}
