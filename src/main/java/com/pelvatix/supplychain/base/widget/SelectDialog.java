/*
 * A list-picker dialog over any item type. A Wrapper gives each item's display name, taps toggle
 * items in a selection list, and an OnSelectListener receives that list. In single mode every tap
 * changes the selection and reports it at once. In multi mode an OK button reports the selection
 * and shows a toast instead when nothing is selected. Lists of 12 or more items show a search bar
 * whose text starts a background SearchTask; it filters by PinyinUtils matching and swaps the
 * result into the adapter, and clearing the text restores the full list. Settings come from a
 * Builder and are read by initView when the view is created.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.util.PinyinUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectDialog<T> extends BaseDialog {

    /**
     * Supplies the text both shown and searched for each item.
     */
    public interface Wrapper<T> {
        String getName(T t);
    }

    public interface OnSelectListener<T> {
        /**
         * selected is the dialog's own live selection list, not a copy.
         */
        void onSelected(SelectDialog<T> dialog, List<T> selected);
    }

    public static class Builder<T> {

        private String mTitle;
        private List<T> mData;
        private Wrapper<T> mWrapper;
        private Activity mActivity;
        /**
         * Defaults to single selection.
         */
        private boolean mSingle = true;
        private OnSelectListener<T> mOnSelectListener;

        public SelectDialog<T> build() {
            return new SelectDialog<>(this);
        }

        public Builder<T> setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder<T> setData(List<T> data, Wrapper<T> wrapper) {
            mData = data;
            mWrapper = wrapper;
            return this;
        }

        public Builder<T> setOnSelectListener(OnSelectListener<T> listener) {
            mOnSelectListener = listener;
            return this;
        }

        public Builder<T> setSingle(boolean single) {
            mSingle = single;
            return this;
        }

        public Builder<T> setTitle(String title) {
            mTitle = title;
            return this;
        }
    }

    /**
     * Filters in the background. Weak references let the dialog, list and wrapper be collected
     * while the task runs. Results are dropped if the task was cancelled or the dialog is gone or
     * no longer showing.
     */
    private static class SearchTask<E> extends AsyncTask<String, Integer, List<E>> {

        private WeakReference<SelectDialog> mWeakView;
        private WeakReference<List<E>> mWeakList;
        private WeakReference<Wrapper<E>> mWrapper;

        public SearchTask(SelectDialog view, List<E> list, Wrapper<E> wrapper) {
            mWeakView = new WeakReference<>(view);
            mWeakList = new WeakReference<>(list);
            mWrapper = new WeakReference<>(wrapper);
        }

        @Override
        protected List<E> doInBackground(String... strings) {
            List<E> res = new ArrayList<>();
            // A null or empty source gives an empty result.
            if (CommonUitls.isCollectionEmpty(mWeakList.get())) {
                return res;
            }
            for (E t : mWeakList.get()) {
                // Stops early once a newer search has cancelled this one.
                if (isCancelled()) {
                    break;
                }
                // strings[0] is the query passed to execute.
                if (PinyinUtils.findSearch(mWrapper.get().getName(t), strings[0])) {
                    res.add(t);
                }
            }
            return res;
        }

        @Override
        protected void onPostExecute(List<E> data) {
            if (isCancelled()) {
                return;
            }
            if (mWeakView.get() == null) {
                return;
            }
            if (!mWeakView.get().isShowing()) {
                return;
            }
            mWeakView.get().update(data);
        }
    }

    private String mTitle;

    private List<T> mData;
    private List<T> mSelected = new ArrayList<>();
    private boolean mSingle = true;

    private Wrapper<T> mWrapper;
    private DataAdapter mAdapter;
    private OnSelectListener<T> mOnSelectListener;
    /**
     * Latest search, kept so the next edit can cancel it.
     */
    private SearchTask<T> mSearchTask;

    public SelectDialog(@NonNull Activity activity) {
        super(activity);
    }

    private SelectDialog(Builder<T> builder) {
        this(builder.mActivity);
        mTitle = builder.mTitle;
        mData = builder.mData;
        mWrapper = builder.mWrapper;
        mSingle = builder.mSingle;
        mOnSelectListener = builder.mOnSelectListener;
    }

    /**
     * cls only fixes the type parameter; the builder is created the same way whatever class is
     * passed.
     */
    public static <T> Builder<T> builder(Class<T> cls) {
        return new Builder<>();
    }

    private void initView(View root) {
        ((TextView) root.findViewById(R.id.txt_title)).setText(mTitle);
        RecyclerView rv = root.findViewById(R.id.recycler_data);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets its own copy, so replacing its contents during a search leaves mData
        // intact. The empty-query path relies on that to restore the full list.
        mAdapter = new DataAdapter(mData == null ? null : new ArrayList<>(mData));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            T item = mAdapter.getItem(position);
            // Tapping a selected item removes it, and tapping another item in single mode first
            // clears the old choice. Membership is tested with contains, which uses equals.
            if (mSelected.contains(item)) {
                mSelected.remove(item);
            } else {
                if (mSingle) {
                    mSelected.clear();
                }
                mSelected.add(item);
            }
            // A full refresh lets convert recompute the highlight for every row, including the one
            // just deselected.
            mAdapter.notifyDataSetChanged();
            if (mSingle) {
                // In single mode every tap reports, even one that deselected the only item and
                // left the list empty.
                mOnSelectListener.onSelected(this, mSelected);
            }
        });
        TextView txtOk = root.findViewById(R.id.txt_ok);
        // The OK button is only needed in multi mode.
        txtOk.setVisibility(mSingle ? View.GONE : View.VISIBLE);
        txtOk.setOnClickListener(v -> {
            if (mOnSelectListener == null) {
                return;
            }
            if (CommonUitls.isCollectionEmpty(mSelected)) {
                ToastUtils.showToast(getContext(), "当前没有选择任何一项");
                return;
            }
            mOnSelectListener.onSelected(this, mSelected);
        });
        // the search bar is only shown for longer lists
        root.findViewById(R.id.llayout_search_parent).setVisibility(mAdapter.getItemCount() >= 12 ? View.VISIBLE : View.GONE);
        SearchView searchView = root.findViewById(R.id.search_bar);
        searchView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignores edits made while the dialog is not showing.
                if (!isShowing()) {
                    return;
                }
                // An empty query stops any running search and shows the full list again.
                if (TextUtils.isEmpty(s)) {
                    if (mSearchTask != null) {
                        mSearchTask.cancel(true);
                    }
                    update(mData);
                } else {
                    // Cancelling the previous task keeps an older, slower query from overwriting
                    // newer results.
                    if (mSearchTask != null) {
                        mSearchTask.cancel(true);
                    }
                    // A new task is made each time because an AsyncTask runs only once. Typing
                    // "ab" cancels the task for "a" and starts one for "ab".
                    mSearchTask = new SearchTask<>(SelectDialog.this, mData, mWrapper);
                    mSearchTask.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void update(List<T> data) {
        // Before onCreateView builds the adapter, updates are ignored.
        if (mAdapter != null) {
            mAdapter.replaceData(data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.base_dialog_select, null);
        initView(root);
        return root;
    }

    private class DataAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public DataAdapter(@Nullable List<T> data) {
            super(R.layout.base_item_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            TextView txt = helper.getView(R.id.txt_select_name);
            txt.setText(mWrapper.getName(item));
            // The selected state drives the row's highlight.
            txt.setSelected(mSelected.contains(item));
        }
    }

}
