/*
 * The start screen and tab frame. It holds five tab fragments, which all share one MainPresenter,
 * and shows one at a time through selectTab. At start, initView requests the welcome ad, the tab
 * icons and two config entries, logs in again with saved credentials, checks the location
 * permission and then locates. Results come back through the MainView callbacks. It also listens
 * on EventBus for plain string messages and for HomeClickBean, which onHomeClick turns into an
 * Intent for the target screen. mTabIndex and mPermissionsType are shared state: the permission
 * flow sets the second through setPermissionsType.
 */
package com.example.nyapp.activity.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.adverts.ActiveProductActivity;
import com.example.nyapp.activity.adverts.BlindBoxActivity;
import com.example.nyapp.activity.adverts.CombinationActivity;
import com.example.nyapp.activity.adverts.CrowdfundingActivity;
import com.example.nyapp.activity.adverts.DispensingActivity;
import com.example.nyapp.activity.adverts.HomeActivity;
import com.example.nyapp.activity.adverts.NewHomeActivity;
import com.example.nyapp.activity.adverts.SpikeActivity;
import com.example.nyapp.activity.adverts.TryOutActivity;
import com.example.nyapp.activity.cgj.CGJActivity;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.activity.prevention.PestActivity;
import com.example.nyapp.activity.prevention.PreventionActivity;
import com.example.nyapp.activity.product.CrowdFundingActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseEventBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.HomeClickBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import org.afinal.simplecache.ACache;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页与主框架：底部五个标签（首页、分类、促销、购物车、我的）。启动时自动登录、取欢迎广告、标签图标、
 * 配置，申请定位；首页内容的点击（HomeClickBean）在这里跳转。
 * <p>
 * HomeClickBean（即首页数据 HomePageBean 的 Type / Url / Owner）的类型：
 * 0 商品详情，Url = 商品 id；1 商品列表，Url = 关键字或分类名；2 网页，Url = 地址，Owner = 标题；
 * 3 活动页，Url = 页面代码（见 getPage），Owner = 活动专区类型（只有 ActiveProduct 用）；
 * 4 众筹网页，Url = 地址，Owner = 标题。
 */
public class MainActivity extends BaseActivity implements MainContract.MainView, EasyPermissions.PermissionCallbacks {
    ImageView mIvHome;
    ImageView mIvClassification;
    ImageView mIvForum;
    ImageView mIvShoppingCart;
    ImageView mIvMyNY;
    RelativeLayout mRlHomePageFragment;
    RelativeLayout mRlClassificationFragment;
    RelativeLayout mRlShoppingCartFragment;
    RelativeLayout mRlMyNYFragment;
    TextView mTvDot2;           //购物车数量
    RelativeLayout mRlForumFragment;
    RelativeLayout mRlMainBottom;
    FrameLayout mFrameRoot;

    /**
     * 604800 seconds, the lifetime given to ACache.put for the cached location.
     */
    private static final int WEEK = 7 * 24 * 60 * 60;

    private MainPresenter mPresenter;
    private Fragment[] mFragments;
    private ImageView[] mTabIcons;
    /**
     * -1 means no tab is shown yet, so the first selectTab hides nothing and never takes the early
     * return.
     */
    private int mTabIndex = -1;
    /**
     * 0, the default, means the permission is held. initView and onActivityResult only locate when
     * the value is still 0 after the check.
     */
    private int mPermissionsType;   //1 启动时申请定位，2 从设置页回来再次申请
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private MyMsgDialog mLotteryDialog;
    /**
     * 服务端配置，“我的”页面使用：QA 为联系我们页面，Inviter 为助农使者活动
     */
    ConfigureBean.DataBean mQAData;
    ConfigureBean.DataBean mInviterData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 标签页每次新建，不恢复旧的 Fragment，免得叠加显示
        super.onCreate(null);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Registered before any request starts, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter = new MainPresenter(this);
        HomePageFragment homePageFragment = new HomePageFragment();
        ClassificationFragment classificationFragment = new ClassificationFragment();
        SpringFragment springFragment = new SpringFragment();
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        NYFragment nyFragment = new NYFragment();
        // Every fragment is handed the same presenter. The order of mFragments matches mTabIcons
        // and the tab indexes 0–4 used in onClick.
        mPresenter.setView(homePageFragment);
        mPresenter.setView(classificationFragment);
        mPresenter.setView(springFragment);
        mPresenter.setView(shoppingCartFragment);
        mPresenter.setView(nyFragment);
        mFragments = new Fragment[]{homePageFragment, classificationFragment, springFragment, shoppingCartFragment, nyFragment};
        mTabIcons = new ImageView[]{mIvHome, mIvClassification, mIvForum, mIvShoppingCart, mIvMyNY};
        selectTab(0);

