/*
 * Backs two invoice screens with one presenter. The list load reads through the View field and the
 * submission through DetailView, so each method may only be called on a presenter built with the
 * matching view. Both requests show the progress dialog, dismiss it in either callback, toast on a
 * network error and parse the body with Gson.
 */
package com.example.nyapp.activity.invoice;

import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * The list screen uses View, the request screen DetailView; the other field stays null.
 */
public class InvoicePresenter implements InvoiceContract.Presenter {
    private InvoiceContract.View mView;
    private InvoiceContract.DetailView mDetailView;

    public InvoicePresenter(InvoiceContract.View view) {
        mView = view;
    }

    public InvoicePresenter(InvoiceContract.DetailView view) {
        mDetailView = view;
    }

    @Override
    public void getInvoiceListData() {
        mView.showProgressDialog();
        // A GET with the view's params under key "Data". A false result only toasts, and the
        // view's list is not called.
        MyOkHttpUtils.getData(UrlContact.getInvoiceOrderListUrl(), mView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                MyReceiptBean bean = GsonUtils.getInstance().fromJson(response, MyReceiptBean.class);
                if (bean.isResult()) {
                    // The view walks the list, so no data is passed as an empty page.
                    mView.setInvoiceListData(bean.getData() != null ? bean.getData() : new ArrayList<>());
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void submitInvoice() {
        mDetailView.showProgressDialog();
        // Sent as a POST with params under key "submit", unlike the list load.
        MyOkHttpUtils.postData(UrlContact.getSubmitInvoiceUrl(), mDetailView.getParams("submit")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mDetailView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mDetailView.dismissProgressDialog();
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                // The server message is shown for success and failure alike.
                MyToastUtil.showShortMessage(bean.getMessage());
                // Only a successful result calls submitInvoiceResult; on failure the screen stays
                // as it is after the toast.
                if (bean.isResult()) {
                    mDetailView.submitInvoiceResult();
                }
            }
        });
    }
}
