package com.example.nyapp.activity.cgj;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.classes.CountdownBean;

import java.util.List;

/**
 * The festival page and its hot-sale and special lists; each screen has its own view.
 */
public interface CGJContract {

    interface Presenter {

        /**
         * type 1 = the festival page, 2 = hot sale, 3 = specials.
         */
        void getCGJData(int type);

        void getCountdownBeanData();
    }

    interface CGJView extends BaseView {

        /**
         * null when the request failed.
         */
        void setCGJData(CGJBean.DataBean dataBean);

        void setCountdownBeanData(List<CountdownBean.DataBean> list);
    }

    interface HotSaleView extends BaseView {

        void setCGJData(CGJBean.DataBean dataBean);
    }

    interface SpecialView extends BaseView {

        void setCGJData(CGJBean.DataBean dataBean);
    }
}
