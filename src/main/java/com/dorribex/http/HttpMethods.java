/*
 * Sends the app's API calls through one lazily created Retrofit client and delivers each reply to
 * an RxJava Subscriber on the Android main thread. Most request methods first split a query string
 * such as "c=user&a=login" into c, a and an MD5 access digest with parseRequestParams. They then
 * add an access value to the caller's JsonBuilder, AES-encrypt the JSON with encryptParams and
 * pass the pieces to a MovieService method. postJsonV2 also saves the url and parameters in
 * MyApplication so ProgressSubscriber can resend them after a token refresh.
 */
package com.dorribex.http;

import android.util.Log;

import com.dorribex.MyApplication;
import com.dorribex.entity.HttpResultFunc;
import com.dorribex.util.AesUtils;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.MD5Of;
import com.dorribex.util.URLs;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求
 */
public class HttpMethods {
    //超时时间
    private static final int TIMEOUT_SECONDS=20;
    /**
     * Built once in the constructor; the scalars converter is registered before Gson, so String
     * parts and String responses are sent and read as plain text rather than as JSON.
     */
    private Retrofit retrofit;
    private MovieService movieService;

    //构造方法私有
    private HttpMethods() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Logs to Logcat under the tag "http"; BASIC level records only the request and response
        // lines, not headers or bodies.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("http", "OkHttp====Message:"+message);
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        //设置超时时间
        httpClientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(httpLoggingInterceptor);

        //创建Retrofit
         retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(URLs.getBaseUrl())
                .build();

        //获得接口
         movieService = retrofit.create(MovieService.class);
    }

    public MovieService getMovieService() {
        return movieService;
    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder{
        /**
         * Created on the first getInstance call, because the holder class is only initialised
         * then; JVM class initialisation makes this happen once, even across threads.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /*
     * 统一线程调度并订阅
     */
    private <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // Network work and unsubscription run on the IO scheduler while callbacks arrive on the
        // main thread, so subscribers can update views directly.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())           //指定Subscriber的回调发生在主线程
                .subscribe(subscriber);
    }

    /*
     * post请求
     */
    public void postApiData(Subscriber<String> subscriber,String api, String url,final RequestBody requestBody) {
        // api fills the path segment under api/, and url is sent as the plain-text json part
        // rather than being parsed.
        System.out.println("请求url==="+URLs.getBaseUrl()+"api/"+api);
        System.out.println("发送数据==="+url);
        // Unlike the other methods, this endpoint returns a parsed HttpResult, which passes
        // through HttpResultFunc before the subscriber sees it.
        Observable observable = movieService.uploadImagePath(api,url,requestBody)
                .map(new HttpResultFunc());
        subscribe(observable, subscriber);
    }

    /*
     * 图片上传
     */
    public void uploadImage(Subscriber<String> subscriber,String url, JsonBuilder jsonBuilder, File file) {
        Log.i("请求url===",URLs.getBaseUrl()+"mobileapi/index.php?"+url);

        String[] params=parseRequestParams(url);//解析get请求参数
        // params[2] is already an MD5 digest, so the access value sent is the MD5 of that digest.
        jsonBuilder.putObject("access", MD5Of.md5(params[2]));//添加access参数
        RequestBody requestFile
                = RequestBody.create(MediaType.parse("image/png"), file);
        // The PNG goes in the pic part with the file name recommend.png, next to the encrypted
        // json part, while c and a travel in the query string.
        Observable observable = movieService.postWithPicture(params[0],params[1],encryptParams(jsonBuilder),requestFile);
        subscribe(observable, subscriber);
    }

    public void uploadImages(Subscriber<String> subscriber,String url, JsonBuilder jsonBuilder, List<File> files) {
        Log.i("请求url===",URLs.getBaseUrl()+"mobileapi/index.php?"+url);
        // Parts are named pic1, pic2 and so on, each carrying its file's own name; three files
        // give pic1 to pic3, and an empty list sends only the json part.
        MultipartBody.Part[] imagesBody = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++){
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
            imagesBody[i] = MultipartBody.Part.createFormData("pic" + (i + 1), files.get(i).getName(), requestFile);
        }

        String[] params=parseRequestParams(url);//解析get请求参数
        jsonBuilder.putObject("access", MD5Of.md5(params[2]));//添加access参数
        Observable observable = movieService.postWithPictures(params[0],params[1],encryptParams(jsonBuilder),imagesBody);
        subscribe(observable, subscriber);
    }

    /*
     * POST方式，发送json，并保存请求以便重试
     */
    public void postJsonV2(Subscriber<String> subscriber,String url, JsonBuilder jsonBuilder) {
        Log.i("请求url===",URLs.getBaseUrl()+"mobileapi/index_v2.php?"+url);

        String[] params=parseRequestParams(url);//解析get请求参数
        jsonBuilder.putObject("access", MD5Of.md5(params[2]));//添加access参数
        // Saves the url and the parameters, now including access, for
        // ProgressSubscriber.retryRequest; of the methods here, only this one saves them.
        MyApplication.getInstance().setUrl(url);
        MyApplication.getInstance().setCommonParams(jsonBuilder);
        JsonBuilder jsonBuilderTem= new JsonBuilder();
        // The request body is a JSON object whose single json field holds the AES ciphertext of
        // the parameters.
        jsonBuilderTem.putObject("json", encryptParams(jsonBuilder));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBuilderTem.toJsonString());
        Observable observable = movieService.postJsonBody(params[0], params[1], body);
        subscribe(observable, subscriber);
    }


    /*
     * POST方式，发送json
     */
    public void postJson(Subscriber<String> subscriber,String url, JsonBuilder jsonBuilder) {
        Log.i("请求url===",URLs.getBaseUrl()+"mobileapi/index.php?"+url);

        String[] params=parseRequestParams(url);//解析get请求参数
        jsonBuilder.putObject("access", MD5Of.md5(params[2]));//添加access参数
        // Builds the same body as postJsonV2 but saves nothing, so calls made through here, such
        // as the token refresh, leave the last saved request intact.
        JsonBuilder jsonBuilderTem= new JsonBuilder();
        jsonBuilderTem.putObject("json", encryptParams(jsonBuilder));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBuilderTem.toJsonString());
        Observable observable = movieService.postJsonBody(params[0], params[1],body);
        subscribe(observable, subscriber);
    }

    /**
     * 加密请求参数
     * @param jsonBuilder 请求参数
     * @return 加密后的数据
     */
    public String encryptParams( JsonBuilder jsonBuilder) {
        return AesUtils.encryptSafe(jsonBuilder.toJsonString());
    }

    /**
     *  解析post请求私有参数
     */
    public String[] parseRequestParams(String url){
        // Expects "c=X&a=Y" and strips the first two characters of each piece: "c=User&a=login"
        // gives c "User", a "login" and access md5("user*login" + "*" + the fixed salt). Fewer
        // than two pieces, or a piece shorter than two characters, throws an index exception.
        String[] params=url.split("&");
        String c=params[0].substring(2,params[0].length());
        String a=params[1].substring(2,params[1].length());
        String access=MD5Of.md5((c+"*"+a).toLowerCase()+"*"+"YOUR_ACCESS_SALT");
        return new String[] {c,a,access};
    }
}
