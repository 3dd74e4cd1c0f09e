/*
 * Declares the two sides of the goods form. The view shows category and unit choices, takes the
 * code and mnemonic the presenter produces, and gives back the goods being edited and a context.
 * It is also told the name check's result and which save finished. The presenter owns the unit
 * list and its adapter, the category and unit loads, the name check and the save calls.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.AddGoods;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.goods.GoodsUnit;
import com.pelvatix.supplychain.base.model.goods.SearchGoodsOutData;
import com.pelvatix.supplychain.mendianbao.model.GoodsUnitDict;

import java.util.List;

/**
 * Contract between the add/edit shop goods screen and its presenter.
 */
public interface AddShopGoodsContract {
    interface IAddShopGoodsView extends ILoadView {
        void showCategories(List<GoodsCategory> categories);

        void setGoodsCode(String code);

        Context getContext();

        Goods getGoods();

        void showUnitDialog(List<GoodsUnitDict> unitDicts);

        /**
         * valid false means the name may not be used. On true, the view submits text and
         * mnemonicCode as they are handed here.
         */
        void onCheckNameResult(boolean valid, String text, String mnemonicCode);

        void setMnemonicCode(String mnemonicCode);

        void onAddRelatedSuccess();

        void onAddSuccess();

        void onUpdateSuccess();
    }

    interface IAddShopGoodsPresenter extends IPresenter<IAddShopGoodsView> {
        /**
         * The activity passes false at start and true when the category field is tapped.
         */
        void requestCategories(boolean showList);

        void onCategoryChanged(long categoryID);

        void setUnitsEditable(boolean editable);

        void setUnits(List<GoodsUnit> units);

        GoodsUnitAdapter createUnitAdapter();

        /**
         * The activity passes its isAdd flag, so true here means a new goods.
         */
        void setNewGoods(boolean editMode);

        void selectUnit(String name);

        void loadUnitDicts(boolean show);

        /**
         * The answer comes back through onCheckNameResult.
         */
        void validateName(String text, String mnemonicCode);

        /**
         * The activity calls this when the name field loses focus; a result reaches the view
         * through setMnemonicCode.
         */
        void loadMnemonicCode(String name);

        void saveGoods(AddGoods goods);

        void updateGoods(AddGoods goods);

        void addShopGoodsFromSearch(AddGoods goods, SearchGoodsOutData searchGoods);
    }
}
