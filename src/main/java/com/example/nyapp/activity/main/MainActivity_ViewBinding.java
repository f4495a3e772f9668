/*
 * Finds the main screen's views and stores them in MainActivity fields: the bottom-bar icons, five
 * tab containers, a badge text view, the bottom bar and the root frame. It also sends clicks on
 * the five tab containers to MainActivity.onClick. The tab containers are also kept here so that
 * unbind can detach their listeners. unbind nulls both the activity's fields and these references,
 * and it throws if called a second time. When only the activity is given, lookups search its
 * window's decor view.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * The clickable tab containers are kept so unbind can remove their listeners. Each is the same
     * object as the matching RelativeLayout field set on the activity.
     */
    private View homePageFragmentView;
    private View classificationFragmentView;
    private View shoppingCartFragmentView;
    private View myNyFragmentView;
    private View forumFragmentView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity mainActivity) {
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity's fields reachable after this.target is nulled.
        // Nulling this.target first makes any second call fail the check below.
        MainActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.mIvHome = null;
            target.mIvClassification = null;
            target.mIvForum = null;
            target.mIvShoppingCart = null;
            target.mIvMyNY = null;
            target.mRlHomePageFragment = null;
            target.mRlClassificationFragment = null;
            target.mRlShoppingCartFragment = null;
            target.mRlMyNYFragment = null;
            target.mTvDot2 = null;
            target.mRlForumFragment = null;
            target.mRlMainBottom = null;
            target.mFrameRoot = null;
            // Removing each listener drops the anonymous listener's reference to the activity,
            // which the view would otherwise keep alive.
            this.homePageFragmentView.setOnClickListener(null);
            this.homePageFragmentView = null;
            this.classificationFragmentView.setOnClickListener(null);
            this.classificationFragmentView = null;
            this.shoppingCartFragmentView.setOnClickListener(null);
            this.shoppingCartFragmentView = null;
            this.myNyFragmentView.setOnClickListener(null);
            this.myNyFragmentView = null;
            this.forumFragmentView.setOnClickListener(null);
            this.forumFragmentView = null;
        }
    }



    /**
     * Lookups run in order, and any missing or wrongly typed view throws at that point. Fields
     * assigned before the failure stay set on the activity.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // Throws if iv_Home is absent or is not an ImageView; the quoted field name appears only
        // in that error message.
        target.mIvHome = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_Home, "field \'mIvHome\'", ImageView.class);
        target.mIvClassification = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_Classification, "field \'mIvClassification\'", ImageView.class);
        target.mIvForum = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_Forum, "field \'mIvForum\'", ImageView.class);
        target.mIvShoppingCart = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_ShoppingCart, "field \'mIvShoppingCart\'", ImageView.class);
        target.mIvMyNY = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_MyNY, "field \'mIvMyNY\'", ImageView.class);
        View view;
        // The view is fetched once without a type. That single instance becomes the typed field
        // through castView and is also kept as the click source for unbind.
        view = Utils.findRequiredView(source, R.id.rl_HomePageFragment, "field \'mRlHomePageFragment\' and method \'onClick\'");
        target.mRlHomePageFragment = (RelativeLayout) Utils.castView(view, R.id.rl_HomePageFragment, "field \'mRlHomePageFragment\'", RelativeLayout.class);
        this.homePageFragmentView = view;
        // Every tab listener calls the same onClick and passes the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_ClassificationFragment, "field \'mRlClassificationFragment\' and method \'onClick\'");
        target.mRlClassificationFragment = (RelativeLayout)Utils.castView(view, R.id.rl_ClassificationFragment, "field \'mRlClassificationFragment\'", RelativeLayout.class);
        this.classificationFragmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_ShoppingCartFragment, "field \'mRlShoppingCartFragment\' and method \'onClick\'");
        target.mRlShoppingCartFragment = (RelativeLayout)Utils.castView(view, R.id.rl_ShoppingCartFragment, "field \'mRlShoppingCartFragment\'", RelativeLayout.class);
        this.shoppingCartFragmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_MyNYFragment, "field \'mRlMyNYFragment\' and method \'onClick\'");
        target.mRlMyNYFragment = (RelativeLayout)Utils.castView(view, R.id.rl_MyNYFragment, "field \'mRlMyNYFragment\'", RelativeLayout.class);
        this.myNyFragmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // tv_dot2 is bound as a field only, so it has no listener and unbind only nulls it.
        target.mTvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot2, "field \'mTvDot2\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ForumFragment, "field \'mRlForumFragment\' and method \'onClick\'");
        target.mRlForumFragment = (RelativeLayout)Utils.castView(view, R.id.rl_ForumFragment, "field \'mRlForumFragment\'", RelativeLayout.class);
        this.forumFragmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });

        // The bottom bar and root frame are also bound as fields only, so unbind just clears them.
        target.mRlMainBottom = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.main_bottom, "field \'mRlMainBottom\'", RelativeLayout.class);
        target.mFrameRoot = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.frame_root, "field \'mFrameRoot\'", FrameLayout.class);
    }
}
