/*
 * Declares the Retrofit endpoints that HttpMethods calls; each returns an RxJava Observable, and
 * relative paths resolve against the client's base URL.
 */
package com.dorribex.http;

import com.dorribex.entity.HttpResult;
import com.dorribex.entity.ImagePath;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface MovieService {
    // 上传图片,返回图片路径
    @Multipart
    @POST("api/{url}")
    Observable<HttpResult<ImagePath>> uploadImagePath(@Path("url") String url, @Part("json") String json,
                                                       @Part("pic\"; filename=\"recommend.png") RequestBody file);

    // 按路径提交数据
    @Multipart
    @POST("{api}/{url}/{index}")
    Observable<String> postToPath(@Path("api") String api, @Path("url") String url,@Path("index") String index,
                                               @Part("data")    RequestBody body);

    // 用于发送json,图片上传
    @Multipart
    @POST("mobileapi/index_v2.php?")
    Observable<String> postWithPicture(@Query("c") String c,
                                       @Query("a") String a,@Part("json") String body,
                                       @Part("pic\"; filename=\"recommend.png") RequestBody file);

    // 用于发送json,多图上传
    @Multipart
    @POST("mobileapi/index_v2.php?")
    Observable<String> postWithPictures(@Query("c") String c,
                                       @Query("a") String a,@Part("json") String body,
                                       @Part MultipartBody.Part[] fileUrlList);

    // 用于发送普通数据
    @POST("mobileapi/index_v2.php?")
    Observable<String> postJsonBody(@Query("c") String c,
                                    @Query("a") String a,@Body RequestBody requestBody);
    //GET请求任意地址
    @GET
    Observable<ResponseBody> fetchUrl(@Url() String url);

}
