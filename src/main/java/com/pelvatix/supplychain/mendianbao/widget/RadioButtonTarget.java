/*
 * Supplies a Picasso Target that puts a payment icon on the left of a RadioButton and a checkbox
 * drawable on the right. The constructor picks a local fallback icon from the bank detail's
 * payment way. That icon is shown while loading and if loading fails, and a loaded bitmap replaces
 * it at the fallback's size. Picasso keeps only a weak reference to a Target, so the caller has to
 * hold this object until the load finishes.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

import com.pelvatix.supplychain.base.bean.pay.BankDetail;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class RadioButtonTarget implements Target {

    private final RadioButton radioButton;
    private Drawable drawableLeft;
    private Drawable drawableRight;

    public RadioButtonTarget(RadioButton radioButton, BankDetail bankDetail) {
        this.radioButton = radioButton;
        // A null detail and any unlisted payment way both get the card icon. Ways 1 and 10 share
        // the same icon.
        if (bankDetail != null) {
            switch (bankDetail.getPaymentWay()) {
                case 1:
                    drawableLeft = Utils.getContext().getResources().getDrawable(R.drawable.weixin);
                    break;
                case 2:
                    drawableLeft = Utils.getContext().getResources().getDrawable(R.drawable.ic_alpay);
                    break;
                case 16:
                    drawableLeft = Utils.getContext().getResources().getDrawable(R.drawable.balance_sel);
                    break;
                case 10:
                    drawableLeft = Utils.getContext().getResources().getDrawable(R.drawable.weixin);
                    break;
                default:
                    drawableLeft = Utils.getContext().getResources().getDrawable(R.drawable.card_default);
            }
        } else {
            drawableLeft = Utils.getContext().getResources().getDrawable(R.drawable.card_default);
        }
        drawableRight = Utils.getContext().getResources().getDrawable(R.drawable.checkbox_btn);
        // setCompoundDrawables draws nothing for drawables without bounds, so both are sized to
        // their intrinsic dimensions here.
        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        radioButton.setCompoundDrawables(drawableLeft, null, drawableRight, null);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Bounds are copied from the fallback icon, so the downloaded image is drawn at the
        // placeholder's size whatever the bitmap's own dimensions are.
        Drawable drawableLeft = new BitmapDrawable(Utils.getContext().getResources(), bitmap);
        drawableLeft.setBounds(0, 0, this.drawableLeft.getIntrinsicWidth(), this.drawableLeft.getIntrinsicHeight());
        radioButton.setCompoundDrawables(drawableLeft, null, drawableRight, null);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        radioButton.setCompoundDrawables(drawableLeft, null, drawableRight, null);
    }
}
