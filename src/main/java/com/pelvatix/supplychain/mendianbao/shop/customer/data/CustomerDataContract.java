/*
 * Declares the view and presenter pair for the customer data panel: the presenter loads data for a
 * date and the view shows it.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.data;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.base.bean.CustomerData;

import java.util.Date;

public interface CustomerDataContract {

    interface ICustomerDataView extends BaseContract.IView<ICustomerDataPresenter>{

        void showCustomerData(CustomerData data);

    }

    interface ICustomerDataPresenter extends BaseContract.IPresenter{

        void loadCustomerData(Date date);

    }


}
