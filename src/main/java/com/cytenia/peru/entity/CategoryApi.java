package com.cytenia.peru.entity;

/** A category as the server sends it; image is an absolute URL. */
public class CategoryApi {
    /**
     * Boxed: null when unset, and == between two Integers compares references.
     */
    public Integer id;
    public String title;
    public String image;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
