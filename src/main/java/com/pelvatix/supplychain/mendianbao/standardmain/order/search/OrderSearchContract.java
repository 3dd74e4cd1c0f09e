/*
 * Pairs the search screen with its presenter: the view receives start and end signals around each
 * query and the resulting rows of type T.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

import java.util.List;

interface OrderSearchContract {

  interface IOrderSearchView<T> extends ILoadView {

    void onSearchStart();

    void onSearchEnd();

    void showList(List<T> data);

  }

  interface IOrderSearchPresenter extends IPresenter<IOrderSearchView> {
  }

}
