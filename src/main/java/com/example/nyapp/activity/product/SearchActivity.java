/*
 * Search screen that shows hot keywords from a presenter, recent searches read from shared
 * preferences, and a suggestion list. Tapping a keyword or history chip, the search label, or the
 * Enter key leads to startSearchActivity. That method saves the term into a comma-joined history
 * string, opens ProductListActivity with the term, and then clears the field. onResume rebuilds
 * both chip groups whenever the screen returns. initSearchHistory also loads mSharePreference, so
 * it must run before any search or clear-history click.
 */
package com.example.nyapp.activity.product;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.ProductSuggestAdapter;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.MyFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements ProductContract.SearchView {
    @BindView(R.id.et_searchWord)
    EditText mEtSearchWord;
    @BindView(R.id.fl_keyword)
    MyFlowLayout mFlKeyword;
    @BindView(R.id.fl_Search_History)
    MyFlowLayout mFlSearchHistory;
    @BindView(R.id.tv_clearSearchHistory)
    TextView mTvClearSearchHistory;
    @BindView(R.id.ll_keyword)
    LinearLayout mLlKeyword;
    @BindView(R.id.rv_keyword)
    RecyclerView mRvKeyword;
    @BindView(R.id.rl_keywordList)
    RelativeLayout mRlKeywordList;

    private InputMethodManager mInputMethodManager;

    /**
     * Assigned in initSearchHistory, so it stays null until the first onResume.
     */
    private SharedPreferences mSharePreference;
    /**
     * A single params object with pixel margins (15 left and right, 10 top and bottom) is passed
     * for every chip added to both flow layouts.
     */
    private LinearLayout.LayoutParams mParams;
    private ProductPresenter mPresenter;
    private ProductSuggestAdapter mAdapter;

    /**
     * Supplies no request parameters; callers receive null.
     */
    @Override
    public Map<String, String> getParams(String action) {
        return null;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(15, 10, 15, 10);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Routes key events from the search field to onSearchKeyDown, so Enter starts a search.
        mEtSearchWord.setOnKeyListener((v, keyCode, event) -> onSearchKeyDown(v, keyCode, event));
        mEtSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRvKeyword.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductSuggestAdapter(new ArrayList<>());
        mRvKeyword.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        mPresenter = new ProductPresenter(this);
    }

    /**
     * Only the ACTION_DOWN of Enter starts a search and is consumed. The matching ACTION_UP and
     * every other key return false, so the EditText handles them normally.
     */
    private boolean onSearchKeyDown(View view, int keyCode, KeyEvent event) {
        //点击搜索按钮
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            startSearchActivity();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyword chips are removed before the presenter reloads them, so coming back to the
        // screen does not add a second copy.
        mFlKeyword.removeAllViews();
        if (mPresenter != null) {
            mPresenter.initKeywordData();
        }
        //设置历史搜索
        initSearchHistory();
    }

    private void onKeywordClicked(TextView keywordTv, View view) {
        mEtSearchWord.setText(keywordTv.getText().toString());
        startSearchActivity();
    }

    private void onSearchHistoryClicked(TextView keywordTv, View view) {
        mEtSearchWord.setText(keywordTv.getText().toString());
        startSearchActivity();
    }

    /**
     * Rebuilds the history chips from "history_keyWord", newest first. With "pear,apple," saved,
     * split gives ["pear","apple"] because Java drops trailing empty parts, so two chips appear.
     * The clear label stays hidden when the stored string is empty or blank.
     */
    private void initSearchHistory() {
        mFlSearchHistory.removeAllViews();
        //初始化SP
        mTvClearSearchHistory.setVisibility(View.GONE);
        mSharePreference = getSharedPreferences("NYAPP", Context.MODE_PRIVATE);
        String history_keyWord = mSharePreference.getString("history_keyWord", "");
        history_keyWord = history_keyWord.trim();
        if (!TextUtils.isEmpty(history_keyWord)) {
            String[] split = history_keyWord.split(",");
            if (split.length > 0) {
                for (String s : split) {
                    TextView textView = new TextView(this);
                    textView.setText(s);
                    textView.setTextColor(Color.parseColor("#666666"));
                    //点击历史流式
                    textView.setOnClickListener(v -> onSearchHistoryClicked(textView, v));
                    mFlSearchHistory.addView(textView, mParams);
                }
                mTvClearSearchHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setKeywordData(String data) {
        // Each comma-separated term becomes one tappable chip. Text with no comma yields a single
        // chip.
        String[] split = data.split(",");
        for (String s : split) {
            TextView textView = new TextView(this);
            textView.setText(s);
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_13sp));
            textView.setBackgroundResource(R.drawable.shape_bg_keyword);
            textView.setTextColor(Color.BLACK);
            mFlKeyword.addView(textView, mParams);
            textView.setOnClickListener(v -> onKeywordClicked(textView, v));
        }
    }

    @Override
    public void setSuggestedKeywordData(List<String> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }


    @OnClick({R.id.btn_search_back, R.id.tv_search, R.id.tv_clearSearchHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search_back:
                finish();
                break;
            case R.id.et_searchWord:
                mEtSearchWord.requestFocus();
                mInputMethodManager.showSoftInput(mEtSearchWord, InputMethodManager.SHOW_FORCED);
                break;
            //搜索
            case R.id.tv_search:
                startSearchActivity();
                break;
            case R.id.tv_clearSearchHistory://清除搜索记录
                // clear() removes every key in the "NYAPP" preferences. The history is then
                // rebuilt from the now-empty store and stays hidden.
                mSharePreference.edit().clear().apply();
                mTvClearSearchHistory.setVisibility(View.GONE);
                initSearchHistory();
                break;
        }
    }

    /**
     * Hides the keyboard and stores the trimmed term, prepending new terms. For example, searching
     * "kiwi" with "pear," stored saves "kiwi,pear,". It then opens the product list with "type"
     * set to the term and "from" set to "search". The list opens even when the term is empty. The
     * field is cleared last, so returning to this screen shows an empty box.
     */
    private void startSearchActivity() {
        //隐藏软键盘
        mInputMethodManager.hideSoftInputFromWindow(mEtSearchWord.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String keyWords = mEtSearchWord.getText().toString().trim();
        String history = mSharePreference.getString("history_keyWord", "");
        // Every saved term ends with a comma, so a leading comma lets contains match whole terms
        // only. With "apple," saved, searching "app" is added. Empty text is never saved.
        if (!TextUtils.isEmpty(keyWords) && !("," + history).contains("," + keyWords + ",")) {
            SharedPreferences.Editor edit = mSharePreference.edit();
            edit.putString("history_keyWord", keyWords + "," + history);
            edit.apply();
        }
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("type", mEtSearchWord.getText().toString().trim());
        intent.putExtra("from", "search");
        startActivity(intent);
        mEtSearchWord.setText("");
    }

    Handler mHandler = new Handler();
    private int INTERVAL_TIME = 500;

    /**
     * When run, reads the trimmed search text. If it is not empty, shows the text as a short toast
     * and asks the presenter for suggestions, which arrive later through setSuggestedKeywordData.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String keyword = mEtSearchWord.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                MyToastUtil.showShortMessage(keyword);
                mPresenter.getSuggestedKeywordData(keyword);
            }
        }
    };

}
