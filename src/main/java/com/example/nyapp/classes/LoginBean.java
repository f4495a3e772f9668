/*
 * Login reply with Result, Message and IsLogin, whose Data is parsed as a User object rather than
 * the plain string that BaseBean holds.
 */
package com.example.nyapp.classes;

public class LoginBean {
    private boolean Result;
    private String Message;
    private boolean IsLogin;
    private User Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public User getData() {
        return Data;
    }
}
