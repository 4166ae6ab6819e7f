// Stand-in for the app's backend: one JDK HttpServer on 127.0.0.1 (port: system property
// backend.port, default 8089) that serves the remote settings (/vizo.json, read through the
// Firebase stand-in), the template API (api/...), the short-video feed (tiktok/...), and the
// thumbnails, preview videos and password-protected template zips. Its data is in
// stubs/backend-data (system property backend.data): videos.json, feed.json and files/.
package backend;

import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every request goes to one handler that picks its reply by path, and the template zips are
 * AES-encrypted with AppConfig.zipPassword into a temporary folder while the server is built,
 * before it starts listening. The received feedback and reports are read back over HTTP rather
 * than from the fields, so a caller in any class loader sees the lists of whichever server holds
 * the port.
 */
public class BackendServer {
    static final int PAGE_SIZE = 10;
    /** The render command; SSDDTPECNMB fills the rep_* names and splits it on whitespace. */
    static final String COMMAND = "-y -loop 1 -i rep_imgPath -i rep_justtest -i rep_overlay -filter_complex "
            + "[1:v]scale=rep_width:rep_height,setsar=1[bg];[0:v]scale=rep_width:rep_height,setsar=1[img];"
            + "[bg][img]overlay=shortest=1[v];[2:v]scale=rep_width:rep_height[fr];[v][fr]overlay,format=yuv420p[out] "
            + "-map [out] -c:v libx264 -preset ultrafast rep_output";

    /** The server this class loader started (each Robolectric sandbox loads this class anew). */
    private static BackendServer running;

    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String base;
    private final Path files;
    private final Path zips;
    private final JsonArray categories;
    private final JsonArray videos;
    private final JsonObject feed;

