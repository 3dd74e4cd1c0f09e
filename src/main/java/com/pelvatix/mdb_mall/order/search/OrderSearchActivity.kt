/*
 * Lets the user edit a product search keyword and hands it back to the calling screen as an
 * activity result. launch opens the screen with request code 101 and passes the starting keyword
 * under the "search" extra. A search action from the keyboard with non-empty text returns
 * RESULT_OK with the text under that same key and closes. Empty text only shows a toast. Back
 * closes without setting a result.
 */
package com.pelvatix.mdb_mall.order.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.githang.statusbar.StatusBarCompat
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.util.ToastUtils

import kotlinx.android.synthetic.main.mall_activity_order_search.*

/**
 * 点单页面 商品搜索界面
 */
class OrderSearchActivity : BaseLoadActivity() {
    companion object {
        @JvmStatic
        fun launch(context: Activity, searchKey: String) {
            context.startActivityForResult(Intent(context, OrderSearchActivity::class.java)
                    .putExtra("search", searchKey), 101)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_order_search)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_new))
        findViewById<ImageView>(R.id.img_back).setOnClickListener { onBackClicked(it) }

        // This runs before the text watcher is attached, so the clear button's first visibility
        // comes from the layout, not from this text.
        edit_search.setText(intent.getStringExtra("search"))
        // The caret is moved to the end of the prefilled keyword.
        edit_search.setSelection(edit_search.text.toString().length)//设置光标位置

        findViewById<ImageView>(R.id.img_search_clear).setOnClickListener { onClearClicked(it) }
        edit_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is hidden only for non-null empty text. Any other text shows it.
                findViewById<ImageView>(R.id.img_search_clear).visibility = if (s != null && s.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        edit_search.setOnEditorActionListener { view, actionId, event -> handleSearchAction(view, actionId, event) }
    }

    private fun handleSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                if (v.text.toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入搜索词")
                } else {
                    // The caller reads the result under the same "search" key that launch uses for
                    // the starting keyword.
                    setResult(Activity.RESULT_OK, Intent().also { it.putExtra("search", v.text.toString()) })
                    finish()
                }
            }
        }
        // The result is true for every action ID, so all editor actions are consumed, not only
        // search.
        return true
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onClearClicked(view: View) {
        edit_search.setText("")
    }
}