        // "AD" answers through setAdData and "Tab" through setTabData; the two config keys answer
        // through setQAData and setInviterData.
        mPresenter.getAdData("AD");
        mPresenter.getAdData("Tab");
        mPresenter.getConfigureData("QA");
        mPresenter.getConfigureData("Inviter");
        if (LoginUtil.isLogin()) {
            mPresenter.login();
        }
        // mPermissionsType is read right after this call, so the value set through
        // setPermissionsType during the call decides whether to locate now. If the permission is
        // granted later, onPermissionsGranted locates instead.
        mPresenter.initPermissions(this);
        if (mPermissionsType == 0) {//已有定位权限
            locate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart can change on other screens, so the badge is refreshed each time this screen
        // returns.
        updateShopNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_HomePageFragment:
                selectTab(0);
                break;
            case R.id.rl_ClassificationFragment:
                selectTab(1);
                break;
            case R.id.rl_ForumFragment:
                selectTab(2);
                break;
            case R.id.rl_ShoppingCartFragment:
                selectTab(3);
                break;
            case R.id.rl_MyNYFragment:
                selectTab(4);
                break;
        }
    }

    /**
     * 切换标签；Fragment 第一次选中时才加入。也会在页面不可见时（其他页面发出 "toHome"）调用
     */
    private void selectTab(int index) {
        // Tapping the current tab again does nothing.
        if (index == mTabIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mTabIndex >= 0) {
            transaction.hide(mFragments[mTabIndex]);
        }
        Fragment fragment = mFragments[index];
        // Fragments are added on first use and only hidden after that, so each one keeps its state
        // between switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_root, fragment);
        }
        // Committing synchronously means the fragment is shown before the icons change. Allowing
        // state loss avoids an exception when the commit runs after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < mTabIcons.length; i++) {
            mTabIcons[i].setSelected(i == index);
        }
        mTabIndex = index;
    }

    private void updateShopNum() {
        int num = AddCartUtils.getShoppingNum();
        mTvDot2.setText(String.valueOf(num));
        // A count of 0 or less hides the badge.
        mTvDot2.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String message) {
        // Any other message is ignored.
        switch (message) {
            case "toHome":
                selectTab(0);
                break;
            case "updateShopNum"://购物车有变：角标和购物车标签
                updateShopNum();
                // Passes the cart change on to the cart tab as a BaseEventBean.
                EventBus.getDefault().post(new BaseEventBean("ShoppingCar", ""));
                break;
            case "loginSuccess":
                //登录后首页按用户重新加载（价格可见性）
                EventBus.getDefault().post("Workstation");
                break;
        }
    }

    /**
     * 首页内容点击，类型见类注释
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeClick(HomeClickBean bean) {
        String url = bean.getUrl();
        Intent intent;
        switch (bean.getType()) {
            case 0:
                intent = new Intent(this, ProductDetailActivity.class);
                // Url must be a numeric product id, because parseInt throws on anything else.
                intent.putExtra("id", Integer.parseInt(url));
                break;
            case 1:
                intent = new Intent(this, ProductListActivity.class);
                intent.putExtra("type", url);
                intent.putExtra("from", "search");
                break;
            case 2:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("payurl", url);
                intent.putExtra("title", bean.getOwner());
                break;
            case 3:
                // Example: the code "Lottery" opens LotteryActivity, and an unknown code returns
                // null, so nothing opens.
                Class<?> page = getPage(url);
                if (page == null) {
                    return;
                }
                intent = new Intent(this, page);
                intent.putExtra("type", bean.getOwner());
                break;
            case 4:
                intent = new Intent(this, CrowdFundingActivity.class);
                intent.putExtra("payurl", url);
                intent.putExtra("title", bean.getOwner());
                break;
            // Unknown types open nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * 活动页代码（类型 3 的 Url）
     */
    private static Class<?> getPage(String code) {
        switch (code) {
            case "Spike":
                return SpikeActivity.class;
            case "TryOut":
                return TryOutActivity.class;
            case "CGJ":
                return CGJActivity.class;
            case "Combination":
                return CombinationActivity.class;
            case "Crowdfunding":
                return CrowdfundingActivity.class;
            case "Home":
                return HomeActivity.class;
            case "NewHome":
                return NewHomeActivity.class;
            case "ActiveProduct":
                return ActiveProductActivity.class;
            case "Lottery":
                return LotteryActivity.class;
            case "BlindBox":
                return BlindBoxActivity.class;
            case "Dispensing":
                return DispensingActivity.class;
            case "Prevention":
                return PreventionActivity.class;
            case "Pest":
                return PestActivity.class;
            case "Live":
                return LiveActivity.class;
            case "License":
                return LicenseViewActivity.class;
            case "FarmersMoney":
                return FarmersMoneyActivity.class;
            case "Scan":
                return ScanActivity.class;
            default:
                return null;
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String key) {
        Map<String, String> params = new TreeMap<>();
        // Every request carries the device id. Every request except login also gets loginKey, set
        // to the saved user name, at the end.
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        switch (key) {
            // Returns early, so the login request has no loginKey.
            case "login"://用保存的账号自动登录
                params.put("User_Name", LoginUtil.getUserName());
                params.put("User_Pwd", LoginUtil.getUserPwd());
                params.put("vCode", "der5df");
                return params;
            case "Tab":
                params.put("keyword", "菜单栏");
                break;
            case "AD":
                params.put("keyword", "欢迎页,欢迎视频");
                break;
            case "QA":
            case "Inviter":
                params.put("type", key);
                break;
        }
        params.put("loginKey", LoginUtil.getUserName());
        return params;
    }

    /**
     * 自动登录的结果：失败（密码已改、网络错误）时清除本地登录
     */
    @Override
    public void setUserData(User user) {
        // A null user clears the saved login. A non-null user marks the session as logged in, and
        // only then are the lottery info and live message requested.
        LoginUtil.setLoginType(user != null, user);
        if (user != null) {
            EventBus.getDefault().post("Workstation");
            mPresenter.getMainLotteryInfoData();
            mPresenter.getLiveMsg();
        }
    }

    /**
     * 服务端下发的标签图标，按顺序对应五个标签
     */
    @Override
    public void setTabData(List<HomePageBean> list) {
        // Stops at the shorter of the list and the five icons. Example: with three entries, only
        // the first three icons change, and an entry with an empty picture keeps its default icon.
        for (int i = 0; list != null && i < list.size() && i < mTabIcons.length; i++) {
            String pic = list.get(i).getPic_Path();
            if (!TextUtils.isEmpty(pic)) {
                MyGlideUtils.loadImage(this, pic, mTabIcons[i]);
            }
        }
    }

    /**
     * 欢迎广告：全屏显示 3 秒，点击按首页内容跳转
     */
    @Override
    public void setAdData(HomePageBean bean) {
        // Nothing is shown when there is no picture or the activity is finishing.
        if (bean == null || TextUtils.isEmpty(bean.getPic_Path()) || isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        dialog.setContentView(imageView);
        // A tap closes the ad and routes its Type, Url and Owner exactly as a home content click
        // would.
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
            onHomeClick(new HomeClickBean(bean.getType(), bean.getUrl(), bean.getOwner()));
        });
        MyGlideUtils.loadImage(this, bean.getPic_Path(), imageView);
        dialog.show();
        // Closes the ad after 3000 ms unless the activity is finishing.
        imageView.postDelayed(() -> {
            if (!isFinishing()) {
                dialog.dismiss();
            }
        }, 3000);
    }

    /**
     * 登录后还有抽奖次数时提示去抽奖
     */
    @Override
    public void setMainLotteryInfoData(LotteryInfoBean bean) {
        // A failed result, missing data or missing activity settings means no prompt.
        if (bean == null || !bean.isResult() || bean.getData() == null || bean.getData().getvLotteryInfo() == null) {
            return;
        }
        Integer number = bean.getData().getLotteryNumber();
        if (number != null && number > 0) {
            // A Lottery_Type of "3" opens BlindBoxActivity; any other value opens LotteryActivity.
            Class<?> page = "3".equals(bean.getData().getvLotteryInfo().getLottery_Type()) ? BlindBoxActivity.class : LotteryActivity.class;
            mLotteryDialog = new MyMsgDialog(this, "您还有" + number + "次抽奖机会，快去抽奖吧！", "去抽奖", "取消", () -> {
                mLotteryDialog.dismiss();
                startActivity(new Intent(this, page));
            }, () -> mLotteryDialog.dismiss());
            mLotteryDialog.show();
        }
    }

    @Override
    public void setQAData(ConfigureBean bean) {
        // Set to null when the request failed or Result was false.
        mQAData = bean != null && bean.isResult() ? bean.getData() : null;
    }

    @Override
    public void setInviterData(ConfigureBean bean) {
        mInviterData = bean != null && bean.isResult() ? bean.getData() : null;
    }

    /**
     * 定位所在地区，缓存一周（同登录时 LoginUtil.setGpsData）
     */
    @Override
    public void setGpsData(MyGPS gps) {
        ACache cache = ACache.get(MyApplication.sContext);
        // Both the flag and the location object expire after WEEK seconds.
        cache.put("gpsString", "true", WEEK);
        cache.put("gps", gps, WEEK);
    }

    @Override
    public void setPermissionsType(int type) {
        mPermissionsType = type;
    }

    /**
     * 取最近一次定位的地址，交给服务端换成地区
     */
    @SuppressLint("MissingPermission")
    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are tried. The first one with a last known fix is used, and the
        // method returns after that provider whether or not geocoding finds an address.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                try {
                    // Asks for at most one address, in the Chinese locale, and sends its first
                    // address line to the presenter to be turned into an area.
                    List<Address> list = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && list.size() > 0) {
                        mPresenter.getGpsData(list.get(0).getAddressLine(0));
                    }
                } catch (IOException e) {
                    // A geocoder failure is only printed, and no area is requested.
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        locate();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 启动时被永久拒绝：引导去设置页，回来后再查一次
        if (mPermissionsType == 1 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            // Any other denial only shows this toast, and the app goes on without locating.
            MyToastUtil.showShortMessage("未获得定位权限，极速达功能无法使用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen resets the state to 0 and checks again. The app
        // locates only if the check left the value at 0.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            mPermissionsType = 0;
            mPresenter.checkUpdatePermissions(this);
            if (mPermissionsType == 0) {
                locate();
            }
        }
    }
}
