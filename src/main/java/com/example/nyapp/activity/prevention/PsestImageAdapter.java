/*
 * Feeds a RecyclerView with rows of one image and two buttons, all drawn from drawables named in
 * each PreImageModel, and reports which button was tapped. Binding resolves the three names to
 * resource ids at run time. It puts the left and right names on the buttons' backgrounds and the
 * main name in the image view. Taps reach the OnImageClickListener with the row position and 0 for
 * the left button or 1 for the right, which PestActivity turns into an index into its image list.
 */
package com.example.nyapp.activity.prevention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

public class PsestImageAdapter extends RecyclerView.Adapter<PsestImageAdapter.ViewHolder> {
    private List<PreImageModel> imageList;
    private Context context;
    private OnImageClickListener onImageClickListener;

    /**
     * num is 0 for the left button and 1 for the right; listeners can combine it with position, as
     * in position * 2 + num.
     */
    public interface OnImageClickListener {
        void onImageClick(int position, int num);
    }

    public PsestImageAdapter(List<PreImageModel> imageList, Context context, OnImageClickListener onImageClickListener) {
        this.imageList = imageList;
        this.context = context;
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getIdentifier looks each name up among the drawables of the package reported by
        // ContextUtil, and returns 0 when no drawable has that name.
        PreImageModel image = imageList.get(position);
        // resolve drawable resources by name
        int leftImageResId = context.getResources().getIdentifier(image.getLeftImagePath(), "drawable", ContextUtil.getPackageName());
        holder.leftBt.setBackgroundResource(leftImageResId);
        int rightImageResId = context.getResources().getIdentifier(image.getRightImagePath(), "drawable", ContextUtil.getPackageName());
        holder.rightBt.setBackgroundResource(rightImageResId);
        // In this adapter, getImageUrl holds a drawable name rather than an address.
        int imageResId = context.getResources().getIdentifier(image.getImageUrl(), "drawable", ContextUtil.getPackageName());
        holder.imageView.setImageResource(imageResId);
        // Listeners are set again on each bind because rows are reused; each listener captures the
        // position of this bind.
        holder.leftBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageClickListener.onImageClick(position, 0);
            }
        });
        holder.rightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageClickListener.onImageClick(position, 1);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses a different row layout from PreImageAdapter, because these rows carry the two
        // buttons.
        View view = LayoutInflater.from(context).inflate(R.layout.prevention_list_item_image_1, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The three views are found once per inflated row and reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        Button leftBt;
        Button rightBt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView_pre_1);
            leftBt = itemView.findViewById(R.id.myButton_1);
            rightBt = itemView.findViewById(R.id.myButton_2);
        }
    }
}
