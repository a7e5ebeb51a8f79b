/*
 * Retrofit service declaring the calls that get object-storage upload tokens and report upload
 * errors, each returned as an RxJava Flowable.
 */
package app.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import jalrorix.commonlib.model.OssToken;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OssTokenApi {
    /**
     * The three token queries take the same four query parameters, and Retrofit leaves out any of
     * them passed as null.
     */
    @GET("/nbschool/resume_upload")
    Flowable<OssToken> getResumeUpload(
            @Query("objectKey") String objectKey,
            @Query("book_id") String book_id,
            @Query("share_image") String share_image,
            @Query("hcm") String hcm
    );

    @GET("/nbschool/get_dy_oss_token")
    Flowable<OssToken> getDyOssToken(
            @Query("objectKey") String objectKey,
            @Query("book_id") String book_id,
            @Query("share_image") String share_image,
            @Query("hcm") String hcm
    );

    @GET("/vschool/get_oss_utoken")
    Flowable<OssToken> getVschoolOssToken(
            @Query("objectKey") String objectKey,
            @Query("book_id") String book_id,
            @Query("share_image") String share_image,
            @Query("hcm") String hcm
    );

    @GET("/dy/get_ossinfo")
    Flowable<OssToken> getDyOssInfo();

    /**
     * Sends the JsonObject as the request body and returns the reply as raw JSON.
     */
    @POST("/api/app/oss_upload_error")
    Flowable<JsonElement> reportUploadError(@Body JsonObject param);
}
