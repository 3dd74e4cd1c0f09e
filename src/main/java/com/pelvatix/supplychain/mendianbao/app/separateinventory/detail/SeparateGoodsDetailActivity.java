/*
 * Shows one InventoryDetail that arrives as a parcelable extra: start puts it under the "detail"
 * key, and onCreate reads it back from that key. Each quantity is printed through
 * CommonUitls.formatTrimmedNumber, with 2 as the digit argument, next to its unit.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * One line of a separate inventory bill: its counted, assist and standard quantities.
 */
public class SeparateGoodsDetailActivity extends BaseLoadActivity {
    Toolbar mToolbar;
    TextView mTxtGoodsName;
    TextView mTxtGoodsCode;
    TextView mTxtPdNum;
    TextView mTxtPdUnit;
    TextView mTxtFzNum;
    TextView mTxtFzUnit;
    TextView mTxtBzNum;
    TextView mTxtBzUnit;
    TextView mTxtBz;
    LinearLayout mLlAssist;
    LinearLayout mLlayoutPd;

    /**
     * Callers must pass a Parcelable InventoryDetail, and the extra key must match the one read in
     * onCreate.
     */
    public static void start(Context context, InventoryDetail detail) {
        Intent intent = new Intent(context, SeparateGoodsDetailActivity.class);
        intent.putExtra("detail", detail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_separate_goods_detail);
        ButterKnife.bind(this);
        mToolbar.setTitle("品项详情");
        mToolbar.showLeft(v -> finish());
        InventoryDetail detail = getIntent().getParcelableExtra("detail");
        // Without the extra the screen shows only its toolbar, so every later line can assume
        // detail is not null.
        if (detail == null) return;
        mTxtGoodsName.setText(detail.getGoodsName());
        mTxtGoodsCode.setText(detail.getGoodsCode());
        mTxtPdNum.setText(CommonUitls.formatTrimmedNumber(detail.getInventoryNum(), 2));
        mTxtPdUnit.setText(detail.getInventoryUnit());
        mTxtFzNum.setText(CommonUitls.formatTrimmedNumber(detail.getAssistNum(), 2));
        mTxtFzUnit.setText(detail.getAssistUnit());
        // The assist line shows only for goods with an assist unit.
        mLlAssist.setVisibility(TextUtils.isEmpty(detail.getAssistUnit()) ? View.GONE : View.VISIBLE);
        // The last row uses getShowInventoryNum, not getInventoryNum, and pairs it with the
        // standard unit.
        mTxtBzNum.setText(CommonUitls.formatTrimmedNumber(detail.getShowInventoryNum(), 2));
        mTxtBzUnit.setText(detail.getStandardUnit());
    }
}
