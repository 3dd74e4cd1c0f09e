/*
 * Full-screen popup that shows one order line's goods and lets the user edit its quantity, execute
 * date and remark in place. The constructor stores the activity and BillDetail, then calls
 * initView, which sets up the window and then calls bindData to fill the views and wire their
 * listeners. Edits are written straight into the given BillDetail. The add and subtract buttons
 * also add the goods to, or remove it from, the shared BillCartManager.instance cart. Releasing a
 * touch above the goods image closes the popup.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.AddBillGoodsTextWatcher;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zzhoujay.richtext.RichText;

import java.util.Calendar;
import java.util.Date;

public class DBillDetailWindow extends PopupWindow {

    private BillDetail billDetail;
    /**
     * Assigned only when delivery schedule mode is off; showDatePicker writes the picked date into
     * it.
     */
    private TextView btnDate;
    private ImageView goodsIcon;
    private Activity activity;

    public DBillDetailWindow(Activity activity, final BillDetail billDetail) {
        super(activity);
        this.activity = activity;
        this.billDetail = billDetail;
        initView(activity);
    }


    /**
     * Builds an HTML snippet with every goods image except the first one.
     */
    private String buildGoodsImgHtml(BillDetail billDetail) {
        // The path string is comma separated, and bindData loads its first entry into goodsIcon.
        // For "a.jpg,b.jpg,c.jpg" this returns two img tags, for b.jpg and c.jpg. An empty or null
        // path gives an empty string.
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(billDetail.getGoodsImgPath())) {
            String[] imgPaths = billDetail.getGoodsImgPath().split(",");
            int i = 0;
            for (String path : imgPaths) {
                // i only records whether the first entry has been passed; it goes from 0 to 1 once
                // and then stays 1.
                if (i == 0) {
                    i++;
                } else {
                    builder.append("<img src='");
                    builder.append(path);
                    builder.append("' />");
                }


            }
        }
        return builder.toString();
    }


    private void initView(final Activity activity) {

        View view = View.inflate(activity, R.layout.window_d_bill_detail, null);
        // The listener consumes every touch. On ACTION_UP it compares the touch Y with the icon's
        // Y in the window, so a release above the image dismisses the popup and a release at or
        // below it does not.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int[] location = new int[2];
                goodsIcon.getLocationInWindow(location);

                if (event.getY() < location[1]) {
                    dismiss();
                }
            }
            return true;
        });
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        // Focusable is needed so the quantity and remark EditTexts can take keyboard input inside
        // the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
        // bindData runs last and assigns goodsIcon, which the touch listener above reads only when
        // a touch arrives.
        bindData(view);
    }

    private void bindData(final View view) {
        goodsIcon = (ImageView) view.findViewById(R.id.goods_icon);
        // Only the first comma-separated path is loaded here. The placeholder shows while loading,
        // when the path is empty, or when the load fails.
        GlideApp.with(activity)
                .load(
                        TextUtils.isEmpty(billDetail.getGoodsImgPath()) ? "" : billDetail.getGoodsImgPath().split(",")[0]
                )
                .placeholder(R.drawable.icon_goods_img)
                .error(R.drawable.icon_goods_img)
                .into(goodsIcon);
        ((TextView) view.findViewById(R.id.txt_goodsName)).setText(billDetail.getGoodsName());
        TextView txt_goodsDesc = view.findViewById(R.id.txt_goodsDesc);
        if (TextUtils.isEmpty(billDetail.getGoodsDesc())) {
            txt_goodsDesc.setVisibility(View.GONE);
        } else {
            txt_goodsDesc.setVisibility(View.VISIBLE);
            txt_goodsDesc.setText(String.format("规格：%s", billDetail.getGoodsDesc()));
        }
        ((TextView) view.findViewById(R.id.txt_orderUnit)).setText(billDetail.getOrderUnit());
        ((TextView) view.findViewById(R.id.txt_taxPrice))
                .setText(String.format("%s/%s", UserConfig.getPriceWithSymbol(billDetail.getTaxPrice()), billDetail.getStandardUnit()));
        TextView standard_num = view.findViewById(R.id.standard_num);
        standard_num.setText(CommonUitls.formatTrimmedNumber(billDetail.getTransNum(), 2));
        ((TextView) view.findViewById(R.id.standard_unit)).setText(billDetail.getStandardUnit());
        EditText order_num = view.findViewById(R.id.order_num);
        // The number is shown with at most two decimals. The watcher gets billDetail, and the
        // callback passed to it rewrites standard_num from billDetail.getTransNum().
        order_num.setText(CommonUitls.formatTrimmedNumber(billDetail.getGoodsNum(), 2));
        order_num.addTextChangedListener(new AddBillGoodsTextWatcher(billDetail, true, () -> {
            standard_num.setText(String.valueOf(billDetail.getTransNum()));
        }));

        // In delivery schedule mode the date row is hidden and btnDate is not assigned, so the
        // date button, the only caller here of showDatePicker, does not exist.
        if (UserConfig.isDeliverySchedule()) {
            view.findViewById(R.id.rl_date).setVisibility(View.GONE);
        } else {
            btnDate = (TextView) view.findViewById(R.id.btn_date);
            btnDate.setText(billDetail.getBillExecuteDate());
            btnDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker();
                }
            });
        }

        EditText goods_remark = view.findViewById(R.id.goods_remark);
        goods_remark.setText(billDetail.getDetailRemark());
        goods_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change copies the remark into billDetail, so closing the popup needs no
                // separate save step.
                billDetail.setDetailRemark(editable.toString());
            }
        });


        // Goods not yet in the cart start with the subtract button and quantity field hidden; only
        // the add button reveals them.
        if (!BillCartManager.instance.contains(billDetail.getGoodsID())) {
            view.findViewById(R.id.img_sub).setVisibility(View.GONE);
            order_num.setVisibility(View.GONE);
        }
        view.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap puts this billDetail object into the cart and reveals the
                // controls. Every tap then sets the text to GoodsUtils' rounded default quantity,
                // which the quantity watcher receives.
                if (!BillCartManager.instance.contains(billDetail.getGoodsID())) {
                    view.findViewById(R.id.img_sub).setVisibility(View.VISIBLE);
                    order_num.setVisibility(View.VISIBLE);
                    BillCartManager.instance.add(billDetail);
                }

                order_num.setText(CommonUitls.formatEightDecimals(GoodsUtils.getBillNumRoundedDefault(billDetail)));
            }
        });

        view.findViewById(R.id.img_sub).setOnClickListener(v -> {
            // Subtract works on the cart's own entry for this goods ID, not on billDetail. When
            // the new text parses to zero, the controls hide and the goods is removed from the
            // cart by ID.
            BillDetail tempBill = BillCartManager.instance.getDetail(billDetail.getGoodsID());
            order_num.setText(CommonUitls.formatEightDecimals(GoodsUtils.getRoundedBillNum(tempBill)));
            if (CommonUitls.isZero(CommonUitls.parseYuanAmount(order_num.getText().toString())) ) {
                v.setVisibility(View.GONE);
                order_num.setVisibility(View.GONE);
                BillCartManager.instance.removeById(tempBill.getGoodsID());
            }
        });

        view.findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });

        final TextView txt_goods_detail_img = view.findViewById(R.id.txt_goods_detail_img);
        RichText.from(buildGoodsImgHtml(billDetail))
                .clickable(false)
                .into(txt_goods_detail_img);

    }

    public void showDatePicker() {
        Calendar calendar;
        calendar = Calendar.getInstance();
        // The stored execute date is parsed as yyyyMMdd so the dialog opens on it.
        Date date = CalendarUtils.parseDate(billDetail.getBillExecuteDate(), "yyyyMMdd");
        calendar.setTime(date);
        DateDialog dialog = DateDialog.newBuilder(activity)
                .calendar(calendar)
                .onDateSetListener((DatePicker view, int year, int month, int dayOfMonth) -> {
                    Calendar tempC = Calendar.getInstance();
                    // Calendar.set and the picker both use zero-based months, so the month is
                    // passed on unchanged.
                    tempC.set(year, month, dayOfMonth);
                    String executeDate = CalendarUtils.formatDate(tempC.getTime(), "yyyMMdd");
                    billDetail.setBillExecuteDate(executeDate);
                    // The button shows the value just stored in billDetail, so the label and the
                    // model stay the same.
                    btnDate.setText(billDetail.getBillExecuteDate());
                })
                .create();
        dialog.show();
    }

}
