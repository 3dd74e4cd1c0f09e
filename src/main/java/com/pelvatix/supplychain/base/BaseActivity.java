/*
 * Gives every screen a Context field set in onCreate, lookup helpers that ignore an unknown view
 * id instead of throwing, and the id and display name of the page. The display name comes from a
 * PageName annotation on the concrete class when it has one; otherwise the simple class name is
 * used.
 */
package com.pelvatix.supplychain.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvatix.supplychain.base.util.PageName;

/**
 * Base of the store app's screens: the screen's context, typed view lookup, and the page id and
 * name that identify the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until onCreate runs, so it must not be read from field initialisers or constructors.
     */
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so a subclass that reads mContext after its own super
        // call finds it set.
        mContext = this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
        // the result, not here.
        return (T) findViewById(id);
    }

    public void setText(@IdRes int id, CharSequence text) {
        TextView view = findViewById(id);
        // An id missing from the layout makes this a no-op.
        if (view != null) view.setText(text);
    }

    public void setVisible(@IdRes int id, boolean visible) {
        View view = findViewById(id);
        // False uses GONE rather than INVISIBLE, so the view also gives up its space in the
        // layout.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) view.setOnClickListener(listener);
    }

    /**
     * The screen's id; by default its class name.
     */
    public String getPageID() {
        // getClass is the concrete subclass, so a screen class OrderListActivity reports
        // "OrderListActivity".
        return getClass().getSimpleName();
    }

    /**
     * The screen's name as the user knows it: its @PageName, else its page id.
     */
    public String getPageName() {
        // Only the runtime class is checked, so an annotation on a superclass does not name its
        // subclasses.
        PageName pageName = getClass().getAnnotation(PageName.class);
        return pageName == null ? getPageID() : pageName.value();
    }
}
