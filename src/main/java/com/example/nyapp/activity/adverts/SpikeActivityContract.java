/*
 * Contract between the seckill screen and its presenter: the presenter starts the item,
 * product-count and cart requests, and each parsed result comes back through the matching
 * SpikeView setter.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.ShoppingCartBean;

public interface SpikeActivityContract {

    interface Presenter {

        void getSpikeItemData();

        void getSpikeProNum();

        void getListCarts();
    }

    interface SpikeView extends BaseView {

        void setSpikeItemData(SpikeActivityBean bean);

        void setSpikeProNumData(SpikeProNumBean bean);

        /**
         * null when the cart request failed.
         */
        void setListCarts(ShoppingCartBean.DataBean dataBean);

        void setIsSecKill(BaseBean bean);
    }
}
