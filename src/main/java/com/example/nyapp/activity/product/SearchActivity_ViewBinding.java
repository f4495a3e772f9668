/*
 * Connects SearchActivity to its layout. The constructor finds required views under a root view
 * and writes them into the activity's fields. It also gives three views debouncing listeners that
 * forward to onViewClicked, which dispatches by view id. unbind nulls those fields and removes the
 * listeners, and throws if it is called a second time.
 */
package com.example.nyapp.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;
import com.example.nyapp.view.MyFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the listeners. The back and search buttons have no field on the
   * activity, so these are the only references to them.
   */
  private View viewTvClearSearchHistory;

  private View viewBtnSearchBack;

  private View viewTvSearch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearchWord = Utils.findRequiredViewAsType(source, R.id.et_searchWord, "field 'mEtSearchWord'", EditText.class);
    target.mFlKeyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'mFlKeyword'", MyFlowLayout.class);
    target.mFlSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_Search_History, "field 'mFlSearchHistory'", MyFlowLayout.class);
    // The clear-history label is both stored on the activity and clickable. One lookup feeds both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_clearSearchHistory, "field 'mTvClearSearchHistory' and method 'onViewClicked'");
    target.mTvClearSearchHistory = Utils.castView(view, R.id.tv_clearSearchHistory, "field 'mTvClearSearchHistory'", TextView.class);
    viewTvClearSearchHistory = view;
    // Repeat clicks are ignored until the main thread resets the debounce, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlKeyword = Utils.findRequiredViewAsType(source, R.id.ll_keyword, "field 'mLlKeyword'", LinearLayout.class);
    target.mRvKeyword = Utils.findRequiredViewAsType(source, R.id.rv_keyword, "field 'mRvKeyword'", RecyclerView.class);
    target.mRlKeywordList = Utils.findRequiredViewAsType(source, R.id.rl_keywordList, "field 'mRlKeywordList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_back, "method 'onViewClicked'");
    viewBtnSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of repeating
    // the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchWord = null;
    target.mFlKeyword = null;
    target.mFlSearchHistory = null;
    target.mTvClearSearchHistory = null;
    target.mLlKeyword = null;
    target.mRvKeyword = null;
    target.mRlKeywordList = null;

    // The listeners capture target. Removing them drops the views' hold on the activity.
    viewTvClearSearchHistory.setOnClickListener(null);
    viewTvClearSearchHistory = null;
    viewBtnSearchBack.setOnClickListener(null);
    viewBtnSearchBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
