/*
 * Declares two Retrofit suspend endpoints for a book's energy data, each keyed by a bookid query
 * value. The second also sends page_id and section_id and parses its reply into a BookApiBaseModel
 * of ControllerEnergyStatusRes, while the first returns a raw JsonObject.
 */
package core.book.api;

import com.brirafen.lib_net.model.BookApiBaseModel;
import com.google.gson.JsonObject;

import core.book.bean.ControllerEnergyStatusRes;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiEnergyCore {

    //物理能量
    @GET("/cube/energy_history/user_book_daily_energy")
    @Nullable
    Object getEnergyInfo(@Query("bookid") @Nullable String bookid, @NotNull Continuation<? super JsonObject> continuation);

    //能量6控1开关状态
    @GET("/cube/super_node_data")
    @Nullable
    Object get6to1Data(@Query("bookid") @NotNull String bookid, @Query("page_id") int pageId, @Query("section_id") @Nullable String sectionId, @NotNull Continuation<? super BookApiBaseModel<ControllerEnergyStatusRes>> continuation);
}
