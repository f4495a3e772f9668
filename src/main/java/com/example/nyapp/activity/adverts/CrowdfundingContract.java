/*
 * Defines the two crowdfunding requests, the list and a product state, along with the view
 * callback that receives the parsed response of each. The presenter also carries BasePresenter's
 * start and stop.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.base.BasePresenter;
import com.example.nyapp.base.BaseView;

public interface CrowdfundingContract {

    interface Presenter extends BasePresenter {

        void getCrowdfundingListData();

        void getCrowdfundingProductState();
    }

    interface CrowdfundingView extends BaseView {

        void setCrowdfundingList(CrowdfundingBean bean);

        void setCrowdfundingProductState(CrowdfundingBean bean);
    }
}
