package com.cytenia.peru.entity;

import java.util.List;

/** The server's general answer: a code, a message and, where the call has any, name/value pairs. */
public class ApiResponse {
    /**
     * Boxed, so it stays null until set; unboxing a null code into an int throws.
     */
    public Integer code;
    public String message;
    /**
     * Null until set, which is distinct from an empty list; check both before iterating.
     */
    public List<ApiResponse.Value> values;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ApiResponse.Value> getValues() {
        return values;
    }

    /** One name/value pair, such as an app setting in checkVersion's answer. */
    public static class Value {
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
