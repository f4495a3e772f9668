/*
 * Feeds a RecyclerView with one image per PreImageModel, loading each image's address through
 * Glide into an inflated row, and reports taps by row position to an OnImageClickListener. The
 * list, context and listener are kept as given, and getItemCount follows the list's current size.
 */
package com.example.nyapp.activity.prevention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.nyapp.R;

import java.util.List;

public class PreImageAdapter extends RecyclerView.Adapter<PreImageAdapter.ViewHolder> {
    private List<PreImageModel> imageList ;
    private Context context;
    private OnImageClickListener onImageClickListener;

    /**
     * Implemented by PreventionActivity, which uses the position as an index into its own list of
     * detail images.
     */
    public interface OnImageClickListener {
        void onImageClick(int position);
    }
    public PreImageAdapter(List<PreImageModel> imageList, Context context, OnImageClickListener onImageClickListener) {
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
        // Bound views are reused, so the click listener is replaced on every bind, and each
        // listener captures the position passed to that bind.
        PreImageModel image = imageList.get(position);
        // 使用 Glide 加载图片
        Glide.with(context)
                .load(image.getImageUrl())
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageClickListener.onImageClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout parameters
        // from the RecyclerView while leaving the adding to the adapter.
        View view = LayoutInflater.from(context).inflate(R.layout.prevention_list_item_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the single image view, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView_pre);
        }
    }
}
