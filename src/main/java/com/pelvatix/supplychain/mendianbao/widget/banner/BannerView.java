/*
 * Shows each image URL as one page of a ViewPager inside this frame; update replaces the list,
 * rebuilds the pages and starts a self-repeating handler task that turns one page per cut time,
 * and onDestroyHandler stops it.
 */
package com.pelvatix.supplychain.mendianbao.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner of the standard home page: its images one page each, turning to the next page every
 * cut time while there is more than one.
 */
public class BannerView extends FrameLayout {
    /**
     * Three seconds between page turns unless setBannerCutTime changes it.
     */
    private static final long DEFAULT_CUT_TIME = 3000;

    private final ViewPager pager;
    private final List<String> images = new ArrayList<>();
    /**
     * Bound to the main looper, so page turns always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long cutTime = DEFAULT_CUT_TIME;

    /**
     * Moves one page on and schedules itself again; with three images it wraps from page 2 back to
     * 0, and it stops of its own accord once there are fewer than two.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
                handler.postDelayed(this, cutTime);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new BannerAdapter());
    }

    public void setBannerCutTime(long cutTime) {
        // Takes effect from the next scheduling only; a turn already posted keeps its old delay.
        this.cutTime = cutTime;
    }

    /**
     * Shows the given images from the first and starts turning the pages.
     */
    public void update(List<String> imgs) {
        // Removing the pending turn first keeps repeated updates from starting several chains that
        // would turn the pages faster.
        handler.removeCallbacks(turnPage);
        images.clear();
        if (imgs != null) images.addAll(imgs);
        // Together with POSITION_NONE in the adapter, this rebuilds every page from the new list.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        // An empty list hides the banner completely.
        setVisibility(images.isEmpty() ? GONE : VISIBLE);
        // Posted even for a single image, where the task runs once and ends without turning.
        handler.postDelayed(turnPage, cutTime);
    }

    /**
     * Stops turning the pages; called when the page is destroyed.
     */
    public void onDestroyHandler() {
        // Clears every pending task, the page turn included, so nothing runs or keeps the view
        // referenced after the page is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new ImageView whose image Glide loads from the URL at that position.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(images.get(position)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every existing page counts as changed, so notifyDataSetChanged destroys and
            // recreates them all.
            return POSITION_NONE;
        }
    }
}
