/*
 * Parses a fixed sample JSON string with Gson into Response<T>, using the full Type passed to the
 * constructor, and hands the body to a callback. execute runs deliver synchronously: onStart, then
 * parsing, then onSuccess; onError is never called here. The println calls print the passed type
 * beside the type seen from inside the generic class. main shows the usage with Response<Body>.
 */
package com.dorribex.util;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MyTask<T> {

    public interface MyTaskCallback<T> {
        /** 开始任务回调 */
        public void onStart();

        /** 任务执行失败 */
        public void onError(String error);
        /** 任务执行成功 */
        public void onSuccess(T result);
    }

    private MyTaskCallback<T> callback;

    public MyTask(MyTaskCallback<T> callback, Type type) {
        this.callback = callback;
        // type must describe the whole Response<X> envelope, not X, because fromJson decodes the
        // envelope.
        this.type = type;
    }

    // 程序需要解析的类型
    private final Type type;

    /** 测试的json */
    public final String sampleResponse = "{\"body\":{\"error\":\"eeee\",\"isCustom\":\"False\"},"
            + "\"header\":{\"responseCode\":\"0000\",\"responseMessage\":\"\ufffd\u0279\ufffd\"}}";

    public void execute() {

        deliver();
    }

    protected void deliver() {
        if (callback != null) {
            callback.onStart();
        }
        // 使用Gson
        Gson gson = new Gson();

        // 打印泛型的原始类型
        Type t0 = new TypeToken<Response<T>>() {
        }.getRawType();
        System.out.println(type);
        System.out.println(t0);

        System.out.println(new TypeToken<Response<T>>() {
        }.getType());
        Response<T> res = gson.fromJson(sampleResponse, type);
        // body is null if the JSON has no body field.
        T data = res.body;
        if (callback != null) {
            callback.onSuccess(data);
        }

    }

    public static void main(String[] args) {

        // 匿名内部类的写法
        MyTaskCallback<Body> callback = new MyTaskCallback<MyTask.Body>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(Body result) {
                System.out.println(result);
            }
        };
        // The anonymous TypeToken subclass keeps the concrete Response<Body> type at runtime.
        new MyTask<Body>(callback, new TypeToken<Response<Body>>() {
        }.getType()).execute();

    }

    public static class Response<T> {
        @Expose
        public Header header;
        @Expose
        public T body;
    }

    public static class Body {
        @Expose
        public String isCustom;
        @Expose
        public String error;

        @Override
        public String toString() {
            return "Body [error=" + error + ", isCustom=" + isCustom + "]";
        }

    }

    public static class Header {
        @Expose
        public String responseCode;
        @Expose
        public String responseMessage;
    }
}
