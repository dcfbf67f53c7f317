package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cytenia.peru.StickerPack;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Packs kept on the device, and the layer editor's files: its images (files/pro2_images) and its
 * one draft (files/pro2_draft: scene.json and a PNG per distinct bitmap).
 */
public final class PackStorage {

    private PackStorage() {
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    public static String currentAccountId(Context context) {
        SessionManager session = new SessionManager(context.getApplicationContext());
        // Only the exact string TRUE counts as logged in. The stored user id is returned
        // unchanged.
        return "TRUE".equals(session.getValue("LOGGED")) ? session.getValue("ID_USER") : null;
    }

    /** The key of the list of pack identifiers the account created on this device. */
    public static String creationsKey(String accountId) {
        return "my_creations_ids_" + accountId;
    }

    /**
     * Adds the packs to the map by identifier, in the list's order; a pack already there is
     * replaced only when replace is true.
     */
    public static void addPacks(Context context, Map<String, StickerPack> packs, List<StickerPack> list, boolean replace) {
        // Packs are taken in list order. With replace on, the last duplicate wins. With it off, a
        // pack already in the map or the first duplicate stays.
        for (StickerPack pack : list) {
            // A pack without an identifier cannot be keyed, so it is skipped.
            if (pack == null || pack.identifier == null) continue;
            if (replace || !packs.containsKey(pack.identifier)) packs.put(pack.identifier, pack);
        }
    }

    /** Writes the bitmap as files/pro2_images/name.png and returns its path. */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) throws IOException {
        File dir = new File(context.getFilesDir(), "pro2_images");
        File file = new File(dir, name + ".png");
        writePng(bitmap, file);
        return file.getAbsolutePath();
    }

    public static boolean hasDraft(Context context) {
        return draftFile(context, "scene.json").isFile();
    }

    public static synchronized void clearDraft(Context context) {
        // listFiles is null when the draft folder does not exist yet.
        File[] files = draftFile(context, "").listFiles();
        if (files != null) {
            for (File file : files) file.delete();
        }
    }

    /** Replaces the draft with the scene; each layer is stored with its class, each bitmap once. */
    public static synchronized void saveDraft(Context context, Scene scene) throws IOException {
        // The old draft is cleared first, so image files from a larger earlier scene do not
        // linger.
        clearDraft(context);
        draftFile(context, "").mkdirs();
        Gson gson = new Gson();
        // The map is keyed by identity, so a bitmap shared by several layers is written once and
        // every layer names the same file.
        Map<Bitmap, String> saved = new IdentityHashMap<>();
        JsonArray layers = new JsonArray();
        for (Layer layer : scene.layers) {
            JsonObject entry = new JsonObject();
            entry.addProperty("class", layer.getClass().getName());
            entry.add("layer", gson.toJsonTree(layer));
            Bitmap bitmap = layer instanceof BaseImageLayer ? ((BaseImageLayer) layer).bitmap : null;
            // A recycled bitmap cannot be compressed, so its layer is stored without an image.
            if (bitmap != null && !bitmap.isRecycled()) {
                if (!saved.containsKey(bitmap)) {
                    // File names count up from image_0.png in the order bitmaps first appear.
                    String name = "image_" + saved.size() + ".png";
                    writePng(bitmap, draftFile(context, name));
                    saved.put(bitmap, name);
                }
                entry.addProperty("bitmap", saved.get(bitmap));
            }
            layers.add(entry);
        }
        JsonObject root = new JsonObject();
        root.addProperty("background", scene.background);
        root.add("layers", layers);
        // scene.json is written last. If an image write throws, no scene file exists, so hasDraft
        // reports no draft.
        Files.write(draftFile(context, "scene.json").toPath(), gson.toJson(root).getBytes(StandardCharsets.UTF_8));
    }

    /** The draft's scene, or null when there is none or it cannot be read. */
    public static synchronized Scene loadDraft(Context context) {
        try {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(draftFile(context, "scene.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            Gson gson = new Gson();
            Scene scene = new Scene();
            // A missing key, an unknown class or bad JSON lands in the catch and gives null.
            scene.background = root.get("background").getAsInt();
            for (JsonElement element : root.getAsJsonArray("layers")) {
                JsonObject entry = element.getAsJsonObject();
                Layer layer = (Layer) gson.fromJson(entry.get("layer"), Class.forName(entry.get("class").getAsString()));
                if (entry.has("bitmap")) {
                    ((BaseImageLayer) layer).bitmap = BitmapFactory.decodeFile(draftFile(context, entry.get("bitmap").getAsString()).getPath());
                }
                scene.layers.add(layer);
            }
            return scene;
        } catch (Exception e) {
            return null;
        }
    }

    private static File draftFile(Context context, String name) {
        return new File(new File(context.getFilesDir(), "pro2_draft"), name);
    }

    private static void writePng(Bitmap bitmap, File file) throws IOException {
        // This creates pro2_images or pro2_draft on the first write.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returning false becomes an IOException that names the file.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException(file.getName());
        }
    }
}
