/*
 * Searches one template's goods. The template and a purchase flag arrive as intent extras and are
 * handed to the presenter; the flag also decides which of the two adapters is created. Each text
 * change passes the field's full text to presenter.search through SearchTextWatcher. The presenter
 * answers through showPurchaseList or showBillDetails, and the method whose adapter was not
 * created ignores the call.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.AddBillGoodsAdapter;

import java.util.List;

/**
 * Searches the goods of one ordering template as the user types; the goods found are added to
 * the cart from the list as on the ordering page.
 */
public class TemplateSearchActivity extends BaseLoadActivity implements TemplateSearchContract.ITemplateSearchView {
    /**
     * start writes under these keys and onCreate reads under them, so both must stay in step.
     */
    private static final String KEY_TEMPLATE = "template";
    private static final String KEY_PURCHASE = "purchaseMode";

    private TemplateSearchPresenter presenter;
    private VTemplateSearchAdapter purchaseAdapter;
    private AddBillGoodsAdapter billAdapter;

    /**
     * @param purchase true for the voucher flow's purchase details, false for the detail flow's
     *                 bill details
     */
    public static void start(Context context, DTemplate template, boolean purchase) {
        context.startActivity(new Intent(context, TemplateSearchActivity.class)
                .putExtra(KEY_TEMPLATE, template)
                .putExtra(KEY_PURCHASE, purchase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_search);
        // A missing flag means bill mode.
        boolean purchase = getIntent().getBooleanExtra(KEY_PURCHASE, false);
        presenter = TemplateSearchPresenter.create(this);
        // Read back as a Parcelable, matching how start stores it.
        presenter.setTemplate(getIntent().getParcelableExtra(KEY_TEMPLATE));
        presenter.setPurchaseMode(purchase);

        RecyclerView goodsList = findView(R.id.recycler_goods);
        goodsList.setLayoutManager(new CustomLayoutManager(this));
        // Only one adapter exists per screen. The other field stays null, and the show methods
        // check for that.
        if (purchase) {
            purchaseAdapter = new VTemplateSearchAdapter(null);
            purchaseAdapter.bindToRecyclerView(goodsList);
        } else {
            billAdapter = new AddBillGoodsAdapter(R.layout.item_standard_order_list_d_child, null);
            billAdapter.bindToRecyclerView(goodsList);
        }
        EditText searchEdit = findView(R.id.edt_search);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        findView(R.id.img_back).setOnClickListener(v -> finish());
        // Started last, after the template, the mode and the list are all in place.
        presenter.start();
    }

    /**
     * Called by the SearchTextWatcher built with this activity. The text is passed untrimmed.
     */
    void onSearchTextChanged(Editable editable) {
        presenter.search(editable.toString());
    }

    @Override
    public void showPurchaseList(List<PurchaseDetail> details) {
        if (purchaseAdapter != null) purchaseAdapter.setNewData(details);
    }

    @Override
    public void showBillDetails(List<BillDetail> details) {
        if (billAdapter != null) billAdapter.setNewData(details);
    }

    @Override
    public String getPageName() {
        return "模板搜索";
    }
}
