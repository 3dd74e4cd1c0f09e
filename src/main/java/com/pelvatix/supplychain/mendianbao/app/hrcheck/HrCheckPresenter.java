/*
 * Lists attendance records for the HR check screen and loads them one page at a time. On its first
 * start, once UserConfig.isRight() holds, the presenter fetches the salary-method dictionary,
 * picks the first entry on the view and then loads page one. Each record page is posted as JSON,
 * flattened into one row per editable detail, sorted by work date and handed to the view, which
 * replaces its list on page one and appends otherwise. The view must be registered before start,
 * since every step reads it, and each callback returns early once the view is no longer active.
 */
package com.pelvatix.supplychain.mendianbao.app.hrcheck;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.model.HrCheckItem;
import com.pelvatix.supplychain.mendianbao.model.HrDict;
import com.pelvatix.supplychain.mendianbao.model.HrListItem;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HrCheckPresenter implements HrCheckContract.IHrCheckPresenter {

    private HrCheckContract.IHrCheckView view;

    /**
     * Stays null until the dictionary query succeeds, and becomes an empty list when that query
     * returns null, so getSalaryMethods can return null early on.
     */
    private List<HrDict.SalaryMethodBean> salaryMethods;

    /**
     * currentPage is the last page whose records were shown and requestPage is the one being
     * fetched. currentPage moves only when a non-empty page arrives: with currentPage 2, loadMore
     * asks for page 3, and if page 3 comes back empty or fails, the next loadMore asks for page 3
     * again.
     */
    private int currentPage = 1;
    private int requestPage = currentPage;
    /**
     * Makes start fetch the dictionary just once per presenter.
     */
    private boolean firstLoad = true;

    private IHomeSource homeSource = HomeRepository.getInstance();

    private HrCheckPresenter() {
    }

    public static HrCheckPresenter newInstance() {
        return new HrCheckPresenter();
    }

    /**
     * Builds one row per detail whose edit flag is not the string "false", copying the employee's
     * id and name into every row. Employees with null or empty details add no rows. Rows are then
     * ordered by comparing their work-date strings.
     */
    private List<HrListItem> convertToListItems(List<HrCheckItem> sources) {
        if (CommonUitls.isEmpty(sources)) {
            return new ArrayList<>();
        }
        List<HrListItem> items = new ArrayList<>();
        for (HrCheckItem item : sources) {
            List<HrCheckItem.DetailsBean> details = item.getDetails();
            if (CommonUitls.isEmpty(details)) {
                continue;
            }
            for (HrCheckItem.DetailsBean detail : details) {
                if (TextUtils.equals(detail.getEditFlag(), "false")) {
                    continue;
                }
                HrListItem listItem = new HrListItem();
                listItem.setEmployeeId(item.getEmployeeId());
                listItem.setName(item.getName());
                listItem.setWorkDate(detail.getWorkDate());
                // With no result object, the row's remarks and color stay unset.
                if (null != detail.getResult()) {
                    listItem.setRemarks(detail.getResult().getRemarks());
                    listItem.setColor(detail.getResult().getColor());
                }
                listItem.setBgColor(detail.getBgColor());
                listItem.setEditFlag(detail.getEditFlag());
                items.add(listItem);
            }
        }
        Collections.sort(items, new Comparator<HrListItem>() {
            @Override
            public int compare(HrListItem o1, HrListItem o2) {
                return o1.getWorkDate().compareTo(o2.getWorkDate());
            }
        });
        return items;
    }

    /**
     * The showLoading flag is captured by both callbacks, so the indicator that closes always
     * matches the one opened: the loading dialog when true, the pull-to-refresh indicator when
     * false.
     */
    private void requestRecords(final boolean showLoading) {
        RequestBody body = buildRequestBody();
        if (showLoading) {
            view.showLoading();
        }
        homeSource.queryHrCheckItems(body, new Callback<HttpResult<HttpRecords<HrCheckItem>>>() {
            @Override
            public void onLoaded(HttpResult<HttpRecords<HrCheckItem>> data) {
                if (!view.isActive()) {
                    return;
                }
                if (showLoading) {
                    view.hideLoading();
                } else {
                    view.finishRefresh();
                }
                // An empty page still ends the loading or refresh indicator above but leaves the
                // page counter unchanged; an empty first page clears the shown list, a later one
                // leaves it as it is.
                if (null == data || null == data.getData() || null == data.getData().getPage()
                        || CommonUitls.isEmpty(data.getData().getRecords())) {
                    if (requestPage == 1) {
                        view.showItems(new ArrayList<>(), false);
                    }
                    return;
                }
                currentPage = requestPage;
                // The second argument is true for any page after the first, which tells the view
                // to append rather than replace.
                view.showItems(convertToListItems(data.getData().getRecords()), currentPage != 1);
            }

            @Override
            public void onError(UseCaseException e) {
                // A failure closes the indicator and shows the error, leaving both page counters
                // unchanged.
                if (view.isActive()) {
                    if (showLoading) {
                        view.hideLoading();
                    } else {
                        view.finishRefresh();
                    }
                    view.showDialog(e);
                }
            }
        });
    }

    @NonNull
    private RequestBody buildRequestBody() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("groupID", String.valueOf(UserConfig.getGroupID()));
            jo.put("jobs", "");
            jo.put("month", view.getMonthString());
            jo.put("name", "");
            jo.put("orgID", String.valueOf(UserConfig.getOrgID()));
            jo.put("salaryMethodKey", view.getSalaryMethodKey());
            jo.put("viewType", "4");
            jo.put("pageNo", String.valueOf(requestPage));
            jo.put("pageSize", "20");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jo.toString());
    }

    @Override
    public void loadMore(boolean showLoading) {
        // Always counts from the last page shown. For example, currentPage 1 gives requestPage 2.
        requestPage = currentPage;
        requestPage++;
        requestRecords(showLoading);
    }

    @Override
    public void register(HrCheckContract.IHrCheckView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * On success, the first salary method becomes the view's selection and page one loads with the
     * loading dialog. An empty dictionary sets no selection and loads no records.
     */
    public void loadSalaryMethods() {
        FormBody body = new FormBody.Builder()
                .add("pageType", "job")
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .build();
        view.showLoading();
        homeSource.queryHrDict(body, new Callback<HrDict>() {
            @Override
            public void onLoaded(HrDict data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (data != null) {
                    salaryMethods = data.getSalaryMethod();
                    if (!CommonUitls.isEmpty(salaryMethods)) {
                        view.setSalaryMethod(salaryMethods.get(0));
                        loadData(true);
                    }
                } else {
                    salaryMethods = new ArrayList<>();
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
    public List<HrDict.SalaryMethodBean> getSalaryMethods() {
        return salaryMethods;
    }

    @Override
    public void loadData(boolean showLoading) {
        // Resets both counters so the response replaces the shown list.
        currentPage = 1;
        requestPage = currentPage;
        requestRecords(showLoading);
    }

    @Override
    public void start() {
        // If isRight() is false, firstLoad stays true, so a later start still tries to load.
        if (UserConfig.isRight()) {
            if (firstLoad) {
                firstLoad = false;
                loadSalaryMethods();
            }
        }
    }
}
