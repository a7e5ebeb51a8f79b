/*
 * Appends a readable trace of each OkHttp call to net_log.txt in a folder under the app's files
 * directory, with the amount of detail set by printLevel. At NONE, intercept passes the call
 * straight through. Otherwise it writes a boxed request block, times proceed, and writes a
 * response block. At BODY level the response body is read into memory and the response is rebuilt
 * with those bytes, so later readers still get the content. Every write goes through log while the
 * instance lock is held, so blocks from concurrent calls do not interleave in the shared file
 * writer.
 */
package com.brirafen.lib_net.interceptor

import android.content.Context
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit

class HttpLoggingInterceptor(private val tag: String, context: Context) : Interceptor {
    /**
     * Opened lazily by log in append mode and kept open for the life of the interceptor; if
     * opening fails it stays null and the next log call tries again.
     */
    var writer: FileWriter? = null

    // 打log 的 dir
    private val dir: File

    /**
     * Volatile so a level set on one thread is seen by intercept on network threads without
     * locking.
     */
    @Volatile
    private var printLevel = Level.NONE

    /**
     * Rejects null so printLevel is never null; callers turn logging off with Level.NONE.
     */
    fun setPrintLevel(level: Level?) {
        if (level == null) {
            throw NullPointerException("level == null. Use Level.NONE instead.")
        }
        printLevel = level
    }

