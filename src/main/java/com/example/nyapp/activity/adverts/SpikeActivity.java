/*
 * Shows a flash-sale screen built from the first sale the presenter returns. setSpikeItemData
 * fills a list header with the date range, rules text and banner, fetches a background image on a
 * worker thread, and sets a list adapter. Tapping a row stores its position, sale id and product
 * id and requests stock counts, which setSpikeProNumData pushes into that row. Tapping buy opens
 * product detail, or login when logged out. The presenter builds requests from getParams keyed by
 * a type string, and a successful setIsSecKill leads through setListCarts to the order submit
 * screen. The product fields are shared by click handlers and callbacks, so each callback reads
 * whatever row was tapped last.
 */
package com.example.nyapp.activity.adverts;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DialogUtil;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.DividerItemDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SpikeActivity extends BaseActivity implements OnRefreshListener, SpikeActivityContract.SpikeView {
    @BindView(R.id.list_view_2)
    ListView mListView;
    /**
     * Holds this activity so anonymous listeners and adapters can be handed a Context.
     */
    private SpikeActivity mContext;

    private SpikeActivityPresenter mPresenter;
    private SpikeActivityAdapter mAdapter;
    private TextView mSpikeTimeText;
    private ImageView mBannerBgImage;
    private int mLoading;
    private int mIndex;
    /**
     * HTML rules text copied from the sale info in setSpikeTimeData; it stays null until data
     * arrives, and customClick checks for that.
     */
    private String activityRulesContent;

    /**
     * These three are written by the row listeners and read later by getParams and
     * setSpikeProNumData, so they must be set before the matching request goes out.
     */
    private String mProductId;
    private String mSeckilId;
    private int mProductPosition;
    /**
     * Created once in initView; setListCarts and the failure paths of setIsSecKill dismiss it.
     */
    private androidx.appcompat.app.AlertDialog mLoadingDialog;
    private User mUser;

    @Override
    public int initLayout() {
        return R.layout.activity_spike;
    }

    @Override
    public void initView() {
        mContext = this;

        mListView.setDividerHeight(0);
        // Initial login snapshot; getParams reads it again on every request.
        if (LoginUtil.isLogin()) {
            mUser = LoginUtil.getUser();
        }

        LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        itemDecoration.setDivider(R.drawable.shape_bg_divider);
        // The header holds the rules button, the date text and the banner image; it is added once,
        // so it stays above the rows of every adapter set later.
        View headView = getLayoutInflater().inflate(R.layout.spike_activity_head, null);
        TextView head1 = headView.findViewById(R.id.spike_head_1);
        head1.setClickable(true);

        head1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("dddd", "点击了秒杀规则");
                customClick(v);
            }
        });

        mSpikeTimeText = headView.findViewById(R.id.spike_head_text);
        mBannerBgImage = headView.findViewById(R.id.banner_bg_img);

        mListView.addHeaderView(headView);


        // The presenter and loading dialog exist before the first request, so any callback that
        // dismisses the dialog finds it created.
        mPresenter = new SpikeActivityPresenter(this);
        mLoadingDialog = DialogUtil.getInstance().createLoadingDialog(this);

        mPresenter.getSpikeItemData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null until the first data arrives; its timers are cancelled so they stop
        // updating rows once the screen is gone.
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onRefresh() {
        // Only resets the paging counters to 0 and 1; no request is started here.
        mLoading = 0;
        mIndex = 1;
    }

    @OnClick(R.id.layout_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back://退出
                finish();
                break;
            default:
                break;
        }
    }

    private void customClick(View v) {
        // No rules until a session has come.
        if (activityRulesContent == null) {
            return;
        }
        // The rules render through Html.fromHtml with no image getter or tag handler, so only
        // basic markup is styled.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        final View view = View.inflate(this, R.layout.lattery_alert_text, null);
        dialog.setView(view);
        dialog.show();
        TextView rulesText = view.findViewById(R.id.et_name);
        rulesText.setText(Html.fromHtml(activityRulesContent, null, null));
        Button mButton = view.findViewById(R.id.alert_cancel);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public Map<String, String> getParams(String type) {
        // A TreeMap keeps the keys in sorted order. "Data" sends the login pair only when logged
        // in, "product" sends the stored sale id, and "IsSecKill" and "Cart" both describe one
        // unit of mProductId for the current user.
        Map treeMap = new TreeMap();
        // Read again for each request: the user may have logged in or out since the screen opened.
        mUser = LoginUtil.isLogin() ? LoginUtil.getUser() : null;
        if ("Data".equals(type)) {
            if (this.mUser != null) {
                treeMap.put("loginKey", mUser.getUser_Name());
                treeMap.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            }
        } else if ("product".equals(type)) {
            treeMap.put("SeckillInfoId", mSeckilId);
        } else if ("IsSecKill".equals(type)) {
            treeMap.put("loginKey", mUser.getUser_Name());
            treeMap.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            treeMap.put("ProId", String.valueOf(mProductId));
            treeMap.put("Count", "1");
        } else if ("Cart".equals(type)) {
            List<Cart> list = new ArrayList();
            // mProductId must be a decimal integer string here. The cart holds a single item with
            // quantity 1 and is sent as a JSON array.
            list.add(new Cart(Integer.valueOf(mProductId).intValue(), Integer.valueOf("1").intValue(), true));
            treeMap.put("loginKey", mUser.getUser_Name());
            treeMap.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            treeMap.put("CartItem", GsonUtils.getInstance().toJson(list));
        }
        return treeMap;
    }


    @Override
    public void setSpikeItemData(SpikeActivityBean bean) {
        Log.i("aaaaa", bean.toString());
        List<SpikeActivityBean.SeckillBean> data = bean.getData();
        // Only the first sale is shown; an empty list leaves the screen as it was.
        if (data.size() > 0) {
            SpikeActivityBean.SeckillBean seckillBean = data.get(0);
            SpikeActivityBean.SeckillInfoBean seckillInfo = seckillBean.getSeckillInfo();
            if (seckillInfo.getSeckill_Background() != null) {
                setBgImg(seckillInfo.getSeckill_Background());
            }
            if (seckillInfo.getSeckill_Banner() != null) {
                MyGlideUtils.loadNativeImage(mContext, seckillInfo.getSeckill_Banner(), mBannerBgImage);
            }
            List<SpikeActivityBean.SeckillItemProListBean> list = seckillBean.getSeckillItemProList();

            setSpikeTimeData(seckillInfo);

            // Start and end strings such as "yyyy-MM-ddTHH:mm:ss" get a space in place of the T,
            // then become epoch milliseconds that the adapter can compare.
            for (int i = 0; i < list.size(); i++) {
                SpikeActivityBean.SeckillItemProListBean itemProListBean = list.get(i);
                itemProListBean.setStartTime(getStringToDate(itemProListBean.getSeckillItem_StartTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss"));
                itemProListBean.setEndTime(getStringToDate(itemProListBean.getSeckillItem_EndTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss"));
            }

            mAdapter = new SpikeActivityAdapter(mContext, list);
            // A tap stores the row state that setSpikeProNumData needs to update the right row;
            // buy stores only the product id.
            mAdapter.setOnItemClickListener(new SpikeActivityAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String id, String productId) {
                    mProductPosition = position;
                    mSeckilId = id;
                    mProductId = productId;
                    getProgressScaleWithProductId(productId);
                }

                @Override
                public void onItemBuyClick(String id) {
                    Log.i("buy", id);
                    mProductId = id;

                    goToOrder();
                }
            });
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * The id is only logged; the request relies on the fields set just before this call.
     */
    private void getProgressScaleWithProductId(String proId) {
        Log.i("productId", proId + "222");
        mPresenter.getSpikeProNum();
    }

    /**
     * Logged in, it opens product detail in flash-sale mode with the stored product id; otherwise,
     * or while the activity is finishing, it sends the user to login.
     */
    private void goToOrder() {
        if (LoginUtil.isLogin() && !isFinishing()) {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            intent.putExtra("id", Integer.valueOf(mProductId));
            intent.putExtra("name", "");
            intent.putExtra("type", "");
            intent.putExtra("isSecKill", 2);
            startActivity(intent);
            return;
        }
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Builds a new formatter each call, using the default locale and time zone. If parsing fails,
     * the pre-set Date is kept, so the result falls back to the current time.
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    @Override
    public void setSpikeProNumData(SpikeProNumBean bean) {
        // The count is looked up under "Seckill" plus the id, for example product 15 reads
        // "Seckill15"; a missing or empty value leaves the row unchanged.
        String productCount = bean.getData().get("Seckill" + mProductId);
        Log.i("productCount", productCount + "");
        if (productCount != null && !productCount.isEmpty()) {
            updateProductProgress(productCount);
        }
    }

    private void updateProductProgress(String productCount) {
        if (productCount != null && !productCount.isEmpty()) {
            // mProductPosition tells the adapter which row to redraw within mListView.
            mAdapter.updateView(mProductPosition, mListView, productCount);
        }
    }

    @Override
    public void setListCarts(ShoppingCartBean.DataBean dataBean) {
        // The dialog is dismissed first so it closes on every outcome, including null data.
        mLoadingDialog.dismiss();
        if (dataBean != null) {
            List<ShoppingCartBean.DataBean.ProductBean> product = dataBean.getProduct();
            if (product != null && product.size() > 0) {
                ShoppingCartBean.DataBean.ProductBean firstProduct = product.get(0);
                // The product list is posted sticky before the order screen starts, so that screen
                // can still receive it after it registers. The total comes from the first product
                // only.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(product);
                if (firstProduct != null) {
                    Intent intent = new Intent(mContext, OrderSubmitActivity.class);
                    intent.putExtra("from", "ProductDetailActivity");
                    intent.putExtra("totalPrice", firstProduct.getPrice());
                    intent.putExtra("freePrice", 0);
                    intent.putExtra("EarnPrice", 0);
                    intent.putExtra("retailFreePrice", 0);
                    intent.putExtra("retailEarnPrice", 0);
                    intent.putExtra("SpecialOffer", dataBean.getSpecial_offer());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void setIsSecKill(BaseBean bean) {
        // Success moves on to the cart request; a refusal shows the server message as sold out; a
        // null response shows the generic error dialog.
        if (bean != null) {
            if (bean.isResult()) {
                if (mPresenter != null) {
                    mPresenter.getListCarts();
                }
            } else {
                setSoldOutShop(bean.getMessage());
                mLoadingDialog.dismiss();
            }
        } else {
            mLoadingDialog.dismiss();
            if (!isFinishing()) {
                DialogUtil.getInstance().createErrDialog(this).show();
            }
        }
    }

    private void setSoldOutShop(String message) {
        if (!isFinishing()) {
            DialogUtil.getInstance().createSoldOutDialog(this, message).show();
        }
    }

    private void setSpikeTimeData(SpikeActivityBean.SeckillInfoBean info) {
        // Shows the date part before the first T of each bound, joined by a dash; a value without
        // T is used whole.
        mSpikeTimeText.setText(info.getSeckill_StartTime().split("T")[0] + "-" + info.getSeckill_EndTime().split("T")[0]);
        activityRulesContent = info.getSeckill_Rule();
    }


    /**
     * Downloads on a new thread because network access is not done on the UI thread, then posts
     * the drawable back to the UI thread. On IOException the trace is printed and the background
     * stays unchanged.
     */
    private void setBgImg(String imgStr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inputStream = (InputStream) new URL(imgStr).getContent();
                    final Drawable drawable = Drawable.createFromStream(inputStream, "src");
                    inputStream.close();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            mListView.setBackground(drawable);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same download path as setBgImg, but the drawable becomes the banner image's background.
     */
    private void setBannerBgImg(String imgStr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inputStream = (InputStream) new URL(imgStr).getContent();
                    final Drawable drawable = Drawable.createFromStream(inputStream, "src");
                    inputStream.close();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            mBannerBgImage.setBackground(drawable);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