    private BackendServer(int port, Path data) throws IOException {
        base = "http://127.0.0.1:" + port;
        files = data.resolve("files");
        JsonObject catalogue = new Gson().fromJson(Files.readString(data.resolve("videos.json")), JsonObject.class);
        categories = catalogue.getAsJsonArray("categories");
        videos = catalogue.getAsJsonArray("videos");
        feed = new Gson().fromJson(Files.readString(data.resolve("feed.json")), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        zips = Files.createTempDirectory("backend-zips");
        zips.toFile().deleteOnExit();
        for (JsonElement e : videos) {
            buildZip(e.getAsJsonObject());
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server unless it runs already, here or from another class loader of this JVM. */
    public static synchronized void start() {
        if (running == null) {
            try {
                running = new BackendServer(port(), Paths.get(System.getProperty("backend.data", "stubs/backend-data")));
            } catch (BindException e) {
                // The port is taken: it must be this server, started by another class loader.
                get("/vizo.json");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Stops the server this class loader started. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** Feedback posts the running server received: type, description. */
    public static List<Map<String, String>> feedback() {
        return received("feedback");
    }

    /** Video reports the running server received: type, description, email, video_id. */
    public static List<Map<String, String>> reports() {
        return received("report");
    }

    public static void main(String[] args) {
        start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port());
    }

    private static int port() {
        return Integer.getInteger("backend.port", 8089);
    }

    private static List<Map<String, String>> received(String kind) {
        return new Gson().fromJson(get("/received/" + kind), new TypeToken<List<Map<String, String>>>() { }.getType());
    }

    private static String get(String path) {
        try (InputStream in = new URL("http://127.0.0.1:" + port() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** <name>.zip holds <name>/overlay.png (its category's frame) and <name>/blackvideo.mp4. */
    private void buildZip(JsonObject video) throws IOException {
        String name = video.get("fileName").getAsString().replace(".zip", "");
        String overlay = "";
        for (JsonElement c : categories) {
            if (c.getAsJsonObject().get("id").equals(video.get("categoryId"))) {
                overlay = c.getAsJsonObject().get("overlay").getAsString();
            }
        }
        ZipParameters params = new ZipParameters();
        params.setEncryptFiles(true);
        params.setEncryptionMethod(EncryptionMethod.AES);
        zips.resolve(name + ".zip").toFile().deleteOnExit();
        try (ZipFile zip = new ZipFile(zips.resolve(name + ".zip").toFile(), AppConfig.zipPassword.toCharArray())) {
            params.setFileNameInZip(name + "/overlay.png");
            zip.addFile(files.resolve(overlay).toFile(), params);
            params.setFileNameInZip(name + "/blackvideo.mp4");
            zip.addFile(files.resolve("blackvideo.mp4").toFile(), params);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String file = path.substring(path.lastIndexOf('/') + 1);
        if (path.equals("/vizo.json")) {
            json(ex, settings());
        } else if (path.equals("/api/categories")) {
            JsonObject res = new JsonObject();
            res.addProperty("success", true);
            res.add("data", categories);
            json(ex, res);
        } else if (path.equals("/api/videos")) {
            JsonArray found = new JsonArray();
            for (JsonElement e : videos) {
                if (e.getAsJsonObject().get("categoryId").getAsString().equals(query.get("category_id"))) {
                    found.add(e);
                }
            }
            json(ex, page(found, query.get("page")));
        } else if (path.equals("/api/search")) {
            String q = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : videos) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("title").getAsString().toLowerCase(Locale.ROOT).contains(q)
                        || v.get("category").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                    found.add(v);
                }
            }
            json(ex, page(found, query.get("page")));
        } else if (path.equals("/api/feedback") || path.equals("/api/report")) {
            (path.endsWith("feedback") ? feedback : reports).add(form(body(ex)));
            JsonObject res = new JsonObject();
            res.addProperty("success", true);
            res.addProperty("message", "Received");
            json(ex, res);
        } else if (path.startsWith("/received/")) {
            reply(ex, new Gson().toJson(path.endsWith("feedback") ? feedback : reports).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/tiktok/feed") || path.equals("/tiktok/feed/more")) {
            json(ex, feedPage(body(ex)));
        } else if (path.startsWith("/thumb/") || path.startsWith("/video/")) {
            send(ex, files.resolve(file), path.startsWith("/thumb/") ? "image/png" : "video/mp4");
        } else if (path.startsWith("/zip/")) {
            send(ex, zips.resolve(file), "application/zip");
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    /** The keys the splash reads; every URL points back at this server. */
    private JsonObject settings() {
        JsonObject s = new JsonObject();
        s.addProperty("base_url", base + "/api/");
        s.addProperty("base_video_preview", base + "/video/");
        s.addProperty("base_videothumb", base + "/thumb/");
        s.addProperty("base_zipurl", base + "/zip/");
        s.addProperty("base_category", base + "/thumb/");
        s.addProperty("base_viddy", base + "/video/");
        s.addProperty("base_tiktok", base + "/tiktok/");
        s.addProperty("base_url_two", base + "/api/");
        s.addProperty("id", "1");
        s.addProperty("isUpdate", 0);
        s.addProperty("c_version", 1);
        s.addProperty("adsCount", 5);
        s.addProperty("song_token", "local");
        s.addProperty("command", COMMAND);
        s.addProperty("adsBanner", "local-banner");
        s.addProperty("adsInterstitial", "local-interstitial");
        s.addProperty("adsNative", "local-native");
        s.addProperty("adsOpen", "local-open");
        s.addProperty("adsOneShow", 1);
        s.addProperty("adsTwoShow", 1);
        s.addProperty("adsThreeShow", 1);
        return s;
    }

    /** Page n (from 1) of the list; a page past the end is empty. */
    private static JsonObject page(JsonArray all, String n) {
        int p = n == null ? 1 : Integer.parseInt(n);
        JsonArray data = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), p * PAGE_SIZE); i++) {
            data.add(all.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("success", true);
        res.addProperty("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        res.add("data", data);
        return res;
    }

    /** The items for the posted message.lang (the "default" ones for another language). */
    private JsonObject feedPage(String body) {
        JsonElement lang = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("message").get("lang");
        String key = lang != null && !lang.isJsonNull() && feed.has(lang.getAsString()) ? lang.getAsString() : "default";
        JsonArray items = new JsonArray();
        for (JsonElement e : feed.getAsJsonArray(key)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"videoUrl", "thumbnailUrl", "profileImageUrl"}) {
                item.addProperty(k, base + item.get(k).getAsString());
            }
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject res = new JsonObject();
        res.add("data", data);
        return res;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void json(HttpExchange ex, JsonObject res) throws IOException {
        byte[] bytes = new Gson().toJson(res).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply(ex, bytes);
    }

    private static void send(HttpExchange ex, Path file, String type) throws IOException {
        if (!Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        reply(ex, Files.readAllBytes(file));
    }

    private static void reply(HttpExchange ex, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
