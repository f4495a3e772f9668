/*
 * Shows a paged, two-column product search list whose keyword, sort and confirmed filters live in
 * fields. Any change to these goes through onRefresh, which resets to page 1 and calls initData.
 * initData builds the request from mFilter plus keyword, sort and paging. Page 1 replaces the rows
 * and rebuilds the filter chips from the response, while later pages are appended. Chip selection
 * is held only on the chips until Confirm copies it into mFilter. initView must run first because
 * it creates mFlows and the adapter that every other method uses.
 */
package com.example.nyapp.activity.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.HomeProductPicHotAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.MyFlowLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 商品列表：按关键词（type，空为全部）分页搜索，可按销量/价格排序、按筛选面板的条件过滤、重新搜索；点商品进入详情
 */
public class ProductListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    EditText mEtSearchWord;
    LinearLayout mLlSearchWord, mLlFilterPw;
    RelativeLayout mRlProListCoupon;
    RecyclerView mSwipeTarget;
    SwipeToLoadLayout mSwipeToLoadLayout;
    ImageView mIvBackTop, mIvNumUp, mIvNumDown, mIvPriceUp, mIvPriceDown;
    MyFlowLayout mFlBusiness, mFlPreparation, mFlType, mFlSalesType, mFlPrice, mFlSupplierType;
    ImageButton mIvUseCoupon, mIvBuyCoupon;
    TextView mTvSortNum, mTvSortPrice;

    /**
     * 筛选条件的参数名（也是接口返回的筛选项的键），与 mFlows 一一对应
     */
    private static final String[] FILTER_KEYS = {"business", "preparation", "type", "SalesType", "price", "supplier_type"};
    /**
     * Sort codes in the same order as the arrows in setSort (number up, number down, price up,
     * price down), so SORTS[i] lights arrow i.
     */
    private static final String[] SORTS = {"num_asc", "num_desc", "price_asc", "price_desc"};
    /**
     * One flow layout per FILTER_KEYS entry at the same index; built in initView.
     */
    private MyFlowLayout[] mFlows;
    /**
     * Confirmed filter values keyed by FILTER_KEYS names and copied into every request; emptied by
     * search() and rebuilt by Confirm.
     */
    private final Map<String, String> mFilter = new TreeMap<>();
    /**
     * Keyword sent as "keyword"; starts from the "type" intent extra, which may be null, and is
     * replaced by search().
     */
    private String mType;
    /**
     * Empty means no sort; otherwise one of SORTS.
     */
    private String mSort = "";
    /**
     * 1-based page: onRefresh resets it, onLoadMore advances it, and an empty later page steps it
     * back.
     */
    private int mPageIndex = 1;
    private HomeProductPicHotAdapter mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    public void initView() {
        mType = getIntent().getStringExtra("type");
        mEtSearchWord.setText(mType);
        // Any editor action, not only the search key, runs search and consumes the event.
        mEtSearchWord.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        mFlows = new MyFlowLayout[]{mFlBusiness, mFlPreparation, mFlType, mFlSalesType, mFlPrice, mFlSupplierType};
        mAdapter = new HomeProductPicHotAdapter(new ArrayList<>(), this);
        // Shown by the adapter while the list has no rows.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        mAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailActivity.open(this, mAdapter.getItem(position)));
        mSwipeTarget.setLayoutManager(new GridLayoutManager(this, 2));
        mSwipeTarget.setAdapter(mAdapter);
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The back-to-top button appears only once scrolled past one view height; with a
                // height of 1200 px it shows from offset 1201.
                mIvBackTop.setVisibility(recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // initView sends no request itself, so the first page comes through the refresh listener
        // set above.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        mPageIndex++;
        initData();
    }

    /**
     * Clears both indicators because the same callbacks serve refresh and load-more.
     */
    private void stopSwipeToLoad() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    private void initData() {
        // A copy, so the paging and keyword entries never end up in mFilter.
        Map<String, String> params = new TreeMap<>(mFilter);
        params.put("keyword", mType);
        params.put("sort", mSort);
        params.put("PageIndex", String.valueOf(mPageIndex));
        // Fixed page size of 20 rows.
        params.put("PageSize", "20");
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getProductListUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopSwipeToLoad();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                stopSwipeToLoad();
                ListBean bean = GsonUtils.getInstance().fromJson(response, ListBean.class);
                // A failed result or missing Data shows the server message and leaves the rows and
                // page index as they were.
                if (!bean.Result || bean.Data == null) {
                    MyToastUtil.showShortMessage(bean.Message);
                    return;
                }
                // A null product list is treated as an empty page.
                List<HomeProductBean> list = bean.Data.Products == null ? new ArrayList<>() : bean.Data.Products;
                // Only page 1 rebuilds the filters, so the filter options follow the keyword of
                // the current search.
                if (mPageIndex == 1) {
                    mAdapter.setNewData(list);
                    setFilters(bean.Data.Filters);
                } else if (list.isEmpty()) {
                    // 没有下一页，下次上拉仍请求这一页
                    mPageIndex--;
                    MyToastUtil.showShortMessage("已经到底了");
                } else {
                    mAdapter.addData(list);
                }
            }
        });
    }

    /**
     * 筛选项（按当前关键词由接口给出），每组单选，点已选中的取消
     */
    private void setFilters(Map<String, List<String>> filters) {
        // One params object is shared by every chip; margins and padding are raw pixels.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(15, 10, 15, 10);
        for (int i = 0; i < mFlows.length; i++) {
            MyFlowLayout flow = mFlows[i];
            // Old chips are removed first, so a key absent from the response, or null filters,
            // leaves that group empty.
            flow.removeAllViews();
            List<String> values = filters == null ? null : filters.get(FILTER_KEYS[i]);
            if (values == null) {
                continue;
            }
            for (String value : values) {
                TextView chip = new TextView(this);
                chip.setText(value);
                chip.setPadding(20, 10, 20, 10);
                // Single choice per group: every chip in this group is cleared, then the clicked
                // one gets the inverse of its old state, so clicking a selected chip leaves the
                // group with nothing selected.
                chip.setOnClickListener(v -> {
                    boolean selected = !v.isSelected();
                    for (int j = 0; j < flow.getChildCount(); j++) {
                        markChip(flow.getChildAt(j), false);
                    }
                    markChip(v, selected);
                });
                flow.addView(chip, params);
            }
        }
        // Re-marks chips from mFilter: after search() nothing is marked, while after a sort or
        // Confirm the chosen values show again.
        markChips(false);
    }

    /**
     * 按已生效的筛选条件标记选项；clear 时全部取消
     */
    private void markChips(boolean clear) {
        for (int i = 0; i < mFlows.length; i++) {
            for (int j = 0; j < mFlows[i].getChildCount(); j++) {
                TextView chip = (TextView) mFlows[i].getChildAt(j);
                // Selected only when the text equals the confirmed value for that group's key;
                // clear forces every chip off.
                markChip(chip, !clear && chip.getText().toString().equals(mFilter.get(FILTER_KEYS[i])));
            }
        }
    }

    private void markChip(View chip, boolean selected) {
        chip.setSelected(selected);
        // The selected flag is what Confirm reads; the background only mirrors it.
        chip.setBackgroundResource(selected ? R.drawable.view_filter_item_pressed_bg : R.drawable.shape_bg_keyword);
    }

    private void setSort(String sort) {
        mSort = sort;
        ImageView[] arrows = {mIvNumUp, mIvNumDown, mIvPriceUp, mIvPriceDown};
        for (int i = 0; i < arrows.length; i++) {
            // Only the arrow whose code equals sort is highlighted; an empty sort leaves all four
            // dim.
            arrows[i].setBackgroundResource(SORTS[i].equals(sort) ? R.color.bar : R.color.all_C);
        }
        int on = ContextCompat.getColor(this, R.color.bar);
        int off = ContextCompat.getColor(this, R.color.all_13);
        // Labels are matched by prefix, so either direction of a column lights its label.
        mTvSortNum.setTextColor(sort.startsWith("num") ? on : off);
        mTvSortPrice.setTextColor(sort.startsWith("price") ? on : off);
        // Changing the sort keeps the filters and reloads from page 1.
        onRefresh();
    }

    private void search() {
        // A new keyword drops all filters, because the filter options belong to the previous
        // keyword.
        mType = mEtSearchWord.getText().toString().trim();
        mFilter.clear();
        onRefresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.iv_back_top:
                mSwipeTarget.smoothScrollToPosition(0);
                break;
            case R.id.ll_numSort:
                // Number sort starts descending and turns ascending only when it is already
                // descending: "" → num_desc → num_asc → num_desc.
                setSort("num_desc".equals(mSort) ? "num_asc" : "num_desc");
                break;
            case R.id.ll_priceSort:
                // Price sort starts ascending and alternates on each tap; coming from a number
                // sort it restarts at price_asc.
                setSort("price_asc".equals(mSort) ? "price_desc" : "price_asc");
                break;
            case R.id.ll_filter:
                // Re-syncs the chips with mFilter, so picks left unconfirmed when the panel was
                // last closed are dropped.
                markChips(false);
                mLlFilterPw.setVisibility(View.VISIBLE);
                break;
            case R.id.view_exit:
            case R.id.tv_exitFilter:
                mLlFilterPw.setVisibility(View.GONE);
                break;
            case R.id.btn_reset:
                // Only clears the chips; mFilter and the list stay as they are until Confirm.
                markChips(true);
                break;
            case R.id.btn_confirm:
                // Rebuilt from the selected chips; single choice per group gives at most one value
                // per key.
                mFilter.clear();
                for (int i = 0; i < mFlows.length; i++) {
                    for (int j = 0; j < mFlows[i].getChildCount(); j++) {
                        TextView chip = (TextView) mFlows[i].getChildAt(j);
                        if (chip.isSelected()) {
                            mFilter.put(FILTER_KEYS[i], chip.getText().toString());
                        }
                    }
                }
                mLlFilterPw.setVisibility(View.GONE);
                onRefresh();
                break;
        }
    }

    /**
     * 商品列表接口的返回：一页商品和当前关键词下的筛选项
     */
    static class ListBean {
        /**
         * Field names match the JSON keys exactly; Result false marks a failed request.
         */
        boolean Result;
        String Message;
        DataBean Data;

        static class DataBean {
            List<HomeProductBean> Products;
            /**
             * Option lists keyed by filter name; only keys listed in FILTER_KEYS are shown.
             */
            Map<String, List<String>> Filters;
        }
    }
}
