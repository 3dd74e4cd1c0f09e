/*
 * Reads the handed goods, or starts a blank one, and fills the top fields. It hands the mode and
 * units to the presenter, which supplies the unit list adapter. The list is wrapped in a header
 * row and a footer holding the further fields. Saving checks the form on screen and, for a new or
 * renamed goods, waits for the presenter's name check in onCheckNameResult. Every success posts a
 * sticky event tagged add or update and closes the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.goods.AddGoods;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.MyShopGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.GoodsUnitDict;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a shop's own goods, or edits the one handed over ("goods" with a goods id): name with its
 * mnemonic, category with the code drawn for it, the unit table and the stock fields below it.
 */
@PageName("新增品项页")
public class AddShopGoodsActivity extends BaseLoadActivity implements AddShopGoodsContract.IAddShopGoodsView {

    private AddShopGoodsContract.IAddShopGoodsPresenter presenter;
    /**
     * The goods as handed over, or a blank one. The presenter reads it through getGoods, and save
     * compares the typed name with its name to spot a rename.
     */
    private Goods goods;
    private boolean isAdd;
    private EditText mEdtName;
    private TextView mTxtMnemonic;
    private TextView mTxtCategory;
    private TextView mTxtCode;
    private AddGoodsMoreView moreView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop_goods);
        goods = getIntent().getParcelableExtra("goods");
        if (goods == null) goods = new Goods();
        // A goods id of zero or less counts as new. That choice sets the title, picks saveGoods or
        // updateGoods, and sets the event tag.
        isAdd = goods.getGoodsID() <= 0;
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(isAdd ? "新增品项" : "编辑品项");
        toolbar.showLeft(v -> finish());
        mEdtName = findView(R.id.edt_goods_name);
        mTxtMnemonic = findView(R.id.txt_goods_mnemonic);
        mTxtCategory = findView(R.id.txt_goods_category);
        mTxtCode = findView(R.id.txt_goods_code);
        mEdtName.setText(goods.getGoodsName());
        mTxtMnemonic.setText(goods.getGoodsMnemonicCode());
        mTxtCategory.setText(goods.getCategoryName());
        mTxtCode.setText(goods.getGoodsCode());

        presenter = AddShopGoodsPresenter.newInstance();
        presenter.register(this);
        presenter.setNewGoods(isAdd);
        presenter.setUnits(goods.getUnits());
        ListView unitList = findView(R.id.list_goods_units);
        // Header and footer are added before setAdapter. Neither is selectable, so taps on them
        // are not treated as list items.
        unitList.addHeaderView(new GoodsUnitsHeaderView(this), null, false);
        // The footer is built from the goods' own fields; submit later reads them back through
        // getShopGoods.
        moreView = new AddGoodsMoreView(this, AddGoods.createByGoods(goods));
        unitList.addFooterView(moreView, null, false);
        unitList.setAdapter(presenter.createUnitAdapter());
        presenter.setUnitsEditable(true);

        // The mnemonic follows the name once the name field is left.
        mEdtName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) presenter.loadMnemonicCode(mEdtName.getText().toString().trim());
        });
        mTxtCategory.setOnClickListener(v -> presenter.requestCategories(true));
        setOnClickListener(R.id.btn_save, v -> save());
        // Saving looks the category up among the loaded ones.
        presenter.requestCategories(false);
    }

    private void save() {
        String name = mEdtName.getText().toString().trim();
        // Only name and category are required here; an empty code still passes.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入品项名称");
            return;
        }
        if (TextUtils.isEmpty(mTxtCategory.getText())) {
            showToast("请选择品项类别");
            return;
        }
        // Taken as shown, which may be a mnemonic the presenter loaded when the name field lost
        // focus.
        String mnemonic = mTxtMnemonic.getText().toString();
        // A new or renamed goods is saved once its name passes the duplicate check.
        if (isAdd || !name.equals(goods.getGoodsName())) presenter.validateName(name, mnemonic);
        else submit(name, mnemonic);
    }

    /**
     * Starts from the footer's data and stops if that is null. The on-screen name, mnemonic, code
     * and category then overwrite it. An edit with an unchanged name reaches here straight from
     * save; a new or renamed goods arrives only through onCheckNameResult.
     */
    private void submit(String name, String mnemonic) {
        AddGoods addGoods = moreView.getShopGoods();
        if (addGoods == null) return;
        addGoods.setGoodsName(name);
        addGoods.setGoodsMnemonicCode(mnemonic);
        addGoods.setGoodsCode(mTxtCode.getText().toString());
        addGoods.setCategoryName(mTxtCategory.getText().toString());
        if (isAdd) presenter.saveGoods(addGoods);
        else presenter.updateGoods(addGoods);
    }

    @Override
    public void showCategories(List<GoodsCategory> categories) {
        // names is built in the same order as categories, so the tapped index picks the matching
        // category.
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) names[i] = categories.get(i).getCategoryName();
        new AlertDialog.Builder(this)
                .setItems(names, (d, which) -> {
                    GoodsCategory category = categories.get(which);
                    mTxtCategory.setText(category.getCategoryName());
                    // Only the id goes to the presenter; the name stays on screen and is sent by
                    // submit.
                    presenter.onCategoryChanged(category.getCategoryID());
                })
                .show();
    }

    @Override
    public void setGoodsCode(String code) {
        mTxtCode.setText(code);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Goods getGoods() {
        return goods;
    }

    @Override
    public void showUnitDialog(List<GoodsUnitDict> unitDicts) {
        String[] names = new String[unitDicts.size()];
        for (int i = 0; i < names.length; i++) names[i] = unitDicts.get(i).getItemValue();
        new AlertDialog.Builder(this)
                .setItems(names, (d, which) -> presenter.selectUnit(names[which]))
                .show();
    }

    /**
     * The presenter hands over true when the name may be used.
     */
    @Override
    public void onCheckNameResult(boolean valid, String text, String mnemonicCode) {
        // The name and mnemonic submitted are the ones handed back with the result.
        if (!valid) {
            showToast("品项名称不可用");
            return;
        }
        submit(text, mnemonicCode);
    }

    @Override
    public void setMnemonicCode(String mnemonicCode) {
        mTxtMnemonic.setText(mnemonicCode);
    }

    private void done(String msg) {
        showToast(msg);
        // Sticky, so a subscriber that registers after this screen closes still receives it. It
        // carries the goods as handed over, not the AddGoods that was sent.
        EventBus.getDefault().postSticky(new MyShopGoodsEvent(goods, isAdd ? "add" : "update"));
        finish();
    }

    @Override
    public void onAddRelatedSuccess() {
        // An add from a related path ends the same way as a plain add.
        done("添加成功");
    }

    @Override
    public void onAddSuccess() {
        done("添加成功");
    }

    @Override
    public void onUpdateSuccess() {
        done("保存成功");
    }
}
