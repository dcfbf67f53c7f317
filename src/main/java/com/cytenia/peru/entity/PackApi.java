/*
 * Holds one pack exactly as decoded from the server. Public fields carry the values, and each
 * getter returns its field unchanged, with no conversion or check, so callers parse the string
 * counts and flags themselves. The sticker list reuses the app's own Sticker class, and
 * getStickers hands back that same list.
 */
package com.cytenia.peru.entity;

import com.cytenia.peru.Sticker;

import java.util.List;

/**
 * A sticker pack as the server sends it. Flags are "true"/"false" strings, tags are comma separated
 * and image URLs are absolute.
 */
public class PackApi {
    /**
     * The boxed Integer fields (id, userid, category) stay null when never set, so unboxing them
     * to int without a null check throws NullPointerException.
     */
    public Integer id;
    public String identifier;
    public String name;
    public String publisher;
    public String trayImageFile;
    public String trayImageUrl;
    /**
     * downloads and size are kept as text, not numbers, so any arithmetic or numeric sorting on
     * them has to parse them first.
     */
    public String downloads;
    public String size;
    public String created;
    public String username;
    public String userimage;
    public Integer userid;
    public String premium;
    public String review;
    public String whatsapp;
    public String telegram;
    public String signal;
    public String email;
    public String website;
    public String privacy;
    public String license;
    /** "true" for a pack of animated stickers. */
    public String animatedStickerPack;
    public Integer category;
    public String tags;
    /**
     * Elements are the app's Sticker class rather than a separate server type.
     */
    public List<Sticker> stickers;

    public Integer getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTrayImageFile() {
        return trayImageFile;
    }

    public String getTrayImageUrl() {
        return trayImageUrl;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getSize() {
        return size;
    }

    public String getCreated() {
        return created;
    }

    public String getUsername() {
        return username;
    }

    public String getUserimage() {
        return userimage;
    }

    public Integer getUserid() {
        return userid;
    }

    public String getPremium() {
        return premium;
    }

    public String getReview() {
        return review;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getSignal() {
        return signal;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getLicense() {
        return license;
    }

    public Integer getCategory() {
        return category;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Returns the field itself, so a caller that changes this list changes the pack's stickers,
     * and a field that was never set comes back as null.
     */
    public List<Sticker> getStickers() {
        return stickers;
    }
}
