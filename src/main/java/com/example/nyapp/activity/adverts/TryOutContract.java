/*
 * Pairs four argument-less presenter requests with view setters that each take a bean; the view
 * also extends BaseView.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.base.BaseView;

public interface TryOutContract {

    interface Presenter {

        void getTrialInfoList();

        void getTrailApply();

        void getWinnersList();

        void getMyApplication();
    }

    interface TryOutView extends BaseView {

        void setTrialInfoList(TryOutBean bean);

        void setTrailApply(TryOutApplyBean bean);

        /**
         * The winners and the user's own applications (next) come in the same
         * TryOutApplicationBean type.
         */
        void setWinnersList(TryOutApplicationBean bean);

        void setMyApplicationList(TryOutApplicationBean bean);
    }
}
