/*
 * Loads the combo package list for its view. It shows the view's progress dialog and requests the
 * list with the parameters the view builds for key "Data". The dialog is dismissed on both
 * outcomes. A network error only shows a generic toast, and a response is parsed and passed on
 * whatever its result.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CombinationPresenter implements CombinationContract.Presenter {
    /**
     * Set once in the constructor; no method here clears it.
     */
    private CombinationContract.CombinationView mView;

    public CombinationPresenter(CombinationContract.CombinationView view) {
        mView = view;
    }

    @Override
    public void getListItem() {
        mView.showProgressDialog();
        // The view builds the query for key "Data".
        MyOkHttpUtils.getData(UrlContact.getComboPackageListUrl(), mView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                // The view checks the result itself.
                mView.setCombinationViewListData(GsonUtils.getInstance().fromJson(response, CombinationBean.class));
            }
        });
    }
}
