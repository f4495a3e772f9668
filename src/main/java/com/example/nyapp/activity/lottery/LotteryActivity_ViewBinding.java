/*
 * Binds LotteryActivity's annotated fields to views in its layout. Clicks on the rules, my-prize
 * and back views go to the activity's onClick, which switches on the view id. The three clickable
 * views are kept here so unbind can remove their listeners; unbind also clears the fields and may
 * run only once.
 */
package com.example.nyapp.activity.lottery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class LotteryActivity_ViewBinding implements Unbinder {
  private LotteryActivity target;

  private View rulesView;

  private View myPrizeView;

  private View layoutBackView;

  @UiThread
  public LotteryActivity_ViewBinding(LotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
    this.target = target;

    View view;
    target.autoScrollTextView1 = Utils.findRequiredViewAsType(source, R.id.main_autoscroll_text1, "field 'autoScrollTextView1'", MyAutoScrollTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview_parent, "field 'cardView'", CardView.class);
    target.frequencyTextView = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequencyTextView'", TextView.class);
    // The rules and my-prize views are looked up once and serve both as the activity's button
    // fields and as click sources. castView throws, with the given description, if the view is not
    // a Button.
    view = Utils.findRequiredView(source, R.id.rules, "field 'rulesBt' and method 'onClick'");
    target.rulesBt = Utils.castView(view, R.id.rules, "field 'rulesBt'", Button.class);
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_prize, "field 'myPrizeBt' and method 'onClick'");
    target.myPrizeBt = Utils.castView(view, R.id.my_prize, "field 'myPrizeBt'", Button.class);
    myPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bgLinearLayout = Utils.findRequiredViewAsType(source, R.id.bg_linear, "field 'bgLinearLayout'", LinearLayout.class);
    // Every lookup is required, so a layout that lacks any of these ids fails at bind time, with
    // the field named in the message.
    target.cjdzImage = Utils.findRequiredViewAsType(source, R.id.cjdz_image, "field 'cjdzImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoScrollTextView1 = null;
    target.cardView = null;
    target.frequencyTextView = null;
    target.rulesBt = null;
    target.myPrizeBt = null;
    target.bgLinearLayout = null;
    target.cjdzImage = null;

    // Detaching the listeners drops the references from these views back to the activity.
    rulesView.setOnClickListener(null);
    rulesView = null;
    myPrizeView.setOnClickListener(null);
    myPrizeView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
