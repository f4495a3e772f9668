/*
 * Wires CombinationActivity to its layout. It finds the list view and back button under a root
 * view, stores the list in the activity's field and sends back-button clicks to onClick. unbind
 * undoes both and works only once; a second call throws IllegalStateException.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class CombinationActivity_ViewBinding implements Unbinder {
  private CombinationActivity target;

  private View layoutBackView;

  @UiThread
  public CombinationActivity_ViewBinding(CombinationActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CombinationActivity_ViewBinding(final CombinationActivity target, View source) {
    this.target = target;

    // Fails with an error naming mListView if the id is missing or the view is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.clist_view_2, "field 'mListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinationActivity target = this.target;
    // The null target marks the bindings as cleared, which makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
