/*
 * Tracks time spent on a task of a given type and uploads tracking events in batches. Each
 * instance keeps a per-type key in BuriedPointStore and counts one-second timer ticks in duration.
 * record builds a BuriedPointBean from the current shop and user, stores it, and starts an upload.
 * A shared single-thread executor runs ConnectionProcess, which sends every stored event and trims
 * the store until it is empty or a send does not report success. Callers start with startTimer,
 * stop with pause, and end with finish.
 */
package com.pelvatix.supplychain.mendianbao.util.buriedpoint;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.BuriedPointBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * [定时批量执行统计]
 */
public class BuriedPointUtil {

    /**
     * The type name. It serves both as the store key under which this tracker's key is saved and
     * as the event type.
     */
    private final String type;

    /**
     * Reused by later instances of the same type through the store until finish clears it. An
     * empty key makes record return at once.
     */
    private String key;

    /**
     * Seconds counted by timer ticks since the last recorded event. It is reset to 0 after each
     * record.
     */
    private long duration;

    /** One timer thread and one upload thread serve every tracker of the process. */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * The current timer task, replaced on each startTimer call.
     */
    private ScheduledFuture<?> scheduledTask;
    /**
     * The last upload this instance submitted. It is checked so the instance never queues a second
     * upload while its first is pending or running.
     */
    private Future<?> connectionFuture;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private enum RequestResult {
        OK, RETRY
    }

    private static class ConnectionProcess implements Runnable {

        /**
         * Written by the subscriber callbacks and read right after subscribe returns. Any value
         * other than OK ends the loop.
         */
        private RequestResult result;

        @Override
        public void run() {
            String tac;
            // Loops until the store has no events or a send does not end in OK, so events added
            // during an upload go out in later rounds.
            while (true) {
                LogUtil.debug("BuriedPointUtil", "To server");
                List<BuriedPointBean> events = BuriedPointStore.getInstance().getEvents();
                if (events == null || events.size() == 0) {
                    tac = "To server：no event";
                    break;
                } else {
                    LogUtil.debug("BuriedPointUtil", "To server：event size =" + events.size());
                    // The number of events sent this round. After success, the first that many of
                    // the sorted list are dropped: if 5 were sent and 7 are now stored, the last 2
                    // are re-added.
                    int sent = events.size();
                    NewApiServiceProvider.getNewApiService(HttpConfig.getAssistantHost())
                            .addBuriedPoints(events)
                            .subscribe(new DefaultObserver<BaseResp<Object>>() {
                                @Override
                                protected void onFailure(UseCaseException e) {
                                    result = RequestResult.RETRY;
                                }

                                @Override
                                protected void onSuccess(BaseResp<Object> response) {
                                    result = RequestResult.OK;
                                }
                            });
                    if (result != RequestResult.OK) {
                        tac = "To server failure";
                        break;
                    } else {
                        LogUtil.debug("BuriedPointUtil", "To server success");
                        // Clears the sent events and keeps any added during the upload.
                        synchronized (BuriedPointStore.getInstance()) {
                            List<BuriedPointBean> current = BuriedPointStore.getInstance().getEvents();
                            List<BuriedPointBean> pending = current == null ? new ArrayList<>() : new ArrayList<>(current);
                            BuriedPointStore.getInstance().clearEvents();
                            for (int i = sent; i < pending.size(); i++) {
                                BuriedPointStore.getInstance().addEvent(pending.get(i));
                            }
                        }
                    }
                }
            }
            LogUtil.debug("BuriedPointUtil", tac);
        }
    }

    public BuriedPointUtil(String type) {
        this.type = type;
        // Reuses a stored key for this type so an unfinished session carries on. Otherwise it
        // creates a new key and saves it.
        key = BuriedPointStore.getInstance().getValue(type);
        if (TextUtils.isEmpty(key)) {
            key = createKey();
            BuriedPointStore.getInstance().putValue(type, key);
        }
    }

    private synchronized void record(String billId, int stockNum, String status, boolean ignore) {
        if (TextUtils.isEmpty(key)) return;
        ShopBean shop = UserConfig.getShop();
        UserBean user = UserConfig.getUser();
        // Without a logged-in shop and user, nothing is recorded and the tick is not counted
        // either.
        if (shop == null || user == null) return;
        // A timer tick (ignore false) adds one second and records only once 10 have built up, so
        // the tenth tick records duration 10. pause and finish record at once with whatever has
        // built up so far.
        if (!ignore) {
            duration = duration + 1;
            if (duration < 10) {
                return;
            }
        }
        LogUtil.debug("BuriedPointUtil", "mDuration =" + duration);


        BuriedPointBean bean = new BuriedPointBean();
        bean.setGroupID(user.getGroupID());

        bean.setDistributionID(shop.getDemandOrgID());
        bean.setDemandID(shop.getOrgID());
        bean.setDemandName(shop.getOrgName());

        bean.setHllUserID(user.getID());
        bean.setUserName(user.getUserName());
        bean.setLoginName(user.getUserID());

        bean.setKey(key);
        // Status "1" ends the session. The stored key is removed and this instance's key is
        // emptied, so later record calls return at the first check. The bean still carries the old
        // key, since it was set above.
        if (TextUtils.equals(status, "1")) {
            BuriedPointStore.getInstance().removeValue(type);
            key = "";
        }
        bean.setStatus(status);
        bean.setBillID(billId);
        // A stock count of zero leaves the quantity unset rather than "0".
        if (stockNum != 0) {
            bean.setQuantity(String.valueOf(stockNum));
        }
        bean.setDuration(duration);
        bean.setType(type);
        bean.setTimestamp(System.currentTimeMillis());

        LogUtil.debug("BuriedPointUtil", bean.toString());
        // Reset before storing, so the next event counts from zero.
        duration = 0;

        // Locks the same store monitor that ConnectionProcess holds while clearing and re-adding,
        // so this add cannot land between its clear and re-add.
        synchronized (BuriedPointStore.getInstance()) {
            BuriedPointStore.getInstance().addEvent(bean);
        }
        uploadEvents();

    }

    private void restartTimer(ScheduledExecutorService scheduler, ScheduledFuture<?> future) {
        if (future != null && !future.isCancelled()) {
            future.cancel(false);
        }
        // With an initial delay of 0, a tick runs at once and then one second after each tick
        // ends. Every tracker's ticks run on the shared scheduler thread.
        scheduledTask = scheduler.scheduleWithFixedDelay(() -> record("", 0, "0", false), 0, 1, TimeUnit.SECONDS);
    }

    private String createKey() {
        // The key is a yyyyMMddHHmmss timestamp followed by the user id.
        return CalendarUtils.formatDate(new Date(), "yyyyMMddHHmmss") + UserConfig.getId();
    }

    public synchronized void finish(String billId, int stockNum) {
        // Holds this instance's lock, and record takes the same lock again reentrantly.
        record(billId, stockNum, "1", true);
    }

    public void startTimer() {
        restartTimer(scheduler, scheduledTask);
    }

    public void pause() {
        if (scheduledTask != null && !scheduledTask.isCancelled()) {
            // cancel(false) lets a tick already running finish. The record call that follows, with
            // ignore true, stores the duration so far at once.
            scheduledTask.cancel(false);
        }
        record("", 0, "0", true);
    }

    /**
     * Starts a new upload only when none of this tracker's is running; uploads of all trackers
     * run one after another on the shared thread.
     */
    public void uploadEvents() {
        if (connectionFuture == null || connectionFuture.isDone()) {
            connectionFuture = executor.submit(new ConnectionProcess());
        }
    }

}
