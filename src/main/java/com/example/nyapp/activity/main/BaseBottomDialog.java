/*
 * Base class for dialogs that by default sit at the bottom of the screen and span its full width.
 * Subclasses supply a layout through getLayoutRes and a bindView hook. onCreateView inflates the
 * layout, binds it with ButterKnife, sets the cancel and BACK-key behaviour and then calls
 * bindView. onStart sizes and places the window from getters that subclasses can override. The
 * show methods, dismiss and onDestroyView keep the shared flag MyApplication.dialogisShowing in
 * step with the dialog.
 */
package com.example.nyapp.activity.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.nyapp.R;
import com.example.nyapp.application.MyApplication;

public abstract class BaseBottomDialog extends DialogFragment {
    /**
     * Applied only when both isFullScreen and isFullScreenWithBar return true.
     */
    private static final float DEFAULT_DIM = 0.2f;
    /**
     * 标签
     */
    private static final String TAG = "base_bottom_dialog";
    private Unbinder unbinder;
    /**
     * Package-visible; setGravity must be called before onStart for the change to take effect.
     */
    int gravity = Gravity.BOTTOM;

    public BaseBottomDialog() { }

    @LayoutRes
    public abstract int getLayoutRes();
    public String getFragmentTag(){
        return TAG;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public abstract void bindView(View v);

    @Override
    public void dismiss() {
        // Only an attached dialog is dismissed; otherwise the call does nothing and leaves the
        // flag alone. Allowing state loss lets dismissal run after the host has saved its state.
        if (isAdded()){
            MyApplication.dialogisShowing = false;
            dismissAllowingStateLoss();
        }
    }

    public int getStyle() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A getStyle of 0 selects the BottomDialog theme; any non-zero value is used as the theme
        // resource itself.
        setStyle(STYLE_NO_TITLE, getStyle() == 0 ? R.style.BottomDialog : getStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this,view);
        // Any exception here, for example getDialog() being null, is printed and the view is still
        // returned, in which case bindView may not have run.
        try{
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
            getDialog().setCancelable(getCancelOutside());
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK){
                        // Returning true consumes BACK, so with the default getCancelBack of false
                        // the BACK key never closes the dialog, even though setCancelable may be
                        // true.
                        return !getCancelBack();
                    }
                    return false;
                }
            });

            bindView(view);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 按下BACK键是否可以取消：默认不取消
     */
    public boolean getCancelBack() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder comes from onCreateView unless setUnbinder replaced it.
        unbinder.unbind();
        MyApplication.dialogisShowing = false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isFullScreenWithBar() {
        return true;
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // isFullScreen defaults to false, so by default the theme's dim stays and DEFAULT_DIM is
        // not applied.
        if (isFullScreen() && isFullScreenWithBar()) {
            params.dimAmount = getDimAmount();
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (isFullScreen()) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (getHeight() > ViewGroup.LayoutParams.WRAP_CONTENT){
            params.height = getHeight();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = gravity;
        window.setAttributes(params);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void show(FragmentManager fragmentManager) {
        try{
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Always uses getFragmentTag and, unlike the two-argument show, does not remove a
            // fragment already under that tag. The flag is set as soon as the commit is queued.
            ft.add(this, getFragmentTag());
            ft.commitAllowingStateLoss();
            MyApplication.dialogisShowing = true;
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try{
            FragmentTransaction ft = manager.beginTransaction();
            // Any fragment already under the tag is removed in the same transaction, so only one
            // dialog stays under each tag.
            final Fragment old = manager.findFragmentByTag(tag);
            if (old != null) {
                ft.remove(old);
            }
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
            MyApplication.dialogisShowing = true;
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
