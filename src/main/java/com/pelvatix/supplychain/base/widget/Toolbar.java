/*
 * Draws a title bar inflated from base_view_toolbar. It has a left image, three right images, a
 * right text, a left close text and a centred title, plus a search bar that stays hidden until
 * opened. Callers set up and wire each slot through the show and hide methods, and reach the raw
 * views through the getters. showSearchBar opens the search bar, either when called directly or
 * from the icon placed by showSearch or showSecondRightSearch: it reveals the search container in
 * a circle while the title fades out, then focuses the box and opens the keyboard. hideSearchBar,
 * also wired to the cancel view, reverses both. The isShowSearch flag and the two stored animators
 * are the state shared by these two methods.
 */
package com.pelvatix.supplychain.base.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class Toolbar extends FrameLayout {
    private ImageView left ;
    private ImageView right;
    private ImageView right2;
    private ImageView right3;
    private TextView title;
    private TextView txtRight;
    private TextView txtClose;

    private SearchView searchView;

    /**
     * True from the start of showSearchBar until the start of hideSearchBar; each returns early
     * when the flag already matches, so repeated calls do nothing.
     */
    private boolean isShowSearch;
    private OnSearchbarChangeListener onSearchbarChangeListener;
    private View searchParent;
    private View titleParent;

    /**
     * Circular reveal made by the latest showSearchBar, played backwards by hideSearchBar through
     * reverse_2; null until the bar is first shown.
     */
    private SupportAnimator searchAnimator;
    /**
     * Whichever title alpha animation ran last, kept so the next show or hide can cancel it and
     * two fades never run on the title at once.
     */
    private ObjectAnimator titleFadeAnimator;

    public ImageView getSecondRight() {
        return this.right2;
    }

    public ImageView getThirdRight() {
        return this.right3;
    }

    public ImageView getRightView() {
        return this.right;
    }

    public SearchView getSearchView() {
        return this.searchView;
    }

    public TextView getTitle() {
        return this.title;
    }

    public TextView getTxtRight() {
        return this.txtRight;
    }

    public Toolbar(Context context) {
        this(context, null);
    }

    public void hideLeft() {
        left.setVisibility(GONE);
    }

    public void hideRight() {
        right.setVisibility(GONE);
    }

    public void hideRightTxt() {
        txtRight.setVisibility(GONE);
    }

    /**
     * The listener hears false at once, before any animation, while showSearchBar reports true
     * only when its fade ends.
     */
    public void hideSearchBar() {
        if (!isShowSearch) {
            return;
        }
        isShowSearch = false;
        if (onSearchbarChangeListener != null) {
            onSearchbarChangeListener.onChange(false);
        }
        ViewUtils.hideKeyboard(searchView.getEditText());

        if (searchAnimator != null) {
            // reverse_2 may return null; then the text is cleared and the container hidden
            // immediately instead of after a reverse animation.
            SupportAnimator animator = searchAnimator.reverse_2();
            if (animator != null) {
                animator.addListener(new SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    // The cast needs an Activity context, otherwise it throws ClassCastException
                    // here; the work is posted to that Activity's UI thread.
                    @Override
                    public void onAnimationEnd() {
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run(){
                                searchView.setText("");
                                // Hiding only after the reverse finishes keeps the shrinking
                                // circle visible; hiding sooner would cut the animation off.
                                searchParent.setVisibility(GONE);
                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
                animator.start();
            } else {
                searchView.setText("");
                searchParent.setVisibility(GONE);
            }
        }

        if (titleFadeAnimator != null) {
            // Cancelling also ends an unfinished fade-out from showSearchBar, and that end
            // callback then finds isShowSearch false and skips focus and keyboard.
            titleFadeAnimator.cancel();
        }
        // alpha
        ObjectAnimator animator = ObjectAnimator.ofFloat(titleParent, "alpha", new float[]{0,1});
        // Fades the title back from fully transparent to opaque over 300 ms, always starting at 0
        // whatever its alpha was.
        titleFadeAnimator = animator;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    public boolean isShowSearch() {
        return this.isShowSearch;
    }

    /**
     * An int overload of setElevation that forwards only on API 21 and above, so the constructor's
     * 1 dp call has no effect on older devices.
     */
    public void setElevation(int value) {
        if (Build.VERSION.SDK_INT >= 21) {
            super.setElevation(value);
        }
    }

    public void setOnSearchbarChangeListener(OnSearchbarChangeListener listener) {
        onSearchbarChangeListener = listener;
    }

    public void setOnVoiceClickListener(OnVoiceClickListener listener) {
        searchView.setOnVoiceClickListener(listener);
    }

    /**
     * Only swaps the reference that getThirdRight returns; the given view is not added to the
     * layout and the inflated one stays where it is.
     */
    public void setThirdRight(ImageView imageView) {
        right3 = imageView;
    }

    public void setTitle(int stringId) {
        title.setText(stringId);
    }

    public void setTitle(CharSequence charSequence) {
        title.setText(charSequence);
    }

    public void setTitleClick(OnClickListener listener) {
        title.setOnClickListener(listener);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setTitleDrawableRight(Drawable drawable) {
        // setCompoundDrawables draws at the drawable's current bounds, so they are set to its
        // minimum size first; with empty bounds nothing would show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        title.setCompoundDrawables(null, null, drawable, null);
    }

    public void showClose(OnClickListener listener) {
        txtClose.setVisibility(VISIBLE);
        txtClose.setOnClickListener(listener);
    }

    /**
     * stringId goes to setImageResource, so it must name a drawable resource.
     */
    public void showLeft(int stringId, OnClickListener listener) {
        left.setVisibility(VISIBLE);
        left.setImageResource(stringId);
        left.setOnClickListener(listener);
    }

    public void showLeft(OnClickListener listener) {
        left.setVisibility(VISIBLE);
        left.setOnClickListener(listener);
    }

    public void showLeftText(String strLeftText, int color, OnClickListener listener) {
        txtClose.setVisibility(VISIBLE);
        txtClose.setText(strLeftText);
        txtClose.setTextColor(color);
        txtClose.setOnClickListener(listener);
    }

    public void showLeftTxt(String text, int color) {
        txtClose.setVisibility(VISIBLE);
        txtClose.setText(text);
        txtClose.setTextColor(color);
    }

    public void showRight(int stringId, OnClickListener listener) {
        right.setVisibility(VISIBLE);
        right.setImageResource(stringId);
        right.setOnClickListener(listener);
    }

    public void showSecondRight(int stringId, OnClickListener listener) {
        right2.setVisibility(VISIBLE);
        right2.setImageResource(stringId);
        right2.setOnClickListener(listener);
    }

    public void showRightTxt(String txtRightTxt) {
        txtRight.setVisibility(VISIBLE);
        txtRight.setText(txtRightTxt);
    }

    public void showRightTxt(String txtRightTxt, OnClickListener listener) {
        txtRight.setVisibility(VISIBLE);
        txtRight.setText(txtRightTxt);
        txtRight.setOnClickListener(listener);
    }

    /**
     * Puts the search icon on the first right slot, replacing any icon and click listener set
     * there by showRight.
     */
    public void showSearch() {
        showRight(R.drawable.base_search_big, new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchBar();
            }
        });
    }

    public void showSecondRightSearch() {
        showSecondRight(R.drawable.base_search_big, new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchBar();
            }
        });
    }

    public void showSearchBar() {
        if (isShowSearch) {
            return;
        }
        isShowSearch = true;
        searchParent.setVisibility(VISIBLE);

        // Reveal centre on the title container's top edge at x = left + right; with left 0 and
        // right 1080 the centre is (1080, 0).
        int cx = titleParent.getLeft() + titleParent.getRight();
        int cy = 0;

        // Radius to the farthest corner: with width 1080 and height 150, max(1080, 0) and max(0,
        // 150) give hypot(1080, 150) ≈ 1090, so the circle covers the container.
        float finalRadius = (float) Math.hypot(Math.max(cx, titleParent.getWidth() - cx), Math.max(cy, titleParent.getHeight() - cy));

        // Runs on the search container made visible just above; a hidden view would show nothing
        // during the reveal.
        searchAnimator = ViewAnimationUtils.createCircularReveal(searchParent, cx, cy, 0, finalRadius);

        searchAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        searchAnimator.setDuration(300);
        searchAnimator.start();

        // alpha
        if (titleFadeAnimator != null) {
            titleFadeAnimator.cancel();
        }
        // Fades the title out through intermediate keyframes over the same 300 ms as the reveal.
        ObjectAnimator animator = ObjectAnimator.ofFloat(titleParent, "alpha", new float[]{1, 0.5f, 0.3f, 0.2f, 0.1f, 0});
        titleFadeAnimator = animator;

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.start();

        // Attached after start, but the end callback still fires for this run.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fade can end early because hideSearchBar cancelled it; this check stops a
                // closed bar from taking focus, opening the keyboard or reporting true.
                if (!isShowSearch) {
                    return;
                }
                // Focus is enabled first because requestFocus does nothing on a view that is not
                // focusable.
                searchView.getEditText().setFocusableInTouchMode(true);
                searchView.getEditText().setFocusable(true);
                searchView.getEditText().requestFocus();
                ViewUtils.showKeyboard(searchView.getEditText());

                if (onSearchbarChangeListener != null) {
                    onSearchbarChangeListener.onChange(true);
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

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the layout root's own params are dropped and the
        // MATCH_PARENT params below make it fill the toolbar.
        View child = View.inflate(context, R.layout.base_view_toolbar, null);
        addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        left = (ImageView) child.findViewById(R.id.btn_left);
        right = (ImageView) child.findViewById(R.id.btn_right);
        right2 = (ImageView) child.findViewById(R.id.btn_right_2);
        right3 = (ImageView) child.findViewById(R.id.btn_right_3);
        title = (TextView) child.findViewById(R.id.center_title);
        txtRight = (TextView) child.findViewById(R.id.txt_right);
        txtClose = (TextView) child.findViewById(R.id.btn_close);
        searchParent = child.findViewById(R.id.search_parent);
        titleParent = child.findViewById(R.id.title_parent);

        searchView = (SearchView) child.findViewById(R.id.search_view);
        // The cancel view closes the bar through the same path as a direct hideSearchBar call.
        child.findViewById(R.id.search_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchBar();
            }
        });

        // The search container starts gone; showSearchBar is the only method here that makes it
        // visible.
        searchParent.setVisibility(GONE);
        // 1 dp converted to pixels by AutoSizeUtils, passed to the API-guarded int overload.
        setElevation(AutoSizeUtils.dp2px(Utils.getContext(), 1));
    }

    /**
     * Gets true once the search bar has finished opening and false as soon as closing starts.
     */
    public interface OnSearchbarChangeListener {
        void onChange(boolean show);
    }
}
