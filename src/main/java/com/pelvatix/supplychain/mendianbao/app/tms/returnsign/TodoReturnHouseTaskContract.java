/*
 * Declares the return-sign list's view and presenter. loadTasks filters by back status, query text
 * and a send date range and hands the rows to showTasks. signAll signs a whole delivery number and
 * reports back through showSignAllSuccess.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.returnsign;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.tms.TaskForBackSignRes;
import java.util.Date;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface TodoReturnHouseTaskContract {

    interface ITodoReturnHouseTaskView extends ILoadView {
        void showSignAllSuccess();
        void showTasks(List<TaskForBackSignRes> tasks);
    }

    interface ITodoReturnHouseTaskPresenter extends IPresenter<ITodoReturnHouseTaskView> {
        void signAll(String deliveryNo);
        void loadTasks(String backStatus, String queryCondition, Date startDate, Date endDate);
    }
}
