/*
 * Unchecked exception for API failures, built from a message or from an error code that
 * getApiExceptionMessage turns into Chinese text.
 */
package com.dorribex.http;

/**
 * Description: 接口异常
 */
@SuppressWarnings("serial")
public class ApiException extends RuntimeException {

    public static final int USER_NOT_EXIST = 0;

    public ApiException(int errorCode){
        this(getApiExceptionMessage(errorCode));
    }

    public ApiException(String message){
        super(message);
    }

    /**
     * Only USER_NOT_EXIST has its own text; any other code gets the generic unknown-error message.
     */
    private static String getApiExceptionMessage(int code){
        String message = "";
        switch(code){
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }
}
