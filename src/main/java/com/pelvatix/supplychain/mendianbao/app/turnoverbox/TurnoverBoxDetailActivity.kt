/*
 * Shows one turnover box, meaning its name, number and item list, looked up by a code. The code
 * can come from the launch extra, the scan dialog or Enter in the SN field. Each of these goes
 * through `queryBox` or `TurnoverBoxViewModel.queryBoxByCode`. The activity reacts only through
 * three observed LiveData: a loaded box shows the content, refills the list and refocuses the
 * input; an error hides the content and shows a dialog or toast; the loading flag drives the
 * progress indicator. In `onCreate` the ViewModel must be created before `initViews`, because
 * `initViews` reads it for the initial query.
 */
package com.pelvatix.supplychain.mendianbao.app.turnoverbox

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.LineItemDecoration
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.dialog.TipsDialog
import com.pelvatix.supplychain.mendianbao.R
import com.pelvatix.supplychain.mendianbao.bean.turnover.DataTurnoverBox
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanDialog
import com.pelvatix.supplychain.util.ToastUtils
import kotlinx.android.synthetic.main.activity_turnover_box_detail.*

class TurnoverBoxDetailActivity : BaseLoadActivity() {

    companion object {
        private val TAG = TurnoverBoxDetailActivity::class.java.simpleName
        /**
         * A null or empty `scanNumber` opens the screen without an initial lookup.
         */
        fun start(context: Context,scanNumber:String?){
            val intent = Intent(context,TurnoverBoxDetailActivity::class.java)
            intent.putExtra("scanNumber",scanNumber)
            context.startActivity(intent)
        }
    }


    private lateinit var tbViewModel: TurnoverBoxViewModel
    private var adapter: TurnoverBoxAdapter? = null
    private var scanDialog:ScanDialog? = null

    private var scanNumber:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_turnover_box_detail)
        // The ViewModel outlives activity recreation, so its LiveData can already hold a box when
        // `onCreate` runs again.
        tbViewModel = ViewModelProvider(this, TBViewModelFactory())
                .get(TurnoverBoxViewModel::class.java)
        initViews()
        initListener()
        observeViewModel()
    }

    // The parameter only picks visibility: true hides the box header and list, false shows both.
    private fun setContentVisible(showLoading: Boolean) {
        if(showLoading){
            box_info?.visibility = View.GONE
            recycler?.visibility = View.GONE
        }else{
            box_info?.visibility = View.VISIBLE
            recycler?.visibility = View.VISIBLE
        }
    }

    private fun initViews(){
        // Content stays hidden until the first box arrives.
        setContentVisible(true)
        adapter = TurnoverBoxAdapter()
        recycler?.adapter = adapter
        recycler?.addItemDecoration(
                LineItemDecoration().setColor(Color.parseColor("#EAEDF2")))
        scanNumber = intent.getStringExtra("scanNumber")
        scanNumber?.let {
            // Queries only when no box is loaded yet. After a rotation, for example, `boxLiveData`
            // still holds the earlier box, so no second request is sent.
            if (!it.isNullOrEmpty() && tbViewModel.boxLiveData.value == null){
                tbViewModel.queryBoxByCode(it)
            }
        }
        findViewById<LinearLayout>(R.id.bottom_view)?.setOnClickListener {
            showScanDialog()
        }

    }

    private fun initListener(){
        toolbar.showLeft {_ ->
            onBackClick()
        }
        text_sn_code.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                return onKeyEnter(v, keyCode, event!!)
            }
        })
    }

    private fun observeViewModel() {
        // A successful load posts null to `errorLiveData`; the `let` makes that null a no-op
        // instead of an error.
        tbViewModel.boxLiveData.observe(this, Observer {onBoxLoaded(it) })
        tbViewModel.errorLiveData.observe(this, Observer { it?.let { onDataError(it) } })
        tbViewModel.loadingLiveData.observe(this, Observer { onLoadingChanged(it) })
    }

    // A null box still reveals the content; its text fields are then set to null, which a TextView
    // shows as empty.
    private fun onBoxLoaded(it: DataTurnoverBox?){
        setContentVisible(false)
        txt_box_name?.text = it?.demandName
        txt_area_code?.text = it?.boxingNo
        adapter?.setNewData(it?.boxingDetails)
        focusSnInput()
    }

    private fun onBackClick(){
        finish()
    }

    private fun onLoadingChanged(it: Boolean?){
        // Both false and null hide the loading indicator.
        when(it){
            true->this.showLoading()
            else->this.hideLoading()
        }
    }

    private fun onScanResult(code: String?) {
        queryBox(code)
    }

    private fun onKeyEnter(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Enter sends both a down and an up event; acting only on ACTION_DOWN sends one query per
        // press. Returning true consumes the key, and every other key returns false so typing
        // works normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {//回车键
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // Trimmed, so input made only of spaces becomes "", which `queryBox` ignores.
            val code = text_sn_code.text.toString().trim()
            queryBox(code)
            return true
        }
        return false
    }

    // After the user acknowledges a failure, focus returns to the input for the next code.
    private fun onDialogConfirm(d: TipsDialog, which: Int) {
        d.dismiss()
        focusSnInput()
    }


    private fun onDataError(it: UseCaseException?) {
        // Hides the previous box so stale content is not shown next to the error.
        setContentVisible(true)
        this.showDialog(it)
    }

    private fun queryBox(code:String?){
        // Null or empty codes send no request.
        if (!code.isNullOrEmpty()){
            tbViewModel.queryBoxByCode(code)
        }
    }

    // Makes the field focusable before requesting focus, so the next scan or keystroke lands in
    // it.
    private fun focusSnInput(){
        text_sn_code?.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.findFocus()
        }
    }

    private fun showScanDialog(){
        // The dialog is created once and reused, and its listener is attached only at creation, so
        // repeated taps do not stack listeners.
        if (scanDialog == null){
            scanDialog = ScanDialog(this)
            scanDialog?.setOnScanResultListener {code ->
                onScanResult(code)
            }
        }
        scanDialog?.show()
    }


    // Level FAIL opens a cancelable TipsDialog with the code as title and a confirm button that
    // refocuses the input. Every other level shows only a toast of the message. A null exception
    // does nothing.
    override fun showDialog(e: UseCaseException?) {
        e?.let {
            when(it.level){
                UseCaseException.Level.FAIL->{
                    TipsDialog.newBuilder(this)
                            .setTitle(it.code)
                            .setMessage(it.msg)
                            .setCancelable(true)
                            .setButton({ d, which ->
                                onDialogConfirm(d,which)
                            },"确定")
                            .create()
                            .show()
                }
                else->{
                    ToastUtils.showToast(this,it.msg)
                }
            }
        }
    }

}
