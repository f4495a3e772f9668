/*
 * Sends the lottery screens' four server requests and parses each JSON response with GsonUtils
 * into its bean. The wheel requests read their parameters from mView and report back to it, and
 * the prize list request does the same with mListView. Only the methods that match the constructor
 * used can run. Failures end either in the generic error toast, in the server's Message, or, for
 * the background winner poll, in a quiet error callback on the view.
 */
package com.example.nyapp.activity.lottery;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The wheel screen uses View, the prize list ListView; the other field stays null.
 */
public class LotteryPresenter implements LotteryContract.Presenter {
    private LotteryContract.View mView;
    private LotteryContract.ListView mListView;

    public LotteryPresenter(LotteryContract.View view) {
        mView = view;
    }

    public LotteryPresenter(LotteryContract.ListView view) {
        mListView = view;
    }

    @Override
    public void getLotteryInfoData() {
        mView.showProgressDialog();
        // The dialog is dismissed first in both callbacks, so it never stays up whether the
        // request succeeds or fails.
        MyOkHttpUtils.getData(UrlContact.getLuckDrawUrl1(), mView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                // A false result is shown by the view.
                mView.setLotteryInfoData(GsonUtils.getInstance().fromJson(response, LotteryInfoBean.class));
            }
        });
    }

    @Override
    public void getLotteryLuckyUserData() {
        // Polled in the background, so no dialog and no message.
        MyOkHttpUtils.getData(UrlContact.getLuckyUserUrl(), mView.getLuckyUserParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.setLotteryLuckyError();
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty winner list still passes this check and reaches the view; a null Data
                // or a false Result goes to setLotteryLuckyError instead.
                LotteryLuckyUserBean bean = GsonUtils.getInstance().fromJson(response, LotteryLuckyUserBean.class);
                if (bean.isResult() && bean.getData() != null) {
                    mView.setLotteryLuckyUserData(bean);
                } else {
                    mView.setLotteryLuckyError();
                }
            }
        });
    }

    @Override
    public void getLotteryLuckyDrawData() {
        // No progress dialog is shown here. A network failure shows the generic toast, and a false
        // Result shows the server's own Message.
        MyOkHttpUtils.getData(UrlContact.getLotteryDrawUrl(), mView.getLuckyUserParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                LuckyDrawBean bean = GsonUtils.getInstance().fromJson(response, LuckyDrawBean.class);
                // On success the whole bean goes to the view, and this code does not check Data.
                if (bean.isResult()) {
                    mView.setLotteryLuckyDrawData(bean);
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void getLotteryPrizesListData() {
        // This one uses mListView, so it only works on a presenter built with the ListView
        // constructor.
        mListView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getPrizeListUrl(), mListView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mListView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mListView.dismissProgressDialog();
                LotteryPrizeListBean bean = GsonUtils.getInstance().fromJson(response, LotteryPrizeListBean.class);
                // Data being non-null is checked, but its inner winning list is not. The adapter
                // receives whatever list the view takes from the bean.
                if (bean.isResult() && bean.getData() != null) {
                    mListView.setLotteryPrizesData(bean);
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }
}
