/*
 * ListView adapter for seckill rows that keeps each row's countdown and sold count current.
 * getView binds a recycled ViewHolder and restarts its timer for the new item. startTimer counts
 * to the item's start, then restarts itself to count to the end, and the buy button is enabled
 * only between the two. Sold counts pushed through updateView are kept by position, so a later
 * rebind shows them too. Every holder created is kept, so cancelAllTimers can stop all running
 * countdowns.
 */
package com.example.nyapp.activity.adverts;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.TimeTools;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Seckill products. Each row counts down to its start, then to its end, and can be bought only in
 * between. A row tap asks for its sold count (shown by updateView); the buy button reports the
 * product id.
 */
public class SpikeActivityAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, String id, String productId);

        void onItemBuyClick(String id);
    }

    private Context mContext;
    /**
     * Held by reference. The counts in mSoldCounts are tied to positions in this list, not to the
     * items themselves.
     */
    private List<SpikeActivityBean.SeckillItemProListBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /** Sold counts received through updateView, by position; they replace the item's own count. */
    private final SparseArray<String> mSoldCounts = new SparseArray<>();
    /**
     * Grows by one for each inflated row, and cancelAllTimers goes through it.
     */
    private final List<ViewHolder> mHolders = new ArrayList<>();

    public SpikeActivityAdapter(Context context, List<SpikeActivityBean.SeckillItemProListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void cancelAllTimers() {
        for (ViewHolder holder : mHolders) {
            if (holder.timer != null) {
                holder.timer.cancel();
            }
        }
    }

    /** Shows productCount as the sold count of the row at position, if that row is on screen. */
    public void updateView(int position, ListView listView, String productCount) {
        // Stored first so the count survives even when the row is off screen and is rebound later.
        mSoldCounts.put(position, productCount);
        // Converts the adapter position to a child index by adding header rows and subtracting the
        // first visible position. Example: position 5, one header and first visible 3 give child
        // 3. getChildAt returns null when the index is out of range, so an off-screen row only
        // gets the stored count.
        View view = listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
        // The tag check skips children that this adapter did not bind.
        if (view != null && view.getTag() instanceof ViewHolder) {
            setSoldCount((ViewHolder) view.getTag(), mList.get(position), productCount);
        }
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spike, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Recorded so that cancelAllTimers can reach this holder's timer.
            mHolders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpikeActivityBean.SeckillItemProListBean item = mList.get(position);
        MyGlideUtils.loadImage(mContext, item.getPic_Url(), holder.ivPic);
        holder.tvName.setText(MyTextUtils.getString(item.getPro_Name(), " ", item.getSpec()));
        holder.tvPrice.setText(MyTextUtils.getString("秒杀价：￥", DoubleUtils.format2decimals(item.getSeckill_Price()),
                "  原价：￥", DoubleUtils.format2decimals(item.getPrice())));
        // A count from updateView takes precedence; otherwise the item's own Sold_Count is shown.
        setSoldCount(holder, item, mSoldCounts.get(position, String.valueOf(item.getSold_Count())));
        // Restarted on every bind because the holder may still be running the timer of the item it
        // showed before.
        startTimer(holder, item);
        // Both listeners are replaced on each bind so they capture the current position and item.
        convertView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item.getId(), item.getPro_Id());
            }
        });
        holder.btnBuy.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemBuyClick(item.getPro_Id());
            }
        });
        return convertView;
    }

    private void setSoldCount(ViewHolder holder, SpikeActivityBean.SeckillItemProListBean item, String soldCount) {
        // The sold count is shown before "件/共" and the item's Seckill_Count after it.
        holder.tvCount.setText(MyTextUtils.getString("已抢", soldCount, "件/共", item.getSeckill_Count(), "件"));
    }

    /** Counts down to the start, then to the end; the buy button works only in between. */
    private void startTimer(ViewHolder holder, SpikeActivityBean.SeckillItemProListBean item) {
        // Cancelling first keeps at most one timer per holder; otherwise the previous item's timer
        // would also write to this row.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        // Worked case: start 10:00, end 10:30, now 9:59. The item has not started, so the button
        // is disabled and the timer counts about 60 s. onFinish calls startTimer again; now it has
        // started, the button is enabled, and the timer counts 30 min. At the end the next call
        // shows 已结束 and creates no timer. Times that were never set are 0, so such a row shows 已结束
        // straight away with the button disabled.
        long now = System.currentTimeMillis();
        boolean started = now >= item.getStartTime();
        holder.btnBuy.setEnabled(started && now < item.getEndTime());
        if (now >= item.getEndTime()) {
            holder.tvTime.setText("已结束");
            return;
        }
        // The duration is the time left until the next boundary, and the timer ticks once a
        // second.
        holder.timer = new CountDownTimer((started ? item.getEndTime() : item.getStartTime()) - now, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // started is fixed when the timer is created, so the prefix stays the same for the
                // whole run.
                holder.tvTime.setText(MyTextUtils.getString(started ? "距结束 " : "距开始 ", TimeTools.getCountTimeByLong(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // Calling startTimer again re-reads the clock and moves to the next phase, or to
                // the ended state.
                startTimer(holder, item);
            }
        }.start();
    }

    private static class ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvCount;
        TextView tvTime;
        TextView btnBuy;
        CountDownTimer timer;

        ViewHolder(View view) {
            ivPic = view.findViewById(R.id.iv_product);
            tvName = view.findViewById(R.id.tv_Name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvCount = view.findViewById(R.id.tv_count);
            tvTime = view.findViewById(R.id.tv_time_H);
            btnBuy = view.findViewById(R.id.btn_count_down);
        }
    }
}
