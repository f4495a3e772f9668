/*
 * Adapts a list of logistics entries to rows that show a time and a description beside a vertical
 * timeline. Each row has a line above and below its marker, and binding hides whichever line would
 * run past either end of the list.
 */
package com.example.nyapp.activity.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.adverts.OrderLogisticsListBean;

import java.util.List;

//物流
public class MyLogisticsAdapter extends RecyclerView.Adapter<MyLogisticsAdapter.ViewHolder> {
    private LogisticsActivity mActivity;
    /**
     * Kept as the same list object the constructor received, not copied.
     */
    private List<OrderLogisticsListBean.OrderLogisticsItem.OrderLogisticsBean> itemList; //物流数据集合

    public MyLogisticsAdapter(LogisticsActivity activity, List<OrderLogisticsListBean.OrderLogisticsItem.OrderLogisticsBean> messagesList) {
        mActivity = activity;
        itemList = messagesList;
    }


    @Override
    public int getItemCount() {
        // Counts every entry, including the order-placed entry that the activity appends.
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderLogisticsListBean.OrderLogisticsItem.OrderLogisticsBean orderLogisticsBean = itemList.get(position);

        //时间
        holder.titleTextView.setText(orderLogisticsBean.getTime());
        //内容
        holder.subtitleTextView.setText(orderLogisticsBean.getContext());
        // 复用的 ViewHolder 先恢复线条显示
        holder.topLine.setAlpha(1);
        holder.bottomLine.setAlpha(1);
        // Alpha 0 hides a line but keeps its space, so every row keeps the same layout. The first
        // row hides its top line and the last row hides its bottom line.
        if (position == 0) {
            holder.topLine.setAlpha(0);
        } else if (position == itemList.size() - 1) {
            holder.bottomLine.setAlpha(0);

        }
        // Needed because with a single item, position 0 takes the first branch above and skips the
        // else branch. Without this check the only row would keep its bottom line.
        if (itemList.size() == 1) {
            holder.bottomLine.setAlpha(0);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params, and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.rcy_order_item4, parent, false);
        // 返回视图项的 ViewHolder
        return new ViewHolder(view);
    }

    // 创建 ViewHolder 类
    public class ViewHolder extends RecyclerView.ViewHolder {
        //时间
        public TextView titleTextView;
        //内容
        public TextView subtitleTextView;
        //上线
        public View topLine;
        //下线
        public View bottomLine;

        /**
         * The four ids must exist in rcy_order_item4. Otherwise findViewById returns null and the
         * first setText or setAlpha on that field throws during binding.
         */
        public ViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.logistics_time);
            subtitleTextView = view.findViewById(R.id.logistics_context);
            topLine = view.findViewById(R.id.top_line_s);
            bottomLine = view.findViewById(R.id.bottom_line_s);
        }
    }
}
