/*
 * Filters a list by keyword on a background thread and hands the result to a listener when done.
 * Each item goes into the first tier it meets, tested in the order third, second, first. The
 * output lists third-tier hits, then second, then first, each in source order. An empty keyword
 * returns a copy of the whole list. An empty source or a null callback returns an empty list.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.pelvatix.supplychain.util.CommonUitls;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 后台按关键字筛选列表，结果按匹配优先级排列
 *
 * @param <T>
 */
public class SearchTask<T> extends AsyncTask<String, Integer, List<T>> {
    /**
     * Held through a weak reference, so the task by itself does not keep the list reachable.
     */
    private WeakReference<List<T>> listRef;
    private OnResultListener<T> resultListener;
    private OnCompareWrapper<T> compareWrapper;

    /**
     * Called from onPostExecute, on the main thread, with the filtered list.
     */
    public interface OnResultListener<T> {

        void onResult(List<T> result);
    }

    /**
     * Each tier pairs an enable flag with a matcher. The defaults come from SearchCompareUtils,
     * which disable every tier.
     */
    public interface OnCompareWrapper<T> {

        default boolean isFirstMatchEnabled() {
            return SearchCompareUtils.defaultFirstEnabled(this);
        }

        // 优先级设定
        default boolean matchesFirst(T item, String keyword) {
            return SearchCompareUtils.defaultMatchesFirst(this, item, keyword);
        }

        default boolean isSecondMatchEnabled() {
            return SearchCompareUtils.defaultSecondEnabled(this);
        }

        default boolean matchesSecond(T item, String keyword) {
            return SearchCompareUtils.defaultMatchesSecond(this, item, keyword);
        }

        default boolean isThirdMatchEnabled() {
            return SearchCompareUtils.defaultThirdEnabled(this);
        }


        default boolean matchesThird(T item, String keyword) {
            return SearchCompareUtils.defaultMatchesThird(this, item, keyword);
        }
    }

    public SearchTask(List<T> list, OnResultListener<T> resultListener, OnCompareWrapper<T> compareWrapper) {
        this.listRef = new WeakReference<>(list);
        this.resultListener = resultListener;
        this.compareWrapper = compareWrapper;
    }

    @Override
    protected List<T> doInBackground(String... strings) {
        // secondMatches and result share allItems until a keyword is given, so an empty keyword
        // returns the whole list through result.
        List<T> allItems = new ArrayList<>();
        List<T> secondMatches = allItems;
        List<T> result = allItems;
        if (CommonUitls.isEmpty(listRef.get())
                || compareWrapper == null
                || resultListener == null) {
            return allItems;
        }

        // strings[0] is the keyword, so execute must be passed at least one argument.
        if (!TextUtils.isEmpty(strings[0])) {
            result = new ArrayList<>();
            secondMatches = new ArrayList<>();
            List<T> firstMatches = new ArrayList<>();
            for (T item : listRef.get()) {
                // A cancelled task stops scanning and returns partial tiers, which onPostExecute
                // then drops.
                if (isCancelled()) break;
                // The third tier is tested first, so an item matching several tiers lands only in
                // the highest. A disabled tier short-circuits, and its matcher is not called.
                if (compareWrapper.isThirdMatchEnabled()
                        && compareWrapper.matchesThird(item, strings[0])) {
                    result.add(item);
                } else if (compareWrapper.isSecondMatchEnabled()
                        && compareWrapper.matchesSecond(item, strings[0])) {
                    secondMatches.add(item);
                } else if (compareWrapper.isFirstMatchEnabled()
                        && compareWrapper.matchesFirst(item, strings[0])) {
                    firstMatches.add(item);
                }
            }
            // Third-tier hits already sit in result, so appending the other two keeps the priority
            // order third, second, first.
            result.addAll(secondMatches);
            result.addAll(firstMatches);
        } else {
            // Copies the source, so later additions to or removals from it do not change the
            // delivered list.
            secondMatches.addAll(listRef.get());
        }
        return result;
    }

    @Override
    protected void onPostExecute(List<T> list) {
        // Nothing is delivered if the task was cancelled or has no listener.
        if (!isCancelled() && resultListener != null) {
            resultListener.onResult(list);
        }
    }

}
