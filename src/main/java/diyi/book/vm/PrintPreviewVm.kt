/*
 * Fetches the system's recommended printer list through load and result. Both the reply and a
 * ResultException are published on the same StateLiveData, so one observer sees either outcome.
 */
package diyi.book.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.common.api.CommonApi
import com.brirafen.common.bean.SystemPrinterInfo
import com.brirafen.common.vm.BaseViewModel
import com.brirafen.common.vm.StateLiveData
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.lib_net.model.CommonBaseModel

class PrintPreviewVm: BaseViewModel() {
    val systemRecommendPrinterStateLiveData=StateLiveData<CommonBaseModel<List<SystemPrinterInfo>>>()

    fun systemRecommendPrinterVm(){
        result(load {
            ApiHandler.getBaseApi(CommonApi::class.java).getSystemPrinters()
        },{
            systemRecommendPrinterStateLiveData.setState(it)
        },{ it: ResultException ->
            systemRecommendPrinterStateLiveData.setState(it)
        })
    }
}
