/*
 * Declares Retrofit endpoints in two styles. Methods with a trailing Continuation are Kotlin
 * suspend functions that deliver the parsed response through that continuation. The sdk group
 * returns RxJava Observables that send the request when subscribed. Replies are Gson JsonObject or
 * JsonElement trees or typed wrapper models, and request bodies are maps or objects serialized by
 * the JSON converter. Every path starts with a slash, so Retrofit resolves it from the host root
 * and drops any path in the base URL.
 */
package core.book.api;

import com.brirafen.lib_net.model.BookApiBaseModel;
import com.brirafen.lib_net.model.CommonBaseModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrorix.commonlib.model.ClickStudy;
import com.jalrorix.commonlib.model.RecodeBookOpenModel;

import diyi.book.bean.MapUrlInfo;
import diyi.book.bean.StudyGuideInfo;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.coroutines.Continuation;

import jalrorix.booksdk.sdk.model.SdkTokenModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * hasAnswerPassword uses the same path as in ApiPwdBook, so either interface reaches that
 * endpoint.
 */
public interface ApiBookCore {

    //获取当前用户数字密码状态
    @GET("/dashboard/dy_users/has_answer_password/")
    @Nullable
    Object hasAnswerPassword(@NotNull Continuation<? super JsonObject> continuation);

    //监控宝宝读绘本
    @POST("/study/user_open_record")
    @Nullable
    Object postStudyOpenBook(@Body @Nullable RecodeBookOpenModel openBook,
            @NotNull Continuation<? super BookApiBaseModel<RecodeBookOpenModel>> continuation);

    @POST("/cnread/exercise_result_report")
    @Nullable
    Object exerciseResultReport(@Body @Nullable Object any, @NotNull Continuation<? super JsonElement> continuation);

    /**
     * Retrofit omits any query parameter whose value is null, so passing a null book_id or
     * respond_key just drops that key from the URL.
     */
    @GET("/dy/dy_initialize")
    @Nullable
    Object openBookEngine(
            @Query("book_id") @Nullable String bookid,
            @Query("engine_type") @Nullable String engineType,
            @Query("is_wechat_installed") @Nullable String isWechatInstalled,
            @Query("respond_key") @Nullable String responseKey,
            @Query("camp_product_id") @Nullable String productId,
            @NotNull Continuation<? super JsonObject> continuation);

    /**
     * Each map entry becomes a field of the JSON body, and each value is serialized by its runtime
     * type.
     */
    @POST("/cube/follow_eval/report")
    @Nullable
    Object followEvalReport(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super JsonObject> continuation);

    @POST("/cube/user_practice_record")
    @Nullable
    Object userPracticeRecord(@Body @NotNull Map<String, Object> map,
            @NotNull Continuation<? super CommonBaseModel<Object>> continuation);

    @POST("/reading/read_duration_report")
    @Nullable
    Object readDurationReport(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super JsonObject> continuation);

    /**
     * The body is typed Object, so whatever the caller passes is serialized as it is. The reply
     * stays an untyped JsonElement, which may be an object, array or primitive.
     */
    @POST("/cube/energy_history/report_energy_mass/")
    @Nullable
    Object reportEnergyMass(@Body @Nullable Object any, @NotNull Continuation<? super JsonElement> continuation);

    @POST("/dy/report_openbook")
    @Nullable
    Object reportOpenBook(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super JsonObject> continuation);

    /**
     * Unlike the Object-valued maps above, this body carries only String values, and the reply is
     * parsed straight into ClickStudy.
     */
    @POST("/appnative/magicbook/study")
    @Nullable
    Object postClickStudy(@Body @NotNull Map<String, String> map, @NotNull Continuation<? super ClickStudy> continuation);

    //获取数字化点读信息
    @GET("/appnative/digitalmedia/userdata/page")
    @Nullable
    Object getPageDigitalInfo(@Query("book_id") @Nullable String bookId, @Query("page_id") int pageId,
                              @Query("update_time") @Nullable String updateTime,
                              @Query("has_like") @Nullable String hasLike,
                              @NotNull Continuation<? super JsonObject> continuation);

    //保存数字化点读数据
    @POST("/appnative/digitalmedia/study")
    @Nullable
    Object postDigitalInfo(@Body @NotNull Map<String, String> map, @NotNull Continuation<? super JsonObject> continuation);

    // ====================== sdk ========================
    @GET("/sdk/sdk_initialize_v3")
    @NotNull
    Observable<JsonObject> sdkInitialize(
            @Query("bookid") @NotNull String book,
            @Query("engine_type") @NotNull String engineType,
            @Query("device_id") @NotNull String deviceId);

    /**
     * The sdk calls return RxJava Observables, so the Retrofit instance needs an RxJava call
     * adapter.
     */
    @POST("/sdk/eval_report")
    @NotNull
    Observable<BookApiBaseModel<Object>> sdkEvalReport(@Body @NotNull Map<String, Object> map);

    /**
     * Every map entry becomes a query parameter through its value's toString. Retrofit rejects a
     * null key or value in a QueryMap with an exception.
     */
    @GET("/sdk/eval_list")
    @NotNull
    Observable<JsonObject> sdkGetEvalList(@QueryMap @NotNull Map<String, Object> map);

    /**
     * Uses the same BookApiBaseModel as sdkEvalReport.
     */
    @GET("/sdk/token")
    @NotNull
    Observable<BookApiBaseModel<SdkTokenModel>> sdkRefToken(@QueryMap @NotNull Map<String, Object> map);

    /**
     * These two wrap their payload in CommonBaseModel rather than BookApiBaseModel, so callers
     * unwrap a different envelope.
     */
    @GET("/sdk/map_url")
    @NotNull
    Observable<CommonBaseModel<MapUrlInfo>> sdkMapUrl(@QueryMap @NotNull Map<String, Object> map);

    @GET("/sdk/study_guide")
    @NotNull
    Observable<CommonBaseModel<StudyGuideInfo>> studyBeforeClass(@QueryMap @NotNull Map<String, Object> map);

    /**
     * Returns the raw JsonObject, and no request is sent until the Observable is subscribed.
     */
    @POST("/sdk/sdk_action_report")
    @NotNull
    Observable<JsonObject> sdkActionReport(@Body @NotNull Map<String, Object> map);

    //错误上传
    @POST("/sdk/sdk_error_report")
    @NotNull
    Observable<JsonObject> sdkErrorReport(@Body @NotNull Map<String, Object> map);

}
