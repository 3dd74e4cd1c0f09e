/*
 * Provides the same load-view callbacks as BaseLoadActivity, but it sends dialogs and toasts to
 * the host activity or context and checks on every call that the fragment is still attached. The
 * view helpers search rootView, which the subclass must assign; until then findView falls back to
 * the fragment's own view. BaseLazyFragment, which extends this class, keeps its inflated view in
 * a separate mRootView field, so rootView must also be set there for these helpers to find
 * anything.
 */
package com.pelvatix.supplychain.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.Loading;
import com.pelvatix.supplychain.util.ToastUtils;

/**
 * A fragment that loads: the loading dialog, toasts and the error dialog, on its activity.
 */
public abstract class BaseLoadFragment extends BaseFragment implements ILoadView {
    /** The fragment's view, set by the subclass when it inflates its layout. */
    protected View rootView;

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        // Returns null, without throwing, while rootView is unset.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    /** Before onCreateView returns the fragment has no view yet: lookups go to rootView once it is set. */
    @Override
    public <T extends View> T findView(@IdRes int id) {
        // When rootView is null this falls back to getView, which is also null before onCreateView
        // returns, so both paths give null at that point.
        return rootView == null ? super.findView(id) : findViewById(id);
    }

    public void setText(@IdRes int id, CharSequence text) {
        // An unset rootView or an unknown id yields null, and the call then does nothing.
        TextView view = findViewById(id);
        if (view != null) view.setText(text);
    }

    public void setVisible(@IdRes int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) view.setOnClickListener(listener);
    }

    @Override
    public void showLoading() {
        // getActivity is null once the fragment is detached, so the activity is checked before a
        // dialog is attached to it.
        FragmentActivity activity = getActivity();
        if (isActive() && activity != null) Loading.instance().show(activity);
    }

    @Override
    public void hideLoading() {
        Loading.instance().dismiss();
    }

    /**
     * As BaseLoadActivity.showDialog: code as title, message as text, the button runs the
     * error's action.
     */
    @Override
    public void showDialog(UseCaseException e) {
        FragmentActivity activity = getActivity();
        // The activity is read into a local once, so the value that was checked is the same one
        // the builder receives.
        if (!isActive() || activity == null) return;
        TipsDialog.newBuilder(activity)
                .setTitle(e.getCode())
                .setMessage(e.getMsg())
                .setCancelable(e.getAction() == null)
                .setButton((dialog, which) -> {
                    dialog.dismiss();
                    // As in the activity, the dialog closes before the error's action runs.
                    if (e.getAction() != null) e.getAction().onFunc();
                }, "知道了")
                .create()
                .show();
    }

    @Override
    public void showToast(String msg) {
        // getContext is null when the fragment is detached; the toast is then dropped.
        if (getContext() != null) ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public boolean isActive() {
        // isAdded is false before attach and after removal, and a finishing host also counts as
        // inactive, so answers that arrive during teardown are dropped.
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public LifecycleOwner getOwner() {
        // Returns the fragment itself, not its view lifecycle, so work bound here lives until the
        // fragment is destroyed, not just its view.
        return this;
    }
}
