/*
 * Lets the user pick one login group from a list and reports the choice through
 * OnSelectedListener. Callers assemble the dialog through builder(), whose setters feed build()
 * and the constructor. onCreateView then lists the groups in a RecyclerView with 8dp dividers.
 * Tapping a row dismisses the dialog and then passes the tapped LoginGroup to the listener, if one
 * was given.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.bean.user.LoginGroup;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LoginDialog extends BaseDialog {

    private Activity context;
    private List<LoginGroup> groupItems;
    private OnSelectedListener selectedListener;

    public interface OnSelectedListener {
        void onSelected(LoginGroup group);
    }

    /**
     * The activity goes only to the superclass; the groups and the listener are kept for
     * onCreateView.
     */
    public LoginDialog(@NonNull Activity context, List<LoginGroup> groupItems, OnSelectedListener selectedListener) {
        super(context);
        this.groupItems = groupItems;
        this.selectedListener = selectedListener;
    }

    /**
     * Collects the three constructor arguments in any order; build() passes whatever was set, with
     * null for anything left out.
     */
    public static class LoginDialogBuilder {
        private Activity context;
        private List<LoginGroup> groupItems;
        private OnSelectedListener selectedListener;

        /**
         * Package-private, so code in other packages gets a builder through LoginDialog.builder().
         */
        LoginDialogBuilder() {
        }

        public LoginDialog build() {
            return new LoginDialog(context, groupItems, selectedListener);
        }

        public LoginDialog.LoginDialogBuilder context(Activity context) {
            this.context = context;
            return this;
        }

        public LoginDialog.LoginDialogBuilder groupItems(List<LoginGroup> groupItems) {
            this.groupItems = groupItems;
            return this;
        }

        public LoginDialog.LoginDialogBuilder selectedListener(OnSelectedListener selectedListener) {
            this.selectedListener = selectedListener;
            return this;
        }

        @Override
        public String toString() {
            return "LoginDialog.LoginDialogBuilder(context=" + this.context + ", groupItems=" + this.groupItems + ", selectedListener=" + this.selectedListener + ")";
        }
    }


    public static LoginDialog.LoginDialogBuilder builder() {
        return new LoginDialog.LoginDialogBuilder();
    }


    @Override
    public View onCreateView(LayoutInflater inflater) {


        View rootView = inflater.inflate(R.layout.dialog_login, null);
        RecyclerView recycler = rootView.findViewById(R.id.group_recycler);
        // The 8dp spacing is converted to pixels for the current screen density before the
        // decoration is added.
        recycler.addItemDecoration(new LineItemDecoration(AutoSizeUtils.dp2px(getContext(), 8)));
        GroupAdapter adapter = new GroupAdapter(groupItems);
        // bindToRecyclerView sets this adapter on the RecyclerView and links the adapter to it.
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Dismissed before the callback, so a listener that opens another screen or dialog
            // starts with this one already closed.
            dismiss();
            if (null != selectedListener) {
                // Looks the tapped group up in the adapter's data by click position.
                selectedListener.onSelected(adapter.getItem(position));
            }
        });

        return rootView;
    }

    static class GroupAdapter extends BaseQuickAdapter<LoginGroup, BaseViewHolder> {
        public GroupAdapter(@Nullable List<LoginGroup> data) {
            super(R.layout.item_group_login, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoginGroup item) {
            // The two names are joined with a hyphen, so group "A" and login "b" show as "A-b",
            // and a null name appears as "null".
            helper.setText(R.id.txt_group, item.getGroupLoginName() + "-" +item.getLoginName());
        }
    }
}
