/*
 * Immutable pair of type and value strings, set once in the constructor and only read afterwards.
 */
package com.example.nyapp.classes;

public class BaseEventBean {
    private String type;
    private String value;

    public BaseEventBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
