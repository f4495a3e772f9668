/*
 * Declares the contract between the main screen's presenter and the views it feeds: the main
 * activity view and several tab views. Every Presenter method returns void, so a request's result
 * reaches the screen later through a set... callback on a view interface rather than as a return
 * value. Each tab view receives a presenter through setPresenter, so a tab can be driven by a
 * presenter built elsewhere. NYFragment, for example, needs that call before its onViewCreated,
 * because onViewCreated calls initNyItem at once. Every view extends BaseView, which supplies the
 * progress-dialog and request-parameter hooks that NYFragment overrides.
 */
package com.example.nyapp.activity.main;

import android.app.Activity;

import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.classes.HomeWorkstationBean;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.MyNYBean;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;

import java.util.List;

/**
 * One presenter for the main screen and the views of its tabs.
 */
public interface MainContract {

    interface Presenter {

        void login();

        void getAdData(String type);

        void initNyItem();

        void getCommendData();

        void getHomePagerData();

        void getHomeLotteryInfoData();

        void getFloatIsShow();

        void closeFloat();

        void getHomeWorkstationData();

        void getClassificationData();

        void getMainLotteryInfoData();

        void getShoppingCartData();

        void getUserMsg();

        void getSignInMessage();

        void getLotteryInfoData();

        void getConfigureData(String type);

        void getLiveMsg();

        void sendWithdrawMessage();

        void getGpsData(String addr);

        /**
         * Both permission calls take the Activity that hosts the screen, not a view.
         */
        void initPermissions(Activity activity);

        void checkUpdatePermissions(Activity activity);
    }

    /**
     * Unlike the tab views, MainView has no setPresenter, so the main activity must obtain its
     * presenter some other way.
     */
    interface MainView extends BaseView {

        void setUserData(User user);

        void setTabData(List<HomePageBean> list);

        void setAdData(HomePageBean bean);

        void setMainLotteryInfoData(LotteryInfoBean bean);

        void setQAData(ConfigureBean bean);

        void setInviterData(ConfigureBean bean);

        void setGpsData(MyGPS gps);

        void setPermissionsType(int type);
    }

    interface HomePageView extends BaseView {

        void setPresenter(Presenter presenter);

        void setCommendData(List<HomeProductBean> list);

        void setHomePagerData(HomePageList.DataBean dataBean);

        void setHomeLotteryInfoData(LotteryInfoBean bean);

        void setHomeWorkstationData(HomeWorkstationBean.DataBean dataBean);

        void showFloatPic(String url);
    }

    interface ClassificationView extends BaseView {

        void setPresenter(Presenter presenter);

        void setClassificationData(ClassificationBean bean);
    }

    interface SpringFragmentView extends BaseView {

        void setPresenter(Presenter presenter);

        void setLotteryInfoData(LotteryInfoBean bean);
    }

    /**
     * ShoppingCarActivity also drives this view: it builds a presenter with a null MainView and
     * attaches the cart fragment through setView.
     */
    interface ShoppingCartView extends BaseView {

        void setPresenter(Presenter presenter);

        void setShoppingCartData(ShoppingCartBean bean);

        /**
         * Carries no data, so the view can only show a generic failure state.
         */
        void setShoppingCartErrData();
    }

    /**
     * NYFragment implements this view. setSignInMsg and setWithdrawMsg answer its sign-in and
     * withdraw buttons, and setUserMsg fills its header.
     */
    interface NyView extends BaseView {

        void setPresenter(Presenter presenter);

        void setNyItemData(List<NyItemBean> list);

        void setUserMsg(MyNYBean bean);

        void setSignInMsg(BaseBean bean);

        void setWithdrawMsg(BaseBean bean);
    }
}
