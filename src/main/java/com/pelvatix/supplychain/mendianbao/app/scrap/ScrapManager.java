/*
 * Holds one shared, cached list of scrap details plus the current start and end dates, and turns
 * every edit into a server round trip. saveDetail, addDetails and removeDetail each build a
 * candidate list without status-2 entries and send it whole through addScrap. Once the response
 * passes checkSuccess they reload for the stored dates, so the cache is replaced by the server's
 * copy. loadDetails must run first, because it sets the dates that every later request and reload
 * uses. submitAll instead splits the active entries by scrap date and sends one request per date.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScrapManager {
    /**
     * Set by each loadDetails call, even one that does not reload; submitScrapDetails and the
     * reloads after a submit reuse them.
     */
    private String startDate, endDate;
    /**
     * Created lazily by getInstance; every caller shares this one manager and its cached list.
     */
    private static ScrapManager instance;
    /**
     * Last list returned by the server, replaced wholesale on each reload and never null
     * afterwards. Indexes passed to saveDetail and removeDetail refer to positions in this list,
     * status-2 entries included.
     */
    private List<ScrapDetail> scrapDetails = new ArrayList<>();

    private ScrapManager() {
    }

    public Observable<List<ScrapDetail>> submitAll() {
        return submitGroupedByDate(filterActiveDetails(scrapDetails));
    }

    /**
     * Returns a new list, so callers may add to it without touching the cache. Keeps entries whose
     * status is anything but 2, in their original order; an empty input gives an empty list.
     */
    private List<ScrapDetail> filterActiveDetails(List<ScrapDetail> scrapDetails) {
        List<ScrapDetail> active = new ArrayList<>();
        for (ScrapDetail scrapDetail : scrapDetails) {
            if (scrapDetail.getStatus() != 2) {
                active.add(scrapDetail);
            }
        }
        return active;
    }


    /**
     * Sends the whole given list in one addScrap request tagged with type, so the server receives
     * the full set, not a delta. After the response passes checkSuccess it reloads with the stored
     * dates and emits the fresh list.
     */
    private Observable<List<ScrapDetail>> submitScrapDetails(List<ScrapDetail> scrapDetails, String type) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .put("demandName", UserConfig.getOrgName())
                .put("saveOrAudit", type)
                .put("startDate", startDate)
                .put("endDate", endDate)
                .put("details", scrapDetails)
                .create();

        return NewApiServiceProvider.getNewApiService()
                .addScrap(req)
                .map(baseResp -> {
                    Precondition.checkSuccess(baseResp);
                    return baseResp;
                })
                .flatMap(baseResp -> loadDetails(startDate, endDate, true)
                );
    }

    public Observable<List<ScrapDetail>> saveDetail(ScrapDetail scrapDetail, int index) {
        // Edits a copy, so the cache stays as the server last sent it until the reload replaces
        // it.
        List<ScrapDetail> scrapDetails = new ArrayList<>(this.scrapDetails);
        // An index of -1 appends a new entry; any other value replaces that position, e.g. index 3
        // in a list of 5 overwrites the fourth entry, and an index outside the list throws
        // IndexOutOfBoundsException.
        if (index != -1) {
            scrapDetails.set(index, scrapDetail);
        } else {
            scrapDetails.add(scrapDetail);
        }
        return submitScrapDetails(filterActiveDetails(scrapDetails), "0");
    }

    public Observable<List<ScrapDetail>> loadDetails(String startDate, String endDate, boolean reload) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Without reload the cached list itself is emitted, not a copy, and no request is made.
        if (!reload) {
            return Observable.just(scrapDetails);
        }
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .put("startDate", this.startDate)
                .put("endDate", this.endDate)
                .create();

        return NewApiServiceProvider.getNewApiService()
                .queryScrapList(req)
                .map(baseResp -> {
                    Precondition.checkSuccess(baseResp);
                    return baseResp;
                })
                .map(Precondition::getRecords)
                .map(data -> {
                    scrapDetails = data.getRecords();
                    // A missing records list becomes an empty one, so later filtering and indexing
                    // never meet null.
                    if (scrapDetails == null) {
                        scrapDetails = new ArrayList<>();
                    }
                    return scrapDetails;
                });
    }

    public Observable<QueryDurationByDemandIDRes> fetchDuration() {
        // demandType is "1" when UserConfig.isDistribution() is true and "0" otherwise.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .put("demandType", UserConfig.isDistribution() ? "1" : "0")
                .create();
        return NewApiServiceProvider.getNewApiService()
                .queryDurationByDemandID(req)
                .map(baseResp -> {
                    Precondition.checkSuccess(baseResp);
                    return baseResp;
                })
                .map(Precondition::getData);
    }

    public Observable<List<ScrapDetail>> addDetails(List<ScrapDetail> details) {
        // filterActiveDetails already returns a fresh list, so adding to it leaves the cache
        // unchanged; the new details go after the existing active ones.
        List<ScrapDetail> scrapDetailList = filterActiveDetails(scrapDetails);
        scrapDetailList.addAll(details);
        return submitScrapDetails(scrapDetailList, "0");
    }

    public Observable<List<ScrapDetail>> removeDetail(ScrapDetail scrapDetail, int index) {
        // Unlike saveDetail, this edits the cache in place, and only when the entry at index has
        // the same item ID as the one passed in. A stale position therefore removes nothing but
        // still resubmits the current list.
        if (scrapDetails.get(index) != null && scrapDetails.get(index).getItemID().equals(scrapDetail.getItemID())) {
            scrapDetails.remove(index);
        }
        List<ScrapDetail> filteredDetails = filterActiveDetails(scrapDetails);
        // When no active entries remain, the request carries type "2" instead of "0".
        return submitScrapDetails(filteredDetails, CommonUitls.isEmpty(filteredDetails) ? "2" : "0");
    }

    public Date getEndDate() {
        // Parses the stored string set by loadDetails as an eight-digit year-month-day value.
        return CalendarUtils.parse(endDate, "yyyyMMdd");
    }

    public Date getStartDate() {
        return CalendarUtils.parse(startDate, "yyyyMMdd");
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from creating two managers.
     */
    public static ScrapManager getInstance() {
        if (instance == null) {
            synchronized (ScrapManager.class) {
                if (instance == null) {
                    instance = new ScrapManager();
                }
            }
        }
        return instance;
    }

    // Sends one audit request per scrap date, then reloads the details.
    private Observable<List<ScrapDetail>> submitGroupedByDate(List<ScrapDetail> scrapDetails) {
        // This one request object is reused for every date: the placeholder scrapDate and the full
        // details list put here are overwritten per group before each addScrap call.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .put("demandName", UserConfig.getOrgName())
                .put("saveOrAudit", "1")
                .put("scrapDate", "")
                .put("details", scrapDetails)
                .create();

        // Groups entries by their scrap date and keeps each group's original order; e.g. dates A,
        // A, B give groups of two and one entries, hence two requests. HashMap iteration means the
        // order of those requests is not fixed.
        Map<String, List<ScrapDetail>> groupByDate = new HashMap<>();
        for (ScrapDetail entry : scrapDetails) {
            List<ScrapDetail> subList = groupByDate.get(entry.getScrapDate());
            if (subList == null) {
                subList = new ArrayList<>();
                groupByDate.put(entry.getScrapDate(), subList);
            }
            subList.add(entry);
        }

        return Observable.fromIterable(groupByDate.entrySet())
                .flatMap(entry -> {
                    req.put("scrapDate", entry.getKey());
                    req.put("details", entry.getValue());
                    return NewApiServiceProvider.getNewApiService().addScrap(req).map(baseResp -> {
                        Precondition.checkSuccess(baseResp);
                        return baseResp;
                    });
                }).toList().toObservable()
                .flatMap(baseResp -> loadDetails(startDate, endDate, true));
    }
}
