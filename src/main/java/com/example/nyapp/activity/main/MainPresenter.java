/*
 * Presenter that serves the main screen and five sub-views from a single instance, turning view
 * requests into HTTP calls and the replies into view updates. Each request method asks a view for
 * its parameters through getParams with a string tag, or builds them itself. It sends the request
 * through MyOkHttpUtils, parses the JSON reply with Gson, JSONObject or a helper, and hands the
 * parsed object back to a view inside the callback. The only shared state is the six view
 * references. The main view is fixed by the constructor, and each other view must be attached with
 * its setView overload before any method that touches it runs. The class also asks for location
 * permission when it is missing.
 */
package com.example.nyapp.activity.main;

import android.app.Activity;
import android.os.Build;

import com.example.nyapp.R;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.FloatBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageBeanUtil;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.HomeProductDataBean;
import com.example.nyapp.classes.HomeWorkstationBean;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.classes.MyGPSUtil;
import com.example.nyapp.classes.MyNYBean;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.classes.UserInfoBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LogUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.PermissionUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class MainPresenter implements MainContract.Presenter {
    /**
     * Set once by the constructor. Login, ad and tab loading, main-screen lottery, configuration,
     * GPS and both permission methods all report here.
     */
    private MainContract.MainView mMainView;
    /**
     * Null until setView(HomePageView) runs. Every home-page request dereferences it both to build
     * parameters and in its callbacks, so calling one earlier throws NullPointerException.
     */
    private MainContract.HomePageView mHomePageView;
    /**
     * Null until the matching setView overload runs. getClassificationData is its only user.
     */
    private MainContract.ClassificationView mClassificationView;
    /**
     * Null until attached. Only getLotteryInfoData uses it.
     */
    private MainContract.SpringFragmentView mSpringFragmentView;
    /**
     * Null until attached. Only getShoppingCartData uses it.
     */
    private MainContract.ShoppingCartView mShoppingCartView;
    /**
     * Null until attached. It is used by initNyItem, getUserMsg, sendWithdrawMessage and, in its
     * success callback only, getSignInMessage.
     */
    private MainContract.NyView mNyView;

    MainPresenter(MainContract.MainView view) {
        mMainView = view;
    }

    @Override
    public void login() {
        // The dialog opened here is dismissed first in both callbacks, so it closes whether the
        // request succeeds or fails.
        mMainView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getLoginUrl(), mMainView.getParams("login")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mMainView.dismissProgressDialog();
                LoginBean loginBean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                // user stays null when parsing yields null or the result flag is false. The view
                // therefore gets setUserData(null) for a rejected login exactly as it does for a
                // network error.
                User user = null;
                if (loginBean != null && loginBean.isResult()) {
                    user = loginBean.getData();
                }
                mMainView.setUserData(user);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mMainView.dismissProgressDialog();
                mMainView.setUserData(null);
            }
        });
    }

    @Override
    public void getAdData(final String type) {
        // type does double duty: it picks the parameters the main view supplies and, in the reply,
        // which setter is called. Only "Tab" and "AD" reach the view; any other tag is parsed and
        // then dropped.
        MyOkHttpUtils.getData(UrlContact.getAdResourceUrl(), mMainView.getParams(type)).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    HomePageList homePageBeanList = HomePageBeanUtil.getHomePageBeanList(response);
                    if (homePageBeanList != null && homePageBeanList.isResult()) {
                        HomePageList.DataBean data = homePageBeanList.getData();
                        if (data != null) {
                            if ("Tab".equals(type)) {
                                mMainView.setTabData(data.getMenuBar());
                            } else if ("AD".equals(type)) {
                                HomePageBean bean = null;
                                List<HomePageBean> welcomeVideo = data.getWelcomeVideo();
                                List<HomePageBean> welcomePage = data.getWelcomePage();
                                // A welcome video takes precedence over a welcome page. For
                                // example, with no videos and two pages, the first page is used.
                                // With both lists null or empty, setAdData receives null so the
                                // view still gets a call.
                                if (welcomeVideo != null && welcomeVideo.size() > 0) {
                                    bean = welcomeVideo.get(0);
                                } else if (welcomePage != null && welcomePage.size() > 0) {
                                    bean = welcomePage.get(0);
                                }
                                mMainView.setAdData(bean);
                            }
                        }
                    }
                }
            }

            // A failure leaves tab and ad data untouched and shows nothing to the user.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void initNyItem() {
        // Builds the fixed menu locally with no network call. Ids run 0 to 14 in insertion order,
        // so each item's id equals its list index as written; keep the two aligned when adding or
        // removing entries. Entries 0 and 3 share one drawable.
        List<NyItemBean> list = new ArrayList<>();
        list.add(new NyItemBean(0, R.drawable.tixian, "助农使者"));
        list.add(new NyItemBean(1, R.drawable.recommend_earning_1, "分享收益"));
        list.add(new NyItemBean(2, R.drawable.daijinjuan, "代金券"));
        list.add(new NyItemBean(3, R.drawable.tixian, "我的提现"));
        list.add(new NyItemBean(4, R.drawable.fapiao, "我的发票"));
        list.add(new NyItemBean(5, R.drawable.integral, "我的积分"));
        list.add(new NyItemBean(6, R.drawable.shouyi, "我的收益"));
        list.add(new NyItemBean(7, R.drawable.yu_e_biandong, "余额变动"));
        list.add(new NyItemBean(8, R.drawable.zhibo, "直播"));
        list.add(new NyItemBean(9, R.drawable.liaotianshi, "聊天室"));
        list.add(new NyItemBean(10, R.drawable.kefu, "联系我们"));
        list.add(new NyItemBean(11, R.drawable.my_kf_9, "联系客服"));
        list.add(new NyItemBean(12, R.drawable.my_phone_9, "联系电话"));
        list.add(new NyItemBean(13, R.drawable.my_address_9, "地址管理"));
        list.add(new NyItemBean(14, R.drawable.my_z_l_b, "助农币"));
        mNyView.setNyItemData(list);
    }

    @Override
    public void getCommendData() {
        // No progress dialog here. A reply with a false result flag is dropped silently, while
        // only a transport failure produces a toast.
        MyOkHttpUtils.getData(UrlContact.getCommendProUrl(), mHomePageView.getParams("Commend")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    HomeProductDataBean homeProductDataBean = GsonUtils.getInstance().fromJson(response, HomeProductDataBean.class);
                    if (homeProductDataBean != null && homeProductDataBean.isResult()) {
                        mHomePageView.setCommendData(homeProductDataBean.getData());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("网络断开连接！");
            }
        });
    }

    @Override
    public void getHomePagerData() {
        mHomePageView.showProgressDialog();
        // Uses the same endpoint as getAdData but with the "HomeData" tag. The whole DataBean is
        // forwarded rather than a single field being picked out.
        MyOkHttpUtils.getData(UrlContact.getAdResourceUrl(), mHomePageView.getParams("HomeData")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mHomePageView.dismissProgressDialog();
                if (response != null) {
                    HomePageList homePageBeanList = HomePageBeanUtil.getHomePageBeanList(response);
                    if (homePageBeanList != null && homePageBeanList.isResult()) {
                        mHomePageView.setHomePagerData(homePageBeanList.getData());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mHomePageView.dismissProgressDialog();
                MyToastUtil.showShortMessage("网络断开连接！");
            }
        });
    }

    @Override
    public void getHomeLotteryInfoData() {
        mHomePageView.showProgressDialog();
        // The lottery endpoint is shared by three methods, each with the "Data" tag taken from its
        // own view. The parsed bean is passed on without checking its result flag, so the view
        // must cope with a rejected reply.
        MyOkHttpUtils.getData(UrlContact.getLuckDrawUrl1(), mHomePageView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mHomePageView.dismissProgressDialog();
                if (response != null) {
                    LotteryInfoBean bean = GsonUtils.getInstance().fromJson(response, LotteryInfoBean.class);
                    mHomePageView.setHomeLotteryInfoData(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mHomePageView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void getFloatIsShow() {
        MyOkHttpUtils.getData(UrlContact.getFloatIsShowUrl(), mHomePageView.getParams("FloatIsShow")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    FloatBean bean = GsonUtils.getInstance().fromJson(response, FloatBean.class);
                    // The picture is shown only when the reply parses, its result is true and
                    // Is_Show is true. In every other case nothing is called, so a picture already
                    // shown stays visible.
                    if (bean != null && bean.isResult() && bean.isIs_Show()) {
                        mHomePageView.showFloatPic(bean.getUrl());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void closeFloat() {
        // The reply body is never read. Only a transport failure reaches the user, as an error
        // toast.
        MyOkHttpUtils.getData(UrlContact.getCloseFloatUrl(), mHomePageView.getParams("closeFloat")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void getHomeWorkstationData() {
        MyOkHttpUtils.getData(UrlContact.getWorkStationProUrl(), mHomePageView.getParams("Workstation")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Starts as null so the view is called on every non-error reply. It receives the
                // data only when parsing succeeds and the result flag is true, and null otherwise.
                HomeWorkstationBean.DataBean workstationBean = null;
                if (response != null) {
                    HomeWorkstationBean bean = GsonUtils.getInstance().fromJson(response, HomeWorkstationBean.class);
                    if (bean != null && bean.isResult()) {
                        workstationBean = bean.getData();
                    }
                }
                mHomePageView.setHomeWorkstationData(workstationBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void getClassificationData() {
        mClassificationView.showProgressDialog();
        // Sends an empty parameter map, so this request carries nothing supplied by a view.
        MyOkHttpUtils.getData(UrlContact.getClassificationUrl(), new HashMap<String, String>()).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mClassificationView.dismissProgressDialog();
                ClassificationBean bean = GsonUtils.getInstance().fromJson(response, ClassificationBean.class);
                if (bean != null) {
                    // Data reaches the view only when the result is true and the list has at least
                    // one entry. A true result with an empty list therefore falls through to
                    // toasting the server's message.
                    if (bean.isResult() && bean.getData().size() > 0) {
                        mClassificationView.setClassificationData(bean);
                    } else {
                        MyToastUtil.showShortMessage(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mClassificationView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void getMainLotteryInfoData() {
        mMainView.showProgressDialog();
        // Same request as the home and spring lottery calls, but the main view supplies the
        // parameters and receives the bean unchecked.
        MyOkHttpUtils.getData(UrlContact.getLuckDrawUrl1(), mMainView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mMainView.dismissProgressDialog();
                if (response != null) {
                    LotteryInfoBean bean = GsonUtils.getInstance().fromJson(response, LotteryInfoBean.class);
                    mMainView.setMainLotteryInfoData(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mMainView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void getShoppingCartData() {
        mShoppingCartView.showProgressDialog();
        // The one POST in this class; every other request goes through getData. On failure the
        // view gets setShoppingCartErrData instead of a toast, so it can show its own error state.
        MyOkHttpUtils.postData(UrlContact.getCartUrl(), mShoppingCartView.getParams("Cart")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mShoppingCartView.dismissProgressDialog();
                if (response != null) {
                    mShoppingCartView.setShoppingCartData(GsonUtils.getInstance().fromJson(response, ShoppingCartBean.class));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mShoppingCartView.dismissProgressDialog();
                mShoppingCartView.setShoppingCartErrData();
            }
        });
    }

    @Override
    public void getUserMsg() {
        mNyView.showProgressDialog();
        // The parsed MyNYBean is forwarded whole, and its result flag is left for the view to
        // interpret.
        MyOkHttpUtils.getData(UrlContact.getNyUrl(), mNyView.getParams("UserMsg")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mNyView.dismissProgressDialog();
                if (response != null) {
                    mNyView.setUserMsg(GsonUtils.getInstance().fromJson(response, MyNYBean.class));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mNyView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void getSignInMessage() {
        // Parameters are built here from the stored login name and device id rather than from the
        // view. TreeMap iterates keys in String order, with uppercase first: "EnmuTpye",
        // "deviceId", "loginKey".
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("loginKey", LoginUtil.getUserName());
        paramsMap.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        paramsMap.put("EnmuTpye", "3");
        MyOkHttpUtils.getData(UrlContact.getSignInUrl(), paramsMap).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    // Forwards the parsed BaseBean only when a body arrived. A transport failure
                    // shows a fixed toast and does not call the view.
                    mNyView.setSignInMsg(GsonUtils.getInstance().fromJson(response, BaseBean.class));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("服务器连接失败!");
            }
        });
    }

    @Override
    public void getLotteryInfoData() {
        mSpringFragmentView.showProgressDialog();
        // Spring-fragment copy of the lottery request, using that view's own dialog and setter.
        MyOkHttpUtils.getData(UrlContact.getLuckDrawUrl1(), mSpringFragmentView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mSpringFragmentView.dismissProgressDialog();
                if (response != null) {
                    LotteryInfoBean bean = GsonUtils.getInstance().fromJson(response, LotteryInfoBean.class);
                    mSpringFragmentView.setLotteryInfoData(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mSpringFragmentView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void getConfigureData(final String type) {
        // type selects both the main view's parameters and the destination: "QA" goes to setQAData
        // and "Inviter" to setInviterData, while any other tag discards the reply. The bean is
        // passed without a result check.
        MyOkHttpUtils.getData(UrlContact.getConfigureUrl(), mMainView.getParams(type)).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    ConfigureBean bean = GsonUtils.getInstance().fromJson(response, ConfigureBean.class);
                    if ("QA".equals(type)) {
                        mMainView.setQAData(bean);
                    } else if ("Inviter".equals(type)) {
                        mMainView.setInviterData(bean);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void getLiveMsg() {
        // Same two identity parameters as getSignInMessage, without the EnmuTpye entry.
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("loginKey", LoginUtil.getUserName());
        paramsMap.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getGetUserInfoUrl(), paramsMap).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    UserInfoBean userInfoBean = GsonUtils.getInstance().fromJson(response, UserInfoBean.class);
                    if (userInfoBean != null && userInfoBean.isResult()) {
                        userInfoBean.getData();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void sendWithdrawMessage() {
        mNyView.showProgressDialog();
        // Shows the dialog for the check and hands the server's BaseBean to the view, which
        // decides from it what to tell the user.
        MyOkHttpUtils.getData(UrlContact.getFinanceTakeJudgeUrl(), mNyView.getParams("sendWithdrawMsg")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mNyView.dismissProgressDialog();
                if (response != null) {
                    mNyView.setWithdrawMsg(GsonUtils.getInstance().fromJson(response, BaseBean.class));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mNyView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }
        });
    }

    @Override
    public void getGpsData(String addr) {
        // A single "addr" entry, with no login or device parameters.
        Map<String, String> params = new HashMap<>();
        params.put("addr", addr);
        MyOkHttpUtils.getData(UrlContact.getGPSUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A null or malformed body, a missing "Result" key or a non-boolean value all
                    // throw here. The catch below only prints the stack trace, so the view hears
                    // nothing, as it also does for a false Result. On success the body is parsed a
                    // second time by MyGPSUtil.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("Result")) {
                        mMainView.setGpsData(MyGPSUtil.getGps(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("服务器连接失败!");
            }
        });
    }

    @Override
    public void initPermissions(Activity activity) {
        // Below API 23 there are no runtime permission prompts, so the method returns without
        // doing anything. When the permission is already held it only logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = PermissionUtils.getPermission(new String[][]{PermissionUtils.LOCATION});
            if (EasyPermissions.hasPermissions(activity, permissions)) {
                LogUtils.i("SplashActivity.class", "已获取权限");
            } else {
                // The type is recorded before requesting. Both permission methods use request code
                // 0, so this stored value (1 here, 2 in checkUpdatePermissions) is what differs
                // between the two prompts.
                mMainView.setPermissionsType(1);
                EasyPermissions.requestPermissions(activity, "极速达功能需要使用您的定位功能", 0, permissions);
            }
        }
    }

    @Override
    public void checkUpdatePermissions(Activity activity) {
        // Unlike initPermissions, there is no API-level check and nothing is logged when the
        // permission is held; it only prompts, with type 2, when the permission is missing.
        String[] permissions = PermissionUtils.getPermission(new String[][]{PermissionUtils.LOCATION});
        if (!EasyPermissions.hasPermissions(activity, permissions)) {
            mMainView.setPermissionsType(2);
            EasyPermissions.requestPermissions(activity, "极速达功能需要使用您的定位功能", 0, permissions);
        }
    }

    /**
     * Each overload stores the view and registers this presenter on it, linking the two in both
     * directions. The overload is chosen by the argument's static type. A later call with another
     * view of the same kind replaces the earlier reference, so callbacks still in flight report to
     * the new view.
     */
    public void setView(MainContract.HomePageView view) {
        mHomePageView = view;
        view.setPresenter(this);
    }

    public void setView(MainContract.ClassificationView view) {
        mClassificationView = view;
        view.setPresenter(this);
    }

    public void setView(MainContract.SpringFragmentView view) {
        mSpringFragmentView = view;
        view.setPresenter(this);
    }

    public void setView(MainContract.ShoppingCartView view) {
        mShoppingCartView = view;
        view.setPresenter(this);
    }

    public void setView(MainContract.NyView view) {
        mNyView = view;
        view.setPresenter(this);
    }
}
