/*
 * Draws a title bar set up mostly from XML. The constructor reads the ToolbarNew styleable
 * attributes: title, two right texts, left and three right icons, status bar color and a text
 * color. It tints the hosting Activity's status bar when asked, inflates base_view_toolbar_new
 * into itself, and initView then shows or hides each slot from those values. After that, callers
 * change slots through the show and hide methods or through the view getters. showSearchBar
 * reveals the search container in a circle from the title container's top edge while the title
 * fades out, then focuses the box and opens the keyboard; hideSearchBar, also wired to the cancel
 * text, reverses it. mShowSearching and the two stored animators are the state those two methods
 * share.
 */
package com.pelvatix.supplychain.base.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StatusBarUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class ToolbarNew extends FrameLayout {

    /**
     * Told true after the search bar has finished opening and false as soon as closing starts.
     */
    public interface OnSearchBarChangeListener {
        void onChange(boolean show);
    }

    /**
     * Assigned nowhere in this class itself; initView and the show and hide methods dereference
     * them, and the constructor calls ButterKnife.bind(this) before initView.
     */
    ImageView mImgLeft;
    ImageView mImgRight;
    ImageView mImgRight2;
    ImageView mImgRight3;

    TextView mTxtRight2;
    TextView mTxtRight;

    TextView mTxtTitle;

    SearchView mSearchView;

    ConstraintLayout mCLayoutTitleParent;

    ConstraintLayout mCLayoutSearchParent;

    TextView mTxtCancel;

    /**
     * Text color from the viewColor attribute; 0 means unset, and initView then leaves the title
     * and right text colors alone.
     */
    private int mViewColor;
    /**
     * True from the start of showSearchBar until the start of hideSearchBar; each returns early if
     * the flag already matches, so repeated calls do nothing.
     */
    private boolean mShowSearching;

    /**
     * Read once from XML; the show and set methods change only the views, so the matching getters
     * keep returning these initial values, or null when the attribute is absent.
     */
    private CharSequence mTitle;
    private CharSequence mTextRight;
    private CharSequence mTextRight2;

    /**
     * Drawable ids from XML, where 0 hides the slot in initView; srcLeft defaults to
     * base_left_new, so the left icon shows unless the layout sets srcLeft.
     */
    private int mSrcLeft;
    private int mSrcRight;
    private int mSrcRight2;
    private int mSrcRight3;

    /**
     * Status bar color from XML; 0 leaves the status bar untouched.
     */
    private int mStatusBarColor;

    /**
     * Reveal made by the latest showSearchBar and played backwards by hideSearchBar; null until
     * the bar is first shown.
     */
    private SupportAnimator mSearchAnimator;
    /**
     * Last title alpha animation, cancelled before each new one so show and hide never run two
     * fades at once.
     */
    private ObjectAnimator mTitleFadeAnimator;

    private OnSearchBarChangeListener mOnSearchBarChangeListener;

    public ToolbarNew( Context context ) { this(context, (AttributeSet) null); }

    public ToolbarNew( Context context, AttributeSet attrs ) { this(context, attrs, 0); }

    public ToolbarNew( Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        // Attributes are copied into fields before inflation because initView needs them, and the
        // TypedArray is recycled once every value is copied.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ToolbarNew);
        mTitle = typedArray.getString(R.styleable.ToolbarNew_title);
        mTextRight = typedArray.getString(R.styleable.ToolbarNew_textRight);
        mTextRight2 = typedArray.getString(R.styleable.ToolbarNew_textRight2);
        mSrcLeft = typedArray.getResourceId(R.styleable.ToolbarNew_srcLeft, R.drawable.base_left_new);
        mSrcRight = typedArray.getResourceId(R.styleable.ToolbarNew_srcRight, 0);
        mSrcRight2 = typedArray.getResourceId(R.styleable.ToolbarNew_srcRight2, 0);
        mSrcRight3 = typedArray.getResourceId(R.styleable.ToolbarNew_srcRight3, 0);
        mStatusBarColor = typedArray.getColor(R.styleable.ToolbarNew_statusBarColor, 0);
        mViewColor = typedArray.getColor(R.styleable.ToolbarNew_viewColor, 0);
        typedArray.recycle();
        // The status bar changes only for a non-zero color with an Activity host, since
        // setLightStatusBar casts the context to Activity.
        if (mStatusBarColor != 0 && getContext() instanceof Activity) {
            setLightStatusBar(mStatusBarColor);
        }
        // Inflated with this toolbar as parent, so the layout is attached directly and needs no
        // addView.
        View contentView = View.inflate(context, R.layout.base_view_toolbar_new, this);
        ButterKnife.bind(this);
        // initView reads the view fields, so it must run after the bind call above.
        initView(contentView);
    }

    private void initView( View contentView ) {
        // 取消搜索
        contentView.findViewById(R.id.txt_cancel).setOnClickListener(v -> hideSearchBar());
        // The title color is applied only together with an XML title; without one the title keeps
        // its layout color even when viewColor is set.
        if (mTitle != null) {
            setTitle(mTitle);
            if (mViewColor != 0) {
                setTitleColor(mViewColor);
            }
        }

        // Each slot follows one rule: a zero resource id or empty text makes it GONE, anything
        // else makes it visible with that content.
        mImgLeft.setVisibility(mSrcLeft == 0 ? View.GONE : View.VISIBLE);
        if (mSrcLeft != 0) {
            mImgLeft.setImageResource(mSrcLeft);
        }

        // TextUtils.isEmpty counts null as empty, so a missing textRight attribute hides the view
        // and setText gets null.
        mTxtRight.setVisibility(TextUtils.isEmpty(mTextRight) ? View.GONE : View.VISIBLE);
        mTxtRight.setText(mTextRight);
        // Unlike the title, the right text takes viewColor whether or not textRight is set; the
        // second right text never gets it.
        if (mViewColor != 0) {
            setRightTxtColor(mViewColor);
        }

        mTxtRight2.setVisibility(TextUtils.isEmpty(mTextRight2) ? View.GONE : View.VISIBLE);
        mTxtRight2.setText(mTextRight2);

        mImgRight.setVisibility(mSrcRight == 0 ? View.GONE : View.VISIBLE);
        if (mSrcRight != 0) {
            mImgRight.setImageResource(mSrcRight);
        }

        mImgRight2.setVisibility(mSrcRight2 == 0 ? View.GONE : View.VISIBLE);
        if (mSrcRight2 != 0) {
            mImgRight2.setImageResource(mSrcRight2);
        }

        mImgRight3.setVisibility(mSrcRight3 == 0 ? View.GONE : View.VISIBLE);
        if (mSrcRight3 != 0) {
            mImgRight3.setImageResource(mSrcRight3);
        }
    }

    private void setLightStatusBar( int color ) {
        // The flag is 112 only on API 21 and 22 and 0 on other levels, and is handed to
        // StatusBarUtils.setColor unchanged.
        int flag = 0;
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            flag = 112;
        }
        StatusBarUtils.setColor((Activity) getContext(), color, flag);
        // Light mode is requested with the negation of isLightColor, so a color judged not light
        // turns it on.
        StatusBarUtils.setLightMode((Activity) getContext(), !CommonUitls.isLightColor(color));
    }

    public ConstraintLayout getCLayoutSearchParent() {
        return mCLayoutSearchParent;
    }

    public ConstraintLayout getCLayoutTitleParent() {
        return mCLayoutTitleParent;
    }

    public ImageView getImgLeft() {
        return mImgLeft;
    }

    public ImageView getImgRight() {
        return mImgRight;
    }

    public ImageView getSecondRightImg() {
        return mImgRight2;
    }

    public ImageView getThirdRightImg() {
        return mImgRight3;
    }

    public OnSearchBarChangeListener getOnSearchBarChangeListener() {
        return mOnSearchBarChangeListener;
    }

    public SupportAnimator getSearchAnimator() {
        return mSearchAnimator;
    }

    public SearchView getSearchView() {
        return mSearchView;
    }

    public int getSrcLeft() {
        return mSrcLeft;
    }

    public int getSrcRight() {
        return mSrcRight;
    }

    public int getSecondRightSrc() {
        return mSrcRight2;
    }

    public int getThirdRightSrc() {
        return mSrcRight3;
    }

    public int getStatusBarColor() {
        return mStatusBarColor;
    }

    public CharSequence getTextRight() {
        return mTextRight;
    }

    public CharSequence getSecondRightText() {
        return mTextRight2;
    }

    /**
     * The XML title, not the text now shown; setTitle does not update it.
     */
    public CharSequence getTitle() {
        return mTitle;
    }

    public TextView getTxtCancel() {
        return mTxtCancel;
    }

    public TextView getTxtRight() {
        return mTxtRight;
    }

    public TextView getSecondRightTxt() {
        return mTxtRight2;
    }

    public TextView getTxtTitle() {
        return mTxtTitle;
    }

    public int getViewColor() {
        return mViewColor;
    }

    public void hideRightImg() {
        mImgRight.setVisibility(GONE);
    }

    public void hideSecondRightImg() {
        mImgRight2.setVisibility(View.GONE);
    }

    public void hideRightTxt() {
        mTxtRight.setVisibility(GONE);
    }

    public void hideSecondRightTxt() {
        mTxtRight2.setVisibility(GONE);
    }

    /**
     * The listener hears false at once, while showSearchBar reports true only after its fade ends.
     */
    public void hideSearchBar() {
        if (!mShowSearching) {
            return;
        }
        mShowSearching = false;
        if (mOnSearchBarChangeListener != null) {
            mOnSearchBarChangeListener.onChange(false);
        }
        ViewUtils.hideKeyboard(mSearchView.getEditText());
        if (mSearchAnimator != null) {
            // A null from reverse_2 means no reverse animation; the text is then cleared and the
            // container hidden at once.
            SupportAnimator animator = mSearchAnimator.reverse_2();
            if (animator != null) {
                animator.addListener(new SupportAnimator.AnimatorListener() {

                    public void onAnimationCancel() {
                    }

                    // The cast requires an Activity context and throws otherwise; the container is
                    // hidden only after the reverse ends, so the shrinking circle stays visible.
                    public void onAnimationEnd() {
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                ToolbarNew.this.mSearchView.setText("");
                                ToolbarNew.this.mCLayoutSearchParent.setVisibility(GONE);
                            }
                        });
                    }

                    public void onAnimationRepeat() {
                    }

                    public void onAnimationStart() {
                    }
                });
                animator.start();
            } else {
                mSearchView.setText("");
                mCLayoutSearchParent.setVisibility(GONE);
            }
        }
        if (mTitleFadeAnimator != null) {
            // Cancelling also ends an unfinished fade-out, whose end callback then finds
            // mShowSearching false and skips focus and the keyboard.
            mTitleFadeAnimator.cancel();
        }
        // The title fades back in from fully transparent over 300 ms, whatever its alpha was at
        // that moment.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCLayoutTitleParent, "alpha", new float[]{0.0F, 1.0F});
        mTitleFadeAnimator = animator;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    public boolean isShowSearching() {
        return mShowSearching;
    }

    /**
     * An int overload of setElevation that forwards only on API 21 and above.
     */
    public void setElevation( int value ) {
        if (Build.VERSION.SDK_INT >= 21) {
            super.setElevation(value);
        }
    }

    public void setOnSearchBarChangeListener( OnSearchBarChangeListener onSearchBarChangeListener ) {
        mOnSearchBarChangeListener = onSearchBarChangeListener;
    }

    public void setOnVoiceClickListener( OnVoiceClickListener listener ) {
        mSearchView.setOnVoiceClickListener(listener);
    }

    public void showSecondRightSearch() {
        // Replaces any icon and listener that showSecondRight put on the second right slot.
        showSecondRight(R.drawable.base_serch_new, (v) -> {
            showSearchBar();
        });
    }

    public void setRightTxtColor( int color ) {
        mTxtRight.setTextColor(color);
    }

    public void setTitle( CharSequence charSequence ) {
        mTxtTitle.setText(charSequence);
    }

    public void setTitleColor( int color ) {
        mTxtTitle.setTextColor(color);
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws at the
     * current bounds; the listener replaces any title listener set by showLeft.
     */
    public void setTitleDrawableRight( Drawable drawable, OnClickListener listener ) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTxtTitle.setCompoundDrawables(null, null, drawable, null);
        mTxtTitle.setOnClickListener(listener);
    }

    /**
     * The same listener goes on the title, so tapping the title acts like tapping the left icon
     * until setTitleDrawableRight replaces it.
     */
    public void showLeft( int id, OnClickListener listener ) {
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setImageResource(id);
        mImgLeft.setOnClickListener(listener);
        mTxtTitle.setOnClickListener(listener);
    }

    public void showLeft( OnClickListener listener ) {
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(listener);
        mTxtTitle.setOnClickListener(listener);
    }

    public void showRight( int id, OnClickListener listener ) {
        mImgRight.setVisibility(VISIBLE);
        mImgRight.setImageResource(id);
        mImgRight.setOnClickListener(listener);
    }

    public void showRight( OnClickListener listener ) {
        mImgRight.setVisibility(VISIBLE);
        mImgRight.setOnClickListener(listener);
    }

    public void showSecondRight( int id, OnClickListener listener ) {
        mImgRight2.setVisibility(VISIBLE);
        mImgRight2.setImageResource(id);
        mImgRight2.setOnClickListener(listener);
    }

    public void showSecondRight( OnClickListener listener ) {
        mImgRight2.setVisibility(VISIBLE);
        mImgRight2.setOnClickListener(listener);
    }

    /**
     * Leaves the text color as it is, unlike showSecondRightTxtWithColor.
     */
    public void showSecondRightTxt( CharSequence text, OnClickListener listener ) {
        mTxtRight2.setVisibility(VISIBLE);
        mTxtRight2.setText(text);
        mTxtRight2.setOnClickListener(listener);
    }

    public void showSecondRightTxtWithColor( CharSequence text, int color, OnClickListener listener ) {
        mTxtRight2.setVisibility(VISIBLE);
        mTxtRight2.setText(text);
        // A color of 0 keeps the text's current color.
        if (color != 0) {
            mTxtRight2.setTextColor(color);
        }
        mTxtRight2.setOnClickListener(listener);
    }

    public void showThirdRight( int id, OnClickListener listener ) {
        mImgRight3.setVisibility(VISIBLE);
        mImgRight3.setImageResource(id);
        mImgRight3.setOnClickListener(listener);
    }

    public void showRightSearch() {
        showRight(R.drawable.base_serch_new, (v) -> {
            showSearchBar();
        });
    }

    public void showRightTxt( CharSequence text, OnClickListener listener ) {
        mTxtRight.setVisibility(VISIBLE);
        mTxtRight.setText(text);
        mTxtRight.setOnClickListener(listener);
    }

    public void showSearchBar() {
        if (mShowSearching) {
            return;
        }
        mShowSearching = true;
        mCLayoutSearchParent.setVisibility(VISIBLE);
        // Reveal centre on the title container's top edge at x = left + right; with left 0 and
        // right 1080 the centre is (1080, 0).
        int centerX = mCLayoutTitleParent.getLeft() + mCLayoutTitleParent.getRight();
        int centerY = 0;
        // Radius to the farthest corner: width 1080 and height 150 give hypot(max(1080, 0), max(0,
        // 150)) = hypot(1080, 150) ≈ 1090, so the circle covers the container.
        float finalRadius = (float) Math.hypot(Math.max(centerX, mCLayoutTitleParent.getWidth() - centerX), Math.max(centerY, mCLayoutTitleParent.getHeight() - centerY));
        // The container is made visible just above, so the reveal has something to draw.
        mSearchAnimator = ViewAnimationUtils.createCircularReveal(mCLayoutSearchParent, centerX, centerY, 0, finalRadius);
        mSearchAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mSearchAnimator.setDuration(300);
        mSearchAnimator.start();
        if (mTitleFadeAnimator != null) {
            mTitleFadeAnimator.cancel();
        }
        // The title fades out through intermediate keyframes over the same 300 ms as the reveal.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCLayoutTitleParent, "alpha", new float[]{1, 0.5F, 0.3F, 0.2F, 0.1F, 0});
        mTitleFadeAnimator = animator;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
        // Attached after start; the end callback still fires for this run.
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel( Animator animator ) {
            }

            public void onAnimationEnd( Animator animator ) {
                // A cancel from hideSearchBar also ends the fade; this check stops a closed bar
                // from taking focus, opening the keyboard or reporting true.
                if (!mShowSearching) {
                    return;
                }
                // The edit text is made focusable first because requestFocus does nothing on a
                // view that is not focusable.
                mSearchView.getEditText().setFocusableInTouchMode(true);
                mSearchView.getEditText().setFocusable(true);
                mSearchView.getEditText().requestFocus();
                ViewUtils.showKeyboard(ToolbarNew.this.mSearchView.getEditText());
                if (mOnSearchBarChangeListener != null) {
                    mOnSearchBarChangeListener.onChange(true);
                }
            }

            public void onAnimationRepeat( Animator animator ) {
            }

            public void onAnimationStart( Animator animator ) {
            }
        });
    }
}
