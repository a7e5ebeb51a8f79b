/*
 * Writes a text trace of each OkHttp call to net_log.txt inside logDir, framed by box-drawing
 * begin and end lines. intercept logs the request, times chain.proceed and hands the response to
 * logResponse, which may return a rebuilt response whose body was buffered for logging. The level
 * field decides how much is written: NONE skips logging, BASIC writes only the first line of each
 * block, HEADERS adds headers and BODY adds text bodies. The request and response blocks of one
 * call are written under separate locks, so blocks from concurrent calls can interleave between
 * them.
 */
package com.jalrorix.util.network;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * Read fresh on every call. A null level is not NONE, so it logs like BASIC.
     */
    public volatile Level level;
    /**
     * Opened lazily by writeLog in append mode; logDir must be set before the first logged call,
     * since the file path is built from it.
     */
    public FileWriter logWriter;
    public File logDir;

    /**
     * Treats a body as printable text when the type is "text", or the lowercased subtype contains
     * x-www-form-urlencoded, json, xml or html. So application/vnd.api+json counts, while
     * image/png or a missing media type does not.
     */
    private static boolean isTextBody(MediaType mt) {
        if (mt == null)
            return false;

        if ((mt.type() != null) && (mt.type().equals("text"))) {
            return true;
        }

        String subtype = mt.subtype();
        if (subtype == null)
            return false;

        subtype = subtype.toLowerCase();
        if (subtype.contains("x-www-form-urlencoded"))
            return true;

        return (subtype.contains("json") || subtype.contains("xml") || subtype
                .contains("html"));
    }

    /**
     * Takes the charset parameter of the media type and falls back to UTF-8 when the type or the
     * parameter is absent. For example, text/html; charset=ISO-8859-1 gives ISO-8859-1 and
     * application/json gives UTF-8.
     */
    private static Charset getCharset(MediaType mt) {
        Charset charset = null;
        if (mt != null) {
            charset = mt.charset(UTF8);
        } else {
            charset = UTF8;
        }
        if (charset == null)
            charset = UTF8;

        return charset;
    }

    /**
     * Every early return still runs the finally block, so each response block ends with
     * RESPONSE_END. An IOException closes the response and is rethrown; other exceptions are
     * swallowed and the original response is returned.
     */
    private synchronized Response logResponse(Response response, long tookMs) throws IOException {
        try {
            // The rebuilt copy holds the same body object, so reading its stream below consumes
            // the caller's body as well.
            Response rb = response.newBuilder().build();

            ResponseBody responseBody = rb.body();

            boolean logBody = (level == Level.BODY);
            boolean logHeaders = logBody || level == Level.HEADERS;

            writeLog("┏━━━━━[RESPONSE_BEGIN]");
            writeLog("┃[" + rb.code() + "][" + rb.message() + "]" + rb.request().url() + " ("
                    + (tookMs+"ms）"));

            if (!logHeaders)
                return response;

            Headers headers = rb.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                String value = headers.value(i);
                writeLog("┃" + name + ": " + value);
            }
            writeLog("┃");

            if (!logBody || !HttpHeaders.hasBody(rb))
                return response;

            if (responseBody == null)
                return response;

            if (isTextBody(responseBody.contentType())) {
                InputStream inputStream = responseBody.byteStream();
                final byte[] bytesByInputStream = StreamUtils.readBytes(inputStream);
                MediaType contentType = responseBody.contentType();
                String bodyString = new String(bytesByInputStream, getCharset(contentType));

                // Splits the text into lines of 1000 characters, and only the first line carries
                // the body: prefix. For 2500 characters chunkCount is 2, giving pieces 0-1000,
                // 1000-2000 and 2000-2500. For exactly 2000 characters the third pass breaks at
                // once, and an empty body writes no line.
                int chunkCount = bodyString.length() / 1000; // 需要显示的段落数-1，从0开始
                for (int i = 0; i <= chunkCount; i++) {
                    if (1000 * i >= bodyString.length())
                        break;
                    int max = 1000 * (i + 1);
                    if (max >= bodyString.length()) {
                        writeLog((i == 0 ? "┃body:" : "") + bodyString.substring(1000 * i, bodyString.length()));
                    } else
                        writeLog((i == 0 ? "┃body:" : "") + bodyString.substring(1000 * i, max));
                }
                // A new body is built from the bytes already read, so code downstream can still
                // read the content that logging consumed.
                ResponseBody wrappedBody = ResponseBody.create(responseBody.contentType(),
                        bytesByInputStream);
                return response.newBuilder().body(wrappedBody).build();
            } else {
                writeLog("┃body: maybe [binary body], omitted!");
            }

        } catch (Exception e) {
            if (e instanceof IOException) {
                response.close();
                throw (IOException) e;
            }

        }finally {
            writeLog("┗━━━━━[RESPONSE_END]");
        }
        return response;
    }
    /**
     * Opens net_log.txt under logDir in append mode on first use and flushes after every line.
     * Write failures are printed and swallowed, so logging never fails the call.
     */
    private synchronized void writeLog(String msg) {
        try {
            if (logWriter == null) {
                logWriter = new FileWriter(logDir + "/net_log.txt", true);
            }

            logWriter.write(msg + "\n");
            logWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * chain.connection() is null in an application interceptor, which makes HTTP_1_1 the printed
     * default protocol.
     */
    public final synchronized void logRequest(Request request,Connection connection) throws IOException {
        boolean logBody = (level == Level.BODY);
        boolean logHeaders = logBody || (level == Level.HEADERS);
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {

            writeLog("┏━━━━━[REQUEST_BEGINE]");
            writeLog("┃[" + request.method() + "]" + request.url() + " " + protocol);
            if (!logHeaders) return;
            // Content type and length come from the body object, and -1 means the length is
            // unknown. The header loop below skips these two names so they are not printed twice.
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    writeLog("┃Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    writeLog("┃Content-Length: " + requestBody.contentLength());
                }
            }
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    writeLog("┃"+name + ": " + headers.value(i));
                }
            }
            writeLog("┃");
            if (!(logBody && hasRequestBody)) {
                return;
            }
            if (isTextBody(requestBody.contentType())) {
               try {
                   // Serialises the body into an in-memory buffer to read it as text. A failure
                   // here is printed, and the block still closes with REQUEST_END.
                   Request copy = request.newBuilder().build();
                   RequestBody nb = copy.body();
                   if (nb != null) {
                       Buffer buffer = new Buffer();
                       nb.writeTo(buffer);
                       writeLog("┃body:"+buffer.readString(getCharset(nb.contentType())));
                   }
               }catch (Exception s){
                   s.printStackTrace();
               }

            } else {
                writeLog("┃body: maybe [binary body], omitted!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {

            writeLog("┗━━━━━[REQUEST_END]");
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // With NONE nothing is written, not even the request line.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        logRequest(request, chain.connection());

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // A failed call leaves a request block followed only by this line, with no response
            // block; the exception then propagates unchanged.
            writeLog("<-- HTTP FAILED: " + e);
            throw e;
        }
        // The measured time covers only chain.proceed, not the request logging done before it.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        return logResponse(response, tookMs);
    }
}
