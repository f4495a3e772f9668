/*
 * Gson target for the trial apply response, carrying only the result flag, message and login
 * state.
 */
package com.example.nyapp.activity.adverts;

public class TryOutApplyBean {
    private boolean Result;
    private String Message;
    private boolean IsLogin;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isLogin() {
        return IsLogin;
    }
}
