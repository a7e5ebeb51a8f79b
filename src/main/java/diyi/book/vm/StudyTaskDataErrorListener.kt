/*
 * Passes each ResultException straight to onError of a StudyCampTaskInfo listener, wrapped as a
 * one-argument Kotlin function.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import diyi.book.bean.StudyCampTaskInfo

class StudyTaskDataErrorListener(private val netJavaListener: NetJavaListener<StudyCampTaskInfo>) :
    Function1<ResultException, Unit> {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
