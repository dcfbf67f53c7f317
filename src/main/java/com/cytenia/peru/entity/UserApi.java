package com.cytenia.peru.entity;

/** A user as the server sends it; trusted is a "true"/"false" string. */
public class UserApi {
    public Integer id;
    public String name;
    public String image;
    /**
     * Text, not a boolean: "true".equals(trusted) treats null as false.
     */
    public String trusted;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTrusted() {
        return trusted;
    }
}
