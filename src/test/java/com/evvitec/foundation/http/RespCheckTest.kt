/*
 * Parses JSON bodies with Gson into Resp<Map<String, String>> and runs check or respCheck on them.
 * check accepts a code/msg envelope whose code is "200", and respCheck a status/message envelope
 * whose status is 200. Other codes throw ApiException carrying the server's code and message, and
 * a body of the other shape throws FormatException. The last test checks which ServerRespCode
 * token codes count as token errors and which need intercepting.
 */
package com.evvitec.foundation.http

import com.evvitec.foundation.config.ServerRespCode
import com.evvitec.foundation.exception.ApiException
import com.evvitec.foundation.exception.FormatException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The response envelope: which bodies pass check and respCheck, and what the others throw. */
class RespCheckTest {

    /**
     * The anonymous TypeToken subclass keeps the generic arguments, so data parses as a map
     * instead of an untyped object.
     */
    private fun parse(json: String): Resp<Map<String, String>> =
        Gson().fromJson(json, object : TypeToken<Resp<Map<String, String>>>() {}.type)

    /**
     * Returns what the block throws; if it throws nothing, fail raises AssertionError, and the
     * trailing throw only gives the function a result type.
     */
    private fun failure(block: () -> Unit): Throwable {
        try {
            block()
        } catch (e: Throwable) {
            return e
        }
        fail("expected a failure")
        throw AssertionError()
    }

    @Test
    fun codeEnvelopePassesOnlyOn200AndOtherwiseCarriesTheServersCodeAndMessage() {
        assertEquals("v", parse("""{"code":"200","msg":"ok","data":{"k":"v"}}""").check().data!!["k"])

        // The "500" code and "busy" message are carried into the exception as they are.
        val e = failure { parse("""{"code":"500","msg":"busy"}""").check() } as ApiException
        assertEquals("500", e.errorCode)
        assertEquals("busy", e.message)

        // A body in the status shape is not a code envelope.
        assertTrue(failure { parse("""{"status":500,"message":"x"}""").check() } is FormatException)
    }

    @Test
    fun statusEnvelopeIsCheckedByRespCheck() {
        assertEquals("v", parse("""{"status":200,"data":{"k":"v"}}""").respCheck().data!!["k"])

        // The status is a JSON number, but errorCode comes out as the string "401"; the message
        // appears as errorMessage.
        val e = failure { parse("""{"status":401,"message":"login"}""").respCheck() } as ApiException
        assertEquals("401", e.errorCode)
        assertEquals("login", e.errorMessage)

        assertTrue(failure { parse("""{"code":"500","msg":"busy"}""").respCheck() } is FormatException)
    }

    @Test
    fun expiredAndInvalidTokensAreInterceptedButANewUserIsOnlyATokenError() {
        assertTrue(ServerRespCode.isNeedInterceptTokenError(ServerRespCode.TOKEN_EXPIRED))
        assertTrue(ServerRespCode.isNeedInterceptTokenError(ServerRespCode.TOKEN_INVALID))
        // A new-user code is a token error, yet it is not one that needs intercepting.
        assertFalse(ServerRespCode.isNeedInterceptTokenError(ServerRespCode.TOKEN_NEW_USER))
        assertTrue(ServerRespCode.isTokenError(ServerRespCode.TOKEN_NEW_USER))
        assertFalse(ServerRespCode.isTokenError(ServerRespCode.OK))
    }
}