    /**
     * Writes the request body into an in-memory Buffer and decodes it with the Content-Type
     * charset, or UTF-8 when none is given; any failure is printed and no body line is written.
     */
    private fun bodyToString(request: Request) {
        try {
            val copy = request.newBuilder().build()
            val body = copy.body
            if (body == null) return
            val buffer = Buffer()
            body.writeTo(buffer)
            // charsetOf never returns null, so the non-null assertion cannot fail here.
            val charset: Charset = charsetOf(body.contentType())!!
            log("┃body:" + buffer.readString(charset))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * trimIndent reduces the template to s followed by one line break for a single-line s;
     * flushing after each entry keeps the file current if the process dies.
     */
    private fun log(s: String) {
        try {
            if (writer == null) {
                writer = FileWriter("$dir/net_log.txt", true)
            }
            writer!!.write(
                """
                    $s
                    
                    """.trimIndent())
            writer!!.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    @Throws(IOException::class)
    private fun logForRequest(request: Request, connection: Connection?) {
        // BODY implies headers, HEADERS logs headers only, and BASIC logs just the start line and
        // the border lines.
        val logBody = printLevel == Level.BODY
        val logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS

        val requestBody = request.body
        val hasRequestBody = requestBody != null
        // With no connection the label falls back to HTTP_1_1, giving a line such as "[GET]<url>
        // http/1.1".
        val protocol = if (connection == null) null else connection.protocol()
        val requestStartMessage = ("[" + request.method + "]" + request.url + ' ' +
                if (protocol != null) protocol else Protocol.HTTP_1_1)
        try {
            log("┏━━━━━[REQUEST_BEGINE]")
            log("┃$requestStartMessage")
            if (logHeaders) {
                // Content-Type and Content-Length may exist only on the body object, not in
                // request.headers, so they are printed from the body here and skipped in the loop
                // below.
                if (hasRequestBody) {
                    // request body headers
                    if (requestBody!!.contentType() != null) {
                        log("┃Content-Type: " + requestBody.contentType())
                    }
                    // -1 means the body length is unknown, so no Content-Length line is written.
                    if (requestBody.contentLength() != -1L) {
                        log("┃Content-Length: " + requestBody.contentLength())
                    }
                }
                val headers = request.headers
                var i = 0
                val count = headers.size
                while (i < count) {
                    val name = headers.name(i)
                    // Content-Type 和 Content-Length 已经在上面打印过了
                    if (!"Content-Type".equals(name, ignoreCase = true) &&
                            !"Content-Length".equals(name, ignoreCase = true)) {
                        log("┃" + name + ": " + headers.value(i))
                    }
                    i++
                }
                log("┃")
                // Only bodies that isTextBody accepts are decoded; anything else gets a
                // placeholder line.
                if (logBody && hasRequestBody) {
                    if (isTextBody(requestBody!!.contentType())) {
                        bodyToString(request)
                    } else {
                        log("┃body: maybe [binary body], omitted!")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The closing border is written even when logging the request throws.
            log("┗━━━━━[REQUEST_END]")
        }
    }

    @Synchronized
    private fun logForResponse(response: Response, tookMs: Long): Response {
        // Reassigned only when the body is read and rebuilt; otherwise the response passed in is
        // returned.
        var response = response
        try {
            // build new Response  由于下面要读 response 的内容，所以这边要创建一个新的 response
            val builder = response.newBuilder()
            val clone = builder.build()
            var body = clone.body
            val logBody = printLevel == Level.BODY
            val logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS
            log("┏━━━━━[RESPONSE_BEGIN]")
            log("┃[" + clone.code + "][" + clone.message + "]" + clone.request.url + " (" + tookMs + "ms）")
            if (logHeaders) {
                val headers = clone.headers
                var i = 0
                val count = headers.size
                while (i < count) {
                    log("┃" + headers.name(i) + ": " + headers.value(i))
                    i++
                }
                log("┃")
                // promisesBody is false for responses that carry no body by HTTP rules, such as
                // HEAD responses or 204 and 304 statuses.
                if (logBody && clone.promisesBody() && body != null) {
                    if (isTextBody(body.contentType())) {
                        // Reads the whole body into memory, which consumes the original stream;
                        // this is why a new ResponseBody is built below.
                        val bytes = body.byteStream().readBytes()
                        val charset: Charset = charsetOf(body.contentType())!!
                        val string = String(bytes, charset)


                        // Splits the text into 1000-character lines: for len 2500, i runs 0..2 and
                        // logs [0,1000), [1000,2000), [2000,2500); for len 2000, i=2 fails the
                        // check and logs nothing.
                        var i = 0
                        val len = string.length
                        while (i <= len / 1000) {
                            if (i * 1000 < len) {
                                log((if (i == 0) "┃body:" else "") + string.substring(i * 1000,
                                        Math.min(len, (i + 1) * 1000)))
                            }
                            i++
                        }
                        // recreate the ResponseBody
                        val mediaType = body.contentType()
                        // The new body holds the same bytes, so code after this interceptor can
                        // read the content again.
                        body = ResponseBody.create(mediaType, bytes)
                        response = response.newBuilder().body(body).build()
                    } else {
                        log("┃body: maybe [binary body], omitted!")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only I/O errors close the response and propagate; other exceptions are printed and
            // the call continues.
            if (e is IOException) {
                response.close()
                throw e
            }
        } finally {
            log("┗━━━━━[RESPONSE_END]")
        }
        // If logging throws before the rebuild, the response passed in is returned, unless reading
        // its body failed, in which case that I/O error is thrown.
        return response
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // NONE skips request logging, timing and response logging altogether.
        if (printLevel == Level.NONE) {
            return chain.proceed(request)
        }
        logForRequest(request, chain.connection())
        // The timer starts after the request is logged, so tookMs measures only proceed and the
        // rest of the chain.
        val startNs = System.nanoTime()
        var response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // Takes the same lock as the two logging methods so this line cannot land inside
            // another call's block.
            synchronized(this) {
                log("<-- HTTP FAILED: $e")
            }
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        return logForResponse(response, tookMs)
    }

    enum class Level {
        NONE, BASIC, HEADERS, BODY
    }

    companion object {
        private val UTF8 = Charset.forName("UTF-8")

        fun isTextBody(type: MediaType?): Boolean {
            if (type == null) return false
            if (type.type != null && type.type == "text") {
                return true
            }
            var subtype: String? = type.subtype
            if (subtype != null) {
                subtype = subtype!!.lowercase(Locale.getDefault())
                if (subtype!!.contains("x-www-form-urlencoded") ||
                        subtype!!.contains("json") || subtype!!.contains("xml") ||
                        subtype!!.contains("html"))
                    return true
            }
            return false
        }

        /**
         * Uses the media type's charset if it has one, otherwise UTF-8, so the result is never
         * null.
         */
        fun charsetOf(mediaType: MediaType?): Charset? {
            val charset = if (mediaType != null) mediaType.charset(UTF8) else UTF8
            return charset ?: UTF8
        }
    }

    //这里可以看到日志是放到 files/dy_network_log/net_log.txt  里面
    init {
        // The folder is created once at construction, so log can open the file without checking
        // for it.
        dir = File(context.filesDir,
                "dy_network_log")
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }
}
