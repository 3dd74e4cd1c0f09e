/*
 * Shows the goods of the chosen template for the chosen dates and submits them as an order.
 * onCreate reads the dates, template ID and template name from TemplateListActivity's extras. It
 * then builds a presenter, registers itself as the view and asks the presenter to load goods.
 * Finally it binds the presenter's adapter to the list, which is why the presenter must exist
 * before initRecyclerView runs. Commit shows the loading state and hands off to the presenter. The
 * presenter reports back through showOrderSuccess, showGoodsTips or showError.
 */
package com.pelvatix.supplychain.mendianbao.app.bill.wizard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.mendianbao.HomeActivity;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.mendianbao.app.order.OrderDetailActivity;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.widget.OrderSuccessDialog;

import java.util.List;

public class TemplateDetailActivity extends BaseLoadActivity implements View.OnClickListener, TemplateDetailContract.TemplateDetailView {

    private RecyclerView recyclerView;
    private TemplateDetailContract.TemplateDetailPresenter presenter;

    private String orderDate;
    private String nextDate;
    private String templateId;
    private String templateName;

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("填写订货明细");
        toolbar.showLeft(this);
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findView(R.id.list_view);
        recyclerView.addItemDecoration(new LineItemDecoration(0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter belongs to the presenter, so the rows shown are the presenter's goods data.
        recyclerView.setAdapter(presenter.getAdapter());
        setOnClickListener(R.id.btn_commit, this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTemplateName(String templateName) {
        // The visible title is the template name followed by a fixed suffix.
        setText(R.id.template_name, templateName + "（安全库存自动订货）");
    }

    @Override
    public void showOrderSuccess(final String billId, final String billTemplate) {
        // An empty bill id opens no dialog, so the screen stays as it is.
        if (!TextUtils.isEmpty(billId)) {
            OrderSuccessDialog dialog = new OrderSuccessDialog(this);
            dialog.setOnButtonClick(new OrderSuccessDialog.OnButtonClick() {
                @Override
                public void commitButtonClick() {
                    // A fresh date screen is started before the order detail screen. Pressing back
                    // from the detail therefore returns to date selection, and finish removes this
                    // screen from the stack.
                    startActivity(new Intent(TemplateDetailActivity.this, SmartOrderActivity.class));
                    Intent intent = new Intent(TemplateDetailActivity.this, OrderDetailActivity.class);
                    intent.putExtra("bill_from", "add_stall_bill");
                    // billId must be numeric text here, because Long.valueOf throws on anything
                    // else.
                    intent.putExtra("bill_id", Long.valueOf(billId));
                    intent.putExtra("bill_template", billTemplate);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void mainButtonClick() {

                    // Goes to the home screen and closes this one.
                    startActivity(new Intent(TemplateDetailActivity.this, HomeActivity.class));
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showGoodsTips(List<BillDetail> tips, String message) {
        // Each goods name goes on its own line after the presenter's message.
        StringBuilder goodsNames = new StringBuilder();
        for (BillDetail detail : tips) {
            goodsNames.append("\n").append(detail.getGoodsName());
        }
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage(message + goodsNames.toString())
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int position) {
                        dialog.dismiss();
                    }
                }, "确定")
                .create()
                .show();
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtils.showToast(getContext(), errorMessage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            finish();
        } else if (v.getId() == R.id.btn_commit) {
            // Only the order date and template name are passed. The goods quantities come from the
            // presenter's own adapter data.
            showLoading();
            presenter.commitOrder(orderDate, templateName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_detail);

        Intent intent = getIntent();
        // Without an intent there are no dates or template, so the screen closes before building
        // anything.
        if (intent == null) {
            finish();
            return;
        }

        orderDate = intent.getStringExtra("orderDate");
        nextDate = intent.getStringExtra("nextDate");
        templateId = intent.getStringExtra("templateID");
        templateName = intent.getStringExtra("templateName");

        // The view is registered before loadGoods, so the presenter has a view to report results
        // to.
        presenter = TemplatePresenterFactory.newInstance();
        presenter.register(this);

        presenter.loadGoods(orderDate, nextDate, templateId);

        initToolbar();
        initRecyclerView();
    }
}
