package com.cytenia.peru.entity;

/** A ready-made sticker offered in the editor; image and thumbnail are absolute URLs. */
public class EditorStickerApi {
    public Integer id;
    public String image;
    /**
     * A second absolute URL, separate from image; either may be null.
     */
    public String thumbnail;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
