package elvotra.fyh88.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * STAND-IN for the app's backend server, which can't be had. It answers every method of the app's
 * business.ApiRequest and api.ApiClient over the protocol of the README's "Backend" section:
 * POST /app/{method} with form fields (multipart for uploads, a JSON object from the older client),
 * header FYH-Session-Id, answer {"success","code","message","data"}; uploaded images are served back
 * under GET /upload/{name}.
 * Its state lives in memory ({@link Store}), seeded from stubserver/seed.json; {@link Api} computes
 * each answer from that store and the request. No SMS goes out: each code it issues is written to its log.
 *
 * Start it alone: java -cp stubs/target/classes:gson.jar elvotra.fyh88.stub.server.StubServer
 * (system properties stub.host, default 127.0.0.1, and stub.port, default 8088, 0 = any free port),
 * or in-process with {@link #start(int)} and {@link #stop()}.
 */
public final class StubServer {

    static final Logger LOG = Logger.getLogger("StubServer");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    /** Started alone (main), it also logs every request. */
    private static boolean verbose;
    /** Uploaded files by name, served back under /upload/. */
    static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();

    private StubServer() {
    }

    /** A failing answer: the code the callers test and the text they show. */
    static final class Fail extends RuntimeException {
        final int code;
        /** What the answer's data holds instead of the message, for callers that read it on this failure. */
        JsonElement data;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(int code, String message, JsonElement data) {
            this(code, message);
            this.data = data;
        }
    }

    /** One request: the method called, its fields, its files and the user its session belongs to. */
    static final class Req {
        String method;
        String base;
        String session;
        final Map<String, String> f = new HashMap<>();
        final Map<String, byte[]> files = new java.util.LinkedHashMap<>();
        JsonObject user;

        String s(String key) {
            String v = f.get(key);
            return v == null ? "" : v;
        }

        /** The field, required: a missing one is a plain failure. */
        String need(String key) {
            String v = f.get(key);
            if (v == null || v.isEmpty()) {
                throw new Fail(0, "缺少参数 " + key);
            }
            return v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user; without one the answer is 401. */
        JsonObject me() {
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }
    }

    public static void main(String[] args) {
        verbose = true;
        InetSocketAddress a = start(Integer.getInteger("stub.port", 8088));
        System.out.println("StubServer listening on http://" + a.getHostString() + ":" + a.getPort());
    }

    /** Starts the server with a fresh store on stub.host and the given port (0 = any free one). */
    public static synchronized InetSocketAddress start(int port) {
        stop();
        try {
            server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.host", "127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Api api = new Api(Store.seed());
        UPLOADS.clear();
        Api.SMS_CODES.clear();
        server.createContext("/", ex -> handle(api, ex));
        server.start();
        return server.getAddress();
    }

    /** The last SMS code issued for the number (none is sent: this and the log are where it can be read). */
    public static String smsCode(String mobile) {
        return Api.SMS_CODES.get(mobile);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(Api api, HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/upload/")) {
                byte[] b = UPLOADS.get(path.substring(8));
                if (b == null && path.startsWith("/upload/seed-")) {
                    // the seed data's pictures: all one small grey square
                    b = java.util.Base64.getDecoder().decode(
                            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");
                }
                send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, path.endsWith(".png") ? "image/png" : "image/jpeg");
                return;
            }
            if (!path.startsWith("/app/")) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            Req r = new Req();
            r.method = path.substring(path.lastIndexOf('/') + 1);
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            r.session = ex.getRequestHeaders().getFirst("FYH-Session-Id");
            parseBody(ex, r);
            JsonObject out = new JsonObject();
            try {
                JsonElement data;
                synchronized (api) {
                    r.user = api.store.sessionUser(r.session);
                    try {
                        data = api.call(r);
                    } catch (com.google.gson.JsonParseException | IllegalStateException | NumberFormatException e) {
                        // a field that should hold JSON or a number holds something else
                        throw new Fail(0, "参数格式不正确");
                    }
                }
                out.addProperty("success", true);
                out.addProperty("code", 0);
                out.addProperty("message", "成功");
                out.add("data", data);
            } catch (Fail e) {
                out.addProperty("success", false);
                out.addProperty("code", e.code);
                out.addProperty("message", e.getMessage());
                if (e.data != null) {
                    out.add("data", e.data);
                } else {
                    out.addProperty("data", e.getMessage());
                }
            }
            if (verbose) {
                LOG.info(r.method + " " + r.f + " -> " + out.get("code"));
            }
            send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            LOG.warning("failed: " + e);
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, r.f);
        }
        int b = type.indexOf("boundary=");
        if (type.startsWith("multipart/") && b > 0) {
            parseMultipart(body, ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1), r);
        } else if (type.startsWith("application/json")) {
            // the older client posts its map as a JSON object: each entry is a field
            JsonElement json = com.google.gson.JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    r.f.put(e.getKey(), Store.text(e.getValue()));
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.f);
        }
    }

    private static void parseForm(String s, Map<String, String> f) throws IOException {
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Each part: headers, a blank line, the content; a part with a filename is a file (kept under that name). */
    private static void parseMultipart(byte[] body, byte[] boundary, Req r) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                // every part is a file of its own, also one sent again under the same name
                String key = file.isEmpty() ? "upload" : file;
                while (r.files.containsKey(key)) {
                    key = "_" + key;
                }
                r.files.put(key, content);
            } else if (name != null) {
                r.f.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            o.write(buf, 0, n);
        }
        return o.toByteArray();
    }
}
