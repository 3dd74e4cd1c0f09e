/*
 * Drives a screen for setting a shop's monthly red line. It loads reference data through
 * HomeRepository, pushes it to a registered view, and submits three separate saves whose joint
 * success it reports once. register must run before any request, and setDate must run before
 * start, because every request touches view and start reads date. start fires the dictionary,
 * general-parameter, month-index and last-month-revenue requests, and the dictionary callback then
 * chains the red-line load so saved amounts can be merged into the freshly built dictionary. Every
 * callback acts only while view.isActive() is true.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss.redline;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.BusinessDictResp;
import com.pelvatix.supplychain.mendianbao.model.GeneralParamResp;
import com.pelvatix.supplychain.mendianbao.model.LastMonthBusinessResp;
import com.pelvatix.supplychain.mendianbao.model.MonthIndexResp;
import com.pelvatix.supplychain.mendianbao.model.RedLineData;
import com.pelvatix.supplychain.mendianbao.model.payout.DictListBean;
import com.pelvatix.supplychain.mendianbao.model.payout.HttpPayoutResult;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

class RedLineSetPresenter implements RedLineSetContract.IRedLinePresenter {
    private RedLineSetContract.IRedLineSetView view;
    /**
     * Working date set by setDate; start takes its year, loadLastMonthBusiness steps back one
     * month from it, and loadDict formats it as the red-line month key.
     */
    private Date date;
    /**
     * Last month's revenue string, cached by loadLastMonthBusiness and returned by getBusiness; it
     * stays null until that request succeeds with a non-null response.
     */
    private String business;
    /**
     * Six category lists built by buildBusinessDict, then given saved amounts by loadRedLine; it
     * is null until a non-empty dictionary has been loaded.
     */
    private BusinessDictResp businessDict;

    private IHomeSource homeSource;

    /**
     * One flag per save request; notifyIfAllSaved reports success only once all three are true,
     * and nothing here resets them, so after the first full round each further success notifies
     * again.
     */
    private boolean parametersSaved;
    private boolean monthIndexSaved;
    private boolean redLineSaved;

    /**
     * Private so instances come only from newInstance; the data source is the shared
     * HomeRepository instance.
     */
    private RedLineSetPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    /**
     * The caller has already checked result.getData() for null, so only the dictionary list itself
     * is checked here.
     */
    private void buildBusinessDict(HttpPayoutResult<DictListBean> result) {
        List<DictListBean.DictBean> dictList = result.getData().getDictList();
        // An empty or missing list returns before any assignment, so businessDict keeps whatever
        // value it already had, possibly null.
        if (CommonUitls.isEmpty(dictList)) {
            return;
        }
        businessDict = new BusinessDictResp();

        ArrayList<BusinessDictResp.ResourcesBean> humanResources = new ArrayList<>();
        ArrayList<BusinessDictResp.ResourcesBean> property = new ArrayList<>();
        ArrayList<BusinessDictResp.ResourcesBean> operation = new ArrayList<>();
        ArrayList<BusinessDictResp.ResourcesBean> amortization = new ArrayList<>();
        ArrayList<BusinessDictResp.ResourcesBean> taxes = new ArrayList<>();
        ArrayList<BusinessDictResp.ResourcesBean> others = new ArrayList<>();

        for (DictListBean.DictBean d : dictList) {
            BusinessDictResp.ResourcesBean resourcesBean = new BusinessDictResp.ResourcesBean();
            resourcesBean.setName(d.getDictName());
            // The category name picks one of six lists and the itemName tag stored with the entry;
            // the entry's display name always comes from getDictName.
            switch (d.getCategoryName()) {
                case "人力":
                    resourcesBean.setItemName("HumanResources");
                    humanResources.add(resourcesBean);
                    break;
                case "物业":
                    resourcesBean.setItemName("Property");
                    property.add(resourcesBean);
                    break;
                case "营运":
                    resourcesBean.setItemName("Operation");
                    operation.add(resourcesBean);
                    break;
                case "摊销":
                    resourcesBean.setItemName("Amortization");
                    amortization.add(resourcesBean);
                    break;
                case "税金":
                    resourcesBean.setItemName("Taxes");
                    taxes.add(resourcesBean);
                    break;
                case "其他":
                    resourcesBean.setItemName("Others");
                    others.add(resourcesBean);
                    break;
                // Entries whose category matches none of the six cases are dropped and never reach
                // the view.
                default:
                    break;
            }
        }

        // All six setters run even when a list is empty, so the view receives empty lists rather
        // than nulls for categories with no entries.
        businessDict.setHumanResources(humanResources);
        businessDict.setProperty(property);
        businessDict.setOperation(operation);
        businessDict.setAmortization(amortization);
        businessDict.setTaxes(taxes);
        businessDict.setOthers(others);
    }

    /**
     * Matches by name only: for every source entry, every destination entry with the same name
     * takes its money, so duplicate names in dest are all updated and, for duplicate names in src,
     * the later one wins.
     */
    private void copyMoney(List<BusinessDictResp.ResourcesBean> src,
                           List<BusinessDictResp.ResourcesBean> dest) {
        for (BusinessDictResp.ResourcesBean srcElem : src) {
            String name = srcElem.getName();
            for (BusinessDictResp.ResourcesBean destElem : dest) {
                // TextUtils.equals treats two null names as equal, so unnamed entries also
                // exchange money.
                if (TextUtils.equals(name, destElem.getName())) {
                    destElem.setMoney(srcElem.getMoney());
                }
            }
        }
    }

    public static RedLineSetPresenter newInstance() {
        return new RedLineSetPresenter();
    }

    /**
     * Called from each save's success path; with only two of the three flags set it does nothing,
     * and the third success shows the toast and calls onSaveSuccess.
     */
    private void notifyIfAllSaved() {
        if (parametersSaved && monthIndexSaved && redLineSaved) {
            view.showToast("保存成功");
            view.onSaveSuccess();
        }
    }

    public String getBusiness() {
        return business;
    }

    @Override
    public void register(RedLineSetContract.IRedLineSetView iRedLineSetView) {
        // Fails fast on a null view, since every request method dereferences view without further
        // checks.
        CommonUitls.checkNotNull(iRedLineSetView);
        view = iRedLineSetView;
    }

    /**
     * A null bean returns before showLoading, so the loading indicator is never left showing.
     */
    public void saveRedLine(final RedLineData.RedLineBean data) {
        if (data == null) {
            return;
        }
        // The whole bean is serialized to JSON in a single redLine form field next to the group
        // ID.
        FormBody body = new FormBody.Builder().add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("redLine", JsonUtils.toJson(data))
                .build();
        view.showLoading();
        homeSource.submitFormUpdate(body, new com.pelvatix.supplychain.base.Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                // An inactive view gets neither the hide nor the dialog, so the call result is
                // discarded.
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }

            @Override
            public void onLoaded(Object o) {
                if (view.isActive()) {
                    view.hideLoading();
                    // The flag is set only while the view is active, so a success that arrives
                    // after the view goes inactive does not count towards notifyIfAllSaved.
                    redLineSaved = true;
                    notifyIfAllSaved();
                }
            }
        });
    }

    /**
     * Takes the year as a string; start passes the working date's year.
     */
    public void loadMonthIndex(String year) {
        FormBody body = new FormBody.Builder().add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("businessType", "1")
                .add("yearCode", year)
                .build();
        view.showLoading();
        homeSource.queryMonthIndex(body, new com.pelvatix.supplychain.base.Callback<MonthIndexResp>() {
            @Override
            public void onLoaded(MonthIndexResp monthIndexResp) {
                if (view.isActive()) {
                    view.hideLoading();
                    // A null response only hides the loading indicator and shows nothing.
                    if (monthIndexResp != null) {
                        view.showMonthIndexes(monthIndexResp.getMonthIndexList());
                    }
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    public void setDate(Date date) {
        // A null argument falls back to the current moment, so date is non-null after any call
        // here.
        if (date == null) {
            date = new Date();
        }
        this.date = date;
    }

    /**
     * Requests the full previous calendar month relative to date, from its first to its last day.
     */
    public void loadLastMonthBusiness() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day of month, so the 31st stepped back into a 30-day month
        // becomes the 30th; only the resulting month matters, because its first and last days are
        // taken next.
        calendar.add(Calendar.MONTH, -1);

        Date lastMonth = calendar.getTime();
        String lastMonthLast = CalendarUtils.formatDate(CalendarUtils.getLastDayOfMonth(lastMonth));
        String lastMonthFirst = CalendarUtils.formatDate(CalendarUtils.getFirstDayOfMonth(lastMonth));

        FormBody body = new FormBody.Builder().add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", lastMonthFirst)
                .add("endDate", lastMonthLast)
                .build();
        view.showLoading();
        homeSource.queryLastMonthBusiness(body, new com.pelvatix.supplychain.base.Callback<LastMonthBusinessResp>() {
            @Override
            public void onLoaded(LastMonthBusinessResp lastMonthBusinessResp) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (lastMonthBusinessResp != null) {
                        // The value is cached before display so getBusiness can return it later.
                        business = lastMonthBusinessResp.getBusiness();
                        view.showLastMonthRevenue(business);
                    }
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    /**
     * month is the red-line key; loadDict passes the date as yyyyMM, so the seventh month of a
     * year gives a four-digit year followed by 07.
     */
    public void loadRedLine(String month) {
        FormBody body = new FormBody.Builder().add("redLineDate", month)
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .build();
        view.showLoading();
        homeSource.queryRedLineData(body, new com.pelvatix.supplychain.base.Callback<RedLineData>() {
            @Override
            public void onLoaded(RedLineData redLineData) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (redLineData != null) {
                        if (redLineData.getRedLine() != null) {
                            view.showRedLineBean(redLineData.getRedLine());
                            // The stored month red line is parsed with Double.valueOf and passed
                            // through CommonUitls.round with 2 before it reaches the view.
                            double monthRedLine = CommonUitls.round(
                                    Double.valueOf(redLineData.getRedLine().getMonthRedLine()), 2);
                            view.showRedLineValues(monthRedLine);

                            // The saved dictionary arrives as a JSON string inside the red-line
                            // bean; only a non-empty string is parsed.
                            if (!TextUtils.isEmpty(redLineData.getRedLine().getBusinessDict())) {
                                BusinessDictResp dictResp = JsonUtils.fromJson(
                                        redLineData.getRedLine().getBusinessDict(),
                                        BusinessDictResp.class);
                                // Amounts are merged only when both the saved copy and the freshly
                                // built dictionary exist; if the dictionary load yielded nothing,
                                // the saved amounts are skipped.
                                if (dictResp != null && businessDict != null) {
                                    //human resources
                                    copyMoney(dictResp.getHumanResources(),
                                            businessDict.getHumanResources());
                                    //Amortization
                                    copyMoney(dictResp.getAmortization(),
                                            businessDict.getAmortization());
                                    //Operation
                                    copyMoney(dictResp.getOperation(),
                                            businessDict.getOperation());
                                    //Others
                                    copyMoney(dictResp.getOthers(),
                                            businessDict.getOthers());
                                    //Property
                                    copyMoney(dictResp.getProperty(),
                                            businessDict.getProperty());
                                    //Taxes
                                    copyMoney(dictResp.getTaxes(),
                                            businessDict.getTaxes());
                                }
                            }
                        }
                    }
                    // Runs for every active success, even with a null response or null red line,
                    // so the view always gets the current dictionary, possibly null or without
                    // amounts.
                    view.showBusinessDict(businessDict);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    /**
     * The second argument is passed through unchanged as a dictionary selector alongside the group
     * ID.
     */
    public void loadDict() {
        view.showLoading();
        homeSource.queryDictList(UserConfig.getGroupID(),
                "zuozhi",
                new com.pelvatix.supplychain.base.Callback<HttpPayoutResult<DictListBean>>() {
            @Override
            public void onLoaded(HttpPayoutResult<DictListBean> httpPayoutResult) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (httpPayoutResult != null) {
                        if (httpPayoutResult.getData() != null) {
                            buildBusinessDict(httpPayoutResult);
                        }
                    }
                    // Chained here, not in start, so businessDict is built before loadRedLine
                    // copies amounts into it; a failed dictionary request never reaches this line,
                    // so the red line is not loaded.
                    loadRedLine(CalendarUtils.format(date, "yyyyMM"));
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    /**
     * Takes the month indexes already serialized as one string; empty input returns without a
     * request and leaves monthIndexSaved unchanged.
     */
    public void saveMonthIndex(String monthIndexList) {
        if (TextUtils.isEmpty(monthIndexList)) {
            return;
        }
        FormBody body = new FormBody.Builder().add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("monthIndex2", monthIndexList)
                .build();
        view.showLoading();
        homeSource.submitFormData(body, new com.pelvatix.supplychain.base.Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }

            @Override
            public void onLoaded(Object o) {
                if (view.isActive()) {
                    view.hideLoading();
                    // Marks the second of the three saves that notifyIfAllSaved waits for.
                    monthIndexSaved = true;
                    notifyIfAllSaved();
                }
            }
        });

    }

    /**
     * Takes pre-serialized parameters and sends them with a fixed level of 5 and the shop ID;
     * empty input returns without a request.
     */
    public void saveParameters(String parameters) {
        if (TextUtils.isEmpty(parameters)) {
            return;
        }
        FormBody body = new FormBody.Builder().add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("level", "5")
                .add("parameters", parameters)
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .build();
        view.showLoading();
        homeSource.submitFormRecord(body, new com.pelvatix.supplychain.base.Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }

            @Override
            public void onLoaded(Object o) {
                if (view.isActive()) {
                    view.hideLoading();
                    parametersSaved = true;
                    notifyIfAllSaved();
                }
            }
        });
    }

    /**
     * Reads with the same level 5 that saveParameters writes, narrowed to the shop scope.
     */
    public void loadGeneralParams() {
        FormBody body = new FormBody.Builder().add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("level", "5")
                .add("scope", "shop")
                .build();
        view.showLoading();
        homeSource.queryGeneralParams(body, new com.pelvatix.supplychain.base.Callback<GeneralParamResp>() {
            @Override
            public void onLoaded(GeneralParamResp generalParamResp) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (generalParamResp != null) {
                        view.showGeneralParams(generalParamResp.getParameters());
                    }
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    @Override
    public void start() {
        // The dictionary request goes first, but the four requests run independently, so their
        // results can arrive in any order.
        loadDict();

        // date must already be set; a null date is not replaced here, unlike in setDate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        loadGeneralParams();
        loadMonthIndex(String.valueOf(year));
        loadLastMonthBusiness();
    }
}
