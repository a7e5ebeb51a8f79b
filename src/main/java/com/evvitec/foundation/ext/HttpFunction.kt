/*
 * RxJava map function that passes each response through check and emits what check returns.
 */
package com.evvitec.foundation.ext

import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.check
import io.reactivex.functions.Function

private class HttpFunction<T : Resp<*>> : Function<T, T> {
    override fun apply(t: T): T {
        return t.check()
    }

}
