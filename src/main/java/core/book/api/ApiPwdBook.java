/*
 * Declares four Retrofit suspend endpoints for a user's answer password: a GET that reports
 * whether one exists, and POSTs that verify, set and reset it. Each POST sends the given map as
 * its JSON body, and every reply is a raw JsonObject whose fields the caller reads itself.
 */
package core.book.api;

import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * hasAnswerPassword here hits the same path as the one in ApiBookCore.
 */
public interface ApiPwdBook {
    //获取当前用户数字密码状态
    @GET("/dashboard/dy_users/has_answer_password/")
    @Nullable
    Object hasAnswerPassword(@NotNull Continuation<? super JsonObject> continuation);

    //校验数字密码
    @POST("/dashboard/dy_users/verify_answer_password/")
    @Nullable
    Object verifyAnswerPassword(@Body @NotNull Map<String, Object> pwd, @NotNull Continuation<? super JsonObject> continuation);

    //设置数字密码
    @POST("/dashboard/dy_users/set_answer_password/")
    @Nullable
    Object setAnswerPassword(@Body @NotNull Map<String, Object> pwd, @NotNull Continuation<? super JsonObject> continuation);

    //重置数字密码
    @POST("/dashboard/dy_users/reset_answer_password/")
    @Nullable
    Object resetAnswerPassword(@Body @NotNull Map<String, Object> pwd, @NotNull Continuation<? super JsonObject> continuation);
}
