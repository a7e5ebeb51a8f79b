package com.jalrorix.commonlib.common;

import com.brirafen.lib_net.model.CommonBaseModel;
import com.jalrorix.commonlib.model.BookgetDakaResponeDataModel;
import com.jalrorix.commonlib.model.ClockInRequestModel;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Clock-in of a page task: the answer is the task's new clock-in status.
 */
public interface Api {
    @POST("/cube/clock_in")
    Observable<CommonBaseModel<BookgetDakaResponeDataModel>> postClickIn(@Body ClockInRequestModel data);
}
