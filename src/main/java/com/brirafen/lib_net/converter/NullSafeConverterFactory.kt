/*
 * Wraps the converter Retrofit would otherwise choose next, so a response body that reports zero
 * content length converts to null rather than reaching that delegate.
 */
package com.brirafen.lib_net.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class NullSafeConverterFactory() : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate =
            retrofit.nextResponseBodyConverter<Any>(this, type, annotations)

        return Converter<ResponseBody, Any?> { body ->
            convertBody(delegate, body)
        }
    }

    private fun convertBody(
        delegate: Converter<ResponseBody, *>,
        body: ResponseBody
    ): Any? {
        // Unknown length is reported as -1, not 0, so unsized bodies, even empty ones, still go to
        // the delegate.
        if (body.contentLength() == 0L) {
            return null;
        }
        return delegate.convert(body)
    }


}
