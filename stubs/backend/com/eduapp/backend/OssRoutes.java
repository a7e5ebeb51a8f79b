// Stand-in for Alibaba Cloud OSS as the app uploads to it: the gateway's STS call
// (zs-bs-api/oss/security) hands out a temporary credential for one bucket on this server, and
// the bucket answers the object calls the OSS SDK makes with an IP endpoint (path style): put,
// get, and the multipart calls of a resumable upload. Objects are kept in memory.
package com.eduapp.backend;

import com.eduapp.backend.BackendServer.ApiError;
import com.eduapp.backend.BackendServer.Call;
import com.eduapp.backend.BackendServer.Route;
import com.eduapp.backend.Store.User;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the gateway's STS call with a credential whose token is kept in STS together with its
 * expiry. serve then handles path-style bucket requests. Reads come straight from the in-memory
 * OBJECTS map. Writes first look up that token. Multipart parts collect in UPLOADS under an upload
 * id until a complete call joins them into OBJECTS.
 */
final class OssRoutes {

    static final String BUCKET = "eduapp-oss";
    private static final long STS_TTL = 3600L * 1000;

    /** STS token -> {user id, expiry}. */
    static final Map<String, Object[]> STS = new HashMap<>();
    private static final Map<String, byte[]> OBJECTS = new HashMap<>();
    /** uploadId -> {key, parts by number}. */
    private static final Map<String, Object[]> UPLOADS = new HashMap<>();

    private OssRoutes() {
    }

    static void register(Map<String, Route> r, Store s) {
        synchronized (OssRoutes.class) {
            STS.clear();
            OBJECTS.clear();
            UPLOADS.clear();
        }
        r.put("zs-bs-api/oss/security", c -> {
            User u = s.requireUser(c.header("AUTH-TOKEN"));
            String token = "sts" + s.nextId() + Long.toHexString(System.nanoTime());
            long exp = System.currentTimeMillis() + STS_TTL;
            synchronized (OssRoutes.class) {
                STS.put(token, new Object[]{u.uuid, exp});
            }
            JsonObject o = new JsonObject();
            o.addProperty("accessKeyId", "STS." + u.uuid);
            // The secret is random and is never checked afterwards, whereas OSS verifies each
            // request's signature made with it.
            o.addProperty("accessKeySecret", Long.toHexString(System.nanoTime()));
            o.addProperty("securityToken", token);
            o.addProperty("bucket", BUCKET);
            String base = c.base();
            o.addProperty("endpoint", base.substring(0, base.length() - 1));
            o.addProperty("expiration", exp);
            return o;
        });
    }

