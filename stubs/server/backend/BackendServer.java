// Stand-in for the app's own backend server (the real one cannot be had here). Plain JDK HttpServer + Gson: every
// path at the host root, answers {"code":…,"msg":…,"data":…}; state in memory, loaded at start from stubs/server/seed.json;
// every answer is computed from that state and the request. Loopback only.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** A business failure: the app shows {@code msg}. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(400, msg);
        }
    }

    public interface Endpoint {
        Object handle(Call call);
    }

    /** One request: its path, query, body (JSON or form) and the user its token names. */
    public class Call {
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final String token;

        Call(String path, String token) {
            this.path = path;
            this.token = token;
        }

        /** A parameter from the JSON body, the form or the query; null when absent. */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        public String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) {
                throw new Fail("缺少参数" + name);
            }
            return v;
        }

        public int integer(String name, int dflt) {
            String v = str(name);
            try {
                return v == null || v.isEmpty() ? dflt : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail("参数" + name + "有误");
            }
        }

        /** The logged-in user; 401 when the token is missing, unknown or replaced by a later login. */
        public JsonObject user() {
            String id = token == null ? null : tokens.get(token);
            JsonObject u = id == null ? null : find("users", id);
            if (u == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return u;
        }

        /** The user when a valid token came with the request, else null. */
        public JsonObject userOrNull() {
            String id = token == null ? null : tokens.get(token);
            return id == null ? null : find("users", id);
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public JsonObject state;
    private final File seed;
    final Map<String, Endpoint> routes = new HashMap<>();
    /** token → user id; a user has one live token. */
    final Map<String, String> tokens = new HashMap<>();
    /** Uploaded files by attachment id, served at /files/{id}/{name}. */
    final Map<String, byte[]> files = new HashMap<>();
    /** "mobile|type" → the last verification code sent for that purpose (also written to the log). */
    final Map<String, String> codes = new HashMap<>();
    private HttpServer http;
    private int nextId = 1000;

    public BackendServer(File seed) throws IOException {
        this.seed = seed;
        reset();
        UserEndpoints.register(this);
        CommonEndpoints.register(this);
        HomeEndpoints.register(this);
        LearningEndpoints.register(this);
        HomeworkEndpoints.register(this);
        QuestionEndpoints.register(this);
        ExamEndpoints.register(this);
        MineEndpoints.register(this);
        ShareEndpoints.register(this);
    }

    /** Back to the seed's state: no sessions, no codes. */
    public synchronized void reset() throws IOException {
        state = read(seed);
        // each part of the app may keep its seed data in a file of its own beside it: seed-<part>.json
        File[] parts = seed.getParentFile().listFiles((dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        if (parts != null) {
            java.util.Arrays.sort(parts);
            for (File part : parts) {
                for (Map.Entry<String, JsonElement> e : read(part).entrySet()) {
                    state.add(e.getKey(), e.getValue());
                }
            }
        }
        tokens.clear();
        codes.clear();
        files.clear();
    }

    private static JsonObject read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The code the log shows for that mobile and purpose. */
    public synchronized String lastCode(String mobile, String type) {
        return codes.get(mobile + "|" + type);
    }

    public static File defaultSeed() {
        return new File(System.getProperty("user.dir"), "stubs/server/seed.json");
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path.startsWith("/") ? path : "/" + path, endpoint);
    }

    /** Starts on 127.0.0.1 at {@code port} (0: a free port). */
    public BackendServer start(int port) throws IOException {
        // answers leave at once (no Nagle wait for the client's delayed ACK), so they arrive in the order given
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        log("listening on " + baseUrl());
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new BackendServer(defaultSeed()).start(port);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- state helpers -------------------------------------------------------------------------------------

    public JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    public JsonObject find(String listName, String id) {
        return findBy(listName, "id", id);
    }

    public JsonObject findBy(String listName, String field, String value) {
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Page {@code page} (from 1) of {@code size} items; an empty array past the end. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Issues a fresh token for the user, replacing the one it had. */
    public synchronized String login(JsonObject user) {
        String id = user.get("id").getAsString();
        tokens.values().removeIf(id::equals);
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        return token;
    }

    public synchronized void logout(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    // ---- HTTP ----------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            serveFile(ex, path);
            return;
        }
        Call call = new Call(path, ex.getRequestHeaders().getFirst("auth_identity"));
        JsonObject answer = new JsonObject();
        try {
            parseQuery(ex.getRequestURI().getRawQuery(), call.query);
            parseBody(ex, call);
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                throw new Fail(404, "接口不存在: " + path);
            }
            Object data;
            synchronized (this) {
                data = endpoint.handle(call);
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "成功");
            answer.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
            answer.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            log("error on " + path + ": " + e);
            answer.addProperty("code", 500);
            answer.addProperty("msg", "服务器错误");
            answer.add("data", JsonNull.INSTANCE);
        }
        // stored addresses of files on this server are kept as "{base}/…"
        byte[] out = gson.toJson(answer).replace("{base}/", baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An uploaded file, or for a seed address with no upload behind it a small grey PNG. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        byte[] content = parts.length > 2 ? files.get(parts[2]) : null;
        if (content == null) {
            content = PLACEHOLDER_PNG;
        }
        ex.sendResponseHeaders(200, content.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(content);
        }
    }

    /** A small grey square, drawn once. */
    private static final byte[] PLACEHOLDER_PNG = placeholder();

    private static byte[] placeholder() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color(0xBD, 0xBD, 0xBD));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseBody(HttpExchange ex, Call call) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length == 0) {
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                call.body = e.getAsJsonObject();
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseQuery(new String(raw, StandardCharsets.UTF_8), form);
            form.forEach(call.body::addProperty);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(raw, type, call.body, call.files);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
