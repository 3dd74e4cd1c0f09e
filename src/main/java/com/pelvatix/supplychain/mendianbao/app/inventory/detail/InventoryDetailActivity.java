package com.pelvatix.supplychain.mendianbao.app.inventory.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.SyncHorizontalScrollView;

/**
 * 盘点详情: the plainest screen behind InventoryDetailActivity_ViewBinding, which binds its header
 * (allot, creator, bill date, creation time, amount) and the date and data lists. Nothing in the
 * app opens it yet, so it is handed nothing and shows its empty header and lists.
 */
public class InventoryDetailActivity extends BaseLoadActivity {

    Toolbar mToolbar;
    TextView mTxtAllotName;
    TextView mTxtCreateBy;
    TextView mTxtBillDate;
    TextView mTxtCreateTime;
    TextView mTxtBillAmount;
    RecyclerView mRvLeft;
    RecyclerView mRvRight;
    SyncHorizontalScrollView mSvContent;

    @Override
    public String getPageName() {
        return "盘点详情";
    }

    @Override
    public String getPageID() {
        return "InventoryDetailActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_detail);
        ButterKnife.bind(this);
        mToolbar.setTitle("盘点详情");
        mToolbar.showLeft(v -> finish());
        mRvLeft.setLayoutManager(new LinearLayoutManager(this));
        mRvRight.setLayoutManager(new LinearLayoutManager(this));
    }
}
