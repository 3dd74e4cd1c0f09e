/*
 * Draws an animated progress indicator, either a ring (type 0) or a horizontal bar (any other
 * type), with widths, colours and text read from XML attributes in init. onMeasure computes the
 * geometry drawing depends on: centre, radius, arc bounds, cap angle and gradient matrices. onDraw
 * therefore needs a measure pass first. Each draw paints the background track, then the percentage
 * text (ring only), then the gradient foreground for mProgress. setProgress animates mProgress
 * toward a target, and every animation frame requests a redraw.
 */
package com.pelvatix.supplychain.base.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pelvatix.supplychain.base.R;

import java.util.Locale;

/**
 * <p>描述：进度条控件</p>
 */
@SuppressWarnings("unused")
public class ProgressView extends View {

    /**
     * 0 selects the ring and any other value selects the bar. init, onMeasure and onDraw all
     * branch on this value.
     */
    int mProgressType;
    Paint mBackPaint;
    Paint mFrontPaint;
    int mBackColor;
    int mStartColor;
    int mEndColor;
    /**
     * Largest sweep drawn with the gradient. It is 360 minus two cap angles, so the round start
     * and end caps do not overlap at the top.
     */
    float mSweepAngleMax;
    int mInnerWidth;
    int mInnerHeight;
    float mRadius;
    PointF mCenterPoint;
    RectF mCenterRect;
    LinearGradient mLinearGradient;
    Matrix mLinearGradientMatrix;
    SweepGradient mSweepGradient;
    Matrix mSweepGradientMatrix;
    Paint mTextPaint;
    Paint mSubPaint;
    /**
     * Degrees that half the front stroke's round cap covers at the ring radius. Set in onMeasure.
     */
    float mAngleOffset;
    float mBackWidth;
    float mFrontWidth;
    /**
     * Back width minus front width. The bar foreground is inset by half of this at each end so it
     * sits inside the track.
     */
    float mBackFrontWidthDiffer;
    float mBackWidthHalf;
    float mBackFrontWidthDifferHalf;
    float mFrontWidthHalf;
    boolean mFrontTopEnd;

    boolean mColorSpan;
    boolean mShowText;
    String mTextFormat;
    float mTextSize;
    int mTextScale;
    String mSubText;
    float mSubTextSize;

    boolean mAnimationDurationSpan;
    int mAnimationDuration;
    /**
     * Shown fraction, where 1 is full. init and setProgress cut anything above 1 down to 1.
     */
    float mProgress = 0;
    ValueAnimator mValueAnimator;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        mProgressType = typedArray.getInt(R.styleable.ProgressView_progress_type, 0);
        mProgress = typedArray.getFloat(R.styleable.ProgressView_progress, 0);
        mBackWidth = typedArray.getDimension(R.styleable.ProgressView_back_width, dp2px(10));
        mFrontWidth = typedArray.getDimension(R.styleable.ProgressView_front_width, dp2px(8));
        mFrontTopEnd = typedArray.getBoolean(R.styleable.ProgressView_front_top_end, false);
        mShowText = typedArray.getBoolean(R.styleable.ProgressView_show_text, true);
        mTextFormat = typedArray.getString(R.styleable.ProgressView_text_format);
        mSubText = typedArray.getString(R.styleable.ProgressView_sub_text);
        mTextSize = typedArray.getDimension(R.styleable.ProgressView_text_size, dp2px(20));
        mSubTextSize = typedArray.getDimension(R.styleable.ProgressView_sub_text_size, dp2px(15));
        mTextScale = typedArray.getInt(R.styleable.ProgressView_text_scale, 0);
        mBackColor = typedArray.getColor(R.styleable.ProgressView_back_color, Color.parseColor("#DDDDDD"));
        mStartColor = typedArray.getColor(R.styleable.ProgressView_start_color, Color.parseColor("#FF6666"));
        mEndColor = typedArray.getColor(R.styleable.ProgressView_end_color, Color.parseColor("#FF9999"));
        mColorSpan = typedArray.getBoolean(R.styleable.ProgressView_color_span, false);
        mAnimationDuration = typedArray.getInt(R.styleable.ProgressView_animation_duration, 5000);
        mAnimationDurationSpan = typedArray.getBoolean(R.styleable.ProgressView_animation_duration_span, true);
        typedArray.recycle();

