/*
 * Shows scanned goods in a panel that slides up and down, as a vertical list whose rows render
 * check-in, voucher or inventory items with an editable quantity field. Callers pass a list to
 * setData and toggle the panel with show and dismiss, which run the pop-up and pop-down animations
 * and set visibility around them. The nested adapter binds each row by item type. Its delete
 * handlers and public update methods publish sticky EventBus events carrying the affected item.
 * Each bind gives the quantity field a fresh text watcher, tracked through the field's tag.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.ScanDeleteGoodEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateInventoryEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateNumEvent;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.widget.swipemenu.EasySwipeMenuLayout;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The type parameter is the row item type; the adapter draws only ShopCheckIn, AddVoucherDetail
 * and InventoryDetail items.
 */
public class ScanSuccessView<T> extends FrameLayout {
    private RecyclerView mRvScan;
    /**
     * Holds the last list given to setData; the adapter is handed the same list reference.
     */
    private List<T> mData;
    private ScanSuccessAdapter<T> mAdapter;

    public ScanSuccessView(@NonNull Context context) {
        this(context, null);
    }

    public ScanSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the params below set the size: full width, with height
        // wrapping the list.
        View view = View.inflate(context, R.layout.window_scan_success, null);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView(view);
    }

    private void initView(View view) {
        mRvScan = view.findViewById(R.id.rv_scan);
        mRvScan.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvScan.addItemDecoration(new LineItemDecoration(RecyclerView.VERTICAL));
        mAdapter = new ScanSuccessAdapter<>(R.layout.item_scan_success, mData);
        mAdapter.setStart(true);
        mAdapter.bindToRecyclerView(mRvScan);
    }

    /**
     * Slides the panel down and sets GONE only once the animation ends, so the content stays
     * visible while it moves out.
     */
    public void dismiss() {
        Animation bottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.base_pop_down);
        bottomOutAnim.setInterpolator(new DecelerateInterpolator());
        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }
        });
        // Cancels any show or dismiss animation still running before this one starts.
        clearAnimation();
        startAnimation(bottomOutAnim);
    }

    public void setData(List<T> data) {
        setData(data, true);
    }

    /**
     * The start flag decides whether check-in and inventory quantity fields are enabled. It is
     * applied before the data changes so that rows bound from the new list use it.
     */
    public void setData(List<T> data, boolean start) {
        this.mData = data;
        if (mAdapter == null) {
            mAdapter = new ScanSuccessAdapter<>(R.layout.item_scan_success, this.mData);
            mAdapter.setStart(start);
            mAdapter.bindToRecyclerView(mRvScan);
        } else {
            mAdapter.setStart(start);
            // replaceData swaps the adapter's contents for the new list and redraws the rows.
            mAdapter.replaceData(data);
        }
    }

    /**
     * Sets VISIBLE as soon as the slide-up starts, so a panel hidden by dismiss is drawn while it
     * moves in.
     */
    public void show() {
        Animation bottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.base_pop_up);
        bottomInAnim.setInterpolator(new DecelerateInterpolator());
        bottomInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        clearAnimation();
        startAnimation(bottomInAnim);
    }

    /**
     * Inside this static class, mData is BaseQuickAdapter's own item list, not the outer view's
     * field, so deletions remove items from the adapter's list directly.
     */
    public static class ScanSuccessAdapter<D> extends BaseQuickAdapter<D, BaseViewHolder> {
        /**
         * Applies only to rows bound after it is set; fields already on screen keep their state
         * until they are rebound.
         */
        private boolean start = true;

        public ScanSuccessAdapter(int layoutResId, @Nullable List<D> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, D data) {
            // Items of any other type leave the row's views as the recycled row last showed them.
            if (data instanceof ShopCheckIn) {
                checkIn(helper, (ShopCheckIn) data);
            } else if (data instanceof AddVoucherDetail) {
                inHouse(helper, (AddVoucherDetail) data);
            } else if (data instanceof InventoryDetail) {
                inventory(helper, (InventoryDetail) data);
            }
        }

        private void checkIn(BaseViewHolder helper, ShopCheckIn data) {
            helper.setText(R.id.txt_good_name, data.getGoodsName());
            helper.setText(R.id.txt_goods_standard_unit, "(" + data.getGoodsDesc() + ")");
            helper.setVisible(R.id.txt_goods_standard_unit, !TextUtils.isEmpty(data.getGoodsDesc()));
            helper.setText(R.id.txt_goods_unit, data.getStandardUnit());
            helper.setText(R.id.edt_goodNum, data.getCheckinNum() + "");
            // The name, spec and unit turn "#F41717" when the inspected quantity differs from the
            // checked-in one (for example inspected 5, checked in 4); equal values keep "#333333".
            String text = (data.getInspectionNum() != data.getCheckinNum()) ? "#F41717" : "#333333";
            helper.setTextColor(R.id.txt_good_name, Color.parseColor(text));
            helper.setTextColor(R.id.txt_goods_standard_unit, Color.parseColor(text));
            helper.setTextColor(R.id.txt_goods_unit, Color.parseColor(text));
            helper.getView(R.id.txt_delete).setOnClickListener((view) -> {
                // The position is read at click time because earlier deletions shift rows. A
                // position outside the list, such as -1 while the row is being removed, is
                // ignored.
                int position = helper.getAdapterPosition();
                if (position >= 0 && position < mData.size()) {
                    ShopCheckIn item = (ShopCheckIn) mData.get(position);
                    mData.remove(position);
                    notifyItemRemoved(helper.getAdapterPosition());
                    // A sticky post keeps the latest deletion event for subscribers that register
                    // later.
                    EventBus.getDefault().postSticky(new ScanDeleteGoodEvent(item));
                }
            });

            ClearEditText edt_goodNum = helper.getView(R.id.edt_goodNum);
            // Recycled rows still carry the watcher from their previous item. Without removing it,
            // the setText below would fire an update for the wrong item.
            if (edt_goodNum.getTag() instanceof TextWatcher) {
                edt_goodNum.removeTextChangedListener((TextWatcher) edt_goodNum.getTag());
            }
            edt_goodNum.setEnabled(start);
            // The text is set after the old watcher is removed and before the new one is added, so
            // binding alone triggers no quantity update.
            helper.setText(R.id.edt_goodNum, data.getCheckinNum() + "");
            CheckInNumberWatcher checkInNumberWatcher = new CheckInNumberWatcher(this, edt_goodNum, helper, data);
            edt_goodNum.addTextChangedListener(checkInNumberWatcher);
            edt_goodNum.setTag(checkInNumberWatcher);
        }

        private void inHouse(BaseViewHolder helper, AddVoucherDetail data) {
            helper.setText(R.id.txt_good_name, data.getGoodsName());
            // Unlike check-in rows, an empty description gives blank text here instead of hiding
            // the view.
            helper.setText(R.id.txt_goods_standard_unit, TextUtils.isEmpty(data.getGoodsDesc()) ? "" : "(" + data.getGoodsDesc() + ")");
            helper.setText(R.id.txt_goods_unit, data.getStandardUnit());
            helper.getView(R.id.txt_delete).setOnClickListener(view -> {
                int position = helper.getAdapterPosition();
                if (position >= 0 && position < mData.size()) {
                    AddVoucherDetail item = (AddVoucherDetail) mData.get(position);
                    mData.remove(position);
                    notifyItemRemoved(helper.getAdapterPosition());
                    EventBus.getDefault().postSticky(new ScanDeleteGoodEvent(item));
                }
            });

            ClearEditText edt_goodNum = helper.getView(R.id.edt_goodNum);
            if (edt_goodNum.getTag() instanceof TextWatcher) {
                edt_goodNum.removeTextChangedListener((TextWatcher) edt_goodNum.getTag());
            }
            helper.setText(R.id.edt_goodNum, data.getGoodsNum() + "");
            AddVoucherTextWatcher addVoucherTextWatcher = new AddVoucherTextWatcher(this, helper, edt_goodNum);
            edt_goodNum.addTextChangedListener(addVoucherTextWatcher);
            edt_goodNum.setTag(addVoucherTextWatcher);
        }

        private void inventory(BaseViewHolder helper, InventoryDetail data) {
            // Both swipe directions are disabled, so the delete menu cannot be exposed on
            // inventory rows; no delete handler is attached either.
            EasySwipeMenuLayout elmItem = helper.getView(R.id.layout);
            elmItem.setCanLeftSwipe(false);
            elmItem.setCanRightSwipe(false);

            helper.setText(R.id.txt_good_name, data.getGoodsName());
            helper.setText(R.id.txt_goods_standard_unit, TextUtils.isEmpty(data.getInventoryNorm()) ? "" : "(" + data.getInventoryNorm() + ")");
            helper.setText(R.id.txt_goods_unit, data.getShowInventoryUnit());

            ClearEditText edt_goodNum = helper.getView(R.id.edt_goodNum);
            if (edt_goodNum.getTag() instanceof TextWatcher) {
                edt_goodNum.removeTextChangedListener((TextWatcher) edt_goodNum.getTag());
            }
            edt_goodNum.setEnabled(start);
            // The field shows showInventoryNum, the value as typed, not the converted
            // inventoryNum.
            edt_goodNum.setText(CommonUitls.formatTrimmedNumber(data.getShowInventoryNum(), 8));
            InventoryTextWatcher inventoryTextWatcher = new InventoryTextWatcher(this, helper, edt_goodNum);
            edt_goodNum.addTextChangedListener(inventoryTextWatcher);
            edt_goodNum.setTag(inventoryTextWatcher);
        }

        /**
         * Looks up the voucher detail at the row's current adapter position and posts an
         * UpdateNumEvent with the quantity formatted by CommonUitls.formatScaledPlain at scale 8.
         * It then refocuses the field and puts the cursor at the end so typing can continue.
         */
        public void updateVoucherNum(BaseViewHolder helper, ClearEditText goodsNum, double num) {
            int position = helper.getAdapterPosition();
            AddVoucherDetail detail = (AddVoucherDetail) mData.get(position);
            EventBus.getDefault().postSticky(new UpdateNumEvent(detail, CommonUitls.formatScaledPlain(num, 8)));
            goodsNum.requestFocus();
            goodsNum.setSelection(goodsNum.getText().length());
            goodsNum.setFocusable(true);
        }

        /**
         * The event item is taken from the list at the current position, while the colour check
         * uses the data object passed in.
         */
        public void updateCheckInNum(ClearEditText goodsNum, BaseViewHolder helper, ShopCheckIn data, double num) {
            goodsNum.requestFocus();
            int position = helper.getAdapterPosition();
            ShopCheckIn item = (ShopCheckIn) mData.get(position);
            EventBus.getDefault().postSticky(new UpdateNumEvent(item, CommonUitls.formatScaledPlain(num, 8)));
            // The comparison uses the number parsed back from the same formatted string sent in
            // the event, so the colour matches the posted quantity. Inspected 3 and typed 3 keeps
            // "#333333".
            String text = (data.getInspectionNum() != Double.parseDouble(CommonUitls.formatScaledPlain(num, 8))) ? "#F41717" : "#333333";
            helper.setTextColor(R.id.txt_good_name, Color.parseColor(text));
            helper.setTextColor(R.id.txt_goods_standard_unit, Color.parseColor(text));
            helper.setTextColor(R.id.txt_goods_unit, Color.parseColor(text));
        }

        /**
         * Stores the typed number as the display quantity, then derives the stored inventory
         * quantity through the item's unitper.
         */
        public void updateInventoryNum(BaseViewHolder helper, ClearEditText goodsNum, double num) {
            int position = helper.getAdapterPosition();
            InventoryDetail detail = (InventoryDetail) mData.get(position);
            detail.setShowInventoryNum(num);
            // A num or unitper of 0 keeps num unchanged, which also avoids dividing by zero. When
            // the shop's inventory unit is "4" the value is divided: 10 with unitper 3 gives
            // 3.333…, rounded to 3.33. Otherwise it is multiplied: 10 × 3 gives 30.00. Both
            // branches round half-up to two decimals.
            double showInventoryNum = (num == 0 || detail.getUnitper() == 0) ? num :
                    "4".equals(UserConfig.getShop().getInventoryUnit()) ? BigDecimal.valueOf(num / detail.getUnitper()).setScale(2, RoundingMode.HALF_UP).doubleValue() :
                            BigDecimal.valueOf(num * detail.getUnitper()).setScale(2, RoundingMode.HALF_UP).doubleValue();
            detail.setInventoryNum(showInventoryNum);
            // The event carries the detail object itself, posted after both quantities have been
            // updated on it.
            EventBus.getDefault().postSticky(new UpdateInventoryEvent(detail));
            goodsNum.requestFocus();
            goodsNum.setFocusable(true);
        }

        /**
         * Has no effect on voucher rows, whose quantity field is never enabled or disabled here.
         */
        public void setStart(boolean start) {
            this.start = start;
        }

    }
}
