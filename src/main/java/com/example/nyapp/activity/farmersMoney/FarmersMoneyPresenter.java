/*
 * Fetches the farmers-money summary and its item list over HTTP and hands the parsed results to
 * the view. Each fetch shows the view's progress dialog and builds its request from parameters the
 * view returns for the "money" or "list" key. Both the error and the response callbacks hide the
 * dialog. A false result is shown as a toast with the server's message, and only the list path
 * also reports errors to the view.
 */
package com.example.nyapp.activity.farmersMoney;

import com.example.nyapp.classes.FarmersMoneyBean;
import com.example.nyapp.classes.FarmersMoneyItemBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FarmersMoneyPresenter implements FarmersMoneyContract.Presenter {
    /**
     * The view is the only state: it supplies the request parameters and receives each result.
     */
    private FarmersMoneyContract.FarmersMoneyView mView;

    public FarmersMoneyPresenter(FarmersMoneyContract.FarmersMoneyView view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {


    }

    @Override
    public void getFarmersMoneyData() {
        mView.showProgressDialog();//显示加载动画
        // The view supplies the query parameters, and the "money" key tells it which request they
        // are for.
        MyOkHttpUtils.getData(UrlContact.getAssistingFarmers(), mView.getParams("money")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                        mView.dismissProgressDialog();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before parsing, so it closes whatever the body
                        // holds.
                        mView.dismissProgressDialog();
                        //解析
                        FarmersMoneyBean bean = GsonUtils.getInstance().fromJson(response, FarmersMoneyBean.class);
                        if (bean.isResult()) {
                            // A successful result with no data leaves the view untouched and shows
                            // no message.
                            if (bean.getData() != null) {
                                mView.setFarmersMoneyData(bean.getData());
                            }
                        } else
                            MyToastUtil.showShortMessage(bean.getMessage());
                    }
                });
    }

    @Override
    public void getFarmersMoneyListData() {
        mView.showProgressDialog();//显示加载动画
        MyOkHttpUtils.getData(UrlContact.getAssistingFarmersItemList(), mView.getParams("list")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                        mView.dismissProgressDialog();
                        mView.setFarmersMoneyListErr();


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        //解析
                        FarmersMoneyItemBean bean = GsonUtils.getInstance().fromJson(response, FarmersMoneyItemBean.class);
                        if (bean.isResult()) {
                            // The data is passed on even when it is null, so the view must handle
                            // a missing list.
                            mView.setFarmersMoneyListData(bean.getData());

                        } else {
                            // On a false result the view gets the same error callback as on a
                            // network failure, and then the server's message is shown.
                            mView.setFarmersMoneyListErr();
                            MyToastUtil.showShortMessage(bean.getMessage());
                        }
                    }
                });
    }

}
