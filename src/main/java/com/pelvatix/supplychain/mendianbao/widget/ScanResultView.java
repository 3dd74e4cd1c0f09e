/*
 * Frame layout that wraps a vertical RecyclerView of scan results and slides itself in or out. The
 * caller supplies the list adapter through bindAdapter, which must happen before any row can
 * appear, and toggles the panel with show and dismiss. Each of these plays a 100 ms decelerating
 * animation. show sets visibility when the animation starts, and dismiss sets it when the
 * animation ends.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.mendianbao.R;

public class ScanResultView<T> extends FrameLayout {
    private RecyclerView mRvScan;
    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    public ScanResultView(@NonNull Context context) {
        this(context, null);
    }

    public ScanResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(context, R.layout.window_scan_success, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that follows
        // the list.
        addView(rootView, new LayoutParams(-1, -2));
        initView(rootView);
    }

    private void initView (View rootView){
        mRvScan = (RecyclerView) rootView.findViewById(R.id.rv_scan);
        mRvScan.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvScan.addItemDecoration(new LineItemDecoration(LinearLayout.VERTICAL));
    }

    public void bindAdapter(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        mAdapter = adapter;
        // bindToRecyclerView makes the adapter mRvScan's adapter and lets the adapter keep a
        // reference to the recycler.
        mAdapter.bindToRecyclerView(mRvScan);
    }

    public void dismiss (){
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.base_pop_down);
        // The 100 ms set here overrides whatever duration the animation resource declares.
        animation.setDuration(100);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart (Animation animation){

            }

            @Override
            public void onAnimationEnd (Animation animation){
                // The panel is hidden only when the slide ends, so it stays visible while it moves
                // out.
                ScanResultView.this.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat (Animation animation){

            }
        });

        // Stops any slide still running, so show and dismiss called in quick succession don't
        // overlap.
        clearAnimation();
        startAnimation(animation);

    }

    public void show (){
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.base_pop_up);
        animation.setDuration(100);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart (Animation animation){
                // Made visible as the slide starts, so that a GONE panel can animate in.
                ScanResultView.this.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd (Animation animation){

            }

            @Override
            public void onAnimationRepeat (Animation animation){

            }
        });

        clearAnimation();
        startAnimation(animation);
    }
}
