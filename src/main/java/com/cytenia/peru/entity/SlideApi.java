package com.cytenia.peru.entity;

/** A home slide as the server sends it; pack is the id of the pack it points at, if any. */
public class SlideApi {
    public Integer id;
    public String title;
    public String image;
    public String type;
    /**
     * Null when the slide points at no pack; unboxing it into an int then throws.
     */
    public Integer pack;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public Integer getPack() {
        return pack;
    }
}
