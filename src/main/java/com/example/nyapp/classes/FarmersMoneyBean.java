/*
 * Holds a reply whose Data carries one Money amount as a float, which keeps only about seven
 * significant digits.
 */
package com.example.nyapp.classes;

public class FarmersMoneyBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private float Money;

        public float getMoney() {
            return Money;
        }
    }
}
