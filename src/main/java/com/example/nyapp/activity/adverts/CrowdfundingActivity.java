/*
 * Shows crowdfunding campaigns in a list with a countdown header. initView creates the presenter,
 * fills four fixed display names and requests the list. setCrowdfundingList pairs the server items
 * with those names by position and hands them to showHeaderRecyclerView. That method sets the
 * adapter, adds the header and footer once, and counts down to the first item's start or end. The
 * timer requests the list again every minute and when it finishes. A tapped item's id is kept in
 * mProductId, which getParams and setCrowdfundingProductState both read to fetch and check that
 * product's state before its detail screen opens.
 */
package com.example.nyapp.activity.adverts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.TimeTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CrowdfundingActivity extends BaseActivity implements CrowdfundingContract.CrowdfundingView {
    private CrowdfundingPresenter mPresenter;
    private HeaderRecyclerView rvList;
    private CountDownTimer mCountDownTimer;
    private TextView mHeadTime, mHeadTimeTitle;
    private static final long MAX_TIME = 62000;
    // 商品ID
    private String mProductId;
    /**
     * Holds display names that are matched to server items by index; its size caps how many items
     * are shown.
     */
    private List<Map<String, String >> mProductList;
    /**
     * The header and footer are created once and reused, so repeated loads don't add them again.
     */
    private View header;
    private View footer;

    private void initProductMap() {
        mProductList = new ArrayList<>();
        Map<String, String> map1 = new HashMap<>();
        map1.put("ProductName", "[先正达翼选]5%高效氯氟氰菊酯水乳剂");
        mProductList.add(map1);
        Map<String, String> map2 = new HashMap<>();
        map2.put("ProductName", "[农一网]77%氢氧化铜可湿性粉剂");
        mProductList.add(map2);
        Map<String, String> map3 = new HashMap<>();
        map3.put("ProductName", "[农一网]40%乙烯利水剂");
        mProductList.add(map3);
        Map<String, String> map4 = new HashMap<>();
        map4.put("ProductName", "[农一网]360克/升噻苯隆+180克/升敌草隆悬浮剂（另免费搭配4倍助剂）");
        mProductList.add(map4);
    }


    /**
     * listData must be non-empty because its first item sets the countdown; setCrowdfundingList
     * only calls here with at least one item.
     */
    private void showHeaderRecyclerView(List<CrowdfundingBean.CrowdfundingProduct> listData) {
        CrowdfundingAdapter adapter = new CrowdfundingAdapter(this, listData);
        rvList.setLayoutManager(new GridLayoutManager(this, 1));
        adapter.setOnItemClickListener(new CrowdfundingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CrowdfundingBean.CrowdfundingProduct productData) {
                mProductId = productData.getProductId();
                mPresenter.getCrowdfundingProductState();
            }
        });

        rvList.setAdapter(adapter);

        if(header == null){
            header = getLayoutInflater().inflate(R.layout.layout_ca_header, null);
            rvList.addHeaderView(header);
        }

        if(footer == null){
            footer = getLayoutInflater().inflate(R.layout.layout_ca_footer, null);
            rvList.addFooterView(footer);
        }

        mHeadTime = header.findViewById(R.id.head_time);
        mHeadTimeTitle = header.findViewById(R.id.head_time_title);

        // Both are cleared first, so a case that matches no branch below shows no stale text.
        mHeadTimeTitle.setText("");
        mHeadTime.setText("");

        CrowdfundingBean.CrowdfundingProduct cp = listData.get(0);
        // Dates arrive with a T between date and time; the replace below fits them to this
        // pattern. If parsing fails, that time stays 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long startTime = 0;
        try {
            startTime = sdf.parse(cp.getStartDays().replace("T", " ")).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long endTime = 0;
        try {
            endTime = sdf.parse(cp.getEndDays().replace("T", " ")).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long currentTime = System.currentTimeMillis();

        // Stops the previous load's timer so that two timers cannot tick at once, and drops it so
        // that an ended campaign restarts none.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        // For example, with a start of 10:00 and a current time of 09:58, the timer counts down
        // 120000 ms to the start. When both dates fail to parse, both times are 0 and the campaign
        // falls into the ended branch. A current time exactly equal to the start or end matches no
        // branch, leaving the title empty and no timer running.
        if(startTime > currentTime){
            mHeadTimeTitle.setText("众筹开始还有");
            initCountDownTimer(startTime - currentTime);
        }else if(startTime < currentTime && currentTime < endTime){
            mHeadTimeTitle.setText("众筹结束还有");
            initCountDownTimer(endTime - currentTime);
        }else if(currentTime > endTime){
            mHeadTimeTitle.setText("众筹已结束");
        }

        // no timer exists when the crowdfunding has already ended
        if(mCountDownTimer != null){
            mCountDownTimer.start();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_crowdfunding;
    }

    @Override
    public Map<String, String> getParams(String type) {
        // "Data" requests the list; "Data1" requests the state of the tapped product, so it needs
        // the mProductId set by an item click.
        Map<String, String> params = new TreeMap<String, String>();
        if ("Data".equals(type)) {
            params.put("loginKey", LoginUtil.getUserName());
        }else if("Data1".equals(type)){
            params.put("productId", mProductId);
            params.put("loginKey", LoginUtil.getUserName());
        }

        return params;
    }

    /**
     * Builds a timer that ticks each second but does not start it; showHeaderRecyclerView starts
     * it after cancelling any earlier timer.
     */
    public void initCountDownTimer(long maxTime) {
        mCountDownTimer = new CountDownTimer(maxTime, 1000) {
            // nextReloadSecond holds the remaining-seconds value at which the next reload fires,
            // and 0 means not yet set. For example, a first tick at 125 s sets it to 65, a reload
            // happens at 65, and the next target is 5.
            int nextReloadSecond = 0;
            @Override
            public void onTick(long millisUntilFinished) {

                mHeadTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished));

                // reload the list once every minute
                int s = (int)(millisUntilFinished / 1000);
                if(nextReloadSecond == 0){
                    nextReloadSecond = s - 60;
                }
                if(s == nextReloadSecond){
                    nextReloadSecond = s - 60;
                    Log.i("------", "一分钟了");
                    // If the reply reaches setCrowdfundingList, showHeaderRecyclerView cancels
                    // this timer and starts a fresh one, so the reload count restarts.
                    mPresenter.getCrowdfundingListData();
                }
            }

            @Override
            public void onFinish() {
                mHeadTime.setText("");
                // Reloading at zero lets the header move on, for example from the start countdown
                // to the end countdown.
                mPresenter.getCrowdfundingListData();
            }
        };
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        rvList = findViewById(R.id.rv_ca_list);

        mPresenter = new CrowdfundingPresenter(this);
        mPresenter.start();
        mProductId = "";
        // The names must exist before the list reply arrives, since setCrowdfundingList reads them
        // by index.
        initProductMap();
        if(mPresenter != null){
            mPresenter.getCrowdfundingListData();
        }
    }

    @OnClick({R.id.layout_back})
    public void onClick(View view) {
        if(view.getId() == R.id.layout_back){
            if(mCountDownTimer != null){
                mCountDownTimer.cancel();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The system back key closes the screen too, so the timer stops here as well.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void setCrowdfundingList(CrowdfundingBean crowdfundingBean) {
        // Null or empty data leaves the screen as it is.
        if(crowdfundingBean != null && crowdfundingBean.getData() != null && !crowdfundingBean.getData().isEmpty()){
            List<CrowdfundingBean.CrowdfundingProduct> productList = new ArrayList<>();
            // The loop runs over mProductList's size. At most that many server items are shown,
            // fewer when getData() holds fewer.
            for (int i = 0; i < mProductList.size() && i < crowdfundingBean.getData().size(); i++) {
                CrowdfundingBean.CrowdfundingProduct cp = crowdfundingBean.getData().get(i);
                // productId may hold several ids joined by commas; for example, "12,34" gives
                // ["12","34"].
                String[] productIdArr = cp.getProductId().split(",");
                cp.setProductIdList(productIdArr);
                // The server's name is replaced by the fixed name at the same index.
                String productName = mProductList.get(i).get("ProductName").toString();
                cp.setProductName(productName);
                productList.add(cp);
            }

            showHeaderRecyclerView(productList);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void setCrowdfundingProductState(CrowdfundingBean cProductState) {
        Log.i("dataBean", cProductState.toString());
        // A false result does nothing, and shows no toast either.
        if(cProductState.isResult()){
            for (int i = 0; i < cProductState.getData().size(); i++){
                CrowdfundingBean.CrowdfundingProduct cp = cProductState.getData().get(i);
                // The whole comma-joined id string is compared, which matches what the item click
                // stored in mProductId.
                if(cp.getProductId().equals(mProductId)){
                    if(cp.isResult()){
                        Intent intent = new Intent(CrowdfundingActivity.this, ProductDetailActivity.class);
                        // Only the first id opens, so "12,34" opens product 12.
                        intent.putExtra("id", Integer.valueOf(cp.getProductId().split(",")[0]));
                        startActivity(intent);
                        return;
                    }
                }
            }
            // Reached when no entry matches mProductId, or when the matching entry's result is
            // false.
            MyToastUtil.showShortMessage("无法抢购");
        }
    }
}
