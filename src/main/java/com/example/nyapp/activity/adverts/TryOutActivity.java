/*
 * Shows a product-trial campaign. Each onResume refreshes login state and asks the presenter for
 * trial info, and setTrialInfoList stores the trial, loads its background and fills the list or
 * shows the empty image. The header buttons open the rules dialog or ask the presenter for the
 * winners and the user's applications, both shown in full-width dialogs built from one layout. A
 * row tap either stores the product id and applies, with a successful apply reloading the trial
 * info, or opens product detail. Each of the four response callbacks opens login when a failed
 * response reports the user as not logged in.
 */
package com.example.nyapp.activity.adverts;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TryOutActivity extends BaseActivity implements TryOutContract.TryOutView {
    @BindView(R.id.try_out_bg)
    ImageView mBgImageView;
    @BindView(R.id.try_out_list)
    ListView mListView;
    @BindView(R.id.try_out_empty_bg)
    ImageView mEmptyImageView;

    private TryOutActivity mContext;
    private TryOutPresenter mPresenter;
    private TryOutListAdapter mAdapter;
    /**
     * Null until a successful setTrialInfoList; the header buttons and the "Data1", "Data3" and
     * "Data4" params read it.
     */
    private TryOutBean.TryOutResult.TrilaInfo mTrilaInfo;
    private Button mHead1;
    private Button mHead2;
    private Button mHead3;
    private User mUser;
    /**
     * Product id from the last apply tap, sent as "applyId".
     */
    private int mProId;

    @Override
    public int initLayout() {
        return R.layout.activity_try_out;
    }

    /**
     * Called from both initView and onResume. mUser is only assigned here, and reset to null when
     * logged out.
     */
    void initSubView() {
        mUser = null;
        if (LoginUtil.isLogin()) {
            mUser = LoginUtil.getUser();
        }
        mEmptyImageView.setImageResource(R.mipmap.to_bg_1);
        mEmptyImageView.setVisibility(View.GONE);

        mListView.setDividerHeight(0);
        mListView.setVisibility(View.VISIBLE);
    }


    @Override
    public void initView() {
        mContext = this;
        initSubView();
        // The header is added here and not in initSubView, because initView runs once while
        // initSubView repeats on every resume.
        View headView = mContext.getLayoutInflater().inflate(R.layout.try_out_activity_head, null);
        mListView.addHeaderView(headView);
        mHead1 = headView.findViewById(R.id.to_head_1);
        mHead2 = headView.findViewById(R.id.to_head_2);
        mHead3 = headView.findViewById(R.id.to_head_3);
        mHead1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("1111", "活动规则");
                // The header buttons all need the trial, which a successful setTrialInfoList sets.
                if (mTrilaInfo == null) {
                    return;
                }
                final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog).create();
                final View view = View.inflate(mContext, R.layout.try_out_alert_1, null);
                dialog.setView(view);
                dialog.show();
                Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                p.width = d.getWidth(); // 宽度设置为屏幕宽度
                dialog.getWindow().setAttributes(p); // 设置生效

                // The rules are HTML, rendered with no image getter or tag handler.
                String activityRulesContent = mTrilaInfo.getActivityRulesContent();
                TextView rulesText = view.findViewById(R.id.to_et_name);
                rulesText.setText(Html.fromHtml(activityRulesContent, null, null));
                Button mButton = view.findViewById(R.id.to_alert_cancel);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        mHead2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("1111", "中奖名单");
                if (mTrilaInfo == null) {
                    return;
                }
                mPresenter.getWinnersList();
            }
        });
        mHead3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("1111", "申请记录");
                if (mTrilaInfo == null) {
                    return;
                }
                mPresenter.getMyApplication();
            }
        });
    }

    @OnClick(R.id.layout_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume. It re-reads login state and resets the list to visible and
        // the empty image to hidden, so a user who logged in elsewhere gets mUser, one who logged
        // out loses it, and an earlier empty state is cleared. The presenter is created only once.
        initSubView();
        if (mPresenter == null) {
            mPresenter = new TryOutPresenter(this);
        }
        mPresenter.getTrialInfoList();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public Map<String, String> getParams(String type) {

        // Keys come out sorted because of the TreeMap. The login pair is added for every type when
        // logged in, and "Data" adds nothing else.
        Map treeMap = new TreeMap();

        if (mUser != null) {
            treeMap.put("loginKey", mUser.getUser_Name());
            treeMap.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        }
        if ("Data".equals(type)) {
        } else if ("Data1".equals(type)) {
            // For example, mProId 42 is sent as applyId "42".
            treeMap.put("groupId", mTrilaInfo.getId());
            treeMap.put("applyId", mProId + "");
        } else if ("Data3".equals(type)) {
            treeMap.put("groupId", mTrilaInfo.getId());
            // Page 1 with size 999 requests the whole list in one page.
            treeMap.put("pageIndex", "1");
            treeMap.put("pageSize", "999");
        } else if ("Data4".equals(type)) {
            treeMap.put("groupId", mTrilaInfo.getId());
            treeMap.put("historyGroupId", mTrilaInfo.getHistoryId() + "");
            treeMap.put("pageIndex", "1");
            treeMap.put("pageSize", "999");
        }
        return treeMap;
    }


    @Override
    public void setTrialInfoList(TryOutBean bean) {
        // On success the trial is stored before the list is built, so the header buttons work even
        // if there are no products.
        if (bean.isResult()) {//数据返回正确情况下
            mTrilaInfo = bean.getData().getTrialInfo();
            MyGlideUtils.loadNativeImage(mContext, mTrilaInfo.getMobileBackgroundUrl(), mBgImageView);
            Log.i("product", bean.getData().getProductInfoList().toString());
            List<TryOutBean.TryOutResult.ProductInfoList> productInfoLists = bean.getData().getProductInfoList();
            Log.i("product", bean.toString());
            // No products hides the list and shows the empty image; the same happens on any failed
            // response.
            if (productInfoLists.size() > 0) {
                mAdapter = new TryOutListAdapter(mContext, productInfoLists);
                mAdapter.setOnItemClickListener(new TryOutListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int type, int id) {
                        // Type 1 applies for the trial with this id, type 2 opens its product
                        // detail, and other types are ignored.
                        switch (type) {
                            case 1://去试用
                                mProId = id;
                                mPresenter.getTrailApply();
                                Log.i("tag", "去试用");
                                break;
                            case 2://商品
                                Log.i("tag", "跳转到商品详情");
                                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }

                    }
                });
                mListView.setAdapter(mAdapter);
            } else {
                mEmptyImageView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        } else {
            mEmptyImageView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            if (!bean.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    public void setTrailApply(TryOutApplyBean bean) {
        // A successful apply reloads the trial info so the list shows the new state; the server
        // message is toasted only when it is non-empty.
        if (bean.isResult()) {
            mPresenter.getTrialInfoList();
            if (bean.getMessage().length() > 0) {
                MyToastUtil.showShortMessage(bean.getMessage());
            }
        } else {
            if (!bean.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    public void setWinnersList(TryOutApplicationBean bean) {
        Log.i("1111", "中奖名单");
        if (bean.isResult()) {//数据返回正确情况下
            final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog).create();
            final View view = View.inflate(mContext, R.layout.try_out_alert_2, null);
            dialog.setView(view);
            dialog.show();
            Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度设置为屏幕宽度
            dialog.getWindow().setAttributes(p); // 设置生效

            ListView tryOutListView = view.findViewById(R.id.try_out_alert_2_list);
            List<TryOutApplicationBean.ResultClass.MyApplyData> winningDataList = bean.getData().getWinningData();
            // With no winners the dialog still opens, with an empty list.
            if (winningDataList.size() > 0) {
                TryOutAlertListAdapter adapter = new TryOutAlertListAdapter(mContext, winningDataList);
                tryOutListView.setAdapter(adapter);
            }
            Button mButton = view.findViewById(R.id.to_alert_cancel_2);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            if (!bean.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    public void setMyApplicationList(TryOutApplicationBean bean) {
        if (bean.isResult()) {//数据返回正确情况下
            final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog).create();
            final View view = View.inflate(mContext, R.layout.try_out_alert_2, null);
            dialog.setView(view);
            dialog.show();
            Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度设置为屏幕宽度
            dialog.getWindow().setAttributes(p); // 设置生效

            ListView tryOutListView2 = view.findViewById(R.id.try_out_alert_2_list);
            // Uses the same layout as the winners dialog, with its own adapter, and changes both
            // titles to fit the application history.
            List<TryOutApplicationBean.ResultClass.MyApplyData> myApplyDataList = bean.getData().getMyApplyData();
            if (myApplyDataList.size() > 0) {
                TryOutAlert1ListAdapter applyAdapter = new TryOutAlert1ListAdapter(mContext, myApplyDataList);
                tryOutListView2.setAdapter(applyAdapter);
            }

            TextView dateTitle = view.findViewById(R.id.try_out_alert_2_title);
            dateTitle.setText("申请时间");

            TextView dialogTitle = view.findViewById(R.id.try_out_alert_title);
            dialogTitle.setText("【申请记录】");

            Button mButton = view.findViewById(R.id.to_alert_cancel_2);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            if (!bean.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

}
