/*
 * Hosts the shopping-cart fragment as a standalone page. It also wires the fragment to a presenter
 * and handles the back button and a "toHome" event. initView must find the fragment before
 * attaching it to the presenter. It also registers with EventBus, and onDestroy undoes that
 * registration.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单独的购物车页：布局里放购物车标签的 ShoppingCartFragment，列表与结算都由它完成；
 * 本页的控件就是 Fragment 里的控件，点击交给 Fragment，只多一个返回键
 */
public class ShoppingCarActivity extends BaseActivity {
    LinearLayout mLayoutBack;
    TextView mTvEdit;
    SwipeToLoadLayout mSwipeToLoadLayout;
    RecyclerView mRcyShoppingCart;
    CheckBox mCbAll;
    TextView mTvTotalPrices;
    TextView mTvDelete;
    RelativeLayout mRlBalance;
    RelativeLayout mRlSettlement;
    LinearLayout mLlToSettlement;
    TextView mTvSelectedNum;

    private ShoppingCartFragment mFragment;

    @Override
    public int initLayout() {
        return R.layout.activity_shopping_car;
    }

    @Override
    public void initView() {
        mFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_cart);
        // 本页没有 MainView，只用到购物车的请求
        new MainPresenter(null).setView(mFragment);
        mLayoutBack.setVisibility(View.VISIBLE);
        // Registering makes toHome receive String events; the matching unregister in onDestroy
        // stops delivery once the page is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.layout_back) {
            finish();
        } else {
            // Every other tap is handed to the fragment, which owns the cart controls.
            mFragment.onClick(view);
        }
    }

    /**
     * 空购物车的“去逛逛”：回到主页（主页收到同一消息切到首页）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toHome(String message) {
        if ("toHome".equals(message)) {
            // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the back stack is brought
            // forward and receives the intent, and pages above it, including this one, are closed.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
