/*
 * Posts a clock-in request and turns the reply into UI and bus signals. sendDaka first copies an
 * attached video model into the request, then sends the request on the io scheduler and handles
 * the reply on the main thread. A successful reply that carries data is stamped with the request's
 * section and page ids and posted on the default EventBus. Any other reply goes to
 * errorMessageLiveData, while netWorkRequestStatus follows the reply's success flag.
 */
package diyi.book.vm

import com.brirafen.tools.utils.CommonLogger
import com.quavatec.os.app.baselib.base.NewBaseViewModel
import com.brirafen.common.vm.StateLiveData
import com.jalrorix.commonlib.common.Api
import com.brirafen.common.api.ApiHandler
import com.jalrorix.commonlib.model.BookgetDakaResponeDataModel
import com.jalrorix.commonlib.model.ClockInRequestModel
import com.brirafen.lib_net.model.CommonBaseModel
import diyi.book.bean.ClockInChangeImgPositionModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ClockInVM : NewBaseViewModel() {
    val preViewLiveData = StateLiveData<Int>()
    val changeImgPosLiveData = StateLiveData<ClockInChangeImgPositionModel>()
    /**
     * Receives the server's message when a reply is unsuccessful, or successful but without data;
     * thrown errors do not reach it.
     */
    val errorMessageLiveData = StateLiveData<Any>()

    fun sendDaka(data: ClockInRequestModel) {
        CommonLogger.functionEnter("sendDaka", "kind:${data.kind}")
        // Only kind 2 copies the video model's url, cover image, aspect ratio and duration into
        // the request's own fields. With no video model, the request goes out unchanged.
        if (data.kind == 2) {
            data.videoModel?.let {
                data.video_url = it.video_url
                data.video_img_url = it.img_url
                data.video_wh_ratio = it.wh_ratio
                data.video_duration = it.duration
                CommonLogger.commonLogger(
                    "sendDaka video_url ${data.video_url} video_img_url ${data.video_img_url}" +
                            "video_wh_ratio ${data.video_wh_ratio}video_duration ${data.video_duration}kind ${data.kind}"
                )
            }
        }
        ApiHandler.getBaseApi(Api::class.java).postClickIn(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<CommonBaseModel<BookgetDakaResponeDataModel>>() {
                override fun onComplete() {
                    hideLoading()
                }

                // A thrown error only clears loading and marks the request as failed; no error
                // message is set.
                override fun onError(e: Throwable) {
                    hideLoading()
                    netWorkRequestStatus.setState(false)
                }

                override fun onNext(t: CommonBaseModel<BookgetDakaResponeDataModel>) {
                    netWorkRequestStatus.setState(t.isSuccess)
                    if (t.isSuccess) {
                        CommonLogger.functionEnter("sendDaka", "接口成功：t.data：${t.data != null}")
                        // The request's section_id and page_id are written onto the response data
                        // before posting, so bus subscribers can tell which section and page the
                        // clock-in belongs to.
                        t.data?.apply {
                            t.data!!.sectionid = data.section_id
                            t.data!!.pageid = data.page_id
                            CommonLogger.functionEnter("sendDaka", "发送EventBus")
                            EventBus.getDefault().post(t.data)
                            eventLiveData.setState(2)
                        } ?: run {
                            hideLoading()
                            errorMessageLiveData.setState(t.message)
                        }
                    } else {
                        CommonLogger.functionEnter("sendDaka", "接口失败")
                        hideLoading()
                        errorMessageLiveData.setState(t.message)
                    }
                }
            })
    }


}
