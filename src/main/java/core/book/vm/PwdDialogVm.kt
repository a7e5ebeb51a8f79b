/*
 * Sends three answer-password requests through ApiPwdBook (verify, set, reset) and publishes each
 * outcome on its own StateLiveData. Every method hands its call to BaseViewModel's load and
 * result, with a success handler that stores the JSON body and an error handler that stores the
 * ResultException on the same live data, so observers get both outcomes from one stream. All three
 * pass the same empty block and false flag to result.
 */
package core.book.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.common.vm.BaseViewModel
import com.brirafen.common.vm.StateLiveData
import com.brirafen.lib_net.exception.ResultException
import com.google.gson.JsonObject
import core.book.api.ApiPwdBook

class PwdDialogVm : BaseViewModel() {
    val verifyAnswerPasswordStateLiveData = StateLiveData<JsonObject?>()
    fun verifyAnswerPasswordVM(map: MutableMap<String, Any>) {
        // The caller's map is passed straight to the API call with no keys added or checked.
        result(load {
            ApiHandler.getBaseApi(
                ApiPwdBook::class.java
            ).verifyAnswerPassword(map)

        }, {
            verifyAnswerPasswordStateLiveData.setState(it)

        },
            { it: ResultException ->
                verifyAnswerPasswordStateLiveData.setState(it)

            }, {}, false
        )
    }

    val setAnswerPasswordStateLiveData = StateLiveData<JsonObject?>()
    fun setAnswerPasswordVM(map: MutableMap<String, Any>) {
        result(load {
            ApiHandler.getBaseApi(
                ApiPwdBook::class.java
            ).setAnswerPassword(map)

        }, {
            setAnswerPasswordStateLiveData.setState(it)

        },
            { it: ResultException ->
                setAnswerPasswordStateLiveData.setState(it)

            }, {}, false
        )
    }

    /**
     * Only the API method and target live data differ from the two calls above.
     */
    val resetAnswerPasswordStateLiveData = StateLiveData<JsonObject?>()
    fun resetAnswerPasswordVM(map: MutableMap<String, Any>) {
        result(load {
            ApiHandler.getBaseApi(
                ApiPwdBook::class.java
            ).resetAnswerPassword(map)

        }, {
            resetAnswerPasswordStateLiveData.setState(it)

        },
            { it: ResultException ->
                resetAnswerPasswordStateLiveData.setState(it)

            }, {}, false
        )
    }
}