        mProgress = 1 < mProgress ? 1 : mProgress;
        // Any text_format attribute is replaced here. With mTextScale 2 the pattern becomes
        // "%.2f%%", so progress 0.5 is drawn as "50.00%".
        mTextFormat = String.format(Locale.getDefault(), "%%.%df%%%%", mTextScale);
        mCenterPoint = new PointF();
        mBackWidthHalf = mBackWidth / 2;
        mFrontWidthHalf = mFrontWidth / 2;
        // Text is only drawn in ring mode. When this is false the text paints stay null, which is
        // why onDraw checks mShowText before using them.
        mShowText = 0 == mProgressType && mShowText;
        if (mShowText) {
            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setTextAlign(Paint.Align.CENTER);

            mSubPaint = new Paint();
            mSubPaint.setAntiAlias(true);
            mSubPaint.setColor(Color.BLACK);
            mSubPaint.setTextSize(mSubTextSize);
            mSubPaint.setTextAlign(Paint.Align.CENTER);
        }

        mBackPaint = new Paint();
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(mBackWidth);
        mBackPaint.setColor(mBackColor);

        mFrontPaint = new Paint();
        mFrontPaint.setAntiAlias(true);
        mFrontPaint.setStrokeCap(Paint.Cap.ROUND);
        mFrontPaint.setStyle(Paint.Style.STROKE);
        mFrontPaint.setStrokeWidth(mFrontWidth);
        mFrontPaint.setColor(mStartColor);

