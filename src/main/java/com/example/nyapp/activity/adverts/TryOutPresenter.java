/*
 * Runs the four trial-screen requests, all in the same way. Each shows the progress dialog and
 * sends a GET built from the view's params under its own key. Either callback dismisses the
 * dialog; a network error then only toasts, and a response is parsed with Gson and passed to the
 * matching view setter. A network error never reaches the view, so the view keeps what it showed
 * before.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The view checks the result and the login state itself, so every parsed bean is handed on.
 */
public class TryOutPresenter implements TryOutContract.Presenter {
    private TryOutContract.TryOutView mView;

    public TryOutPresenter(TryOutContract.TryOutView view) {
        mView = view;
    }

    @Override
    public void getTrialInfoList() {
        mView.showProgressDialog();
        // The view builds params per key: "Data" here, then "Data1" for applying, "Data3" for own
        // applications and "Data4" for winners, so each request can carry different fields.
        MyOkHttpUtils.getData(UrlContact.getTrialInfoListUrl(), mView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                mView.setTrialInfoList(GsonUtils.getInstance().fromJson(response, TryOutBean.class));
            }
        });
    }

    @Override
    public void getTrailApply() {
        mView.showProgressDialog();
        // Applying is sent as a GET like the reads, with the view's params under key "Data1".
        MyOkHttpUtils.getData(UrlContact.getTrialApplyUrl(), mView.getParams("Data1")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                mView.setTrailApply(GsonUtils.getInstance().fromJson(response, TryOutApplyBean.class));
            }
        });
    }

    /**
     * The winners are those of the previous round, so this request carries historyGroupId.
     */
    @Override
    public void getWinnersList() {
        mView.showProgressDialog();
        // The view supplies this request's params under key "Data4".
        MyOkHttpUtils.getData(UrlContact.getWinnersListUrl(), mView.getParams("Data4")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                mView.setWinnersList(GsonUtils.getInstance().fromJson(response, TryOutApplicationBean.class));
            }
        });
    }

    @Override
    public void getMyApplication() {
        mView.showProgressDialog();
        // Uses the same bean type as the winners request, but the view fills it from the "Data3"
        // params and shows it through its own setter.
        MyOkHttpUtils.getData(UrlContact.getMyApplicationUrl(), mView.getParams("Data3")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                mView.setMyApplicationList(GsonUtils.getInstance().fromJson(response, TryOutApplicationBean.class));
            }
        });
    }
}
