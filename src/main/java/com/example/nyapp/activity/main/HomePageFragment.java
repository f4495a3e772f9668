/*
 * Drives the home screen as the view side of MainContract: it asks the presenter for data and
 * fills each section when the presenter calls back. onCreateView binds views and runs initView and
 * initEvent. onViewCreated attaches the swipe listeners and calls initData, which loads data after
 * a 500 ms delay. Results arrive through the set* methods. They fill the carousel, navigation
 * grid, banner, lottery button, big-package grid and product lists, and keep mHomePageDataList,
 * mHotData and mBigData for later click lookups. Clicks either start ProductDetailActivity or post
 * a HomeClickBean on EventBus. mHandler and mVpRunnable advance the carousel every 5 seconds.
 */
package com.example.nyapp.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.adverts.BlindBoxActivity;
import com.example.nyapp.activity.adverts.HomeProductPicBigAdapter;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.activity.product.SearchActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.adapter.HomeHotProductsAdapter;
import com.example.nyapp.adapter.HomeNavigateAdapter;
import com.example.nyapp.adapter.HomeProductAdapter;
import com.example.nyapp.adapter.HomeProductHotAdapter;
import com.example.nyapp.adapter.NyVpAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.HomeClickBean;
import com.example.nyapp.classes.HomeHotClickBean;
import com.example.nyapp.classes.HomeHotProductBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.classes.HomeProductItemBean;
import com.example.nyapp.classes.HomeWorkstationBean;
import com.example.nyapp.util.ConnectionWork;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DisplayUtil;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.MyScrollView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both swipe callbacks so that pulling down reloads the page and pulling up opens the
 * full product list. onViewCreated registers this fragment as both listeners.
 */
