/*
 * The stand-in for the app's backend: a small HTTP server over stubs/server/data.json that answers
 * the routes the app calls under /api/ and serves the placeholder PNGs in stubs/server/images/.
 * Every answer is computed from the data and the request; download and search counts, users
 * registered or edited, push tokens, packs uploaded or deleted, uploaded images and support messages live in
 * memory only. The animated sticker conversion is handed to Debian's ffmpeg (libwebp).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static final Path DIR = Paths.get("stubs", "server");
    private static final int PAGE_SIZE = 4;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Integer> searches = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Map<String, String>> supportMessages = new ArrayList<>();
    private final List<Map<String, String>> conversions = new ArrayList<>();
    private final Set<String> devices = new LinkedHashSet<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stub-server");
        thread.setDaemon(true);
        return thread;
    });

    private StubServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(DIR.resolve("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Binds 127.0.0.1:port and serves on a background executor. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Stub server on http://127.0.0.1:" + port + "/api/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
                return;
            }
            Object answer = null;
            if (path.startsWith("/api/")) {
                List<String> segments = new ArrayList<>();
                for (String raw : path.substring("/api/".length()).split("/")) {
                    if (!raw.isEmpty()) {
                        segments.add(URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8"));
                    }
                }
                // The last two segments are the API_KEY/APP_ID placeholders.
                if (segments.size() > 2) {
                    answer = route(exchange.getRequestMethod(), segments.subList(0, segments.size() - 2), exchange);
                }
            }
            if (answer == null) {
                json(exchange, 404, "{\"code\":404,\"message\":\"not found\"}");
            } else if (answer instanceof byte[]) {
                send(exchange, 200, "image/webp", (byte[]) answer);
            } else {
                json(exchange, 200, gson.toJson(answer));
            }
        } catch (RuntimeException e) {
            json(exchange, 400, "{\"code\":400,\"message\":\"bad request\"}");
        } finally {
            exchange.close();
        }
    }

    /**
     * The answer for a route as a Gson-serialisable value, or null when there is no such route.
     * Synchronised, as the counters change the data.
     */
    private synchronized Object route(String method, List<String> s, HttpExchange exchange) throws IOException {
        String route = String.join("/", s);
        boolean get = "GET".equals(method);
        if (get && matches(s, 4, "pack", "all")) {
            return page(packs(p -> true), num(s.get(2)), s.get(3));
        }
        if (get && matches(s, 6, "pack", "by", "category")) {
            int category = num(s.get(5));
            return page(packs(p -> p.get("category").getAsInt() == category), num(s.get(3)), s.get(4));
        }
        if (get && matches(s, 6, "pack", "by", "user")) {
            int user = num(s.get(5));
            return page(packs(p -> p.get("userid").getAsInt() == user), num(s.get(3)), s.get(4));
        }
        if (get && matches(s, 5, "pack", "by", "me")) {
            int user = num(s.get(4));
            return page(packs(p -> p.get("userid").getAsInt() == user), num(s.get(3)), "created");
        }
        if (get && matches(s, 5, "pack", "by", "follow")) {
            JsonObject user = find("users", num(s.get(4)));
            List<Integer> followed = new ArrayList<>();
            if (user != null) {
                user.getAsJsonArray("followings").forEach(id -> followed.add(id.getAsInt()));
            }
            return page(packs(p -> followed.contains(p.get("userid").getAsInt())), num(s.get(3)), "created");
        }
        if (get && matches(s, 5, "pack", "by", "query")) {
            String query = s.get(4).toLowerCase(Locale.ROOT);
            return page(packs(p -> (text(p, "name") + "\n" + text(p, "publisher") + "\n" + text(p, "tags"))
                    .toLowerCase(Locale.ROOT).contains(query)), num(s.get(3)), "created");
        }
        if (get && matches(s, 4, "pack", "by", "id")) {
            JsonObject pack = find("packs", num(s.get(3)));
            return pack == null ? null : withUser(pack);
        }
        if (!get && route.equals("pack/add/download")) {
            JsonObject pack = find("packs", num(form(exchange).get("id")));
            if (pack == null) {
                return null;
            }
            long downloads = Long.parseLong(text(pack, "downloads")) + 1;
            pack.addProperty("downloads", String.valueOf(downloads));
            return downloads;
        }
        if (get && route.equals("category/all")) {
            return data.get("categories");
        }
        if (get && route.equals("category/popular")) {
            List<JsonObject> categories = list(data.getAsJsonArray("categories"));
            Map<Integer, Long> totals = new HashMap<>();
            for (JsonObject pack : list(data.getAsJsonArray("packs"))) {
                totals.merge(pack.get("category").getAsInt(), Long.parseLong(text(pack, "downloads")), Long::sum);
            }
            categories.sort(Comparator.comparingLong((JsonObject c) -> -totals.getOrDefault(c.get("id").getAsInt(), 0L)));
            return categories;
        }
        if (get && route.equals("slide/all")) {
            return data.get("slides");
        }
        if (get && route.equals("tags/all")) {
            return data.get("tags");
        }
        if (get && route.equals("search/trending")) {
            List<JsonObject> tags = list(data.getAsJsonArray("tags"));
            tags.sort(Comparator.comparingInt((JsonObject t) -> -searchCount(text(t, "name")))
                    .thenComparing(t -> text(t, "name")));
            return tags;
        }
        if (!get && route.equals("search/register")) {
            String query = form(exchange).getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            searches.merge(query, 1, Integer::sum);
            return ok();
        }
        if (get && matches(s, 3, "user", "followingstop")) {
            JsonObject user = find("users", num(s.get(2)));
            List<JsonObject> users = new ArrayList<>();
            if (user != null) {
                for (JsonElement id : user.getAsJsonArray("followings")) {
                    JsonObject followed = find("users", id.getAsInt()).deepCopy();
                    followed.remove("followings");
                    users.add(followed);
                }
            }
            return users;
        }
        if (!get && route.equals("user/register")) {
            Map<String, String> fields = form(exchange);
            JsonObject user = null;
            for (JsonObject candidate : list(data.getAsJsonArray("users"))) {
                if (text(candidate, "username").equalsIgnoreCase(fields.getOrDefault("username", ""))) {
                    user = candidate;
                }
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", data.getAsJsonArray("users").size() + 1);
                user.addProperty("username", fields.getOrDefault("username", ""));
                user.addProperty("name", fields.getOrDefault("name", ""));
                user.addProperty("image", fields.getOrDefault("image", ""));
                user.addProperty("trusted", "false");
                user.add("followings", new JsonArray());
                data.getAsJsonArray("users").add(user);
            }
            if (text(user, "key").isEmpty()) {
                user.addProperty("key", UUID.randomUUID().toString());
            }
            return values(user, "id", "name", "image", "key");
        }
        if (get && matches(s, 4, "user", "get")) {
            JsonObject user = find("users", num(s.get(2)));
            return user == null ? null : values(user, "id", "name", "image", "trusted", "email", "facebook", "twitter", "instagram");
        }
        if (!get && route.equals("user/edit")) {
            Map<String, List<byte[]>> parts = multipart(exchange);
            JsonObject user = find("users", num(field(parts, "user")));
            if (user == null || !text(user, "key").equals(field(parts, "key"))) {
                return refused();
            }
            for (String name : Arrays.asList("name", "email", "facebook", "twitter", "instagram")) {
                if (parts.containsKey(name)) {
                    user.addProperty(name, field(parts, name));
                }
            }
            if (parts.containsKey("uploaded_file")) {
                user.addProperty("image", upload(exchange, "upload-" + (uploads.size() + 1) + ".png", parts.get("uploaded_file").get(0)));
            }
            return values(user, "name", "image");
        }
        if (!get && route.equals("pack/upload")) {
            Map<String, List<byte[]>> parts = multipart(exchange);
            JsonObject user = null;
            for (JsonObject candidate : list(data.getAsJsonArray("users"))) {
                if (!text(candidate, "key").isEmpty() && text(candidate, "key").equals(field(parts, "key"))) {
                    user = candidate;
                }
            }
            if (user == null || !parts.containsKey("tray_image") || !parts.containsKey("files[]")) {
                return refused();
            }
            int id = num(field(parts, "id"));
            JsonObject old = find("packs", id);
            if (old != null) {
                data.getAsJsonArray("packs").remove(old);
            }
            JsonObject pack = new JsonObject();
            pack.addProperty("id", id);
            pack.addProperty("identifier", String.valueOf(id));
            for (String name : Arrays.asList("name", "publisher", "email", "website", "privacy", "license")) {
                pack.addProperty(name, field(parts, name));
            }
            String tray = upload(exchange, "pack-" + id + "-tray.png", parts.get("tray_image").get(0));
            pack.addProperty("trayImageFile", "tray_image.png");
            pack.addProperty("trayImageUrl", tray);
            pack.addProperty("downloads", "0");
            int bytes = 0;
            boolean animated = false;
            JsonArray stickers = new JsonArray();
            for (byte[] file : parts.get("files[]")) {
                String url = upload(exchange, "pack-" + id + "-" + stickers.size() + ".webp", file);
                JsonObject sticker = new JsonObject();
                sticker.addProperty("imageFileName", "sticker_" + stickers.size() + ".webp");
                sticker.addProperty("imageFileUrl", url);
                sticker.addProperty("imageFileUrlThum", url);
                sticker.add("emojis", new JsonArray());
                stickers.add(sticker);
                bytes += file.length;
                // An animated WebP has an ANIM chunk among its first chunks.
                animated |= new String(file, 0, Math.min(64, file.length), StandardCharsets.ISO_8859_1).contains("ANIM");
            }
            pack.add("stickers", stickers);
            pack.addProperty("animatedStickerPack", String.valueOf(animated));
            pack.addProperty("size", (bytes + 1023) / 1024 + " KB");
            pack.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            pack.addProperty("userid", user.get("id").getAsInt());
            for (String flag : Arrays.asList("premium", "review", "telegram", "signal")) {
                pack.addProperty(flag, "false");
            }
            pack.addProperty("whatsapp", "true");
            String categories = field(parts, "categories");
            pack.addProperty("category", categories.isEmpty() ? 0 : num(categories.split(",")[0]));
            pack.addProperty("tags", "");
            data.getAsJsonArray("packs").add(pack);
            return ok();
        }
        if (!get && route.equals("pack/delete")) {
            Map<String, String> fields = form(exchange);
            JsonObject user = find("users", num(fields.get("user")));
            JsonObject pack = find("packs", num(fields.get("pack")));
            if (user == null || pack == null || text(user, "key").isEmpty() || !text(user, "key").equals(fields.get("key"))
                    || pack.get("userid").getAsInt() != user.get("id").getAsInt()) {
                return refused();
            }
            data.getAsJsonArray("packs").remove(pack);
            return ok();
        }
        if (!get && route.equals("animated/convert")) {
            return convert(exchange, multipart(exchange));
        }
        if (!get && route.equals("support/add")) {
            supportMessages.add(form(exchange));
            return ok();
        }
        if (get && matches(s, 3, "editor", "stickers")) {
            // The layer editor's catalogue: a page of stickers from an offset, filtered by q on
            // name and tags.
            String query = query(exchange).getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            int offset = Math.max(0, num(s.get(2)));
            List<JsonObject> stickers = new ArrayList<>();
            for (JsonObject sticker : list(data.getAsJsonArray("editor_stickers"))) {
                if ((text(sticker, "name") + "\n" + text(sticker, "tags")).toLowerCase(Locale.ROOT).contains(query)) {
                    stickers.add(sticker);
                }
            }
            return stickers.subList(Math.min(offset, stickers.size()), Math.min(offset + PAGE_SIZE, stickers.size()));
        }
        if (get && matches(s, 3, "version", "check")) {
            JsonObject answer = ok();
            answer.add("values", data.get("settings"));
            return answer;
        }
        if (get && matches(s, 2, "device")) {
            devices.add(s.get(1));
            return ok();
        }
        if (!get && route.equals("user/token")) {
            Map<String, String> fields = form(exchange);
            JsonObject user = find("users", num(fields.get("user")));
            if (user == null || !text(user, "key").equals(fields.get("key"))) {
                return refused();
            }
            user.addProperty("token_f", fields.get("token_f"));
            return ok();
        }
        return null;
    }

    /**
     * animated/convert: ffmpeg cuts the clip from clip_offset_ms for the requested duration, scales
     * and places it by video_left/top/width/height on a transparent 512x512 canvas, lays extraFile
     * (kept as an upload, animated-overlay-N.png) over it when sent, and encodes an animated WebP
     * (15 frames a second) that loops forever. A clip ffmpeg cannot read is a bad request.
     */
    private byte[] convert(HttpExchange exchange, Map<String, List<byte[]>> parts) throws IOException {
        Map<String, String> placement = new HashMap<>();
        for (String name : new String[] {"clip_offset_ms", "video_left", "video_top", "video_width", "video_height"}) {
            placement.put(name, field(parts, name));
        }
        conversions.add(placement);
        Path dir = Files.createTempDirectory("animated");
        try {
            Path clip = Files.write(dir.resolve("clip"), parts.get("file").get(0));
            String requested = exchange.getRequestHeaders().getFirst("X-Animated-Requested-Duration-Ms");
            String seconds = String.valueOf((requested == null ? 3000 : num(requested)) / 1000.0);
            List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y",
                    "-ss", String.valueOf(num(field(parts, "clip_offset_ms")) / 1000.0), "-t", seconds, "-i", clip.toString()));
            String filter = "color=c=black@0:s=512x512:r=15:d=" + seconds + ",format=rgba[bg];[0:v]fps=15,scale="
                    + num(field(parts, "video_width")) + ":" + num(field(parts, "video_height")) + ",setsar=1,format=rgba[v];"
                    + "[bg][v]overlay=x=" + num(field(parts, "video_left")) + ":y=" + num(field(parts, "video_top")) + ":shortest=1";
            if (parts.containsKey("extraFile")) {
                byte[] overlay = parts.get("extraFile").get(0);
                upload(exchange, "animated-overlay-" + (uploads.size() + 1) + ".png", overlay);
                command.addAll(Arrays.asList("-i", Files.write(dir.resolve("overlay.png"), overlay).toString()));
                filter += "[c];[c][1:v]overlay=0:0";
            }
            Path out = dir.resolve("sticker.webp");
            command.addAll(Arrays.asList("-filter_complex", filter + ",format=yuva420p", "-an", "-loop", "0",
                    "-c:v", "libwebp", "-quality", "75", out.toString()));
            Process ffmpeg = new ProcessBuilder(command).redirectErrorStream(true).start();
            String log = new String(ffmpeg.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (ffmpeg.waitFor() != 0 || !Files.isRegularFile(out)) {
                throw new IllegalArgumentException("ffmpeg: " + log);
            }
            return Files.readAllBytes(out);
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            try (java.util.stream.Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
    }

    /** The animated conversions requested so far, each with its clip offset and video placement fields. */
    public synchronized List<Map<String, String>> conversions() {
        return new ArrayList<>(conversions);
    }

    /** The push tokens of the devices registered so far. */
    public synchronized List<String> devices() {
        return new ArrayList<>(devices);
    }

    /** The push token the user sent last, or empty. */
    public synchronized String pushToken(int user) {
        return text(find("users", user), "token_f");
    }

    /** The support messages received so far, each with its form fields. */
    public synchronized List<Map<String, String>> supportMessages() {
        return new ArrayList<>(supportMessages);
    }

    /** An ok answer whose values are the object's named fields. */
    private static JsonObject values(JsonObject object, String... names) {
        JsonArray values = new JsonArray();
        for (String name : names) {
            JsonObject value = new JsonObject();
            value.addProperty("name", name);
            value.addProperty("value", text(object, name));
            values.add(value);
        }
        JsonObject answer = ok();
        answer.add("values", values);
        return answer;
    }

    /** The parts of a multipart/form-data body by name (a name may repeat), each as its bytes. */
    private static Map<String, List<byte[]>> multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String delimiter = "\r\n--" + type.substring(type.indexOf("boundary=") + 9);
        // Latin-1 keeps every byte as one char, so binary parts survive the round trip.
        String body = "\r\n" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, List<byte[]>> parts = new HashMap<>();
        int start = body.indexOf(delimiter);
        for (int end; start >= 0 && (end = body.indexOf(delimiter, start + delimiter.length())) >= 0; start = end) {
            String part = body.substring(start + delimiter.length(), end);
            int blank = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, blank));
            if (name.find()) {
                parts.computeIfAbsent(name.group(1), n -> new ArrayList<>())
                        .add(part.substring(blank + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** A text part's value ("" when absent); a JSON string part (Gson-converted) is unquoted. */
    private static String field(Map<String, List<byte[]>> parts, String name) {
        String value = parts.containsKey(name) ? new String(parts.get(name).get(0), StandardCharsets.UTF_8) : "";
        return value.startsWith("\"") ? JsonParser.parseString(value).getAsString() : value;
    }

    /** Keeps an uploaded file under the name and returns the URL it is served at. */
    private String upload(HttpExchange exchange, String name, byte[] bytes) {
        uploads.put(name, bytes);
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/" + name;
    }

    private static JsonObject refused() {
        JsonObject refused = ok();
        refused.addProperty("code", 403);
        refused.addProperty("message", "wrong user or key");
        return refused;
    }

    private int searchCount(String term) {
        return searches.getOrDefault(term.toLowerCase(Locale.ROOT), 0);
    }

    private static boolean matches(List<String> segments, int size, String... prefix) {
        return segments.size() == size && segments.subList(0, prefix.length).equals(Arrays.asList(prefix));
    }

    private List<JsonObject> packs(Predicate<JsonObject> filter) {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonObject pack : list(data.getAsJsonArray("packs"))) {
            if (filter.test(pack)) {
                packs.add(pack);
            }
        }
        return packs;
    }

    /** One page of packs in the given order: "downloads" most first, anything else newest first. */
    private List<JsonObject> page(List<JsonObject> packs, int page, String order) {
        Comparator<JsonObject> created = Comparator.comparing((JsonObject p) -> text(p, "created")).reversed();
        packs.sort("downloads".equals(order)
                ? Comparator.comparingLong((JsonObject p) -> -Long.parseLong(text(p, "downloads")))
                        .thenComparing(created)
                : created);
        List<JsonObject> result = new ArrayList<>();
        for (int i = page * PAGE_SIZE; page >= 0 && i < packs.size() && i < (page + 1) * PAGE_SIZE; i++) {
            result.add(withUser(packs.get(i)));
        }
        return result;
    }

    /** A copy of the pack with its owner's name and image filled in. */
    private JsonObject withUser(JsonObject pack) {
        JsonObject copy = pack.deepCopy();
        JsonObject user = find("users", pack.get("userid").getAsInt());
        if (user != null) {
            copy.addProperty("username", text(user, "name"));
            copy.addProperty("userimage", text(user, "image"));
        }
        return copy;
    }

    private JsonObject find(String kind, int id) {
        for (JsonObject item : list(data.getAsJsonArray(kind))) {
            if (item.get("id").getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        array.forEach(item -> items.add(item.getAsJsonObject()));
        return items;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int num(String value) {
        return Integer.parseInt(value.trim());
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "ok");
        return answer;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The URL's query parameters. */
    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        return fields(query == null ? "" : query);
    }

    /** The fields of a URL-encoded form body or query. */
    private static Map<String, String> fields(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        Path file = DIR.resolve("images").resolve(name);
        byte[] upload;
        synchronized (this) {
            upload = uploads.get(name);
        }
        if (upload != null) {
            send(exchange, 200, name.endsWith(".webp") ? "image/webp" : "image/png", upload);
        } else if (name.matches("[a-z0-9-]+\\.png") && Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void json(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
