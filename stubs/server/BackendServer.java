// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// HTTP plumbing and routing: binds to 127.0.0.1 only, turns each call into a Request (query string,
// form, JSON or multipart body), runs the endpoint's handler under the Store lock and answers with
// the {"code", "msg", "data"} envelope (code 1 = success, 0 = refused). Also serves uploaded files
// under upload/ and the HTML pages (article details, agreement).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern ARTICLE_PAGE =
            Pattern.compile("portal/article/details/id/([^/]+)/cid/([^/]*)\\.html", Pattern.CASE_INSENSITIVE);
    private static final int MAX_BODY = 32 * 1024 * 1024;

    private record Route(boolean needsLogin, Request.Api api) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Path workDir;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(HttpServer http, ExecutorService pool, Store store, Path workDir) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.workDir = workDir;
    }

    /** Starts a fresh stand-in (new state from the seed) on the port; 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        Path workDir = Files.createTempDirectory("backend-stand-in");
        Store store = new Store(workDir.resolve("upload"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        BackendServer server = new BackendServer(http, pool, store, workDir);
        store.setRootUrl(server.rootUrl());
        new AccountApi(store).register(server);
        new IdentityApi(store).register(server);
        new PointApi(store).register(server);
        new TradeApi(store).register(server);
        new ContentApi(store).register(server);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.rootUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(workDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // best effort: the folder lives under the system temp folder
        }
    }

    /** Registers an endpoint; paths match case-insensitively, without a leading slash. */
    void add(String path, boolean needsLogin, Request.Api api) {
        routes.put(path.toLowerCase(Locale.ROOT), new Route(needsLogin, api));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = path(ex.getRequestURI());
            Matcher article = ARTICLE_PAGE.matcher(path);
            if (path.startsWith("upload/")) {
                serveFile(ex, path.substring("upload/".length()));
            } else if (article.matches()) {
                String html;
                synchronized (store) {
                    html = Pages.article(store, article.group(1));
                }
                sendHtml(ex, html);
            } else if (path.equalsIgnoreCase("api/article/service_agreement")) {
                Map<String, String> query = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), query);
                String html;
                synchronized (store) {
                    html = Pages.agreement(store, query.getOrDefault("doc_code", ""));
                }
                sendHtml(ex, html);
            } else {
                api(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The request path without leading slashes. A target such as "//api/user/option/userSubmitLog"
     * parses as authority "api"; it is put back so that it names the same endpoint as "api/...".
     */
    private static String path(URI uri) {
        String raw = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) raw = "/" + uri.getRawAuthority() + raw;
        String decoded = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        return decoded.replaceAll("/+", "/").replaceFirst("^/", "");
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Route route = routes.get(path.toLowerCase(Locale.ROOT));
        if (route == null) {
            send(ex, 404, "application/json; charset=utf-8", envelope(0, "接口不存在: " + path, null));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Multipart.Upload> files = new LinkedHashMap<>();
        byte[] answer;
        try {
            parseForm(ex.getRequestURI().getRawQuery(), params);
            readBody(ex, params, files);
            Request r = new Request(params, files, ex.getRequestHeaders().getFirst("XX-Token"));
            synchronized (store) {
                r.member = store.memberByToken(r.token);
                if (route.needsLogin()) r.me();
                Object data = route.api().handle(r);
                answer = envelope(1, r.msg, data);
            }
        } catch (Request.ApiException e) {
            answer = envelope(0, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            answer = envelope(0, "服务器内部错误: " + e.getMessage(), null);
        } finally {
            for (Multipart.Upload u : files.values()) Files.deleteIfExists(u.path());
        }
        send(ex, 200, "application/json; charset=utf-8", answer);
    }

    private static byte[] envelope(int code, String msg, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    /** Reads a form, JSON or multipart body into params/files. */
    private void readBody(HttpExchange ex, Map<String, String> params, Map<String, Multipart.Upload> files)
            throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readNBytes(MAX_BODY + 1);
        }
        if (body.length > MAX_BODY) throw Request.fail("请求体过大");
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            String boundary = Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type"));
            if (boundary == null) throw Request.fail("multipart 请求缺少 boundary");
            Multipart.parse(body, boundary, workDir.resolve("incoming"), params, files);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") || text.stripLeading().startsWith("{")) {
            JsonElement json;
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw Request.fail("请求体不是有效的 JSON");
            }
            if (!json.isJsonObject()) throw Request.fail("请求体应为 JSON 对象");
            for (var e : json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) continue;
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(text, params);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** GET upload/<relative path>: a stored upload or a generated document. */
    private void serveFile(HttpExchange ex, String relative) throws IOException {
        Path file = store.uploadPath(relative);
        if (!file.startsWith(store.uploadRoot()) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/html; charset=utf-8", Pages.notFound().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "pdf" -> "application/pdf";
            case "html", "htm" -> "text/html; charset=utf-8";
            case "txt" -> "text/plain; charset=utf-8";
            case "mp4" -> "video/mp4";
            default -> "application/octet-stream";
        };
    }

    private static void sendHtml(HttpExchange ex, String html) throws IOException {
        boolean found = html != null;
        send(ex, found ? 200 : 404, "text/html; charset=utf-8",
                (found ? html : Pages.notFound()).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }
}
