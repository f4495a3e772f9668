/*
 * List adapter for the trial dialogs, drawing each MyApplyData entry into a two-column
 * item_try_out_alert row. getView inflates a row only when no recycled view is offered, then hands
 * the row's two text views and the entry to setRow. Subclasses override setRow to choose which
 * fields fill the columns, so the same layout serves more than one dialog.
 */
package com.example.nyapp.activity.adverts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nyapp.R;

import java.util.List;

/**
 * Rows of the trial winners dialog: the winner and the product won.
 */
public class TryOutAlertListAdapter extends BaseAdapter {

    private Context mContext;
    private List<TryOutApplicationBean.ResultClass.MyApplyData> mList;

    public TryOutAlertListAdapter(Context context, List<TryOutApplicationBean.ResultClass.MyApplyData> list) {
        mContext = context;
        mList = list;
    }

    /** Fills the row's two columns. */
    protected void setRow(TextView name, TextView value, TryOutApplicationBean.ResultClass.MyApplyData data) {
        name.setText(data.getUser_Name());
        value.setText(data.getPro_Name());
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_try_out_alert, parent, false);
        }
        // tv_userName and tv_time are used as a generic name column and value column, whatever
        // setRow puts in them; both are set again on every call, so a recycled row keeps nothing
        // from its last entry.
        setRow(convertView.findViewById(R.id.tv_userName), convertView.findViewById(R.id.tv_time), mList.get(position));
        return convertView;
    }
}
