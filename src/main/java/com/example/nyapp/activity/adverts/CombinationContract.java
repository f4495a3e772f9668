/*
 * Pairs the presenter's single list request with the view callback that receives the parsed
 * response.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.base.BaseView;

public interface CombinationContract {

    interface Presenter {

        void getListItem();
    }

    interface CombinationView extends BaseView {

        void setCombinationViewListData(CombinationBean bean);
    }
}
