package com.cytenia.peru.entity;

/** A tag or trending search term as the server sends it. */
public class TagApi {
    /**
     * Boxed: only values from -128 to 127 are reliably equal under ==.
     */
    public Integer id;
    public String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
