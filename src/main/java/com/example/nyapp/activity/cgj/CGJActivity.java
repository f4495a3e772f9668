/*
 * Shows a promotional page with a background and three banner images, two-column grids of up to
 * four hot-sale and special items, and five countdown slots. On every onResume a new CGJPresenter
 * is created and asked for product data and countdown data. The presenter answers through
 * setCGJData and setCountdownBeanData. Those callbacks fill the views and store the lists, product
 * ids and marketing types that the click handlers later read to open ProductDetailActivity.
 * setCGJData depends on the adapters that initView creates.
 */
package com.example.nyapp.activity.cgj;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.adverts.BlindBoxActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.SearchActivity;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.classes.CountdownBean;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.CountdownTextView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CGJActivity extends BaseActivity implements OnRefreshListener, CGJContract.CGJView {

    /**
     * Starts hidden in initView and is shown only once setCGJData receives non-null data.
     */
    @BindView(R.id.swipeToLoadLayout)   SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Panel shown instead of the content when setCGJData receives null, and hidden again once data
     * arrives.
     */
    @BindView(R.id.ll_refresh)          LinearLayout mLlRefresh;

    @BindView(R.id.rcy_cgj_hotSale)     RecyclerView mRcyCgjHotSale;

    @BindView(R.id.rcy_cgj_Special)     RecyclerView mRcyCgjSpecial;

    @BindView(R.id.iv_cgj_bg1)          ImageView mIvCgjBg1;

    @BindView(R.id.iv_cgj3)             ImageView mIvCgj3;

    @BindView(R.id.iv_cgj4)             ImageView mIvCgj4;

    @BindView(R.id.iv_cgj5)             ImageView mIvCgj5;

    @BindView(R.id.ctv_cgj_CountdownTime1) CountdownTextView mCtvCgjCountdownTime1;

    @BindView(R.id.ctv_cgj_CountdownTime2) CountdownTextView mCtvCgjCountdownTime2;

    @BindView(R.id.ctv_cgj_CountdownTime3) CountdownTextView mCtvCgjCountdownTime3;

    @BindView(R.id.ctv_cgj_CountdownTime4) CountdownTextView mCtvCgjCountdownTime4;

    @BindView(R.id.ctv_cgj_CountdownTime5) CountdownTextView mCtvCgjCountdownTime5;

    /**
     * 热卖推荐的适配器
     */
    private HotSaleAdapter mHotSaleAdapter;

    /**
     * 热品的数据列表
     */
    private List<CGJBean.DataBean.TwoBean> mHotSaleDataList;

    /**
     * 天天特价的适配器
     */
    private SpecialAdapter mSpecialAdapter;

    /**
     * 特价的数据列表
     */
    private List<CGJBean.DataBean.FirstBean> mSpecialDataList;

    /**
     * 倒计时商品的营销活动类型
     */
    private int mMarketingType1, mMarketingType2, mMarketingType3, mMarketingType4, mMarketingType5;

    /**
     * Click targets for the five countdown slots. Slots 2 to 5 are switched between VISIBLE and
     * INVISIBLE by setCountdownBeanData, while slot 1 is never hidden.
     */
    @BindView(R.id.rl_cgj_Countdown1)             RelativeLayout mRlCgjCountdown1;

    @BindView(R.id.rl_cgj_Countdown2)             RelativeLayout mRlCgjCountdown2;

    @BindView(R.id.rl_cgj_Countdown3)             RelativeLayout mRlCgjCountdown3;

    @BindView(R.id.rl_cgj_Countdown4)             RelativeLayout mRlCgjCountdown4;

    @BindView(R.id.rl_cgj_Countdown5)             RelativeLayout mRlCgjCountdown5;

    /**
     * Enabled only while the slot's entry has an existence value other than 1.
     */
    @BindView(R.id.ll_cgj_Countdown1)             LinearLayout mLlCgjCountdown1;

    @BindView(R.id.ll_cgj_Countdown2)             LinearLayout mLlCgjCountdown2;

    @BindView(R.id.ll_cgj_Countdown3)             LinearLayout mLlCgjCountdown3;

    @BindView(R.id.ll_cgj_Countdown4)             LinearLayout mLlCgjCountdown4;

    @BindView(R.id.ll_cgj_Countdown5)             LinearLayout mLlCgjCountdown5;

    @BindView(R.id.iv_cgj_Countdown_ProPic1)      ImageView mIvCgjCountdownProPic1;

    @BindView(R.id.iv_cgj_Countdown_ProPic2)      ImageView mIvCgjCountdownProPic2;

    @BindView(R.id.iv_cgj_Countdown_ProPic3)      ImageView mIvCgjCountdownProPic3;

    @BindView(R.id.iv_cgj_Countdown_ProPic4)      ImageView mIvCgjCountdownProPic4;

    @BindView(R.id.iv_cgj_Countdown_ProPic5)      ImageView mIvCgjCountdownProPic5;

    @BindView(R.id.tv_cgj_Countdown_ProName1)     TextView mTvCgjCountdownProName1;

    @BindView(R.id.tv_cgj_Countdown_ProName2)     TextView mTvCgjCountdownProName2;

    @BindView(R.id.tv_cgj_Countdown_ProName3)     TextView mTvCgjCountdownProName3;

    @BindView(R.id.tv_cgj_Countdown_ProName4)     TextView mTvCgjCountdownProName4;

    @BindView(R.id.tv_cgj_Countdown_ProName5)     TextView mTvCgjCountdownProName5;

    /**
     * Spec and price are shown only for slots 2 to 5. Slot 1 gets just a picture, a title, a
     * countdown and a name background colour.
     */
    @BindView(R.id.tv_cgj_Countdown_ProSpec2)      TextView mTvCgjCountdownProSpec2;

    @BindView(R.id.tv_cgj_Countdown_ProSpec3)      TextView mTvCgjCountdownProSpec3;

    @BindView(R.id.tv_cgj_Countdown_ProSpec4)      TextView mTvCgjCountdownProSpec4;

    @BindView(R.id.tv_cgj_Countdown_ProSpec5)      TextView mTvCgjCountdownProSpec5;

    @BindView(R.id.tv_cgj_Countdown_ProPrice2)     TextView mTvCgjCountdownProPrice2;

    @BindView(R.id.tv_cgj_Countdown_ProPrice3)     TextView mTvCgjCountdownProPrice3;

    @BindView(R.id.tv_cgj_Countdown_ProPrice4)     TextView mTvCgjCountdownProPrice4;

    @BindView(R.id.tv_cgj_Countdown_ProPrice5)     TextView mTvCgjCountdownProPrice5;

    @BindView(R.id.tv_cgj_CountdownTitle1)        TextView mTvCgjCountdownTitle1;

    @BindView(R.id.tv_cgj_CountdownTitle2)        TextView mTvCgjCountdownTitle2;

    @BindView(R.id.tv_cgj_CountdownTitle3)        TextView mTvCgjCountdownTitle3;

    @BindView(R.id.tv_cgj_CountdownTitle4)        TextView mTvCgjCountdownTitle4;

    @BindView(R.id.tv_cgj_CountdownTitle5)        TextView mTvCgjCountdownTitle5;

    /**
     * Background turns green (#009942) when the first-slot entry's existence is not 1, and grey
     * (#999999) when it is 1.
     */
    @BindView(R.id.tv_cgj_Countdown_ProNameStr1)  TextView mTvCgjCountdownProNameStr1;

    /**
     * Null until the first onResume and replaced on every later one. That is why onRefresh and the
     * refresh button check it before use.
     */
    private CGJPresenter mPresenter;

    /**
     * Builds both grids over empty lists, so nothing shows and nothing can be clicked until
     * setCGJData supplies items.
     */
    @Override public void initView() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Hidden until product data arrives, so the user never sees empty grids.
        mSwipeToLoadLayout.setVisibility(View.GONE);
        /// 热品
        mRcyCgjHotSale.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not take part in nested scrolling with
        // its parent.
        mRcyCgjHotSale.setNestedScrollingEnabled(false);
        /// 特价
        mRcyCgjSpecial.setHasFixedSize(true);
        mRcyCgjSpecial.setNestedScrollingEnabled(false);

        /// 热品 （显示最多4个）
        mHotSaleDataList = new ArrayList<>();

        // The adapter starts on this empty list. setCGJData later points mHotSaleDataList at the
        // server list and hands the adapter at most its first four items.
        mHotSaleAdapter = new HotSaleAdapter(mHotSaleDataList, this);
        // Empty picture URL until setCGJData supplies ActPhoto5.
        mHotSaleAdapter.setPicUrl("");

        // Two columns, so four items fill exactly two rows.
        mRcyCgjHotSale.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyCgjHotSale.setAdapter(mHotSaleAdapter);

        // The adapter position i is used directly as an index into mHotSaleDataList.
        mHotSaleAdapter.setOnItemClickListener(
            (adapter, view, i) -> openHotSaleDetail(adapter, view, i)
        );

        /// 特价 （显示最多4个）
        mSpecialDataList = new ArrayList<>();

        // Same setup as the hot-sale grid. setCGJData later replaces mSpecialDataList and supplies
        // ActPhoto2 as the picture URL.
        mSpecialAdapter = new SpecialAdapter( mSpecialDataList, this);
        mSpecialAdapter.setPicUrl("");

        mRcyCgjSpecial.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyCgjSpecial.setAdapter(mSpecialAdapter);

        mSpecialAdapter.setOnItemClickListener(
            (adapter, view, i) -> openSpecialDetail(adapter, view, i)
        );

    }

    /**
     * Ends the pull-to-refresh animation right away rather than waiting for the response, then
     * requests both data sets again. If no presenter exists yet, only the animation is stopped.
     */
    @Override public void onRefresh() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mPresenter != null) {
            mPresenter.getCGJData(1);   // 商品数据
            mPresenter.getCountdownBeanData();  // 倒计时数据
        }
    }

    @Override protected void onResume() {
        super.onResume();

        // A new presenter on each resume means that returning from any screen this page opens
        // reloads both product and countdown data.
        mPresenter = new CGJPresenter(this);

        mPresenter.getCGJData(1);

        mPresenter.getCountdownBeanData();
    }

    @OnClick({  R.id.layout_back, R.id.ll_homeSearch,
                R.id.iv_cgj3, R.id.iv_cgj4, R.id.iv_cgj5, R.id.iv_refresh,
                R.id.rl_cgj_Countdown1, R.id.rl_cgj_Countdown2, R.id.rl_cgj_Countdown3, R.id.rl_cgj_Countdown4, R.id.rl_cgj_Countdown5
            }
    )
    public void onViewClicked(View view) {
        // A single Intent is built and filled per case. For the back and refresh cases it is never
        // started.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.iv_cgj3:  // 热卖推荐
                intent.setClass(this, HotSaleActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_cgj4:  // 天天特价
                intent.setClass(this, SpecialActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_cgj5:  // 盲盒推荐
                intent.setClass(this, BlindBoxActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_homeSearch:    // 搜索
                intent.setClass(this, SearchActivity.class);
                startActivity(intent);
                break;
            // The id and marketing type are whatever the last setCountdownBeanData stored. If no
            // countdown data has arrived yet, both are the int default 0.
            case R.id.rl_cgj_Countdown1:     // 第1场倒计时商品被点击
                intent.setClass(this, ProductDetailActivity.class);
                intent.putExtra("id", mCountdownProId1);
                intent.putExtra("name", "");
                intent.putExtra("type", "");
                intent.putExtra("isSecKill", mMarketingType1);
                startActivity(intent);
                break;
            case R.id.rl_cgj_Countdown2:    // 第2场倒计时商品被点击
                intent.setClass(this, ProductDetailActivity.class);
                intent.putExtra("id", mCountdownProId2);
                intent.putExtra("name", "");
                intent.putExtra("type", "");
                intent.putExtra("isSecKill", mMarketingType2);
                startActivity(intent);
                break;
            case R.id.rl_cgj_Countdown3:    // 第3场倒计时商品被点击
                intent.setClass(this, ProductDetailActivity.class);
                intent.putExtra("id", mCountdownProId3);
                intent.putExtra("name", "");
                intent.putExtra("type", "");
                intent.putExtra("isSecKill", mMarketingType3);
                startActivity(intent);
                break;
            case R.id.rl_cgj_Countdown4:    // 第4场倒计时商品被点击
                intent.setClass(this, ProductDetailActivity.class);
                intent.putExtra("id", mCountdownProId4);
                intent.putExtra("name", "");
                intent.putExtra("type", "");
                intent.putExtra("isSecKill", mMarketingType4);
                startActivity(intent);
                break;
            case R.id.rl_cgj_Countdown5:    // 第5场倒计时商品被点击
                intent.setClass(this, ProductDetailActivity.class);
                intent.putExtra("id", mCountdownProId5);
                intent.putExtra("name", "");
                intent.putExtra("type", "");
                intent.putExtra("isSecKill", mMarketingType5);
                startActivity(intent);
                break;
            // Repeats the same two requests as onRefresh, using whatever presenter the last
            // onResume created.
            case R.id.iv_refresh:
                if (mPresenter != null) {
                    mPresenter.getCGJData(1);   // 商品数据
                    mPresenter.getCountdownBeanData();  // 倒计时数据
                }
                break;

        }
    }

    /**
     *  热品详情
     */
    private void openHotSaleDetail(BaseQuickAdapter adapter, View view, int i) {
        // The adapter shows subList(0, 4) of this same list, which starts at index 0. Position i
        // therefore maps to the same item here: position 2 opens mHotSaleDataList.get(2).
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("id", mHotSaleDataList.get(i).getId());
        intent.putExtra("name", "");
        intent.putExtra("type", "");
        intent.putExtra("isSecKill", mHotSaleDataList.get(i).getMarketing_Type());
        startActivity(intent);
    }

    /**
     *  特价详情
     */
    private void openSpecialDetail(BaseQuickAdapter adapter, View view, int i) {
        // Same mapping as the hot-sale handler, applied to the special list.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("id", mSpecialDataList.get(i).getId());
        intent.putExtra("name", "");
        intent.putExtra("type", "");
        intent.putExtra("isSecKill", mSpecialDataList.get(i).getMarketing_Type());
        startActivity(intent);
    }

    @Override public int initLayout() {
        return R.layout.activity_cgj;
    }

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        // Makes the status bar transparent so the page content can show beneath it.
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * Non-null data shows the content and loads the four images. Each grid is replaced only when
     * its list is non-empty. Null data hides the content and shows the refresh panel instead,
     * leaving the grids untouched.
     */
    @Override public void setCGJData(CGJBean.DataBean dataBean) {
        if (dataBean != null) {
            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
            mLlRefresh.setVisibility(View.GONE);
            /// 背景
            MyGlideUtils.loadNativeImage(this, dataBean.getActPhoto6(), mIvCgjBg1);
            // 热品推荐
            MyGlideUtils.loadNativeImage(this, dataBean.getActPhoto4(), mIvCgj3);
            // 天天特价
            MyGlideUtils.loadNativeImage(this, dataBean.getActPhoto1(), mIvCgj4);
            // 盲盒推荐
            MyGlideUtils.loadNativeImage(this, dataBean.getActPhoto3(), mIvCgj5);
            /// 热品
            // The adapter is only updated for a non-empty list. A null or empty list leaves it
            // showing its previous items. At most the first four are shown, as a subList view of
            // the same list.
            if (dataBean.getTwo() != null && dataBean.getTwo().size() > 0) {
                // Stored so the click handlers index into the list currently shown. For example, a
                // list of six items shows items 0 to 3, and clicking position 3 reads get(3).
                mHotSaleDataList = dataBean.getTwo();
                mHotSaleAdapter.setPicUrl(dataBean.getActPhoto5());
                mHotSaleAdapter.setNewData(mHotSaleDataList.size() > 4 ? mHotSaleDataList.subList(0, 4): mHotSaleDataList);
            }
            /// 特价
            if (dataBean.getFirst() != null && dataBean.getFirst().size() > 0) {
                mSpecialDataList = dataBean.getFirst();
                // The special grid gets ActPhoto2 as its picture URL, and the hot-sale grid gets
                // ActPhoto5.
                mSpecialAdapter.setPicUrl(dataBean.getActPhoto2());
                mSpecialAdapter.setNewData(mSpecialDataList.size() > 4 ? mSpecialDataList.subList(0, 4): mSpecialDataList);
            }
        }
        else {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            mLlRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Product ids for the five slots. They are written by setCountdownBeanData, read by
     * onViewClicked and default to 0 until written.
     */
    private int mCountdownProId1;
    private int mCountdownProId2;
    private int mCountdownProId3;
    private int mCountdownProId4;
    private int mCountdownProId5;
    /**
     * Stops all five timers first. Slot 1 is then filled from the first entry of type 1, and slots
     * 2 to 5 from up to four entries of type 2, in list order. A null list changes nothing, so the
     * running timers keep going.
     */
    @Override public void setCountdownBeanData(List<CountdownBean.DataBean> bean) {
        if (bean != null) {
            /// 先停止之前的倒计时
            mCtvCgjCountdownTime1.stop();
            mCtvCgjCountdownTime2.stop();
            mCtvCgjCountdownTime3.stop();
            mCtvCgjCountdownTime4.stop();
            mCtvCgjCountdownTime5.stop();
            /// 第一场
            for (CountdownBean.DataBean db :bean) {
                // The break means only the first type-1 entry is used. If no entry has type 1,
                // slot 1 keeps the values from the previous call.
                if (db.getType() == 1) {
                    mCountdownProId1 = db.getProId();
                    mTvCgjCountdownTitle1.setText(MyTextUtils.getString(db.getBeginTime(), "场"));
                    // An existence value of 1 starts the countdown at 0, disables the slot and
                    // greys the name background. Any other value counts down from getSeconds().
                    mCtvCgjCountdownTime1.init("", db.getExistence() == 1 ? 0L: db.getSeconds());
                    mCtvCgjCountdownTime1.start();
                    mLlCgjCountdown1.setEnabled(db.getExistence() != 1);
                    mCtvCgjCountdownTime1.setEnabled(db.getExistence() != 1);
                    mTvCgjCountdownProNameStr1.setBackgroundColor(Color.parseColor(db.getExistence() != 1 ? "#009942": "#999999"));
                    // Without vpb, the marketing type and picture keep their previous values,
                    // while the id and title are still updated.
                    CountdownBean.DataBean.VpbBean vpb = db.getVpb();
                    if (vpb != null)  {
                        mMarketingType1 = vpb.getMarketing_Type();
                        MyGlideUtils.loadImage(this, vpb.getPic_Url(), mIvCgjCountdownProPic1);
                    }
                    break;
                }
            }
            /// 第二场到第五场都需要次数据的支持
            List<CountdownBean.DataBean> list = new ArrayList<>();
            for (CountdownBean.DataBean db :bean) {
                if (db.getType() == 2) {
                    list.add(db);
                }
            }
            if (list.size() > 4) list = list.subList(0, 4);
            /// 第二场
            if (list.size() > 0) {
                mRlCgjCountdown2.setVisibility(View.VISIBLE);
                // Unlike slot 1, the existence value does not zero the seconds here. It only
                // changes the enabled state.
                mCtvCgjCountdownTime2.init("", list.get(0).getSeconds());
                mCtvCgjCountdownTime2.start();
                mCountdownProId2 = list.get(0).getProId();
                mTvCgjCountdownTitle2.setText(MyTextUtils.getString(list.get(0).getBeginTime(), "场"));
                mLlCgjCountdown2.setEnabled(list.get(0).getExistence() != 1);
                mCtvCgjCountdownTime2.setEnabled(list.get(0).getExistence() != 1);
                /// 商品
                CountdownBean.DataBean.VpbBean vpb = list.get(0).getVpb();
                if (vpb != null)  {
                    mMarketingType2 = vpb.getMarketing_Type();
                    MyGlideUtils.loadImage(this, vpb.getPic_Url(), mIvCgjCountdownProPic2);
                    // The product name is wrapped in square brackets before display.
                    mTvCgjCountdownProName2.setText(MyTextUtils.getString("["+vpb.getPro_Name()+"]"));
                    mTvCgjCountdownProSpec2.setText(vpb.getSpec());
                    // The price suffix is derived from the spec's second "/"-separated part. For
                    // example, "5kg/bag" splits into ["5kg", "bag"], giving "元/bag" to pass with
                    // the price. A spec with no "/" gives an empty suffix.
                    String temp = vpb.getSpec();
                    String[] items = temp.split("/");
                    temp = items.length > 1 ? "元/"+items[1]: "";
                    mTvCgjCountdownProPrice2.setText(MyTextUtils.getString(vpb.getPrice(), temp));
                }
            }
            else {
                // INVISIBLE rather than GONE keeps the slot's space in the layout. The slot's
                // stored id and marketing type stay as last set.
                mRlCgjCountdown2.setVisibility(View.INVISIBLE);
            }
            /// 第三场
            if (list.size() > 1) {
                mRlCgjCountdown3.setVisibility(View.VISIBLE);
                // Slot 3 uses the second type-2 entry (index 1). It follows the same steps as slot
                // 2.
                mCtvCgjCountdownTime3.init("", list.get(1).getSeconds());
                mCtvCgjCountdownTime3.start();
                mCountdownProId3 = list.get(1).getProId();
                mTvCgjCountdownTitle3.setText(MyTextUtils.getString(list.get(1).getBeginTime(), "场"));
                mLlCgjCountdown3.setEnabled(list.get(1).getExistence() != 1);
                mCtvCgjCountdownTime3.setEnabled(list.get(1).getExistence() != 1);
                /// 商品
                CountdownBean.DataBean.VpbBean vpb = list.get(1).getVpb();
                if (vpb != null)  {
                    mMarketingType3 = vpb.getMarketing_Type();
                    MyGlideUtils.loadImage(this, vpb.getPic_Url(), mIvCgjCountdownProPic3);
                    mTvCgjCountdownProName3.setText(MyTextUtils.getString("["+vpb.getPro_Name()+"]"));
                    mTvCgjCountdownProSpec3.setText(vpb.getSpec());
                    String temp = vpb.getSpec();
                    String[] items = temp.split("/");
                    temp = items.length > 1 ? "元/"+items[1]: "";
                    mTvCgjCountdownProPrice3.setText(MyTextUtils.getString(vpb.getPrice(), temp));
                }
            }
            else {
                mRlCgjCountdown3.setVisibility(View.INVISIBLE);
            }
            /// 第四场
            if (list.size() > 2) {
                mRlCgjCountdown4.setVisibility(View.VISIBLE);
                // Slot 4 uses the third type-2 entry (index 2).
                mCtvCgjCountdownTime4.init("", list.get(2).getSeconds());
                mCtvCgjCountdownTime4.start();
                mCountdownProId4 = list.get(2).getProId();
                mTvCgjCountdownTitle4.setText(MyTextUtils.getString(list.get(2).getBeginTime(), "场"));
                mLlCgjCountdown4.setEnabled(list.get(2).getExistence() != 1);
                mCtvCgjCountdownTime4.setEnabled(list.get(2).getExistence() != 1);
                /// 商品
                CountdownBean.DataBean.VpbBean vpb = list.get(2).getVpb();
                if (vpb != null)  {
                    mMarketingType4 = vpb.getMarketing_Type();
                    MyGlideUtils.loadImage(this, vpb.getPic_Url(), mIvCgjCountdownProPic4);
                    mTvCgjCountdownProName4.setText(MyTextUtils.getString("["+vpb.getPro_Name()+"]"));
                    mTvCgjCountdownProSpec4.setText(vpb.getSpec());
                    String temp = vpb.getSpec();
                    String[] items = temp.split("/");
                    temp = items.length > 1 ? "元/"+items[1]: "";
                    mTvCgjCountdownProPrice4.setText(MyTextUtils.getString(vpb.getPrice(), temp));
                }
            }
            else {
                mRlCgjCountdown4.setVisibility(View.INVISIBLE);
            }
            /// 第五场
            if (list.size() > 3) {
                mRlCgjCountdown5.setVisibility(View.VISIBLE);
                // Slot 5 uses the fourth type-2 entry (index 3), the last one kept by the cap of
                // four.
                mCtvCgjCountdownTime5.init("", list.get(3).getSeconds());
                mCtvCgjCountdownTime5.start();
                mCountdownProId5 = list.get(3).getProId();
                mTvCgjCountdownTitle5.setText(MyTextUtils.getString(list.get(3).getBeginTime(), "场"));
                mLlCgjCountdown5.setEnabled(list.get(3).getExistence() != 1);
                mCtvCgjCountdownTime5.setEnabled(list.get(3).getExistence() != 1);
                /// 商品
                CountdownBean.DataBean.VpbBean vpb = list.get(3).getVpb();
                if (vpb != null)  {
                    mMarketingType5 = vpb.getMarketing_Type();
                    MyGlideUtils.loadImage(this, vpb.getPic_Url(), mIvCgjCountdownProPic5);
                    mTvCgjCountdownProName5.setText(MyTextUtils.getString("["+vpb.getPro_Name()+"]"));
                    mTvCgjCountdownProSpec5.setText(vpb.getSpec());
                    String temp = vpb.getSpec();
                    String[] items = temp.split("/");
                    temp = items.length > 1 ? "元/"+items[1]: "";
                    mTvCgjCountdownProPrice5.setText(MyTextUtils.getString(vpb.getPrice(), temp));
                }
            }
            else {
                mRlCgjCountdown5.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        // Shows the loading dialog provided by BaseActivity when the presenter begins a request.
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        // Hides the loading dialog provided by BaseActivity.
        dismissLoadingDialog();
    }

    /**
     * Supplies no request parameters and returns null for every request code.
     */
    @Override
    public Map<String, String> getParams(String requestCode) {
        return null;
    }

}
