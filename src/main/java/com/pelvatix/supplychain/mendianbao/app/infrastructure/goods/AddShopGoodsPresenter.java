/*
 * Backs a screen for adding or editing a shop's goods item. It fetches categories, a generated
 * goods code, unit dictionaries and mnemonic codes through the injected goods service and the home
 * repository, and pushes results to the registered view. Units are edited in a five-row adapter
 * (base, order, cost, purchase, assist) built from the goods' existing units. Picking a row opens
 * a unit dialog, and the chosen name comes back through selectUnit(String). On save, rows that
 * share a unit name are merged into one record with combined role flags, conversion rates are
 * checked, and the request goes to the single-shop or shop-defined endpoint. register must run
 * before any load, and createUnitAdapter must run before the methods that use unitAdapter.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.goods.AddGoods;
import com.pelvatix.supplychain.base.model.goods.AddGoodsReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.goods.GoodsUnit;
import com.pelvatix.supplychain.base.model.goods.SearchGoodsOutData;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.GoodsUnitDict;
import com.pelvatix.supplychain.mendianbao.model.GoodsUnitList;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddShopGoodsPresenter implements AddShopGoodsContract.IAddShopGoodsPresenter {

    /**
     * Set by register and read by every callback; most callbacks return early when the view is no
     * longer active.
     */
    private AddShopGoodsContract.IAddShopGoodsView view;
    private HomeRepository homeRepository = HomeRepository.getInstance();

    /**
     * Cache filled by the first non-empty loadUnitDicts response; later calls reuse it without a
     * network request.
     */
    private List<GoodsUnitDict> unitDicts;
    /**
     * Cache filled by loadCategories. submitGoods and addShopGoodsFromSearch map the category name
     * to its ID through this list, so it must be loaded before either of them runs.
     */
    private List<GoodsCategory> categories;

    /**
     * Private so instances come only from newInstance; ARouter injection here fills mService
     * before any request is made.
     */
    private AddShopGoodsPresenter() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Filled by ARouter from the "/basic/goods" path during construction.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mService;

    public static AddShopGoodsPresenter newInstance() {
        return new AddShopGoodsPresenter();
    }

    @Override
    public void start() {
    }

    @Override
    public void register(AddShopGoodsContract.IAddShopGoodsView view) {
        // Rejects a null view before storing it.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * 载入品项类别
     */
    public void loadCategories(boolean showList) {
        // demandID carries the org ID as a Long only when the user is a single shop; otherwise it
        // is null.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", UserConfig.isOnlyShop() ? Long.valueOf(UserConfig.getOrgID()) : null)
                .put("groupID", UserConfig.getGroupID())
                .create();
        // The response is checked by ShopResponseCheckFunction and then unwrapped to its records.
        // Loading is shown on subscribe and hidden in doFinally, which runs after both success and
        // failure.
        mService.querySmallCategory(req)
                .map(ShopResponseCheckFunction.instance())
                .map(d -> d.getData().getRecords())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe((d) -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<GoodsCategory>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;

                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategory> list) {
                        if (!view.isActive()) return;

                        // An empty result shows a prompt and leaves categories as it was, so the
                        // next requestCategories queries again.
                        if (CommonUitls.isCollectionEmpty(list)) {
                            view.showDialog(new UseCaseException("提示", "没有查到品项类别"));
                            return;
                        }
                        categories = list;
                        // With showList false the call only warms the cache and opens no list.
                        if (showList) {
                            view.showCategories(categories);
                        }
                    }
                });
    }

    @Override
    public void requestCategories(boolean showList) {
        // A non-empty cache is served directly, with no request.
        if (!CommonUitls.isCollectionEmpty(categories)) {
            if (showList) {
                view.showCategories(categories);
            }

            return;
        }

        loadCategories(showList);
    }

    @Override
    public void onCategoryChanged(long categoryID) {
        // Each category change fetches a fresh goods code for that category.
        loadGoodsCode(categoryID);
    }

    public void loadGoodsCode(long categoryID) {
        // The endpoint depends on the shop type. Chain shops get a "ZJ-" prefix on the code, so
        // data 1024 becomes "ZJ-1024"; other shops get "1024".
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", UserConfig.getGroupID())
                .put("categoryID", categoryID)
                .create();
        (UserConfig.isOnlyShop() ? mService.getSingleGoodsCode(req) : mService.getShopDefineGoodsCode(req))
                .map(ShopResponseCheckFunction.instance())
                .map(d -> UserConfig.isChainShop() ? "ZJ-" + d.getData() : String.valueOf(d.getData()))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    protected void onSuccess(String d) {
                        if (!view.isActive()) return;

                        view.setGoodsCode(d);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;

                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void setUnitsEditable(boolean editable) {
        // Forwards the flag to the adapter made by createUnitAdapter.
        unitAdapter.setEditable(editable);
    }

    /**
     * Units of the goods being edited, passed in before createUnitAdapter; null or empty yields
     * blank rows.
     */
    private List<GoodsUnit> goodsUnits;

    @Override
    public void setUnits(List<GoodsUnit> units) {
        goodsUnits = units;
    }

    private GoodsUnitAdapter unitAdapter;

    @Override
    public GoodsUnitAdapter createUnitAdapter() {
        // The adapter starts with null data and then receives fillUnits' five rows.
        unitAdapter = new GoodsUnitAdapter(view.getContext(), R.layout.item_goods_units, null);
        unitAdapter.setUnits(fillUnits(goodsUnits));
        unitAdapter.setOnItemClickListener(new GoodsUnitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsUnit units, int position) {
                // Outside editMode, row 0 goes through selectUnit(units, position), which checks
                // whether saved goods are in use before the dialog opens. Every other row, and row
                // 0 in editMode, opens the dialog at once.
                if (!editMode && 0 == position) {
                    selectUnit(units, position);
                } else {
                    // Remembered so selectUnit(String) knows which row to write.
                    selectedUnit = units;
                    selectedIndex = position;

                    loadUnitDicts(true);
                }
            }
        });

        return unitAdapter;
    }

    /**
     * Collapses the five rows into one record per distinct unit name, and the base name becomes
     * the standard unit.
     */
    public List<GoodsUnit> getMergedUnits() {
        List<GoodsUnit> units = unitAdapter.getUnits();
        List<Integer> removePosition = new ArrayList<>();
        List<GoodsUnit> goodsUnitList = new ArrayList<>();
        for (GoodsUnit unit : units) {
            // Works on copies so merging flags never changes the rows the adapter shows.
            GoodsUnit goodsUnit = new GoodsUnit();
            goodsUnit.setOrderUnit(unit.getOrderUnit());
            goodsUnit.setCostUnit(unit.getCostUnit());
            goodsUnit.setPurchaseUnit(unit.getPurchaseUnit());
            goodsUnit.setAssistUnit(unit.getAssistUnit());
            goodsUnit.setUnitper(unit.getUnitper());
            goodsUnit.setGroupID(unit.getGroupID());
            goodsUnit.setTransUnit(unit.getTransUnit());
            goodsUnit.setStandardUnit(unit.getStandardUnit());
            goodsUnitList.add(goodsUnit);
        }
        // Each row from index 1 is compared with earlier rows. At the first earlier row with the
        // same transUnit, the later row's role flag moves onto it and the later row is dropped.
        // Rows with an empty transUnit are dropped too, and row 0 is never dropped. Example: [box,
        // box(order), bag(cost), box(purchase), empty] gives [box(order, purchase), bag(cost)].
        for (int i = 1; i < goodsUnitList.size(); i++) {
            GoodsUnit goodsUnit1 = goodsUnitList.get(i);
            if (!TextUtils.isEmpty(goodsUnit1.getTransUnit())) {
                for (int y = 0; y < i; y++) {
                    GoodsUnit goodsUnit2 = goodsUnitList.get(y);
                    if (goodsUnit1.getTransUnit().equals(goodsUnit2.getTransUnit())) {
                        // Rows built by fillUnits and selectUnit(String) carry only their own
                        // row's flag, so the else-if chain moves at most that one flag.
                        if ("1".equals(goodsUnit1.getOrderUnit())) {
                            goodsUnit2.setOrderUnit("1");
                        } else if ("1".equals(goodsUnit1.getCostUnit())) {
                            goodsUnit2.setCostUnit("1");
                        } else if ("1".equals(goodsUnit1.getPurchaseUnit())) {
                            goodsUnit2.setPurchaseUnit("1");
                        } else if ("1".equals(goodsUnit1.getAssistUnit())) {
                            goodsUnit2.setAssistUnit("1");
                        }
                        removePosition.add(i);
                        break;
                    }
                }
            } else {
                removePosition.add(i);
            }
        }
        // Keeps, in their original order, only the indices not listed in removePosition.
        List<GoodsUnit> result = new ArrayList<>();
        for (int i = 0; i < goodsUnitList.size(); i++) {
            boolean ok = true;
            for (int y = 0; y < removePosition.size(); y++) {
                if (i == removePosition.get(y)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                result.add(goodsUnitList.get(i));
            }
        }
        // Row 0 always survives the merge, so index 0 is the base row; it needs the adapter to
        // hold at least one row.
        result.get(0).setStandardUnit(result.get(0).getTransUnit());
        return result;
    }

    /**
     * Builds the row at index from either a single unit (units null) or a full unit list. Only row
     * 0 gets the group ID.
     */
    private GoodsUnit extractUnit(List<GoodsUnit> units, GoodsUnit unit, int index) {
        GoodsUnit result = new GoodsUnit();
        if (0 == index) {
            result.setGroupID(UserConfig.getGroupID());
        }

        // Single-unit path: every row copies the names and the rate, but only its own role flag.
        // The assist row has its rate cleared. A null unit yields a blank row.
        if (null == units) {
            if (null == unit) return result;

            result.setStandardUnit(unit.getStandardUnit());
            result.setTransUnit(unit.getTransUnit());
            result.setUnitper(unit.getUnitper());

            if (1 == index) {
                result.setOrderUnit(unit.getOrderUnit());
            } else if (2 == index) {
                result.setCostUnit(unit.getCostUnit());
            } else if (3 == index) {
                result.setPurchaseUnit(unit.getPurchaseUnit());
            } else if (4 == index) {
                result.setAssistUnit(unit.getAssistUnit());
                result.setUnitper("");
            }

            return result;
        }

        // List path: row 0 comes from the first entry. Rows 1–4 come from the first entry whose
        // matching flag is "1", and stay blank when there is none.
        if (0 == index) {
            GoodsUnit candidate = units.get(0);
            result.setStandardUnit(candidate.getStandardUnit());
            result.setTransUnit(candidate.getTransUnit());
            result.setUnitper(candidate.getUnitper());
        } else if (1 == index) {
            for (GoodsUnit u : units) {
                if ("1".equals(u.getOrderUnit())) {
                    result.setStandardUnit(u.getStandardUnit());
                    result.setTransUnit(u.getTransUnit());
                    result.setUnitper(u.getUnitper());
                    result.setOrderUnit(u.getOrderUnit());
                    break;
                }
            }
        } else if (2 == index) {
            for (GoodsUnit u : units) {
                if ("1".equals(u.getCostUnit())) {
                    result.setStandardUnit(u.getStandardUnit());
                    result.setTransUnit(u.getTransUnit());
                    result.setUnitper(u.getUnitper());
                    result.setCostUnit(u.getCostUnit());
                    break;
                }
            }
        } else if (3 == index) {
            for (GoodsUnit u : units) {
                if ("1".equals(u.getPurchaseUnit())) {
                    result.setStandardUnit(u.getStandardUnit());
                    result.setTransUnit(u.getTransUnit());
                    result.setUnitper(u.getUnitper());
                    result.setPurchaseUnit(u.getPurchaseUnit());
                    break;
                }
            }
        } else if (4 == index) {
            for (GoodsUnit u : units) {
                if ("1".equals(u.getAssistUnit())) {
                    result.setStandardUnit(u.getStandardUnit());
                    result.setTransUnit(u.getTransUnit());
                    result.setUnitper(u.getUnitper());
                    result.setAssistUnit(u.getAssistUnit());
                    break;
                }
            }
        }

        return result;
    }

    // 将 单位列表 或 单个单位规格 拆分成 订货单位成本单位 组成的单位规格列表
    private List<GoodsUnit> fillUnits(List<GoodsUnit> units) {
        // Always five rows, indexed 0 base, 1 order, 2 cost, 3 purchase, 4 assist. A list of one
        // unit is spread over all five rows; longer lists are looked up by flag.
        List<GoodsUnit> result = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            if (null == units || 0 == units.size()) {
                result.add(extractUnit(null, null, i));
            } else if (1 == units.size()) {
                result.add(extractUnit(null, units.get(0), i));
            } else {
                result.add(extractUnit(units, null, i));
            }
        }

        return result;
    }

    /**
     * Set before the unit dialog opens and read by selectUnit(String) when a name comes back.
     */
    private GoodsUnit selectedUnit;
    private int selectedIndex;
    /**
     * Set through setNewGoods; decides whether row 0 needs the in-use check.
     */
    private boolean editMode;

    @Override
    public void setNewGoods(boolean editMode) {
        this.editMode = editMode;
    }

    void selectUnit(GoodsUnit units, int position) {
        // Saved goods (ID above 0) open the dialog only after checkGoodsInUse succeeds. On failure
        // a toast says the standard unit cannot be changed, followed by the server message. New
        // goods skip the check.
        Goods goods = view.getGoods();
        if (null != goods && 0 < goods.getGoodsID()) {
            mService.checkGoodsInUse(UserConfig.getOrgID(), goods.getGoodsID())
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(d -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .subscribe(new DefaultObserver<BaseResp<Object>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            if (!view.isActive()) return;

                            ToastUtils.showError(Utils.getContext(), "标准单位不能修改" + "\n" + e.getMsg());
                        }

                        @Override
                        protected void onSuccess(BaseResp<Object> d) {
                            if (!view.isActive()) return;

                            selectedUnit = units;
                            selectedIndex = position;

                            loadUnitDicts(true);
                        }
                    });
        } else {
            selectedUnit = units;
            selectedIndex = position;

            loadUnitDicts(true);
        }
    }

    @Override
    public void selectUnit(String name) {
        // The picked name becomes both the standard and the trans unit of the selected row.
        selectedUnit.setStandardUnit(name);
        selectedUnit.setTransUnit(name);

        switch (selectedIndex) {
            // Picking the base unit fills each blank row 1–3 with the same name, that row's role
            // flag and the base row's rate. A blank row 4 gets the names only, because continue
            // skips the flag and the rate. Rows that already have a name are untouched.
            case 0:
                List<GoodsUnit> units = unitAdapter.getUnits();
                for (int i = 1; i < units.size(); i++) {
                    GoodsUnit unit = units.get(i);
                    if (TextUtils.isEmpty(unit.getStandardUnit())) {
                        unit.setStandardUnit(name);
                        unit.setTransUnit(name);
                        if (i == 1) {
                            unit.setOrderUnit("1");
                        } else if (i == 2) {
                            unit.setCostUnit("1");
                        } else if (i == 3) {
                            unit.setPurchaseUnit("1");
                        } else {
                            continue;
                        }
                        unit.setUnitper(selectedUnit.getUnitper());
                    }
                }
                unitAdapter.setUnits(units);
                break;
            case 1:
                selectedUnit.setOrderUnit("1");
                break;

            case 2:
                selectedUnit.setCostUnit("1");
                break;

            case 3:
                selectedUnit.setPurchaseUnit("1");
                break;

            case 4:
                selectedUnit.setAssistUnit("1");
                break;
        }

        // Writes the selected row back into the adapter at its index.
        unitAdapter.setUnit(selectedIndex, selectedUnit);
    }

    @Override
    public void loadUnitDicts(final boolean show) {
        // A filled cache opens the dialog immediately when show is true.
        if (!CommonUitls.isCollectionEmpty(unitDicts)) {
            if (show) {
                view.showUnitDialog(unitDicts);
            }
            return;
        }

        // Units are queried by the current group ID.
        UserInfo user = new UserInfo();
        user.setGroupID(UserConfig.getGroupID());
        homeRepository.queryGoodsUnits(user, new Callback<GoodsUnitList>() {
            @Override
            public void onLoaded(GoodsUnitList data) {
                if (!view.isActive()) return;

                view.hideLoading();
                // A null or empty response leaves the cache empty and opens no dialog, so the next
                // call queries again.
                if (data != null && !CommonUitls.isCollectionEmpty(data.getRecords())) {
                    unitDicts = data.getRecords();
                    if (show) {
                        view.showUnitDialog(unitDicts);
                    }
                }
            }

            @Override
            public void onError(UseCaseException throwable) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(throwable);
            }
        });
    }

    @Override
    public void validateName(String text, final String mnemonicCode) {
        // The name check goes to the single-shop or shop-defined endpoint, depending on the shop
        // type.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", UserConfig.getGroupID())
                .put("goodsName", text)
                .create();
        (UserConfig.isOnlyShop() ? mService.checkSingleGoodsName(req) : mService.checkShopDefineGoodsName(req))
                .map(GoodsNameRepetitionCheckFunction.INSTANCE)
                .map(d -> UserConfig.isOnlyShop() ? !d.isDate() : d.isRepetition())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe((d) -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Boolean>() {
                    // For single shops valid is !isDate(); for others it is isRepetition(). The
                    // view receives the negation, so a chain shop whose name repeats gets false.
                    @Override
                    protected void onSuccess(Boolean valid) {
                        if (!view.isActive()) return;

                        view.onCheckNameResult(!valid, text, mnemonicCode);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;

                        view.showDialog(e);
                        // A failed check still reports false so the view gets a result for this
                        // name.
                        view.onCheckNameResult(false, text, mnemonicCode);
                    }
                });
    }

    @Override
    public void loadMnemonicCode(String name) {
        // An empty name sends no request.
        if (TextUtils.isEmpty(name)) return;

        UserInfo userInfo = new UserInfo();
        userInfo.setName(name);
        homeRepository.getMnemonicCode(userInfo, new Callback<String>() {

            @Override
            public void onLoaded(String mnemonicCode) {
                view.setMnemonicCode(mnemonicCode);
            }

            @Override
            public void onError(UseCaseException throwable) {
                view.hideLoading();
                view.showDialog(throwable);
            }
        });
    }

    @Override
    public void saveGoods(AddGoods goods) {
        // saveGoods and updateGoods share submitGoods; isNew picks the add or update endpoint and
        // the success callback.
        submitGoods(goods, true);
    }

    @Override
    public void updateGoods(AddGoods goods) {
        submitGoods(goods, false);
    }

    @Override
    public void addShopGoodsFromSearch(AddGoods goods, SearchGoodsOutData searchGoods) {
        // The demand side is the current shop's org.
        goods.setDemandID(UserConfig.getShop().getOrgID());
        goods.setDemandName(UserConfig.getShop().getOrgName());
        // A checkedWay of 0 defaults to 1, the same as in submitGoods.
        if (0 == goods.getCheckedWay()) {
            goods.setCheckedWay(1);
        }
        // Looks up the category ID by name in the cached categories; with no match the ID stays as
        // it was.
        for (GoodsCategory c : categories) {
            if (TextUtils.equals(goods.getCategoryName(), c.getCategoryName())) {
                goods.setCategoryID(c.getCategoryID());
                break;
            }
        }

        // The first unit's rate is forced to "1" and its standard unit becomes the goods' standard
        // unit; units must not be empty.
        goods.getUnits().get(0).setUnitper("1");
        goods.setStandardUnit(goods.getUnits().get(0).getStandardUnit());

        view.showLoading();

        // The request carries both the new goods and the searched shop goods.
        AddGoodsReq req = new AddGoodsReq();
        req.setGoods(goods);
        req.setShopGoods(searchGoods);
        req.setGoodsUnits(goods.getUnits());
        req.setGroupID(UserConfig.getGroupID());
        homeRepository.addGoods(req, new Callback<Object>() {
            @Override
            public void onError(UseCaseException throwable) {
                view.hideLoading();
                view.showDialog(throwable);
            }

            @Override
            public void onLoaded(Object data) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.onAddRelatedSuccess();
            }
        });
    }

    /**
     * Parses the rate as a double: "0" and "0.0" give true, and so does "abc" via
     * NumberFormatException, while "2.5" gives false.
     */
    private static boolean isZeroOrInvalidRate(String rate) {
        try {
            return 0 == Double.parseDouble(rate);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private void submitGoods(AddGoods goods, final boolean isNew) {
        final boolean isOnlyShop = UserConfig.isOnlyShop();

        // Demand is always the current org. Distribution is the org itself for single shops and
        // the demand org otherwise.
        goods.setDemandType(1);
        goods.setDemandID(UserConfig.getOrgID());
        goods.setDemandName(UserConfig.getOrgName());
        goods.setDistributionID(isOnlyShop ? UserConfig.getOrgID() : UserConfig.getDemandOrgID());
        goods.setDistributionName(isOnlyShop ? UserConfig.getOrgName() : UserConfig.getDemandOrgName());

        if (0 == goods.getCheckedWay()) {
            goods.setCheckedWay(1);
        }

        for (GoodsCategory c : categories) {
            if (goods.getCategoryName().equals(c.getCategoryName())) {
                goods.setCategoryID(c.getCategoryID());
                break;
            }
        }
        List<GoodsUnit> units = getMergedUnits();
        // Stops at the first unit whose conversion rate is blank or zero; the message names that
        // unit's role. A non-numeric rate is rejected the same way as zero.
        for (GoodsUnit unit : units) {
            if (TextUtils.isEmpty(unit.getUnitper()) || isZeroOrInvalidRate(unit.getUnitper())) {
                // A blank rate on the cost row gives "成本单位请填写转换率". A row with no role flag gets
                // only the suffix.
                String msg = ("1".equals(unit.getOrderUnit()) ? "订货单位" : "1".equals(unit.getCostUnit()) ? "成本单位" : "1".equals(unit.getPurchaseUnit()) ? "采购单位" : "1".equals(unit.getAssistUnit()) ? "辅助单位" : "")
                        + (TextUtils.isEmpty(unit.getUnitper()) ? "请填写转换率" : "转换率不能是0");
                view.showDialog(new UseCaseException("", msg));
                return;
            }
        }
        // The endpoint is picked by isNew and the shop type: add or update, single or
        // shop-defined.
        AddGoodsReq req = new AddGoodsReq();
        req.setGoods(goods);
        // Recomputed from the same unchanged adapter rows, so it matches the list validated above.
        req.setGoodsUnits(getMergedUnits());
        req.setGroupID(UserConfig.getGroupID());

        (isNew ?
                (isOnlyShop ? mService.addSingleGoods(req) : mService.addShopDefineGoods(req))
                : (isOnlyShop ? mService.updateSingleGoods(req) : mService.updateShopDefineGoods(req)))
                .map(ShopResponseCheckFunction.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe((d) -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;

                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> o) {
                        if (!view.isActive()) return;

                        // isNew picks which success callback the view gets.
                        if (isNew) {
                            view.onAddSuccess();
                        } else {
                            view.onUpdateSuccess();
                        }
                    }
                });
    }
}
