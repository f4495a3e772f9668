package com.example.nyapp.activity.adverts;

import android.content.Context;
import android.widget.TextView;

import com.example.nyapp.util.MyTextUtils;

import java.util.List;

/**
 * Rows of the "【申请记录】" dialog: the product with the application's state, and the time it was
 * made.
 */
public class TryOutAlert1ListAdapter extends TryOutAlertListAdapter {

    public TryOutAlert1ListAdapter(Context context, List<TryOutApplicationBean.ResultClass.MyApplyData> list) {
        super(context, list);
    }

    @Override
    protected void setRow(TextView name, TextView value, TryOutApplicationBean.ResultClass.MyApplyData data) {
        name.setText(MyTextUtils.getString(data.getPro_Name(), " ", data.getState()));
        value.setText(data.getApply_Date());
    }
}
