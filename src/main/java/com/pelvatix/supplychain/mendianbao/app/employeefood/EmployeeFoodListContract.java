/*
 * Declares the messages between the employee-meal list screen and its presenter. The view receives
 * the day's rows through showScrapList. The presenter holds the date, loads and audits the rows,
 * and hands them out for the detail screen.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contract between the employee-meal list screen and its presenter.
 */
public class EmployeeFoodListContract {

  /**
   * Loading and error display come from ILoadView; showScrapList is given the full set of rows for
   * the day each time.
   */
  interface IEmployeeFoodListView extends ILoadView {
    void showScrapList(List<ScrapQueryListRes.ScrapDetail> datas);
  }

  /**
   * Tied to IEmployeeFoodListView through IPresenter, so register takes this view type.
   */
  interface IEmployeeFoodListPresenter extends IPresenter<IEmployeeFoodListView> {
    /**
     * The day the list shows; start() and audit() reload this day.
     */
    void setDate(Date date);

    /**
     * Queries the employee meals (scrap type "2") of the day; showLoading is false for a
     * pull-to-refresh, whose own indicator is showing.
     */
    void loadScrapList(Date date, boolean showLoading);

    /**
     * Audits the saved (status 1) meals of the day, then reloads the list.
     */
    void audit();

    /**
     * The day's rows, handed to the detail screen when a saved row is edited.
     */
    ArrayList<ScrapQueryListRes.ScrapDetail> getEditData();

    /**
     * The day's rows, handed to the detail screen when a meal is added.
     */
    ArrayList<ScrapQueryListRes.ScrapDetail> getData();
  }
}
