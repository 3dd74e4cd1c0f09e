/*
 * Shows the purchase templates and forwards the chosen one. It receives both dates as "yyyyMMdd"
 * from SmartOrderActivity and passes them on unchanged to TemplateDetailActivity, along with the
 * selected template's ID and name. A presenter created in onCreate loads the templates, owns the
 * adapter and tracks which template is selected. The presenter is registered and asked to load
 * before the list is bound to its adapter.
 */
package com.pelvatix.supplychain.mendianbao.app.bill.wizard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.mendianbao.model.PurchaseTemplate;

public class TemplateListActivity extends BaseLoadActivity implements View.OnClickListener, TemplateListContract.TemplateListView {

    private RecyclerView recyclerView;
    private TemplateListContract.TemplateListPresenter presenter;

    private String orderDate;
    private String nextDate;

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("选择订货模板");
        toolbar.showLeft(this);
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findView(R.id.list_view);
        recyclerView.addItemDecoration(new LineItemDecoration(0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter comes from the presenter, which onCreate creates before calling this.
        recyclerView.setAdapter(presenter.getAdapter());
        setOnClickListener(R.id.btn_commit, this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            // With no selection, a toast asks the user to pick a template, and the screen stays.
            PurchaseTemplate template = presenter.getSelectedTemplate();
            if (template != null) {
                Intent intent = new Intent(this, TemplateDetailActivity.class);
                intent.putExtra("orderDate", orderDate);
                intent.putExtra("nextDate", nextDate);
                // The ID is sent as a string because TemplateDetailActivity reads it with
                // getStringExtra.
                intent.putExtra("templateID", String.valueOf(template.getTemplateID()));
                intent.putExtra("templateName", template.getTemplateName());
                startActivity(intent);
            } else {
                ToastUtils.showToast(getContext(), "请选择订货模板");
            }
        } else if (v.getId() == R.id.btn_left) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_list);

        Intent intent = getIntent();
        // With no intent the dates are unknown, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }

        orderDate = intent.getStringExtra("orderDate");
        nextDate = intent.getStringExtra("nextDate");

        presenter = TemplateListPresenterFactory.newInstance();
        // The view is registered before loadTemplates, so results have a view to reach.
        presenter.register(this);

        presenter.loadTemplates();

        initToolbar();
        initRecyclerView();
    }
}
