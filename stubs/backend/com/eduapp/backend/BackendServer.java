// Stand-in for the app's back-end servers (the gateway behind EnvironmentConfig's roots, the book
// SDK's host, and the content files they hand out), served from this machine (127.0.0.1) only.
// Started in-process by the tests and by the README's start command: BackendServer.start(0).
// Pointing the app at it is the caller's part, through the app's own settings: save the
// environment (MMKV key ENV_KEY, an EnvInfo whose rootUrl is rootUrl()) before the first call,
// and set AppPrefs "sdk_host" to "http://127.0.0.1:<port>" before the book SDK's init.
// Test-only calls: Store.pendingCode (the SMS code also printed in the log), Store.expireToken,
// Store.expireSdkToken, Store.markOrderPaid, Store.markBookBought.
package com.eduapp.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One request as a route sees it. */
    public interface Route {
        JsonElement handle(Call call);
    }

    /** A refusal with the code the app's own rules read (gateway "code", SDK "err_code"). */
    public static final class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static java.util.concurrent.ExecutorService executor;
    private static Store store;
    /** The port of the last start: a restart listens there again, where the app's clients still point. */
    private static int lastPort;
    private static final Map<String, Route> GATEWAY = new HashMap<>();
    private static final Map<String, Route> SDK = new HashMap<>();
    /** Gateway paths whose callers read the other envelope, {"status": 200, "message": ...}. */
    private static final java.util.Set<String> STATUS_SHAPE = new java.util.HashSet<>(
            java.util.Collections.singletonList("order-api/unity/pay/info"));

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one, or the last start's) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return port();
        store = new Store(dataDir());
        GATEWAY.clear();
        SDK.clear();
        UserRoutes.register(GATEWAY, store);
        OrderRoutes.register(GATEWAY, store);
        ContentRoutes.register(GATEWAY, store);
        PointsRoutes.register(GATEWAY, store);
        ResourceRoutes.register(GATEWAY, store);
        WrongBookRoutes.register(GATEWAY, store);
        StudyRoutes.register(GATEWAY, store);
        LearnRoutes.register(GATEWAY, store);
        OssRoutes.register(GATEWAY, store);
        AppRoutes.register(GATEWAY, store);
        ServiceCentreRoutes.register(GATEWAY, store);
        BookSdkRoutes.register(SDK, store);
        ReaderRoutes.register(SDK, store);
        ClockInRoutes.register(SDK, store);
        AnswerPasswordRoutes.register(SDK, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == 0 ? lastPort : port), 0);
        lastPort = port();
        server.createContext("/", BackendServer::serve);
        // One request at a time: the routes change users' data without locks of their own.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        log("listening on " + rootUrl() + " (data " + store.dataDir + ")");
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdown();
        }
        server = null;
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** The gateway root to save as the app's environment, e.g. http://127.0.0.1:40123/ */
    public static String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The users and their data, for a test's own calls (mark an order paid, expire a token). */
    public static Store store() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Thread.currentThread().join();
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    private static File dataDir() {
        String set = System.getProperty("backend.data");
        if (set != null) return new File(set);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/backend/data");
            if (f.isDirectory()) return f;
        }
        return new File("stubs/backend/data");
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            Call call = new Call(ex);
            String path = call.path;
            if (path.startsWith("content/books/") && path.endsWith(".pkg")) {
                File json = new File(store.dataDir, path.substring(0, path.length() - 4) + ".json");
                byte[] pkg = BookSdkRoutes.bookPackage(store, call, json, call.base());
                if (pkg == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                } else {
                    sendBytes(ex, "application/octet-stream", pkg);
                }
                return;
            }
            if (path.startsWith("content/books/") && path.endsWith(".enc")) { byte[] f = BookSdkRoutes.pageFile(new File(store.dataDir, path.substring(0, path.length() - 4))); if (f == null) { ex.sendResponseHeaders(404, -1); ex.close(); } else sendBytes(ex, "application/octet-stream", f); return; }
            if (path.equals(OssRoutes.BUCKET) || path.startsWith(OssRoutes.BUCKET + "/")) {
                OssRoutes.serve(store, call);
                return;
            }
            if (path.startsWith(WrongBookRoutes.EXPORT_PATH) && path.endsWith(".pdf")) {
                byte[] pdf = WrongBookRoutes.exportPdf(store, path.substring(WrongBookRoutes.EXPORT_PATH.length(), path.length() - 4));
                if (pdf == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                } else {
                    sendBytes(ex, "application/pdf", pdf);
                }
                return;
            }
            if (path.startsWith("content/")) {
                sendFile(ex, new File(store.dataDir, path), call.base());
                return;
            }
            if (path.startsWith("nbschool/")) { send(ex, 200, ClockInRoutes.ossToken(store, call)); return; }
            if (path.startsWith("sns/")) { send(ex, 200, WeChatRoutes.answer(call)); return; }
            if (path.equals("cube/note_node/get_published_note")) { JsonElement n = ReaderRoutes.publishedNote(store, call); send(ex, n == null ? 404 : 200, absolute(n, call.base())); return; }
            Route sdk = SDK.get(path);
            if (sdk != null) {
                JsonObject env = new JsonObject();
                int status = 200;
                try {
                    env.add("data", absolute(sdk.handle(call), call.base()));
                    env.addProperty("err_code", 0);
                    env.addProperty("message", "ok");
                    env.addProperty("retcode", "SUCC");
                } catch (ApiError e) {
                    env.add("data", JsonNull.INSTANCE);
                    env.addProperty("err_code", Integer.parseInt(e.code));
                    env.addProperty("message", e.getMessage());
                    env.addProperty("retcode", "FAIL");
                    // unpaid, the billing route's request itself fails (402 Payment Required)
                    if (e.code.equals(BookSdkRoutes.UNPAID)) status = 402;
                }
                send(ex, status, env);
                return;
            }
            Route gw = GATEWAY.get(path);
            if (gw == null) {
                log("no route: " + ex.getRequestMethod() + " /" + path);
                JsonObject env = new JsonObject();
                env.addProperty("code", "404");
                env.addProperty("msg", "no such path: /" + path);
                send(ex, 404, env);
                return;
            }
            JsonObject env = new JsonObject();
            boolean statusShape = STATUS_SHAPE.contains(path);
            try {
                env.add("data", absolute(gw.handle(call), call.base()));
                if (statusShape) {
                    env.addProperty("status", 200);
                    env.addProperty("message", "success");
                } else {
                    env.addProperty("code", "200");
                    env.addProperty("msg", "success");
                }
            } catch (ApiError e) {
                env.add("data", JsonNull.INSTANCE);
                env.addProperty("code", e.code);
                env.addProperty("msg", e.getMessage());
                if (statusShape) {
                    env.addProperty("status", Integer.parseInt(e.code));
                    env.addProperty("message", e.getMessage());
                }
            }
            send(ex, 200, env);
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            JsonObject env = new JsonObject();
            env.addProperty("code", "500");
            env.addProperty("msg", String.valueOf(e.getMessage()));
            send(ex, 500, env);
        }
    }

    /** Data files name their images, pages and audio as "content/..." (also inside a command's json text); hand them out as URLs here. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.startsWith("content/")) return new JsonPrimitive(base + v);
            return v.contains("=content/") || v.contains("\"content/") ? new JsonPrimitive(v.replace("=content/", "=" + base + "content/")
                    .replace("\"content/", "\"" + base + "content/")) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue(), base));
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void sendFile(HttpExchange ex, File f, String base) throws IOException {
        if (!f.isFile() || !f.getCanonicalPath().startsWith(store.dataDir.getCanonicalPath())) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String n = f.getName();
        String type = n.endsWith(".json") ? "application/json; charset=utf-8"
                : n.endsWith(".png") ? "image/png" : n.endsWith(".pdf") ? "application/pdf"
                : n.endsWith(".wav") ? "audio/wav" : n.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        byte[] bytes = n.endsWith(".json") ? jsonFile(f, base) : Files.readAllBytes(f.toPath());
        sendBytes(ex, type, bytes);
    }

    /** A data file's json with its "content/..." names as URLs. */
    static byte[] jsonFile(File f, String base) throws IOException {
        JsonElement doc = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        return GSON.toJson(absolute(doc, base)).getBytes(StandardCharsets.UTF_8);
    }

    private static void sendBytes(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The parts of a request that the routes read: path, query, JSON or form body, headers. */
    public static final class Call {
        public final String path;
        public final String method;
        public final JsonObject body;
        /** The body as sent (uploads are bytes). */
        public final byte[] raw;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange ex;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            this.path = p;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            this.raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonObject b = new JsonObject();
            String t = text.trim();
            if (t.startsWith("{") && t.endsWith("}")) {
                b = JsonParser.parseString(t).getAsJsonObject();
            } else if (!t.isEmpty() && t.contains("=")) {
                Map<String, String> form = new HashMap<>();
                try {
                    parseForm(t, form);
                } catch (IllegalArgumentException notAForm) {
                    form.clear(); // a binary upload (a file part) that happens to hold '=' and '%'
                }
                for (Map.Entry<String, String> e : form.entrySet()) b.addProperty(e.getKey(), e.getValue());
            }
            this.body = b;
        }

        /** A body field, else a query parameter, as text ("" when absent). */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String q = query.get(name);
            return q == null ? "" : q;
        }

        public int num(String name, int dflt) {
            String s = str(name);
            try {
                return s.isEmpty() ? dflt : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        public String header(String name) {
            String h = ex.getRequestHeaders().getFirst(name);
            return h == null ? "" : h;
        }

        /** Scheme and host the app used, so the content URLs handed out point back here. */
        public String base() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        public String query(String name) {
            return query.get(name);
        }

        public boolean hasQuery(String name) {
            return query.containsKey(name);
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                String v = i < 0 ? "" : kv.substring(i + 1);
                try {
                    into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