    static synchronized void serve(Store s, Call c) throws IOException {
        String key = c.path.equals(BUCKET) ? "" : c.path.substring(BUCKET.length() + 1);
        String method = c.method;
        if ("GET".equals(method) || "HEAD".equals(method)) {
            if (c.hasQuery("uploadId")) {
                listParts(c, key);
                return;
            }
            byte[] obj = OBJECTS.get(key);
            if (obj == null) {
                error(c, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            c.ex.getResponseHeaders().set("ETag", etag(obj));
            // Any Range header is ignored and the whole object is sent, whereas OSS honours ranged
            // GETs.
            send(c, 200, "application/octet-stream", "HEAD".equals(method) ? null : obj);
            return;
        }
        // Writes need a live STS token handed out by zs-bs-api/oss/security.
        Object[] sts = STS.get(c.header("x-oss-security-token"));
        if (sts == null || (Long) sts[1] < System.currentTimeMillis()) {
            error(c, 403, "InvalidAccessKeyId", "The security token is missing, unknown or expired.");
            return;
        }
        if ("POST".equals(method) && c.hasQuery("uploads")) {
            String id = Long.toHexString(System.nanoTime()).toUpperCase();
            UPLOADS.put(id, new Object[]{key, new TreeMap<Integer, byte[]>()});
            xml(c, 200, "<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + esc(key)
                    + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        } else if ("PUT".equals(method) && c.hasQuery("uploadId")) {
            Object[] up = UPLOADS.get(c.query("uploadId"));
            if (up == null) {
                error(c, 404, "NoSuchUpload", "The specified upload does not exist.");
                return;
            }
            @SuppressWarnings("unchecked")
            TreeMap<Integer, byte[]> parts = (TreeMap<Integer, byte[]>) up[1];
            // Part numbers and sizes are stored without checks, whereas OSS rejects part numbers
            // outside its allowed range and parts other than the last that fall below its minimum
            // size.
            parts.put(Integer.parseInt(c.query("partNumber")), c.raw);
            c.ex.getResponseHeaders().set("ETag", etag(c.raw));
            send(c, 200, "application/xml", new byte[0]);
        } else if ("POST".equals(method) && c.hasQuery("uploadId")) {
            Object[] up = UPLOADS.remove(c.query("uploadId"));
            if (up == null) {
                error(c, 404, "NoSuchUpload", "The specified upload does not exist.");
                return;
            }
            @SuppressWarnings("unchecked")
            TreeMap<Integer, byte[]> parts = (TreeMap<Integer, byte[]>) up[1];
            // Join the parts the request lists, in its order (all parts when it lists none).
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(c.raw, StandardCharsets.UTF_8));
            boolean listed = false;
            while (m.find()) {
                listed = true;
                byte[] p = parts.get(Integer.parseInt(m.group(1)));
                if (p == null) {
                    error(c, 400, "InvalidPart", "One or more of the specified parts could not be found.");
                    return;
                }
                all.write(p);
            }
            if (!listed) for (byte[] p : parts.values()) all.write(p);
            byte[] obj = all.toByteArray();
            OBJECTS.put(key, obj);
            BackendServer.log("oss: stored " + key + " (" + obj.length + " bytes)");
            xml(c, 200, "<CompleteMultipartUploadResult><Location>" + esc(c.base() + BUCKET + "/" + key) + "</Location><Bucket>"
                    + BUCKET + "</Bucket><Key>" + esc(key) + "</Key><ETag>" + etag(obj) + "</ETag></CompleteMultipartUploadResult>");
        } else if ("DELETE".equals(method) && c.hasQuery("uploadId")) {
            // An unknown upload id still gets 204 here, where OSS answers 404 NoSuchUpload.
            UPLOADS.remove(c.query("uploadId"));
            send(c, 204, "application/xml", null);
        } else if ("PUT".equals(method)) {
            OBJECTS.put(key, c.raw);
            BackendServer.log("oss: stored " + key + " (" + c.raw.length + " bytes)");
            c.ex.getResponseHeaders().set("ETag", etag(c.raw));
            send(c, 200, "application/xml", new byte[0]);
        } else if ("DELETE".equals(method)) {
            OBJECTS.remove(key);
            send(c, 204, "application/xml", null);
        } else {
            error(c, 405, "MethodNotAllowed", "The specified method is not allowed.");
        }
    }

    private static void listParts(Call c, String key) throws IOException {
        Object[] up = UPLOADS.get(c.query("uploadId"));
        if (up == null) {
            error(c, 404, "NoSuchUpload", "The specified upload does not exist.");
            return;
        }
        @SuppressWarnings("unchecked")
        TreeMap<Integer, byte[]> parts = (TreeMap<Integer, byte[]>) up[1];
        StringBuilder sb = new StringBuilder("<ListPartsResult><Bucket>" + BUCKET + "</Bucket><Key>" + esc(key)
                + "</Key><UploadId>" + c.query("uploadId") + "</UploadId><IsTruncated>false</IsTruncated>");
        for (Map.Entry<Integer, byte[]> p : parts.entrySet()) {
            // Every part reports the same fixed modification time rather than the time it was
            // uploaded.
            sb.append("<Part><PartNumber>").append(p.getKey()).append("</PartNumber><LastModified>2026-01-01T00:00:00.000Z</LastModified><ETag>")
                    .append(etag(p.getValue())).append("</ETag><Size>").append(p.getValue().length).append("</Size></Part>");
        }
        xml(c, 200, sb.append("</ListPartsResult>").toString());
    }

    private static String etag(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.append('"').toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void error(Call c, int status, String code, String msg) throws IOException {
        xml(c, status, "<Error><Code>" + code + "</Code><Message>" + msg + "</Message><RequestId>"
                + Long.toHexString(System.nanoTime()) + "</RequestId></Error>");
    }

    private static void xml(Call c, int status, String body) throws IOException {
        send(c, status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(Call c, int status, String type, byte[] body) throws IOException {
        // The OSS SDK reads "Content-Type" by that exact name, and HttpServer writes every name it is
        // given as "Content-type": that line of the head is written here, after the request id's.
        String id = Long.toHexString(System.nanoTime()).toUpperCase();
        c.ex.getResponseHeaders().set("x-oss-request-id", id);
        c.ex.getResponseHeaders().get("x-oss-request-id").set(0, id + "\r\nContent-Type: " + type);
        c.ex.sendResponseHeaders(status, body == null ? -1 : body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream os = c.ex.getResponseBody()) {
                os.write(body);
            }
        } else {
            c.ex.close();
        }
    }
}
