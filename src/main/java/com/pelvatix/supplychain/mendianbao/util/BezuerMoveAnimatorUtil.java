/*
 * Flies a 24dp copy of the icon for a code along a quadratic curve from a source view toward a
 * target view inside a container. animateToTarget adds a temporary ImageView to the group and
 * converts the window positions of group, source and target into group-relative points. It builds
 * a Path whose length a 500 ms linear ValueAnimator walks, and on each frame a PathMeasure turns
 * the distance into a point that becomes the view's translation. When the animator ends, the
 * temporary view is removed and the passed listener is called.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvatix.supplychain.mendianbao.manager.AccountIconManager;
import com.pelvatix.supplychain.util.Utils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 贝塞尔曲线动画工具类
 */
public class BezuerMoveAnimatorUtil {

    /**
     * Replaced on each call and read by the update listener through the field, so while two
     * animations overlap, both follow the path of the latest call.
     */
    private PathMeasure pathMeasure;
    private OnAnimationEndListener endListener;

    /**
     * Scratch point reused by every frame; getPosTan writes x at index 0 and y at index 1.
     */
    private float[] position = new float[2];

    public void animateToTarget(Context context,ViewGroup viewGroup, ImageView sourceView, ImageView targetView, String code,OnAnimationEndListener listener) {
        this.endListener = listener;

        //创建动画View并将View添加到ViewGroup中
        final ImageView mMoveView = new ImageView(context);
        // The icon comes from AccountIconManager's bean for the code, not from sourceView.
        mMoveView.setImageResource(AccountIconManager.getInstance().getBean(code).iconRes);

        //设置LayoutParams
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(Utils.getContext(), 24), AutoSizeUtils.dp2px(Utils.getContext(), 24));
        // Translations set later are offsets from where the group lays this view out, so the path
        // points assume the view starts at the group's top-left corner.
        viewGroup.addView(mMoveView, params);

        // 确定坐标（使用标准的窗口坐标）
        int[] rootLocation = new int[2];
        viewGroup.getLocationInWindow(rootLocation);

        // 获取起始坐标
        int[] location = new int[2];
        sourceView.getLocationInWindow(location);

        // 获取终点坐标
        int[] endLocation = new int[2];
        targetView.getLocationInWindow(endLocation);

        // 绝对坐标转换到关于根View的相对坐标
        float x;
        float endX;
        float y;
        float endY;

        // E.g. a source at window (100, 800) and a group at (0, 200) give a start point of (100,
        // 600).
        x = location[0] - rootLocation[0];
        y = location[1] - rootLocation[1];

        // The end is pushed right by a fifth of the target's width, using integer division; a
        // 120px target adds 24px.
        endX = endLocation[0] - rootLocation[0] + targetView.getWidth() / 5;
        endY = endLocation[1] - rootLocation[1];

        // 绘制贝塞尔曲线
        Path mPath = new Path();
        mPath.moveTo(x, y);
        // With the control point at (x, endY), the curve leaves the start heading straight toward
        // the target's row and arrives moving horizontally.
        mPath.quadTo(x, endY, endX, endY);
        // 创建路径测量器
        pathMeasure = new PathMeasure(mPath, false);

        //属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 获取当前点坐标
                pathMeasure.getPosTan(value, position, null);
                // 移动mMoveView
                mMoveView.setTranslationX(position[0]);
                mMoveView.setTranslationY(position[1]);
            }
        });
        //动画控制
        valueAnimator.start();
        //动画监听
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary view is removed before the listener runs, so the listener sees the
                // group without it.
                viewGroup.removeView(mMoveView);
                if (listener!= null){
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public interface OnAnimationEndListener{

        /**
         * 动画结束
         * @param animation 动画本身
         */
        void onAnimationEnd(Animator animation);

    }
}
