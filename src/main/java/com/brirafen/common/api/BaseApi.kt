package com.brirafen.common.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalrorix.commonlib.model.BookAuth
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Requests to a URL the caller builds (a path on the base URL or a full URL): GET, POST with no
 * body, a JSON body or form fields, as coroutines or RxJava observables.
 */
interface BaseApi {

    @GET
    suspend fun get(@Url url: String): JsonObject

    @GET
    suspend fun getByUrl(@Url url: String): JsonObject

    @GET
    suspend fun getJsonByUrl(@Url url: String): JsonObject

    @POST
    suspend fun postEmpty(@Url url: String): JsonElement

    @POST
    suspend fun postEmptyJsonObject(@Url url: String): JsonObject

    @POST
    suspend fun postJsonObject(@Url url: String, @Body body: JsonElement?): JsonObject

    @POST
    suspend fun postJsonElement(@Url url: String, @Body body: JsonElement?): JsonElement

    @FormUrlEncoded
    @POST
    suspend fun postFields(@Url url: String, @FieldMap field: Map<String, @JvmSuppressWildcards Any>): JsonObject

    @FormUrlEncoded
    @POST
    suspend fun postFieldsJsonObject(@Url url: String, @FieldMap field: Map<String, @JvmSuppressWildcards Any>): JsonObject

    @POST
    suspend fun postReport(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards List<Any>>): JsonObject

    @GET
    fun commonJsonGet(@Url url: String): Observable<JsonObject>

    @GET
    fun commonJsonElementGet(@Url url: String): Observable<JsonElement>

    @POST
    fun commonJsonPost(@Url url: String, @Body body: JsonObject): Observable<JsonObject>

    @GET
    fun commonRequest(@Url url: String): Observable<ResponseBody>

    /** Publisher authorisation of the device, signed with the SDK's sign key (BookSdkManager). */
    @GET("/sdk/book_auth")
    fun bookAuth(
        @Query("source") source: String,
        @Query("device_id") deviceId: String,
        @Query("nonce_str") nonceStr: String,
        @Query("timestamp") timestamp: String,
        @Query("signature") signature: String
    ): Observable<BookAuth>
}
