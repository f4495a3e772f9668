/*
 * Runs the crowdfunding requests for its view. Both methods show the view's progress dialog, fetch
 * with parameters the view builds for a key, and dismiss the dialog on either outcome. The list
 * response is checked here, and only successful beans reach the view. The state response goes to
 * the view without any check by the presenter.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * start and stop do nothing, so the view reference is kept for the presenter's whole life.
 */
public class CrowdfundingPresenter implements CrowdfundingContract.Presenter {
    private CrowdfundingContract.CrowdfundingView mView;

    public CrowdfundingPresenter(CrowdfundingContract.CrowdfundingView view) {
        mView = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void getCrowdfundingListData() {
        mView.showProgressDialog();
        // Key "Data" selects the view's list parameters.
        MyOkHttpUtils.getData(UrlContact.getCrowdfundingListUrl(), mView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                CrowdfundingBean bean = GsonUtils.getInstance().fromJson(response, CrowdfundingBean.class);
                // A false result shows the server message, and the view's list is left as it was.
                if (bean.isResult()) {
                    mView.setCrowdfundingList(bean);
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void getCrowdfundingProductState() {
        mView.showProgressDialog();
        // Key "Data1" lets one getParams on the view supply a separate parameter set for this
        // request.
        MyOkHttpUtils.getData(UrlContact.getCrowdfundingProductStateUrl(), mView.getParams("Data1")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                // The view checks the result itself.
                mView.setCrowdfundingProductState(GsonUtils.getInstance().fromJson(response, CrowdfundingBean.class));
            }
        });
    }
}
