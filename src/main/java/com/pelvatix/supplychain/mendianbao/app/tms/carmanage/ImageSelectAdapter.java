/*
 * Binds a list of image items to square cells in a RecyclerView and reports taps through two
 * listener interfaces. The item count is the list size plus one while editable, and
 * onBindViewHolder treats the position equal to the list size as the add cell; every other
 * position loads its image with Glide. The list is held by reference and changed in place by
 * setItems and addItems, so the adapter and whoever passed it in see the same contents. Listeners
 * are read at click time, so they can be set after binding.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * A strip of picked images. It shows the list it is given (callers change that same list and
 * notify), and while editable one more cell at the end that asks for another image.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ImageHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);

        void addClick();
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Shared with the caller; setItems and addItems change its contents and never swap it for
     * another list.
     */
    private final List<ImageItem> images;
    private final Activity activity;
    /**
     * Drives both the extra add cell and whether long presses are passed on.
     */
    private boolean editable;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ImageSelectAdapter(List<ImageItem> images, Activity activity, boolean editable) {
        this.images = images;
        this.activity = activity;
        this.editable = editable;
    }

    /**
     * Shows exactly these images; the list may be the one this adapter already holds.
     */
    public void setItems(List<ImageItem> items) {
        // Skipping the copy for its own list matters: clearing images first would empty items too
        // and leave nothing to add.
        if (items != images) {
            images.clear();
            images.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list; the add cell stays last because it always sits at images.size().
     */
    public void addItems(List<ImageItem> items) {
        images.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the cell that asks for another image; images can be removed only while it
     * shows.
     */
    public void setAllowAdd(boolean allowAdd) {
        this.editable = allowAdd;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // AutoSizeUtils turns 80 dp into pixels, so each cell is an 80 by 80 dp square, cropped to
        // fill.
        int size = AutoSizeUtils.dp2px(parent.getContext(), 80);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // Only reached while editable, because otherwise getItemCount stops at images.size() - 1.
        if (position == images.size()) {
            imageView.setImageResource(android.R.drawable.ic_input_add);
            imageView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.addClick();
                }
            });
            // Views are recycled, so the listeners and background left by an image cell are
            // overwritten here, and the image branch below overwrites this cell's.
            imageView.setOnLongClickListener(null);
            return;
        }
        imageView.setBackgroundColor(Color.TRANSPARENT);
        Glide.with(activity).load(images.get(position).path).into(imageView);
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than captured at bind time, so it still
                // matches after items above it move.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        imageView.setOnLongClickListener(v -> {
            // Only an editable strip lets an image be removed.
            if (editable && onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(holder.getAdapterPosition());
                return true;
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return images.size() + (editable ? 1 : 0);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
