package com.cytenia.peru;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytenia.peru.entity.PackApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The packs the user keeps on the device (favourites and saved packs), stored as JSON in shared
 * preferences. */
public final class FavoritesStore {

    static final String PREFERENCES = "favorites_store";
    static final String FAVORITES = "favorite_packs";
    /** The packs made on the device, as the pack creation screen stores them. */
    public static final String CREATED_PACKS = "whatsapp_sticker_packs";
    static final String DOWNLOADED_PACKS = "downloaded_pack_history_v1";

    private FavoritesStore() {
    }

    static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The favourite packs, most recently added first. */
    public static ArrayList<PackApi> getFavorites(Context context) {
        String json = preferences(context).getString(FAVORITES, null);
        if (json == null) return new ArrayList<>();
        ArrayList<PackApi> favorites = new Gson().fromJson(json, new TypeToken<ArrayList<PackApi>>() { }.getType());
        return favorites == null ? new ArrayList<>() : favorites;
    }

    /** Adds the pack to the favourites, or removes it if it is there; true when it is now a favourite. */
    public static boolean toggleFavorite(Context context, PackApi pack) {
        ArrayList<PackApi> favorites = getFavorites(context);
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).getIdentifier().equals(pack.getIdentifier())) {
                favorites.remove(i);
                preferences(context).edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
                return false;
            }
        }
        favorites.add(0, pack);
        preferences(context).edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
        return true;
    }

    /** The packs saved under the key (such as "downloaded_pack_history_v1"), oldest first. */
    public static ArrayList<StickerPack> load(Context context, String key) {
        String json = preferences(context).getString(key, null);
        if (json == null) return new ArrayList<>();
        ArrayList<StickerPack> packs = new Gson().fromJson(json, new TypeToken<ArrayList<StickerPack>>() { }.getType());
        return packs == null ? new ArrayList<>() : packs;
    }

    public static void savePacks(Context context, String key, ArrayList<StickerPack> packs) {
        preferences(context).edit().putString(key, new Gson().toJson(packs)).apply();
    }

    /** The stickers of the pack made on the device with this identifier (none if there is no such pack). */
    public static ArrayList<Sticker> getStickers(Context context, String identifier) {
        for (StickerPack pack : load(context, CREATED_PACKS)) {
            if (identifier.equals(pack.identifier) && pack.getStickers() != null) return new ArrayList<>(pack.getStickers());
        }
        return new ArrayList<>();
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, int value, String key) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /** Removes the pack from the favourites and the saved packs. */
    public static void deletePack(Context context, String identifier) {
        ArrayList<PackApi> favorites = getFavorites(context);
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (identifier.equals(favorites.get(i).getIdentifier())) favorites.remove(i);
        }
        ArrayList<StickerPack> saved = load(context, DOWNLOADED_PACKS);
        for (int i = saved.size() - 1; i >= 0; i--) {
            if (identifier.equals(saved.get(i).identifier)) saved.remove(i);
        }
        preferences(context).edit().putString(FAVORITES, new Gson().toJson(favorites)).putString(DOWNLOADED_PACKS, new Gson().toJson(saved)).apply();
    }

    /** A stored list of pack identifiers. */
    public static ArrayList<String> loadIds(Context context, String key) {
        ArrayList<String> ids = new Gson().fromJson(preferences(context).getString(key, "[]"), new TypeToken<ArrayList<String>>() { }.getType());
        return ids == null ? new ArrayList<>() : ids;
    }

    public static void saveIds(Context context, String key, ArrayList<String> ids) {
        preferences(context).edit().putString(key, new Gson().toJson(ids)).apply();
    }
}
