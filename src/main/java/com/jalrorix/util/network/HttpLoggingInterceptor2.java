/*
 * Produces a box-drawn text trace of each OkHttp call, built per call in a StringBuffer. intercept
 * creates the buffer, logRequest appends the request section and logResponse appends the response
 * section. logResponse then passes the whole text to writeLog in its finally block. When proceed
 * throws, a synthetic 404 carrying the exception message is logged so the block is still completed
 * and written before the exception is rethrown. The level field sets the detail: NONE skips
 * everything, BASIC keeps the first line of each section, HEADERS adds headers and BODY adds text
 * bodies.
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

/**
 * 将请求与响应日志先写入缓冲区, 再整体写入文件
 */
public class HttpLoggingInterceptor2 implements Interceptor {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * Read on every call; any value other than NONE, including null, makes intercept build a log
     * block.
     */
    public volatile Level level;
    /**
     * Created on first write in append mode; the file path is built from logDir, so that must be
     * set first.
     */
    public FileWriter logWriter;
    public File logDir;

    /**
     * A body counts as text when its type is "text", or its lowercased subtype contains
     * x-www-form-urlencoded, json, xml or html. A null media type counts as binary.
     */
    public static boolean isTextBody(MediaType mt) {
        if (mt == null) return false;

        if ((mt.type() != null) && (mt.type().equals("text"))) {
            return true;
        }

        String subtype = mt.subtype();
        if (subtype == null) return false;

        subtype = subtype.toLowerCase();
        if (subtype.contains("x-www-form-urlencoded")) {
            return true;
        }
        return (subtype.contains("json") || subtype.contains("xml") || subtype.contains("html"));
    }