        // One reusable animator. Each frame stores its value in mProgress and calls
        // postInvalidate.
        mValueAnimator = new ValueAnimator();
        mValueAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            postInvalidate();
        });

        if (0 == mProgressType) {
            mCenterRect = new RectF();
            // Centred on the origin here. onMeasure moves it to the ring centre through
            // mSweepGradientMatrix.
            mSweepGradient = new SweepGradient(0, 0, new int[]{mStartColor, mEndColor}, null);
            mSweepGradientMatrix = new Matrix();
        } else {
            mBackFrontWidthDiffer = mBackWidth - mFrontWidth;
            mBackFrontWidthDifferHalf = mBackFrontWidthDiffer / 2;
            // The gradient spans only 10 px and repeats. onMeasure and onDraw scale it by length /
            // 10 about the bar's inset left edge, so one start-to-end run covers the wanted
            // length.
            mLinearGradient = new LinearGradient(
                    getPaddingLeft() + mBackFrontWidthDifferHalf, 0,
                    getPaddingLeft() + mBackFrontWidthDifferHalf + 10, 0,
                    mStartColor, mEndColor, Shader.TileMode.REPEAT);
            mLinearGradientMatrix = new Matrix();
        }
    }

    /**
     * Adds 0.5 for rounding but keeps the result a float, so 10 dp at density 2 gives 20.5 px.
     */
    float dp2px(float dpValue) {
        float density = getResources().getDisplayMetrics().density;
        return dpValue * density + 0.5f;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        if (0 == mProgressType) {
            canvas.drawArc(mCenterRect, 0, 360, false, mBackPaint);
        } else {
            canvas.drawLine(getPaddingLeft() + mBackWidthHalf, mCenterPoint.y,
                    getPaddingLeft() + mInnerWidth - mBackWidthHalf, mCenterPoint.y,
                    mBackPaint);
        }

        if (mShowText) {
            float textHeight = 0 == mProgressType ? mCenterPoint.y : mCenterPoint.y - mBackWidthHalf;
            if (!TextUtils.isEmpty(mSubText)) {
                // In ring mode the sub text baseline moves down by the ascent height, so its top
                // meets the centre line. The percentage baseline then returns to the centre,
                // sitting just above the sub text.
                textHeight = textHeight - (0 == mProgressType ? mSubPaint.ascent() : mSubPaint.descent());
                canvas.drawText(mSubText, mCenterPoint.x, textHeight, mSubPaint);
                textHeight = textHeight + mSubPaint.ascent();
            }
            String text = String.format(Locale.getDefault(), mTextFormat, mProgress * 100);
            canvas.drawText(text, mCenterPoint.x, textHeight, mTextPaint);
        }

        // Returning only after the background and text keeps "0%" and the empty track visible.
        if (0 == mProgress) {
            return;
        }

        if (0 == mProgressType) {
            // Caps the gradient sweep at mSweepAngleMax; any degrees beyond it become the tail
            // drawn below.
            float mSweepAngle = mProgress * 360 - mSweepAngleMax <= 0 ? mProgress * 360 : mSweepAngleMax;
            canvas.save();
            // Rotating by -90 makes angle 0 point straight up, so progress grows clockwise from
            // the top.
            canvas.rotate(-90, mCenterPoint.x, mCenterPoint.y);

            float mSweepAngleDiff = mProgress * 360 - mSweepAngleMax;
            // Past mSweepAngleMax the remaining degrees are drawn in plain end colour.
            // mFrontTopEnd decides whether this tail goes under the gradient arc (here) or over it
            // (further down).
            if (!mFrontTopEnd && 0 < mSweepAngleDiff) {
                mFrontPaint.setColor(mEndColor);
                canvas.drawArc(mCenterRect, mSweepAngleMax, mSweepAngleDiff, false, mFrontPaint);
            }

            canvas.save();
            // Rotating by -mAngleOffset while starting the arc at +mAngleOffset keeps the arc
            // starting at the top. It turns the gradient, though, so its seam lands at the tip of
            // the round start cap rather than inside it.
            canvas.rotate(-mAngleOffset, mCenterPoint.x, mCenterPoint.y);
            SweepGradient sweepGradient = null;
            // With colour span, stops 0 and mProgress stretch the whole start-to-end gradient over
            // only the drawn part. Otherwise the shared gradient runs around the full circle.
            if (mColorSpan) {
                sweepGradient = new SweepGradient(mCenterPoint.x, mCenterPoint.y,
                        new int[]{mStartColor, mEndColor}, new float[]{0, mProgress});
                mFrontPaint.setShader(sweepGradient);
            } else {
                mFrontPaint.setShader(mSweepGradient);
            }
            canvas.drawArc(mCenterRect, mAngleOffset, mSweepAngle, false, mFrontPaint);
            // Cleared so later plain-colour draws with mFrontPaint, such as the end-colour tail,
            // are not shaded.
            mFrontPaint.setShader(null);
            canvas.restore();

            if (mFrontTopEnd && 0 < mSweepAngleDiff) {
                mFrontPaint.setColor(mEndColor);
                canvas.drawArc(mCenterRect, mSweepAngleMax, mSweepAngleDiff, false, mFrontPaint);
                mFrontPaint.setColor(mStartColor);
                canvas.save();
                canvas.rotate(-mAngleOffset, mCenterPoint.x, mCenterPoint.y);
                if (mColorSpan) {
                    mFrontPaint.setShader(null == sweepGradient ? new SweepGradient(mCenterPoint.x, mCenterPoint.y, new int[]{mStartColor, mEndColor}, new float[]{0, mProgress}) : sweepGradient);
                } else {
                    mFrontPaint.setShader(mSweepGradient);
                }
                // In this rotated frame the segment covers the last mAngleOffset degrees of the
                // gradient arc on screen. It repaints the arc's end cap over the tail drawn just
                // above.
                canvas.drawArc(mCenterRect, mSweepAngleMax, mAngleOffset, false, mFrontPaint);
                mFrontPaint.setShader(null);
                canvas.restore();
            }
            canvas.restore();
        } else {
            float startX = getPaddingLeft() + mFrontWidthHalf + mBackFrontWidthDifferHalf;
            // Example: inner width 200, back 10 and front 8 give an inset of 1 and a half-front of
            // 4. startX is padding + 5 and full progress reaches padding + 195, with the round cap
            // ending at padding + 199.
            float stopX = startX + mProgress * (mInnerWidth - mBackFrontWidthDiffer - mFrontWidth);
            mLinearGradientMatrix.reset();
            // Scales the 10 px gradient to the drawn length including both caps, so the full
            // colour run always fits the filled part. This overrides the scale set in onMeasure.
            mLinearGradientMatrix.setScale((stopX - startX + mFrontWidth) / 10, 1, getPaddingLeft() + mBackFrontWidthDifferHalf, 0);
            mLinearGradient.setLocalMatrix(mLinearGradientMatrix);
            mFrontPaint.setShader(mLinearGradient);
            canvas.drawLine(startX, mCenterPoint.y, stopX, mCenterPoint.y, mFrontPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expectHeightMode = MeasureSpec.EXACTLY;
        // In bar mode, a height spec that is not exact is replaced by exactly the track width plus
        // vertical padding.
        if (expectHeightMode != MeasureSpec.getMode(heightMeasureSpec) && 0 != mProgressType) {
            int expectHeight = (int) (mBackWidth + getPaddingTop() + getPaddingBottom());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(expectHeight, expectHeightMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        mInnerWidth = width - getPaddingLeft() - getPaddingRight();
        if (0 == mProgressType) {
            // Ring mode forces a square: the height follows the inner width whatever the height
            // spec was.
            int expectHeight = mInnerWidth + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, expectHeight);
        }

        mInnerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        mCenterPoint.x = mInnerWidth / 2f + getPaddingLeft();
        mCenterPoint.y = mInnerHeight / 2f + getPaddingTop();

        if (0 == mProgressType) {
            // Subtracting half the back stroke keeps the whole track stroke inside the padded
            // area.
            mRadius = Math.min(mInnerWidth, mInnerHeight) / 2f - mBackWidth / 2;
            mCenterRect.set(mCenterPoint.x - mRadius, mCenterPoint.y - mRadius,
                    mCenterPoint.x + mRadius, mCenterPoint.y + mRadius);
            mSweepGradientMatrix.reset();
            mSweepGradientMatrix.setTranslate(mCenterPoint.x, mCenterPoint.y);
            mSweepGradient.setLocalMatrix(mSweepGradientMatrix);
            // Example: a front half-width of 4 px at radius 100 px gives asin(0.04) ≈ 2.29°, so
            // mSweepAngleMax ≈ 355.4°.
            mAngleOffset = (float) Math.toDegrees(Math.asin(mFrontWidthHalf / mRadius));
            mSweepAngleMax = 360 - mAngleOffset * 2;
        } else {
            mLinearGradientMatrix.reset();
            mLinearGradientMatrix.setScale((mInnerWidth - mBackFrontWidthDiffer) / 10, 1, getPaddingLeft() + mBackFrontWidthDifferHalf, 0);
            mLinearGradient.setLocalMatrix(mLinearGradientMatrix);
        }
    }

    public long setProgress(float progress) {
        progress = 1 < progress ? 1 : progress;
        // With span on, the time scales with distance: 5000 ms from 0.2 to 0.7 gives 2500 ms. With
        // span off, every change takes the full mAnimationDuration.
        long realDuration = mAnimationDurationSpan ? (long) (mAnimationDuration * (Math.abs(mProgress - progress))) : mAnimationDuration;
        mValueAnimator.cancel();
        mValueAnimator.setDuration(realDuration);
        // Starts from the current mProgress, which a cancelled animation may have left part-way,
        // so the display continues without jumping. Returns the computed duration in ms.
        mValueAnimator.setFloatValues(mProgress, progress);
        mValueAnimator.start();
        return realDuration;
    }
}
