/*
 * Shows a bill's gifts grouped by rule. start copies the gifts into a parcelable list extra, and
 * onCreate reads them back into the gifts field. That same list is handed to PurchaseGiftAdapter
 * and, when editable, posted on 确定. Whatever state those objects hold at the tap is therefore what
 * the receiver gets.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.PurchaseGiftUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠品: shows a bill's gift rules and their gifts through PurchaseGiftAdapter. When editable, the
 * chosen numbers are handed back as a sticky PurchaseGiftUpdateEvent on 确定.
 */
public class PurchaseGiftActivity extends BaseLoadActivity {
    private static final String GIFTS = "gifts";
    private static final String EDITABLE = "editable";

    /**
     * Never null once onCreate has run, because a missing extra is replaced with an empty list.
     */
    private ArrayList<PurchaseGift> gifts;

    public static void start(Context context, List<PurchaseGift> gifts, boolean editable) {
        Intent intent = new Intent(context, PurchaseGiftActivity.class);
        // A null list is sent as an empty one. The copy is made because
        // putParcelableArrayListExtra needs an ArrayList.
        intent.putParcelableArrayListExtra(GIFTS, gifts == null ? new ArrayList<>() : new ArrayList<>(gifts));
        intent.putExtra(EDITABLE, editable);
        // NEW_TASK lets start be called from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "赠品";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_gift);
        gifts = getIntent().getParcelableArrayListExtra(GIFTS);
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        boolean editable = getIntent().getBooleanExtra(EDITABLE, false);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("赠品");
        toolbar.showLeft(v -> finish());
        // The confirm button exists only in editable mode. Otherwise the screen is read-only and
        // posts nothing.
        if (editable) {
            toolbar.showRightTxt("确定", v -> {
                // The event is posted sticky, so a subscriber that registers after this activity
                // has finished still receives the latest one.
                EventBus.getDefault().postSticky(new PurchaseGiftUpdateEvent(gifts));
                finish();
            });
        }
        RecyclerView recyclerView = findView(R.id.recycler_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PurchaseGiftAdapter adapter = new PurchaseGiftAdapter(gifts, editable);
        recyclerView.setAdapter(adapter);
        adapter.expandAll();
    }
}
