/*
 * Records each OkHttp call as Gson JsonObjects and appends them to net_log.txt under logDir, each
 * followed by a separator line. intercept creates a root object per call. logRequest fills its
 * requestdata member and writes the root in its finally block, so the request is on file before
 * the call proceeds. logResponse collects code, message, URL, elapsed time, headers and text body
 * into its own object, and returns a response with a rebuilt body when the body was read. The
 * level field chooses how many members are filled; NONE skips everything.
 */
package com.jalrorix.util.network;

import com.google.gson.JsonObject;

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
 * 抓取数据传文件;
 */
public class HttpLoggingInterceptor3 implements Interceptor {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * Read on every call; null is treated like BASIC because it is not NONE.
     */
    public volatile Level level;
    public FileWriter logWriter;
    /**
     * When null, writeLog returns without writing anything.
     */
    public File logDir;

    /**
     * Text means type "text", or a lowercased subtype containing x-www-form-urlencoded, json, xml
     * or html. Anything else, including a null media type, is recorded as a binary placeholder.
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
     * Uses the media type's charset parameter, or UTF-8 when the media type or the parameter is
     * missing.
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
     * Returns the original response, or a copy with a rebuilt body when a text body was read. An
     * IOException closes the response and is rethrown; other exceptions are swallowed.
     */
    public final synchronized Response logResponse(Response response, long tookMs) throws IOException {
            JsonObject responseData = new JsonObject();
        try {
            // The copy holds the same body object, so reading it consumes the caller's body.
            Response rb = response.newBuilder().build();
            ResponseBody responseBody = rb.body();
            boolean logBody = (level == Level.BODY);
            boolean logHeaders = logBody || level == Level.HEADERS;

            responseData.addProperty("responseCode",rb.code());
            responseData.addProperty("responseMessage",rb.message());
            responseData.addProperty("responseUrl",""+rb.request().url());
            responseData.addProperty("tookMs",tookMs+"ms");
            if (!logHeaders)
                return response;

            Headers headers = rb.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                String value = headers.value(i);
                // Headers become keys beside responseCode and body, and addProperty replaces an
                // existing key. So a repeated header such as Set-Cookie keeps only its last value.
                responseData.addProperty(name,value);
            }

            if (!logBody || !HttpHeaders.hasBody(rb))
                return response;

            if (responseBody == null)
                return response;

            if (isTextBody(responseBody.contentType())) {
                InputStream inputStream = responseBody.byteStream();
                // The whole body is read into memory and stored as one string. A fresh body is
                // then built from the bytes so the caller can still read it.
                final byte[] bytesByInputStream = StreamUtils.readBytes(inputStream);
                MediaType contentType = responseBody.contentType();
                String bodyString = new String(bytesByInputStream, getCharset(contentType));
                responseData.addProperty("body",bodyString);
               ResponseBody wrappedBody = ResponseBody.create(responseBody.contentType(),
                        bytesByInputStream);
                return response.newBuilder().body(wrappedBody).build();
            } else {
                responseData.addProperty("body"," maybe [binary body], omitted!");
            }

        } catch (Exception e) {
            if (e instanceof IOException) {
                response.close();
                throw (IOException) e;
            }

        }
        return response;
    }
    /**
     * Opens the file in append mode once. Each message is followed by a separator line so that
     * consecutive JSON objects can be told apart.
     */
    private synchronized void writeLog(String msg) {
        try {
            if(logDir == null){
                return;
            }
            if (logWriter == null) {
                logWriter = new FileWriter(logDir + "/net_log.txt", true);
            }

            logWriter.write(msg + "\n"+"===================next json===========================\n");
            logWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises the body of a request copy into a buffer and stores it as text under "body". A
     * request without a body adds no member, and any failure is printed and leaves jsonObject
     * unchanged.
     */
    public final synchronized void addRequestBody(Request request,JsonObject jsonObject){
        try {
            Request copy = request.newBuilder().build();
            RequestBody nb = copy.body();
            if (nb == null) {
                return;
            }
            Buffer buffer1 = new Buffer();
            nb.writeTo(buffer1);
            jsonObject.addProperty("body",buffer1.readString(getCharset(nb.contentType())));
        }catch (Exception s){
            s.printStackTrace();
        }
    }
    /**
     * Fills requestData and, in finally, attaches it to rootObject as "requestdata" and writes the
     * whole root. So BASIC and HEADERS early returns, and swallowed exceptions, still produce a
     * record.
     */
    public final synchronized void logRequest(Request request,Connection connection,JsonObject rootObject) throws IOException {
        boolean logBody = (level == Level.BODY);
        boolean logHeaders = logBody || (level == Level.HEADERS);
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        // chain.connection() is null for an application interceptor, so HTTP_1_1 is recorded then.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        JsonObject requestData = new JsonObject();
        try {
            requestData.addProperty("method",request.method());
            requestData.addProperty("requesrUrl", ""+request.url());
            if (request.url().toString().contains("app/regtoken")){
             }
            requestData.addProperty("protocol",String.valueOf(protocol));
            if (!logHeaders) return;
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    requestData.addProperty("Content_Type",""+requestBody.contentType());
                }
                // -1 marks an unknown length, in which case no length member is added.
                if (requestBody.contentLength() != -1) {
                    requestData.addProperty("Content-Length",requestBody.contentLength());
                }
            }
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Content-Type and Content-Length headers are left out because the body's own
                // values were recorded above. A repeated header name keeps only its last value.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    requestData.addProperty(name,headers.value(i));
                }
            }
            if (!(logBody && hasRequestBody)) {
                return;
            }

            if (isTextBody(requestBody.contentType())) {
                addRequestBody(request,requestData);
            } else {
                requestData.addProperty("body","maybe [binary body], omitted!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            rootObject.add("requestdata",requestData);
            writeLog(rootObject.toString());
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // The root object is created fresh for each call, so one JSON record is written per call.
        JsonObject rootObject = new JsonObject();
        logRequest(request, chain.connection(),rootObject);

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // A failed call gets a synthetic 404 whose message and body hold the exception
            // message. It is passed to logResponse, and the original exception is rethrown to the
            // caller.
            MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
            ResponseBody responseBody = ResponseBody.create(mediaType, ""+e.getMessage());
            response = new Response.Builder().code(404)
                    .message(""+e.getMessage())
                    .request(request)
                    .body(responseBody)
                    .protocol(Protocol.HTTP_1_1)
                    .build();
            logResponse(response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs));
            throw e;
        }
        // The elapsed time covers chain.proceed only; request logging happened before startNs.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        return logResponse(response, tookMs);
    }
}
