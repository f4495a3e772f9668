/*
 * Generic reply whose Data is a plain string. Besides Result and Message it carries an IsLogin
 * flag and a Code string, and it has getters only.
 */
package com.example.nyapp.classes;

public class BaseBean {
    private boolean Result;
    private String Message;
    private String Data;
    private boolean IsLogin;
    private String Code;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public String getCode() {
        return Code;
    }
}