    /**
     * Prefers the media type's charset parameter and uses UTF-8 when there is no media type or no
     * parameter.
     */
    public static Charset getCharset(MediaType mt) {
        Charset charset;
        if(mt != null) {
            charset =  mt.charset(UTF8);
        }
        else {
            charset = UTF8;
        }

        if(charset ==null) charset = UTF8;
        return charset;
    }
    /**
     * Every appended line ends with a newline. writeLog adds one more after the whole block, which
     * leaves a blank line between calls in the file.
     */
    public static void appendLine(StringBuffer sb, String line) {
        sb.append(line);
        sb.append("\n");
    }
    /**
     * Appends the response section to the call's buffer and, in finally, writes the buffer holding
     * both sections. So every exit writes the log, including the early returns and a rethrown
     * IOException. Other exceptions are swallowed and the original response is returned.
     */
    public final synchronized Response logResponse(Response response, long tookMs,StringBuffer sb) throws IOException {
        StringBuffer buffer = sb;
        try {
            // The copy shares the caller's body object, so reading it here consumes the body the
            // caller would read.
            Response rb = response.newBuilder().build();

            ResponseBody responseBody = rb.body();

            boolean logBody = (level == Level.BODY);
            boolean logHeaders = logBody || level == Level.HEADERS;

            appendLine(buffer,"┏━━━━━[RESPONSE_BEGIN]");
            appendLine(buffer,"┃[" + rb.code() + "][" + rb.message() + "]" + rb.request().url() + " ("
                    + (tookMs+"ms）"));

            if (!logHeaders)
                return response;

            Headers headers = rb.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                String value = headers.value(i);
                appendLine(buffer,"┃" + name + ": " + value);
            }
            appendLine(buffer,"┃");

            if (!logBody || !HttpHeaders.hasBody(rb))
                return response;

            if (responseBody == null)
                return response;

            if (isTextBody(responseBody.contentType())) {
                InputStream inputStream = responseBody.byteStream();
                final byte[] bytesByInputStream = StreamUtils.readBytes(inputStream);
                MediaType contentType = responseBody.contentType();
                String bodyString = new String(bytesByInputStream, getCharset(contentType));

                // For a 1200-character body, chunkCount is 1 and the lines hold characters 0-1000,
                // with the body: prefix, then 1000-1200.
                int chunkCount = bodyString.length() / 1000; // 需要显示的段落数-1，从0开始
                for (int i = 0; i <= chunkCount; i++) {
                    if (1000 * i >= bodyString.length())
                        break;
                    int max = 1000 * (i + 1);
                    if (max >= bodyString.length()) {
                        appendLine(buffer,(i == 0 ? "┃body:" : "") + bodyString.substring(1000 * i, bodyString.length()));
                    } else
                        appendLine(buffer,(i == 0 ? "┃body:" : "") + bodyString.substring(1000 * i, max));
                }
                // The body was consumed above, so a new one is built from the same bytes for the
                // returned response.
                ResponseBody wrappedBody = ResponseBody.create(responseBody.contentType(),
                        bytesByInputStream);
                return response.newBuilder().body(wrappedBody).build();
            } else {
                appendLine(buffer,"┃body: maybe [binary body], omitted!");
            }

        } catch (Exception e) {
            if (e instanceof IOException) {
                response.close();
                throw (IOException) e;
            }

        }finally {
            appendLine(buffer,"┗━━━━━[RESPONSE_END]");
            writeLog(buffer.toString());
        }
        return response;
    }
    /**
     * Not synchronized itself; in this class it is called only from logResponse, which holds the
     * instance lock. The writer is flushed after each write, and IOExceptions are printed rather
     * than thrown.
     */
    public final void writeLog(String msg) {
        try {
            if(logWriter == null){
                logWriter = new FileWriter(logDir + "/net_log.txt", true);
            }

            logWriter.write(msg + "\n");
            logWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Only appends to the buffer; nothing reaches the file until logResponse runs with the same
     * buffer.
     */
    public final synchronized void logRequest(Request request,Connection connection,StringBuffer sb) throws IOException {
        StringBuffer buffer = sb;
        boolean logBody = (level == Level.BODY);
        boolean logHeaders = logBody || (level == Level.HEADERS);
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        // An application interceptor gets a null connection, so HTTP_1_1 is shown by default.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {
            appendLine(buffer,"┏━━━━━[REQUEST_BEGINE]");
            appendLine(buffer,"┃[" + request.method() + "]" + request.url() + " " + protocol);
            if (!logHeaders) return;
            // Content-Type and Content-Length are taken from the body, with -1 meaning unknown
            // length. The header loop skips those names so each appears once.
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    appendLine(buffer,"┃Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    appendLine(buffer,"┃Content-Length: " + requestBody.contentLength());
                }
            }
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    appendLine(buffer,"┃"+name + ": " + headers.value(i));
                }
            }
            appendLine(buffer,"┃");
            if (!(logBody && hasRequestBody)) {
                return;
            }
            if (isTextBody(requestBody.contentType())) {
                try {
                    // Writes the body into an okio Buffer to read it as a string. Errors are
                    // printed, and the section still ends with REQUEST_END.
                    Request copy = request.newBuilder().build();
                    RequestBody nb = copy.body();
                    if (nb != null) {
                        Buffer buffer1 = new Buffer();
                        nb.writeTo(buffer1);
                        appendLine(buffer,"┃body:"+buffer1.readString(getCharset(nb.contentType())));
                    }
                }catch (Exception s){
                    s.printStackTrace();
                }

            } else {
                appendLine(buffer,"┃body: maybe [binary body], omitted!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {

            appendLine(buffer,"┗━━━━━[REQUEST_END]");
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // Each call gets its own buffer, so concurrent calls cannot mix lines inside one call's
        // block.
        StringBuffer buffer = new StringBuffer();
        logRequest(request, chain.connection(),buffer);

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // The failure line is followed by a response section from a synthetic 404 whose
            // message and text body hold the exception message. That section completes and writes
            // the block. The caller never receives this response, because the original exception
            // is rethrown.
            appendLine(buffer,"<-- HTTP FAILED: " + e);
            MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
            ResponseBody responseBody = ResponseBody.create(mediaType, ""+e.getMessage());
            response = new Response.Builder().code(404)
                    .message(""+e.getMessage())
                    .request(request)
                    .body(responseBody)
                    .protocol(Protocol.HTTP_1_1)
                    .build();
            logResponse(response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs), buffer);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        return logResponse(response, tookMs,buffer);
    }
}
