/*
 * Flat reply with Result, an Is_Show flag and a Url at the top level, with no Message or Data
 * wrapper.
 */
package com.example.nyapp.classes;

public class FloatBean {
    private boolean Result;
    private boolean Is_Show;
    private String Url;

    public boolean isResult() {
        return Result;
    }

    public boolean isIs_Show() {
        return Is_Show;
    }

    public String getUrl() {
        return Url;
    }
}
