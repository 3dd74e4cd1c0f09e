/*
 * Shows a right-side filter panel of dish flags and a three-way channel choice, and on confirm
 * hands a FoodMenuResp built from the selection to a listener. Every check box and radio button
 * reports to onCheckedChanged, which stores "1" or "-1" in the view's tag. getSelectTag then reads
 * those tags rather than the checked state. Showing and dismissing animate the host activity
 * window's alpha between 1 and 0.9 and switch its dim flag through setWindowAlpha. setListener
 * must have been called before the confirm button is tapped, because clickConfirm calls the
 * listener directly.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;

public class ShopFoodSelectWindow extends BaseShadowPopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Activity activity;
    private View rootView;
    /**
     * Receives the built filter on confirm; set through setListener, which replaces any earlier
     * one.
     */
    private OnConfirmListener listener;

    private CheckBox rbSpecialty;
    private CheckBox rbRecommend;
    private CheckBox rbNew;
    private CheckBox rbSetFood;
    private CheckBox rbDiscount;
    private CheckBox rbActive;
    private CheckBox rbHasImg;

    /**
     * Channel choice, which getSelectTag maps to the take-away tag: all to "1", take-away to "2",
     * in-house to "0".
     */
    private RadioButton rbAll;
    private RadioButton rbTakeAway;
    private RadioButton rbInHouse;

    public ShopFoodSelectWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        rootView = View.inflate(activity, R.layout.window_shop_food_select, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView();
    }

    private void clickConfirm() {
        // Dismissing first starts the fade back to full alpha before the listener runs.
        dismiss();
        listener.onSelected(getSelectTag());
    }

    private FoodMenuResp getSelectTag() {
        // Every flag starts at "-1" and is overwritten only when its view's tag is "1", so
        // unchecked boxes stay "-1".
        FoodMenuResp tagDTO = new FoodMenuResp();
        tagDTO.setIsSpecialty("-1");
        tagDTO.setIsRecommend("-1");
        tagDTO.setIsNew("-1");
        tagDTO.setIsSetFood("-1");
        tagDTO.setIsDiscount("-1");
        tagDTO.setFoodIsActive("-1");
        tagDTO.setIsHasImage("-1");

        // getTag returns Object; the casts hold because only String tags are set here. A tag that
        // was never set is null and compares unequal to "1". The channel checks run in the order
        // all, take-away, in-house, so if several tags were "1" the last one wins.
        if (TextUtils.equals("1", (CharSequence) rbAll.getTag())) {
            tagDTO.setTakeawayTag("1");
        }
        if (TextUtils.equals("1", (CharSequence) rbTakeAway.getTag())) {
            tagDTO.setTakeawayTag("2");
        }
        if (TextUtils.equals("1", (CharSequence) rbInHouse.getTag())) {
            tagDTO.setTakeawayTag("0");
        }
        if (TextUtils.equals("1", (CharSequence) rbSpecialty.getTag())) {
            tagDTO.setIsSpecialty("1");
        }
        if (TextUtils.equals("1", (CharSequence) rbRecommend.getTag())) {
            tagDTO.setIsRecommend("1");
        }
        if (TextUtils.equals("1", (CharSequence) rbNew.getTag())) {
            tagDTO.setIsNew("1");
        }
        if (TextUtils.equals("1", (CharSequence) rbSetFood.getTag())) {
            tagDTO.setIsSetFood("1");
        }
        if (TextUtils.equals("1", (CharSequence) rbDiscount.getTag())) {
            tagDTO.setIsDiscount("1");
        }
        if (TextUtils.equals("1", (CharSequence) rbActive.getTag())) {
            tagDTO.setFoodIsActive("1");
        }
        // Unlike the other flags, a checked has-image box sets "0" rather than "1".
        if (TextUtils.equals("1", (CharSequence) rbHasImg.getTag())) {
            tagDTO.setIsHasImage("0");
        }
        return tagDTO;
    }

    private void initView() {
        rootView.findViewById(R.id.btn_reset_select).setOnClickListener(this);
        rootView.findViewById(R.id.btn_ok_select).setOnClickListener(this);

        rbSpecialty = rootView.findViewById(R.id.rb_specialty);
        rbSpecialty.setOnCheckedChangeListener(this);
        rbRecommend = rootView.findViewById(R.id.rb_recommend);
        rbRecommend.setOnCheckedChangeListener(this);
        rbNew = rootView.findViewById(R.id.rb_new);
        rbNew.setOnCheckedChangeListener(this);
        rbSetFood = rootView.findViewById(R.id.rb_set_food);
        rbSetFood.setOnCheckedChangeListener(this);
        rbDiscount = rootView.findViewById(R.id.rb_discount);
        rbDiscount.setOnCheckedChangeListener(this);
        rbActive = rootView.findViewById(R.id.rb_is_active);
        rbActive.setOnCheckedChangeListener(this);
        rbHasImg = rootView.findViewById(R.id.rb_has_image);
        rbHasImg.setOnCheckedChangeListener(this);

        rbAll = rootView.findViewById(R.id.rb_all);
        // rbAll is checked and tagged by hand before its listener is attached, because this
        // setChecked cannot reach onCheckedChanged yet. The tag is what getSelectTag reads.
        rbAll.setChecked(true);
        rbAll.setTag("1");
        rbAll.setOnCheckedChangeListener(this);
        rbTakeAway = rootView.findViewById(R.id.rb_take_away);
        rbTakeAway.setOnCheckedChangeListener(this);
        rbInHouse = rootView.findViewById(R.id.rb_in_house);
        rbInHouse.setOnCheckedChangeListener(this);
    }

    private void reset() {
        // The listeners are attached by now, so each state change rewrites its tag. A view already
        // in the target state fires no callback, but its tag already matches.
        rbAll.setChecked(true);
        rbSpecialty.setChecked(false);
        rbRecommend.setChecked(false);
        rbNew.setChecked(false);
        rbSetFood.setChecked(false);
        rbDiscount.setChecked(false);
        rbActive.setChecked(false);
        rbHasImg.setChecked(false);

        rbTakeAway.setChecked(false);
        rbInHouse.setChecked(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After the popup closes, fades the host window from 0.9 back to 1 over 250 ms. The final
        // value of 1 clears the dim flag.
        ValueAnimator windowAlphaAnim = ValueAnimator.ofFloat(0.9f, 1f).setDuration(250);
        windowAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        windowAlphaAnim.start();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag mirrors the checked state, "1" when checked and "-1" otherwise, and is the only
        // state getSelectTag consults.
        buttonView.setTag(isChecked ? "1" : "-1");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reset_select) {
            reset();
        } else if (v.getId() == R.id.btn_ok_select) {
            clickConfirm();
        }
    }

    public interface OnConfirmListener {
        void onSelected(FoodMenuResp dto);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void setWindowAlpha(float alpha) {
        // Changes the hosting activity's window, not the popup's own window.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Exactly 1 removes the dim-behind flag; any other value, such as 0.9 during the fades,
        // adds it.
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Starts fading the host window from 1 to 0.9 over 250 ms just before showing, the reverse
        // of dismiss.
        ValueAnimator windowAlphaAnim = ValueAnimator.ofFloat(1f, 0.9f).setDuration(250);
        windowAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        windowAlphaAnim.start();
        super.showAtLocation(parent, gravity, x, y);
    }
}