public class HomePageFragment extends Fragment implements MainContract.HomePageView, OnRefreshListener
        , OnLoadMoreListener {

    @BindView(R.id.vp_HomePage)
    ViewPager mVpHomePage;
    @BindView(R.id.swipe_target)
    MyScrollView mSvHome;

    @BindView(R.id.ll_VpPoint)
    LinearLayout mLlVpPoint;
    @BindView(R.id.tv_workstationName)
    TextView mTvWorkstationName;
    @BindView(R.id.rcy_workstation)
    RecyclerView mRcyWorkstation;
    @BindView(R.id.rcy_Navigate)
    RecyclerView mRcyNavigate;
    @BindView(R.id.rcy_home_product)
    RecyclerView mRcyHomeProduct;
    @BindView(R.id.rcy_home_product_hot)
    RecyclerView mRcyHomeProductHot;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.ll_home_title)
    LinearLayout mLlHomeTitle;
    @BindView(R.id.fl_home_workstation)
    FrameLayout mFlHomeWorkstation;
    @BindView(R.id.fl_home_hot)
    FrameLayout mFlHomeHot;
    @BindView(R.id.fl_home_big)
    FrameLayout mflHomeBig;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Stays null until setPresenter runs, so it must be set before the delayed loadHomeData fires;
     * otherwise that load silently requests nothing.
     */
    private MainContract.Presenter mPresenter;
    /**
     * Holds one dot per carousel image. setViewPagerData rebuilds it on each load, and
     * onPageSelected recolours it by index.
     */
    private ImageView[] mPointImgList;
    /**
     * This single handler posts mVpRunnable, so removeCallbacks on it can stop the carousel timer
     * from initData, onDestroy and the touch listener.
     */
    private Handler mHandler = new Handler();
    /**
     * Set from the carousel's measured height on first layout. It stays 0 before that, and the
     * title fade divides scrollY by it.
     */
    private int mHomePageHeight;
    private HomeHotProductsAdapter mHomeWorkstationAdapter;
    private List<HomeProductBean> mHomeWorkstationData;
    /**
     * Kept from the last non-null setHomePagerData so the banner and navigation-grid click
     * handlers can map a click back to its HomePageBean.
     */
    private HomePageList.DataBean mHomePageDataList;
    /**
     * Kept from setCommendData; toProductDetail and hot click events index into it by slot
     * position.
     */
    private List<HomeProductBean> mHotData;
    private MainActivity mActivity;
    /**
     * Remembers the grid spacing decoration so a reload can remove it before adding a new one;
     * otherwise each refresh would stack extra spacing.
     */
    private RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Set only when setHomeBigPackage gets a non-empty list; toBigProductDetail and setBigItemData
     * read positions from it.
     */
    private List<HomePageBean> mBigData;

    // 定义悬浮按钮广告Start
    @BindView(R.id.rl_rebateAd)
    RelativeLayout mRlRebateAd;
    @BindView(R.id.iv_rebateAd)
    ImageView mIvRebateAd;
    @BindView(R.id.tv_rebateClose)
    TextView mTvRebateClose;
    @BindView(R.id.iv_coupon)
    ImageView mIvCoupon;
    // 定义悬浮按钮广告End

    @OnClick({R.id.tv_rebateClose, R.id.iv_coupon, R.id.iv_back_top, R.id.ll_homeSearch,
            R.id.iv_Banner, R.id.rl_home_big1, R.id.rl_home_big2, R.id.rl_home_big3, R.id.rl_home_big4,
            R.id.rl_home_hot1, R.id.rl_home_hot2, R.id.rl_home_hot3, R.id.rl_home_hot4})
    public void onClick(View view) {
        // Each fixed hot or big card maps to a list position 0 to 3. The target methods check
        // bounds, so a card whose list is shorter does nothing when clicked.
        switch (view.getId()) {
            case R.id.ll_homeSearch:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.iv_back_top:
                mSvHome.fullScroll(View.FOCUS_UP);
                break;
            case R.id.iv_Banner:
                // Uses the first entry of the middle banner list, which is the same entry whose
                // image setHomeBannerData loaded into this view.
                HomePageBean bannerBean = mHomePageDataList.getZhongbuList().get(0);
                EventBus.getDefault().post(new HomeClickBean(bannerBean.getType(), bannerBean.getUrl(), bannerBean.getOwner()));
                break;
            case R.id.tv_rebateClose:
                // The panel is hidden locally at once, and the presenter is told through
                // closeFloat, whose request parameters come from getParams("closeFloat").
                mRlRebateAd.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.closeFloat();
                }
                break;
            case R.id.iv_coupon:
                // Only a logged-in user triggers the lottery lookup; its reply arrives in
                // setHomeLotteryInfoData, which picks the screen to open.
                if (LoginUtil.isLogin()) {
                    mPresenter.getHomeLotteryInfoData();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.rl_home_big1:
                toBigProductDetail(0);
                break;
            case R.id.rl_home_big2:
                toBigProductDetail(1);
                break;
            case R.id.rl_home_big3:
                toBigProductDetail(2);
                break;
            case R.id.rl_home_big4:
                toBigProductDetail(3);
                break;
            case R.id.rl_home_hot1:
                toProductDetail(0);
                break;
            case R.id.rl_home_hot2:
                toProductDetail(1);
                break;
            case R.id.rl_home_hot3:
                toProductDetail(2);
                break;
            case R.id.rl_home_hot4:
                toProductDetail(3);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy. It lets updateWorkstation and
        // onHomeHotClickBean receive posted events on the main thread.
        EventBus.getDefault().register(this);
        // The cast assumes the hosting activity is MainActivity, whose loading-dialog methods the
        // progress callbacks use.
        mActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View homeView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView and initEvent because those methods use the @BindView
        // fields that this call injects.
        ButterKnife.bind(this, homeView);
        initView();
        initEvent();
        return homeView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment serves as both listeners, so pull-down goes to onRefresh and pull-up to
        // onLoadMore.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The first load starts only after the view exists, because the presenter callbacks write
        // into bound views.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the carousel timer so mVpRunnable is not posted again after the fragment is gone.
        mHandler.removeCallbacks(mVpRunnable);
    }

    private void loadHomeData() {
        // Sends four independent requests. Each reply comes back through its own view callback, so
        // the sections can fill in any order.
        if (mPresenter != null) {
            mPresenter.getHomeWorkstationData();
            mPresenter.getCommendData();
            mPresenter.getHomePagerData();
            mPresenter.getFloatIsShow();
        }
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is cleared right away instead of waiting for the replies; the data
        // then reloads through initData's delay.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWorkstation(String message) {
        // Any other String event posted on EventBus is ignored here; only "Workstation" triggers a
        // full reload.
        if ("Workstation".equals(message)) {
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // The load-more indicator is reset before leaving, so the page is not stuck in the loading
        // state when the user returns.
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
        Intent productListIntent = new Intent(mActivity, ProductListActivity.class);
        // Passes an empty type together with "search" as the source, so the list screen opens with
        // no category filter taken from here.
        productListIntent.putExtra("type", "");
        productListIntent.putExtra("from", "search");
        startActivity(productListIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeHotClickBean(HomeHotClickBean homeHotClickBean) {
        // Type 1 only writes a log line. Type 2 opens a hot product and type 3 a big-package
        // product at the given position; any other type does nothing.
        int type = homeHotClickBean.getType();
        String url = homeHotClickBean.getUrl();
        int position = homeHotClickBean.getPosition();
        switch (type) {
            case 1:
                Log.i("特惠商品", "特惠商品头部");
                break;
            case 2:
                toProductDetail(position);
                break;
            case 3:
                toBigProductDetail(position);
                break;
        }
    }

    @Override
    public Map<String, String> getParams(String methodName) {
        // A TreeMap keeps the keys sorted alphabetically, so the map always iterates in the same
        // key order. An unknown method name returns an empty map.
        TreeMap<String, String> params = new TreeMap<>();
        switch (methodName) {
            case "HomeData":
                // A fixed comma-separated keyword list that names the home sections requested in
                // one call.
                params.put("keyword", "除草剂,肥料,轮播,杀虫剂,杀菌剂,调节剂及其他,悬浮页,中部导航,中部通栏,大包装");
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "Workstation":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "Data":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                // Fixed values sent as-is for the lottery request, together with the user and
                // device identifiers.
                params.put("continuousNumber", "1");
                params.put("lottery_type", "3");
                break;
            case "Commend":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "FloatIsShow":
                // The float requests also send the device's network IP, which ConnectionWork looks
                // up from the activity.
                params.put("myIp", ConnectionWork.getNetIp(mActivity));
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "closeFloat":
                params.put("myIp", ConnectionWork.getNetIp(mActivity));
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
        }
        // Every known case adds loginKey and deviceId, and some cases add extra keys on top of
        // these.
        return params;
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        mVpHomePage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLlHomeTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Captures the carousel height once after layout for the title fade. Until then
                // the value is 0.
                mHomePageHeight = mVpHomePage.getHeight();
            }
        });
        // Runs on every layout pass of the scroll view, and updateTitleVisibility changes the
        // title only when its state actually needs to flip.
        mSvHome.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateTitleVisibility());
        mSvHome.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int lastScrollX, int lastScrollY) {
                // The back-to-top button appears once the page has scrolled more than 500 dp,
                // converted to pixels for the current screen density.
                if (scrollY > DisplayUtil.dip2px(mActivity, 500)) {
                    mIvBackTop.setVisibility(View.VISIBLE);
                } else {
                    mIvBackTop.setVisibility(View.GONE);
                }
                // At or above the top the title bar and its divider become fully transparent, and
                // the method returns before the fade logic runs.
                if (scrollY <= 0) {
                    mLlHomeTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    mViewHomeTitleLinear.setBackgroundColor(Color.argb(0, 221, 221, 221));
                    return;
                }
                // Within the carousel height the title fades in linearly. If mHomePageHeight is
                // still 0, this test fails for any positive scroll and the else branch makes the
                // title opaque.
                if (scrollY > 0 && scrollY <= mHomePageHeight) {
                    // Example: with a carousel height of 400 px and scrollY 200, scale is 0.5 and
                    // alpha is 127.5, which is cast to 127 for the colours.
                    float scale = (float) scrollY / mHomePageHeight;
                    float alpha = (255 * scale);
                    // Above alpha 112 (scale over about 0.44), the search box switches to its dark
                    // background and the status bar to light mode. At or below it, the box stays
                    // light and the status bar dark.
                    if (alpha > 112) {
                        mLlHomeSearch.setBackgroundResource(R.drawable.shape_bg_home_search_dark);
                        StatusBarUtil.setLightMode(mActivity);
                    } else {
                        mLlHomeSearch.setBackgroundResource(R.drawable.shape_bg_home_search);
                        StatusBarUtil.setDarkMode(mActivity);
                    }
                    mLlHomeTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    mViewHomeTitleLinear.setBackgroundColor(Color.argb((int) alpha, 221, 221, 221));
                } else {
                    // Past the carousel height both the title and the divider are fully opaque.
                    mLlHomeTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mViewHomeTitleLinear.setBackgroundColor(Color.argb(255, 221, 221, 221));
                }
            }

            @Override
            public void onBottomArrived() {
                // Reaching the bottom reveals the "more" row that initView hid.
                mLlMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollStateChanged(MyScrollView view, int state) {
            }
        });

        // 当前是第几张图
        mVpHomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the large pager position to a dot index. For example, with 3 images,
                // position 300 gives 0 and position 301 gives 1.
                int selectItem = position % mPointImgList.length;
                // 选中的变色
                for (int i = 0; i < mPointImgList.length; i++) {
                    if (i == selectItem) {
                        mPointImgList[i].setBackgroundResource(R.drawable.yuan);
                    } else {
                        mPointImgList[i].setBackgroundResource(R.drawable.yuan_w);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // pause auto-scrolling while the pager is touched, resume afterwards
        mVpHomePage.setOnTouchListener((v, event) -> {
            // Every touch event cancels the pending advance. UP, and any action other than DOWN or
            // MOVE, also reschedules it for 5 seconds later. Removing before posting keeps only
            // one timer chain alive.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mHandler.removeCallbacks(mVpRunnable);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mHandler.removeCallbacks(mVpRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                    mHandler.removeCallbacks(mVpRunnable);
                    mHandler.postDelayed(mVpRunnable, 5000);
                    break;
                default:
                    mHandler.removeCallbacks(mVpRunnable);
                    mHandler.postDelayed(mVpRunnable, 5000);
            }
            // Returning false leaves the touch unconsumed, so the ViewPager still receives it and
            // handles swiping.
            return false;
        });
        mRcyNavigate.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the navigation list that was kept in mHomePageDataList,
                // which is the same list passed to HomeNavigateAdapter.
                HomePageBean homePageBean = mHomePageDataList.getZhongbudaohang().get(position);
                EventBus.getDefault().post(new HomeClickBean(homePageBean.getType(), homePageBean.getUrl(), homePageBean.getOwner()));
            }
        });
        mRcyWorkstation.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent productDetailIntent = new Intent(mActivity, ProductDetailActivity.class);
                // Reads the product id and marketing type from mHomeWorkstationData at the clicked
                // position, the same list given to the workstation adapter.
                productDetailIntent.putExtra("id", mHomeWorkstationData.get(position).getId());
                productDetailIntent.putExtra("name", "");
                productDetailIntent.putExtra("type", "");
                productDetailIntent.putExtra("isSecKill", mHomeWorkstationData.get(position).getMarketing_Type());
                mActivity.startActivity(productDetailIntent);
            }
        });
    }

    private void initView() {
        // The data-driven sections start hidden; the presenter callbacks show each section only
        // when its data arrives non-empty.
        mFlHomeHot.setVisibility(View.GONE);
        mflHomeBig.setVisibility(View.GONE);
        mFlHomeWorkstation.setVisibility(View.GONE);
        mLlMore.setVisibility(View.GONE);
        mRcyHomeProductHot.setVisibility(View.VISIBLE);
        // The top-bar spacer is shown only on KitKat and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mViewTopBar.setVisibility(View.GONE);
        } else {
            mViewTopBar.setVisibility(View.VISIBLE);
        }
        // The adapter starts with an empty list, and setHomeWorkstationData later replaces the
        // data through setNewData.
        mRcyWorkstation.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mHomeWorkstationAdapter = new HomeHotProductsAdapter(new ArrayList<>(), mActivity);
        mRcyWorkstation.setAdapter(mHomeWorkstationAdapter);
    }

    private void initData() {
        // Stops the carousel before reloading, so the setViewPagerData call that follows starts a
        // single fresh timer chain.
        mHandler.removeCallbacks(mVpRunnable);
        // Uses a new Handler rather than mHandler, so the removeCallbacks calls on mHandler do not
        // cancel this delayed load.
        new Handler().postDelayed(() -> loadHomeData(), 500);
    }

    private void toProductDetail(int position) {
        // The bounds check makes clicks on slots past the end of the hot list, or clicks before
        // any hot data loads, do nothing.
        if (mHotData != null && mHotData.size() > position) {
            Intent productDetailIntent = new Intent(mActivity, ProductDetailActivity.class);
            productDetailIntent.putExtra("id", mHotData.get(position).getId());
            productDetailIntent.putExtra("name", "");
            productDetailIntent.putExtra("type", "");
            productDetailIntent.putExtra("isSecKill", mHotData.get(position).getMarketing_Type());
            mActivity.startActivity(productDetailIntent);
        }
    }

    Runnable mVpRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances one page and reposts itself, so once started it runs every 5 seconds until
            // removed from mHandler.
            mVpHomePage.setCurrentItem(mVpHomePage.getCurrentItem() + 1);
            mHandler.postDelayed(this, 5000);
        }
    };

    private void setViewPagerData(List<HomePageBean> lunboList) {
        if (lunboList != null) {
            // The dots array and the adapter are sized from the same list, so dot indices match
            // image positions. A null list leaves the pager unchanged.
            mPointImgList = new ImageView[lunboList.size()];
            LinearLayout.LayoutParams pointLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            pointLayoutParams.setMargins(5, 0, 5, 0);
            // Old dots are cleared first so a refresh does not append a second set.
            mLlVpPoint.removeAllViews();
            for (int i = 0; i < lunboList.size(); i++) {
                mPointImgList[i] = new ImageView(mActivity);
                if (i == 0) {
                    mPointImgList[i].setBackgroundResource(R.drawable.yuan);
                } else {
                    mPointImgList[i].setBackgroundResource(R.drawable.yuan_w);
                }
                mLlVpPoint.addView(mPointImgList[i], pointLayoutParams);
            }
            NyVpAdapter nyVpAdapter = new NyVpAdapter(lunboList.size()) {
                @Override
                protected View getItemView(int position) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.view_home_vp_image, null);
                    ImageView imageView = view.findViewById(R.id.iv_image);
                    MyGlideUtils.loadNativeImage(mActivity, lunboList.get(position).getPic_Path(), imageView);
                    imageView.setOnClickListener(v -> EventBus.getDefault().post(new HomeClickBean(lunboList.get(position).getType(),
                            lunboList.get(position).getUrl(), lunboList.get(position).getOwner())));
                    return view;
                }
            };
            mVpHomePage.setAdapter(nyVpAdapter);
            if (lunboList.size() > 1) {
                // With more than one image, the pager starts at size × 100, whose remainder modulo
                // size is 0, so the first image and first dot line up. Only then does auto-advance
                // start.
                mVpHomePage.setCurrentItem((lunboList.size() * 100));
                mHandler.postDelayed(mVpRunnable, 5000);
            }
        }
    }

    private void setHomeProductData() {
        mRlHomeProducts.setVisibility(View.VISIBLE);
        List<HomeProductItemBean> productItemList = new ArrayList<>();
        // The product sections are always built in this fixed order of five categories, each
        // paired with its list from the home data.
        productItemList.add(new HomeProductItemBean("除草剂", mHomePageDataList.getChucaoList()));
        productItemList.add(new HomeProductItemBean("杀虫剂", mHomePageDataList.getShachongList()));
        productItemList.add(new HomeProductItemBean("杀菌剂", mHomePageDataList.getShajunList()));
        productItemList.add(new HomeProductItemBean("调节剂", mHomePageDataList.getTiaojieList()));
        productItemList.add(new HomeProductItemBean("肥料", mHomePageDataList.getFeiliaoList()));
        // Nested scrolling is off so this list scrolls together with the outer MyScrollView
        // instead of on its own.
        mRcyHomeProduct.setNestedScrollingEnabled(false);
        mRcyHomeProduct.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcyHomeProduct.setAdapter(new HomeProductAdapter(productItemList, mActivity));
    }

    private void setHomeNavigateData(List<HomePageBean> zhongbudaohang) {
        if (zhongbudaohang != null) {
            int spanCount;
            int size = zhongbudaohang.size();
            // Picks columns from the item count: 10 items give 5 columns, 6 give 3, and 8 give 4.
            // An empty list gives 5, because 0 % 5 is 0.
            if (size % 5 == 0) {
                spanCount = 5;
            } else if (size % 3 == 0) {
                spanCount = 3;
            } else {
                spanCount = 4;
            }
            mRcyNavigate.setLayoutManager(new GridLayoutManager(mActivity, spanCount));
            // Removes the previous load's decoration before adding a new one, so spacing does not
            // accumulate across refreshes.
            if (mItemDecoration != null) {
                mRcyNavigate.removeItemDecoration(mItemDecoration);
            }
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 20, 10);
            mRcyNavigate.addItemDecoration(itemDecoration);
            mItemDecoration = itemDecoration;
            mRcyNavigate.setAdapter(new HomeNavigateAdapter(zhongbudaohang, mActivity));
        }
    }

    private void setHomeBannerData(List<HomePageBean> zhongbuList) {
        // Only the first entry is shown; a null or empty list hides the banner.
        if (zhongbuList != null && zhongbuList.size() > 0) {
            // Below API 18 the banner gets explicit 10 dp margins from code.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlBanner.getLayoutParams();
                int margin = mActivity.getResources().getDimensionPixelSize(R.dimen.size_10dp);
                layoutParams.setMargins(margin, margin, margin, margin);
                mRlBanner.setLayoutParams(layoutParams);
            }
            mRlBanner.setVisibility(View.VISIBLE);
            // Fragment.getResources needs an attached context, so the image loads only while the
            // fragment is added.
            if (isAdded()) {
                MyGlideUtils.loadRoundCornerImage(mActivity, zhongbuList.get(0).getPic_Path(),
                        getResources().getDimensionPixelSize(R.dimen.size_4_5dp), mIvBanner);
            }
        } else {
            mRlBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHomePagerData(HomePageList.DataBean dataBean) {
        // A null result leaves every section as it was. Otherwise each section is rebuilt from the
        // same dataBean, and the field is kept for later click lookups.
        if (dataBean != null) {
            // Stored before the section setters run, so the click handlers later see the same data
            // that built the views.
            mHomePageDataList = dataBean;
            setViewPagerData(mHomePageDataList.getLunboList());
            setHomeNavigateData(mHomePageDataList.getZhongbudaohang());
            setHomeBannerData(mHomePageDataList.getZhongbuList());
            setTakeLotteryData(mHomePageDataList.getSuspendedPage());
            setHomeBigPackage(mHomePageDataList.getBigPackage());
            setHomeProductData();
        }
    }

    @Override
    public void setHomeLotteryInfoData(LotteryInfoBean lotteryInfoBean) {
        // A false result, or a reply that does not parse, is ignored. Only lottery type "1" opens
        // the lottery screen and type "3" the blind box. Other types do nothing.
        if (lotteryInfoBean != null && lotteryInfoBean.isResult()) {
            LotteryInfoBean.DataBean.VLotteryInfoBean vLotteryInfo = lotteryInfoBean.getData().getvLotteryInfo();
            if ("1".equals(vLotteryInfo.getLottery_Type())) {
                Intent lotteryIntent = new Intent(mActivity, LotteryActivity.class);
                mActivity.startActivity(lotteryIntent);
            } else if ("3".equals(vLotteryInfo.getLottery_Type())) {
                Intent blindBoxIntent = new Intent(mActivity, BlindBoxActivity.class);
                mActivity.startActivity(blindBoxIntent);
            }
        }
    }

    @Override
    public void setCommendData(List<HomeProductBean> hotList) {
        mFlHomeHot.setVisibility(View.GONE);
        // The whole hot list is wrapped in one HomeHotProductBean, so the adapter receives a
        // single row that holds all the products.
        HomeHotProductBean homeHotProductBean = new HomeHotProductBean();
        homeHotProductBean.setData(hotList);
        List<HomeHotProductBean> homeHotProductList = new ArrayList<>();
        homeHotProductList.add(homeHotProductBean);
        // Kept so the four fixed hot slots and hot click events can look up products by position.
        mHotData = hotList;
        if (homeHotProductList.size() > 0) {
            mRcyHomeProductHot.setVisibility(View.VISIBLE);
            mRcyHomeProductHot.setNestedScrollingEnabled(false);
            mRcyHomeProductHot.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcyHomeProductHot.setAdapter(new HomeProductHotAdapter(homeHotProductList, mActivity));
        }
    }

    @Override
    public void setHomeWorkstationData(HomeWorkstationBean.DataBean dataBean) {
        // The workstation section is shown only when the product list is non-null and non-empty;
        // in every other case it is hidden.
        if (dataBean != null) {
            mHomeWorkstationData = dataBean.getPbExt();
            if (mHomeWorkstationData != null && mHomeWorkstationData.size() > 0) {
                mFlHomeWorkstation.setVisibility(View.VISIBLE);
                mTvWorkstationName.setText(dataBean.getWorkStationName());
                // Shows the name, principal and phone joined with single spaces through
                // MyTextUtils.getString.
                mTvWorkstationName.setText(MyTextUtils.getString(dataBean.getWorkStationName(),
                        " ", dataBean.getWorkStationPrinCipal(), " ", dataBean.getWorkStationPrinCipalPhone()));
                mHomeWorkstationAdapter.setNewData(mHomeWorkstationData);
            } else {
                mFlHomeWorkstation.setVisibility(View.GONE);
            }
        } else {
            mFlHomeWorkstation.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFloatPic(String floatPic) {
        // Shows the floating panel that the close button hides again, and loads the given picture
        // into it.
        mRlRebateAd.setVisibility(View.VISIBLE);
        MyGlideUtils.loadNativeImage(mActivity, floatPic, mIvRebateAd);
    }

    @Override
    public void showProgressDialog() {
        // The null check covers a fragment that was never attached, because mActivity comes from
        // getActivity in onCreate.
        if (mActivity != null) {
            mActivity.showLoadingDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }

    @BindView(R.id.iv_home_hot_img1)
    ImageView mIvHomeHotImg1;
    @BindView(R.id.iv_home_hot_img2)
    ImageView mIvHomeHotImg2;
    @BindView(R.id.iv_home_hot_img3)
    ImageView mIvHomeHotImg3;
    @BindView(R.id.iv_home_hot_img4)
    ImageView mIvHomeHotImg4;
    @BindView(R.id.tv_home_hot_proName1)
    TextView mTvHomeHotProName1;
    @BindView(R.id.tv_home_hot_proName2)
    TextView mTvHomeHotProName2;
    @BindView(R.id.tv_home_hot_proSpec1)
    TextView mTvHomeHotProSpec1;
    @BindView(R.id.tv_home_hot_proPrice1)
    TextView mTvHomeHotProPrice1;
    @BindView(R.id.tv_home_hot_proUnit1)
    TextView mTvHomeHotProUnit1;
    @BindView(R.id.tv_home_hot_proSpec2)
    TextView mTvHomeHotProSpec2;
    @BindView(R.id.tv_home_hot_proPrice2)
    TextView mTvHomeHotProPrice2;
    @BindView(R.id.tv_home_hot_proUnit2)
    TextView mTvHomeHotProUnit2;
    @BindView(R.id.tv_home_hot_proName3)
    TextView mTvHomeHotProName3;
    @BindView(R.id.tv_home_hot_proSpec3)
    TextView mTvHomeHotProSpec3;
    @BindView(R.id.tv_home_hot_proPrice3)
    TextView mTvHomeHotProPrice3;
    @BindView(R.id.tv_home_hot_proUnit3)
    TextView mTvHomeHotProUnit3;
    @BindView(R.id.tv_home_hot_proName4)
    TextView mTvHomeHotProName4;
    @BindView(R.id.tv_home_hot_proSpec4)
    TextView mTvHomeHotProSpec4;
    @BindView(R.id.tv_home_hot_proPrice4)
    TextView mTvHomeHotProPrice4;
    @BindView(R.id.tv_home_hot_proUnit4)
    TextView mTvHomeHotProUnit4;
    @BindView(R.id.iv_home_big_img1)
    ImageView mIvHomeBigImg1;
    @BindView(R.id.iv_home_big_img2)
    ImageView mIvHomeBigImg2;
    @BindView(R.id.iv_home_big_img3)
    ImageView mIvHomeBigImg3;
    @BindView(R.id.iv_home_big_img4)
    ImageView mIvHomeBigImg4;
    @BindView(R.id.tv_home_big_proName1)
    TextView mTvHomeBigProName1;
    @BindView(R.id.tv_home_big_proName2)
    TextView mTvHomeBigProName2;
    @BindView(R.id.tv_home_big_proName3)
    TextView mTvHomeBigProName3;
    @BindView(R.id.tv_home_big_proName4)
    TextView mTvHomeBigProName4;
    @BindView(R.id.tv_home_big_proPrice1)
    TextView mTvHomeBigProPrice1;
    @BindView(R.id.tv_home_big_proPrice2)
    TextView mTvHomeBigProPrice2;
    @BindView(R.id.tv_home_big_proPrice3)
    TextView mTvHomeBigProPrice3;
    @BindView(R.id.tv_home_big_proPrice4)
    TextView mTvHomeBigProPrice4;
    @BindView(R.id.tv_home_big_proSpec1)
    TextView mTvHomeBigProSpec1;
    @BindView(R.id.tv_home_big_proSpec2)
    TextView mTvHomeBigProSpec2;
    @BindView(R.id.tv_home_big_proSpec3)
    TextView mTvHomeBigProSpec3;
    @BindView(R.id.tv_home_big_proSpec4)
    TextView mTvHomeBigProSpec4;
    @BindView(R.id.tv_home_big_proUnit1)
    TextView mTvHomeBigProUnit1;
    @BindView(R.id.tv_home_big_proUnit11)
    TextView mTvHomeBigProUnit11;
    @BindView(R.id.tv_home_big_proUnit12)
    TextView mTvHomeBigProUnit12;
    @BindView(R.id.tv_home_big_proUnit13)
    TextView mTvHomeBigProUnit13;
    @BindView(R.id.tv_home_big_proUnit14)
    TextView mTvHomeBigProUnit14;
    @BindView(R.id.tv_home_big_proUnit2)
    TextView mTvHomeBigProUnit2;
    @BindView(R.id.tv_home_big_proUnit3)
    TextView mTvHomeBigProUnit3;
    @BindView(R.id.tv_home_big_proUnit4)
    TextView mTvHomeBigProUnit4;
    @BindView(R.id.view_big_special1)
    View mViewBigSpecial1;
    @BindView(R.id.view_big_special2)
    View mViewBigSpecial2;
    @BindView(R.id.view_big_special3)
    View mViewBigSpecial3;
    @BindView(R.id.view_big_special4)
    View mViewBigSpecial4;
    @BindView(R.id.view_special1)
    View mViewSpecial1;
    @BindView(R.id.view_special2)
    View mViewSpecial2;
    @BindView(R.id.view_special3)
    View mViewSpecial3;
    @BindView(R.id.view_special4)
    View mViewSpecial4;
    @BindView(R.id.rl_Banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.rl_home_products)
    RelativeLayout mRlHomeProducts;
    @BindView(R.id.rl_home_big1)
    RelativeLayout mRlHomeBig1;
    @BindView(R.id.rl_home_big2)
    RelativeLayout mRlHomeBig2;
    @BindView(R.id.rl_home_big3)
    RelativeLayout mRlHomeBig3;
    @BindView(R.id.rl_home_big4)
    RelativeLayout mRlHomeBig4;
    @BindView(R.id.rl_home_hot1)
    RelativeLayout mRlHomeHot1;
    @BindView(R.id.rl_home_hot2)
    RelativeLayout mRlHomeHot2;
    @BindView(R.id.rl_home_hot3)
    RelativeLayout mRlHomeHot3;
    @BindView(R.id.rl_home_hot4)
    RelativeLayout mRlHomeHot4;
    @BindView(R.id.view_home_title_linear)
    View mViewHomeTitleLinear;
    @BindView(R.id.view_topBar)
    View mViewTopBar;
    @BindView(R.id.ll_homeSearch)
    LinearLayout mLlHomeSearch;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.iv_Banner)
    ImageView mIvBanner;
    @BindView(R.id.recyclerView_big)
    RecyclerView mBigHomeList;

    private void setHomeBigPackage(List<HomePageBean> bigPackage) {
        Log.i("bigpackage", String.valueOf(bigPackage));
        // Hidden first, so an empty or null reply leaves the section hidden and keeps the previous
        // mBigData.
        mflHomeBig.setVisibility(View.GONE);
        if (bigPackage == null || bigPackage.size() <= 0) {
            return;
        }

        mflHomeBig.setVisibility(View.VISIBLE);
        mBigData = bigPackage;
        mBigHomeList.setNestedScrollingEnabled(false);
        // Uses one column per item, so every big-package product sits in a single row; for
        // example, 4 items give 4 columns.
        mBigHomeList.setLayoutManager(new GridLayoutManager(mActivity, mBigData.size()));
        mBigHomeList.setAdapter(new HomeProductPicBigAdapter(mBigData, mActivity));
    }

    private void setBigItemData(int position, ImageView imageView, TextView name, TextView spec
            , TextView price, TextView unit, TextView unit1, View special) {
        // Price display depends on the item's visible_Set and the user. With 0 the formatted price
        // is shown with the currency sign and unit. With 1 and no login a log-in prompt is shown.
        // With 1, a login and user setting "1", the price is shown, or the item's prompt when the
        // price is 0. Any other case shows the contact-service text.
        HomePageBean homePageBean = mBigData.get(position);
        String pro_Name = homePageBean.getPro_Name();
        int visible_Set = homePageBean.getVisible_Set();
        String priceStr = "";
        String unitStr = "";
        String unit1Str = "";
        String visible_Set1 = visible_Set + "";
        String visibleSet = LoginUtil.getProVisibleSet();
        if ("0".equals(visible_Set1)) {
            priceStr = DoubleUtils.format2decimals(homePageBean.getPrice());
            unitStr = MyTextUtils.getString("", homePageBean.getPriceCompany());
            unit1Str = "￥";
        } else if ("1".equals(visible_Set1) && !LoginUtil.isLogin()) {
            priceStr = "登录后查看";
        } else if ("1".equals(visible_Set1) && LoginUtil.isLogin() && "1".equals(visibleSet)) {
            if (homePageBean.getPrice() != 0) {
                priceStr = DoubleUtils.format2decimals(homePageBean.getPrice());
                unitStr = MyTextUtils.getString("", homePageBean.getPriceCompany());
                unit1Str = "￥";
            } else {
                priceStr = homePageBean.getPrompt();
            }
        } else {
            priceStr = "联系客服查看";
        }
        // Skips the image load once the activity is finishing; the text fields are still set.
        if (!mActivity.isFinishing()) {
            MyGlideUtils.loadImage(mActivity, homePageBean.getPro_img(), imageView);
        }
        name.setText(pro_Name);
        spec.setText(homePageBean.getPro_Spec());
        price.setText(priceStr);
        unit.setText(unitStr);
        unit1.setText(unit1Str);
        // Marketing type 6 shows the special marker on the card; every other type hides it.
        if (homePageBean.getMarketing_Type() == 6) {
            special.setVisibility(View.VISIBLE);
        } else {
            special.setVisibility(View.GONE);
        }
    }

    private void toBigProductDetail(int position) {
        // Bounds check against mBigData, so a slot with no item or a click before data loads does
        // nothing.
        if (mBigData != null && mBigData.size() > position) {
            Intent productDetailIntent = new Intent(mActivity, ProductDetailActivity.class);
            productDetailIntent.putExtra("id", mBigData.get(position).getPro_id());
            productDetailIntent.putExtra("name", "");
            productDetailIntent.putExtra("type", "");
            productDetailIntent.putExtra("isSecKill", mBigData.get(position).getMarketing_Type());
            mActivity.startActivity(productDetailIntent);
        }
    }

    public void setTakeLotteryData(List<HomePageBean> suspendedPage) {
        // Only the first suspended-page entry is used. A null entry or a null picture path leaves
        // the button's visibility unchanged.
        if (suspendedPage != null && suspendedPage.size() > 0) {
            HomePageBean homePageBean = suspendedPage.get(0);
            if (homePageBean != null) {
                String pic_path = homePageBean.getPic_Path();
                if (pic_path != null) {
                    // The suffix is taken from the last dot and compared in lower case, so ".GIF"
                    // also uses the animated GIF loader.
                    String suffix = pic_path.substring(pic_path.lastIndexOf("."));
                    if (".gif".equals(suffix.toLowerCase())) {
                        MyGlideUtils.loadGifImage(mActivity, pic_path, mIvCoupon);
                    } else {
                        MyGlideUtils.loadImage(mActivity, pic_path, mIvCoupon);
                    }
                    mIvCoupon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mIvCoupon.setVisibility(View.GONE);
        }
    }

    private void updateTitleVisibility() {
        // Hides the title when the scroll view's top is below the parent's top and shows it again
        // at or above it. The current visibility is checked so a change happens only on a real
        // transition.
        if (mSvHome.getTop() > 0 && mLlHomeTitle.getVisibility() == View.VISIBLE) {
            mLlHomeTitle.setVisibility(View.GONE);
        } else if (mSvHome.getTop() <= 0 && mLlHomeTitle.getVisibility() == View.GONE) {
            mLlHomeTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills one hot-product card from mHotData at position.
     */
    private void setHotItemData(int position, ImageView imageView, TextView name, TextView spec, TextView price
            , TextView unit, View special) {
        // Builds the product name as "[brand]" followed by content, common name and dosage form.
        HomeProductBean homeProductBean = mHotData.get(position);
        String nameStr = "[" + homeProductBean.getPro_Name() + "]" + homeProductBean.getTotal_Content()
                + homeProductBean.getCommon_Name() + homeProductBean.getDosageform();
        // A zero price falls back to the server-supplied display price text instead of a formatted
        // number.
        String priceStr = homeProductBean.getPrice() == 0 ? homeProductBean.getShow_Price()
                : DoubleUtils.format2decimals(homeProductBean.getPrice());
        if (!mActivity.isFinishing()) {
            MyGlideUtils.loadImage(mActivity, homeProductBean.getPic_Url(), imageView);
        }
        name.setText(nameStr);
        spec.setText(homeProductBean.getSpec());
        price.setText(priceStr);
        unit.setText(MyTextUtils.getString("元/", homeProductBean.getUnit()));
        if (homeProductBean.getMarketing_Type() == 6) {
            special.setVisibility(View.VISIBLE);
        } else {
            special.setVisibility(View.GONE);
        }
    }
}
