/*
 * A screen that looks up three kinds of stored value, chosen by the radio tabs: a virtual card by
 * number, coupons by card number or mobile plus a coupon code, and a card by number with an
 * optional password. onCreate binds the views, then gets the view model, then wires the listeners.
 * The RadioGroup listener resets the inputs and result views and sets queryMode. The Enter key,
 * IME Done, the query button and the scan callbacks all read queryMode to pick which query runs.
 * Each query shows the loading dialog, and its callbacks dismiss it before showing a result or a
 * toast.
 */
package com.pelvatix.ris_mobile.member.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.adapter.QueryMemberCouponAdapter
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.convertDatePattern
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.invisible
import com.pelvatix.ris_mobile.ris_base.extension.isMobileNumber
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.extension.textString
import com.pelvatix.ris_mobile.ris_base.util.transform
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCouponReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.ZhyQueryCouponInfo
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class CardTicketQueryDialog : BaseActivity() {
    /**
     * Built once and reused for every virtual-card query; only cardNO is overwritten per call, so
     * any other field keeps whatever the lazy initializer set.
     */
    private val queryReq: QueryMemberCardInfoReq by lazy {
        CardTicketQueryDialogQueryReqClosure2()
    }
    /**
     * Reused across coupon queries; queryTicketInfo nulls cardNo and mobile before each call so
     * the previous lookup's identifier is not sent again.
     */
    private val queryCouponReq: QueryMemberCouponReq by lazy {
        CardTicketQueryDialogQueryCouponReqClosure2()
    }
    /**
     * Reused across queries; password and cardnumber are reassigned on every call to
     * queryPinCardInfo.
     */
    private val queryPinReq:PinNuoCardQueryReq by lazy {
       CardTicketQueryDialogQueryPinReqClosure2()
    }
    /**
     * One loading dialog shared by all three queries; every success and failure path dismisses it.
     */
    private val loadingDialog:LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Shows a coupon's explanation text when a row in the coupon list is tapped.
     */
    private val couponDescDialog: CouponDescDialog by lazy { CouponDescDialog(this) }
    // 1: 虚拟卡, 2: 券, 3: 品诺卡
    internal var queryMode = 1

    /**
     * Assigned in initData; any query before onCreate finishes would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var memberViewModel: MemberViewModel
    /**
     * Holds the three tab buttons that selectTab walks to set bold text and checked state.
     */
    private lateinit var tabGroup: List<View>
    /**
     * Created in initView and fed by queryTicketInfo; setListener attaches its item click handler,
     * so initView must run first.
     */
    private lateinit var memberCouponAdapter: QueryMemberCouponAdapter

    /**
     * Order matters: initView creates memberCouponAdapter, which setListener uses. Because
     * setListener runs last, the initial selectTab in initView fires no group change listener, so
     * the reset logic does not run at startup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_card_ticket_query)
        initView()
        initData()
        setListener()
    }

    private fun initData() {
        // NewInstanceFactory needs a no-argument constructor on MemberViewModel; the instance is
        // scoped to this activity.
        memberViewModel = ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(MemberViewModel::class.java)

    }

    private fun initView() {
        tabGroup = listOf(
            findViewById<RadioButton>(R.id.rb_virtual_card),
            findViewById<RadioButton>(R.id.rb_ticket),
            findViewById<RadioButton>(R.id.rb_pin_card)
        )
        findViewById<RecyclerView>(R.id.recycler_coupon).apply {
            memberCouponAdapter = QueryMemberCouponAdapter()
            adapter = memberCouponAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Marks the virtual-card tab checked and bold, which matches the starting value 1 of
        // queryMode.
        selectTab(R.id.rb_virtual_card)

    }

    /**
     * Checks and bolds the button whose id matches and unchecks the others; for example, rb_ticket
     * leaves only the second button bold. Setting a button to the state it already has changes
     * nothing, so calling this from the group's change listener does not loop.
     */
    private fun selectTab(id: Int) {
        tabGroup.forEach {
            if (it is RadioButton) {
                val isCheck = id == it.id
                it.paint.isFakeBoldText = isCheck
                it.isChecked = isCheck
            }
        }
    }

    /**
     * 清除输入框
     */
    private fun clearInputs() {
        // Each setText also fires the after-text listeners attached to et_search and et_card_no in
        // setListener.
        findViewById<AppCompatEditText>(R.id.et_search).setText("")
        findViewById<AppCompatEditText>(R.id.et_card_no).setText("")
        findViewById<AppCompatEditText>(R.id.et_password).setText("")
    }

    /**
     * Accepts the response only when the result list has exactly one entry; a null list, an empty
     * list or several entries all end in the same error toast with the inputs cleared.
     */
    private fun showCardInfo(cardInfoResp: QueryMemberCardInfoResp) {
        loadingDialog.dismiss()
        val resultList = cardInfoResp.cardInfoResultList
        if (resultList == null || resultList.isEmpty() || resultList.size != 1) {
            showError("卡信息查询失败")
        } else {
            val result = resultList[0]
            findViewById<Group>(R.id.group_balance).show()
            findViewById<Group>(R.id.group_desc).show()

            // The balance goes through its string form into BigDecimal and is shown as formatted
            // by transform.
            findViewById<AppCompatTextView>(R.id.tv_balance).text =
                BigDecimal("${result.cardBalance}").transform()
            // A last transaction time of "0" is shown as a no-record label; any other value is
            // converted from yyyyMMdd to yyyy-MM-dd. If the additional info or the time is null,
            // the text is set to null.
            findViewById<TextView>(R.id.tv_date).text =
                if ("0".equals(
                        result.cardAdditionalInfo?.lastTransTime
                    )
                ) "无记录" else result.cardAdditionalInfo?.lastTransTime?.let {
                    it.convertDatePattern(
                        "yyyyMMdd",
                        "yyyy-MM-dd"
                    )
                }
            // The remark is split on "&": the first part fills tv_desc and the second fills
            // tv_status. For "A&B", the description is A and the status is B; for "A" alone,
            // tv_status keeps its previous text.
            result.cardRemark?.split("&")?.let {
                if (it.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tv_desc).text = it[0]
                    if (it.size > 1) {
                        findViewById<AppCompatTextView>(R.id.tv_status).text = it[1]
                    }
                }

            }
        }
    }

    /**
     * Clears all three inputs before the toast, so a failed lookup leaves nothing to resubmit.
     */
    fun showError(content: String) {
        clearInputs()
        ToastUtil.showToast(content, this)
    }

    private fun queryVirtualCard(cardStr: String) {
        // An empty number returns silently, with no toast, unlike the other two queries.
        if (cardStr.isEmpty()) {
            return
        }
        SoftInputUtil.hideSoftInput(this, findViewById<AppCompatEditText>(R.id.et_search).windowToken)
        queryReq.cardNO = cardStr
        loadingDialog.showLoading("查询中，请稍等...")
        memberViewModel.queryVirtualCardInfo(queryReq, false, {
            showCardInfo(it)

        }, {
            // Inputs are cleared on every failure. That one error code gets the generic card
            // message; any other error shows the server message, or nothing when the message is
            // null.
            clearInputs()
            loadingDialog.dismiss()
            if ("1211114006" == it.code) {
                showError("卡信息查询失败")
            } else {
                it.message?.let {
                    ToastUtil.showToast(it, this)
                }
            }
        })
    }

    private fun queryTicketInfo()  {
        // The card number or mobile field is required; the coupon code from et_search may be empty
        // and is still sent as giftPWD.
        if(findViewById<AppCompatEditText>(R.id.et_card_no).textString().isEmpty()) {
            ToastUtil.showToast(getString(R.string.please_input_card_no_mobile), this)
            return
        }
        loadingDialog.showLoading("查询中，请稍等...")
        // Both identifiers are reset because the request object is reused; otherwise a mobile from
        // an earlier query could be sent along with a new card number.
        queryCouponReq.cardNo = null
        queryCouponReq.mobile = null
        findViewById<AppCompatEditText>(R.id.et_card_no).let {
            val cardNoOrMobile = it.textString()
            // Input that isMobileNumber accepts goes into mobile, and anything else goes into
            // cardNo, so exactly one of the two is set per query.
            if (cardNoOrMobile.isMobileNumber()) {
                queryCouponReq.mobile = cardNoOrMobile
            } else {
                queryCouponReq.cardNo = cardNoOrMobile
            }
        }
        queryCouponReq.giftPWD = findViewById<AppCompatEditText>(R.id.et_search).textString()
        memberViewModel.queryMemberCoupon(queryCouponReq, {
            loadingDialog.dismiss()
           // Replaces the whole list with the response, so results from an earlier query do not
           // stay visible.
           memberCouponAdapter.setNewData(it.zhyQueryCouponInfos)

        }, {
            loadingDialog.dismiss()
            it.message?.let {
                ToastUtil.showToast(it, this)
            }
        })
    }



    /**
     * 查询品诺卡
     */
    private fun queryPinCardInfo() { // 密码为空时传 0
        SoftInputUtil.hideSoftInput(this, findViewById<AppCompatEditText>(R.id.et_search).windowToken)
        // In this mode the card number comes from et_card_no, while et_search is invisible; an
        // empty number shows the hint as a toast and sends nothing.
        val textLength = findViewById<AppCompatEditText>(R.id.et_card_no).textString().length
        if (textLength == 0) {
            ToastUtil.showToast(getString(R.string.pinnuo_card_hint), this)
            return
        }
        loadingDialog.showLoading("查询中，请稍等...")
        queryPinReq.password = findViewById<AppCompatEditText>(R.id.et_password).textString()
        if(findViewById<AppCompatEditText>(R.id.et_password).textString().isEmpty()){
            queryPinReq.password = "0"
        }

        queryPinReq.cardnumber = findViewById<AppCompatEditText>(R.id.et_card_no).textString()
        memberViewModel.queryPinNuo(queryPinReq,
            {
                loadingDialog.dismiss()
                findViewById<Group>(R.id.group_balance).show()
                // Only the balance applies to this card type; invisible keeps the description
                // area's space without showing stale date or status text.
                findViewById<Group>(R.id.group_desc).invisible()

                findViewById<AppCompatTextView>(R.id.tv_balance).text =
                    BigDecimal("${it.EnableValue}").transform()

            },
            {
                loadingDialog.dismiss()
                it.message?.let {
                    ToastUtil.showToast(it, this)
                }
            })
    }

    /**
     * Binds listeners to the components in the view.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    fun setListener() {

        // Only ACTION_DOWN of Enter runs a query and consumes the event, so one key press queries
        // once; ACTION_UP and other keys return false and pass through.
        findViewById<AppCompatEditText>(R.id.et_search).setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    when (event.action) {
                        KeyEvent.ACTION_DOWN -> {
                            when(queryMode){
                                1 -> queryVirtualCard(findViewById<AppCompatEditText>(R.id.et_search).textString())
                                2 -> queryTicketInfo()
                                else -> queryPinCardInfo()
                            }
                            true
                        }
                        else -> false
                    }
                }

                else -> false
            }
        }

        // The soft keyboard's Done action takes the same queryMode dispatch as the Enter key and
        // the query button.
        findViewById<AppCompatEditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    when(queryMode){
                        1 -> queryVirtualCard(findViewById<AppCompatEditText>(R.id.et_search).textString())
                        2 -> queryTicketInfo()
                        else -> queryPinCardInfo()
                    }

                    true
                }

                else -> false
            }
        }

        // The query button uses the same three-way dispatch; any queryMode other than 1 or 2 runs
        // the card-with-password query.
        findViewById<RoundTextView>(R.id.tv_read).setOnClickListener {
            when(queryMode){
                1 -> queryVirtualCard(findViewById<AppCompatEditText>(R.id.et_search).textString())
                2 -> queryTicketInfo()
                else -> queryPinCardInfo()
            }
        }





        // throttleFirst drops clicks within one second of the last accepted one, so a double tap
        // opens one scanner. The scan result fills et_card_no; mode 1 also queries it directly,
        // and mode 2 only fills the field. In mode 3 the text is overwritten with a cleaned copy:
        // ":1", newlines, spaces, NUL characters and a fixed link prefix are removed.
        findViewById<AppCompatImageView>(R.id.iv_no_search).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                NewScanDialog(
                    this, scanType = 2, queryCallback = {
                        findViewById<AppCompatEditText>(R.id.et_card_no).setText(it)
                        if (queryMode == 1) queryVirtualCard(it)

                        if (queryMode == 3) {
                            findViewById<AppCompatEditText>(R.id.et_card_no).setText(
                                it.replace(":1", "").replace("\n", "").replace(" ", "")
                                    .replace("\u0000", "").replace("http://weixin.qq.com/r/CTg_JsTEiJn3rYBF920b", "")
                            )
                        }
                    }).show()
            }

        // The scan result goes into et_search. Mode 1 queries it as a virtual card, and mode 2
        // runs the coupon query, which still needs et_card_no filled. Mode 3 only fills the field.
        findViewById<AppCompatImageView>(R.id.iv_coupon_search).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                NewScanDialog(
                    this,
                    scanType = 2,
                    queryCallback = {
                        findViewById<AppCompatEditText>(R.id.et_search).setText(it)
                        if (queryMode == 1) {
                            queryVirtualCard(it)
                        }

                        if (queryMode == 2) {
                            queryTicketInfo()
                        }
                    }).show()
            }

        // Closes the screen; throttled like the other icon clicks.
        findViewById<RoundTextView>(R.id.tv_close).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finish()

        }
        findViewById<AppCompatImageView>(R.id.iv_clear).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {

            findViewById<AppCompatEditText>(R.id.et_search).setText("")
        }
        findViewById<AppCompatImageView>(R.id.iv_no_clear).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            findViewById<AppCompatEditText>(R.id.et_card_no).setText("")
        }
        // After-text handlers for both fields; clearInputs and the tab reset trigger them too,
        // because they call setText.
        findViewById<AppCompatEditText>(R.id.et_search).addTextChangedListenerDsl {
            afterTextChanged(CardTicketQueryDialogSetListenerClosure9x1(this@CardTicketQueryDialog))
        }
        findViewById<AppCompatEditText>(R.id.et_card_no).addTextChangedListenerDsl {
            afterTextChanged(CardTicketQueryDialogSetListenerClosure10x1(this@CardTicketQueryDialog))
        }

        // Every tab change first hides result views, hides the extra inputs and clears the text.
        // Then the matching branch shows the views for its mode and sets queryMode. Each branch
        // returns the tab id for selectTab; any id other than the two named ones is handled as the
        // coupon tab.
        findViewById<RadioGroup>(R.id.rg_menu).setOnCheckedChangeListener { _, checkedId ->
            findViewById<Group>(R.id.group_balance).hide()
            findViewById<RecyclerView>(R.id.recycler_coupon).hide()
            findViewById<Group>(R.id.group_desc).invisible()
            findViewById<AppCompatEditText>(R.id.et_card_no).hide()
            findViewById<AppCompatImageView>(R.id.iv_no_search).hide()
            findViewById<AppCompatEditText>(R.id.et_password).hide()
            findViewById<AppCompatEditText>(R.id.et_search).show()
            findViewById<AppCompatEditText>(R.id.et_card_no).setText("")
            findViewById<AppCompatImageView>(R.id.iv_coupon_search).hide()
            findViewById<AppCompatEditText>(R.id.et_password).setText("")
            findViewById<AppCompatEditText>(R.id.et_search).setText("")
            findViewById<RoundTextView>(R.id.tv_read).show()
            val selectTagId: Int = when (checkedId) {
                R.id.rb_virtual_card -> {
                        queryMode = 1
                        findViewById<AppCompatImageView>(R.id.iv_coupon_search).show()
                        findViewById<AppCompatEditText>(R.id.et_search).setHint(R.string.please_input_or_scan_virtual_card)
                        findViewById<RoundTextView>(R.id.tv_read).setText(R.string.query)
                        R.id.rb_virtual_card
                }

                R.id.rb_pin_card -> {
                        queryMode = 3
                        findViewById<AppCompatEditText>(R.id.et_card_no).show()
                        findViewById<AppCompatImageView>(R.id.iv_no_search).show()
                        findViewById<AppCompatEditText>(R.id.et_card_no).requestFocus()
                        findViewById<AppCompatEditText>(R.id.et_search).invisible()
                        findViewById<AppCompatEditText>(R.id.et_password).show()
                        findViewById<AppCompatEditText>(R.id.et_card_no).setHint(R.string.pinnuo_card_hint)
                        findViewById<RoundTextView>(R.id.tv_read).setText(R.string.query)
                        R.id.rb_pin_card
                }

                else -> {
                        findViewById<RecyclerView>(R.id.recycler_coupon).show()
                        findViewById<AppCompatEditText>(R.id.et_card_no).show()
                        findViewById<AppCompatImageView>(R.id.iv_no_search).hide()
                        findViewById<AppCompatImageView>(R.id.iv_coupon_search).show()
                        findViewById<AppCompatEditText>(R.id.et_card_no).requestFocus()
                        // Empties the coupon list so results from an earlier coupon query do not
                        // show on the fresh tab.
                        memberCouponAdapter.setNewData(listOf<ZhyQueryCouponInfo>())
                        queryMode = 2
                        findViewById<AppCompatEditText>(R.id.et_card_no).setHint(R.string.please_input_card_no_mobile)
                        findViewById<AppCompatEditText>(R.id.et_search).setHint(R.string.please_input_or_scan_ticket)
                        findViewById<RoundTextView>(R.id.tv_read).setText(R.string.query)

                        R.id.rb_ticket
                }
            }
            selectTab(selectTagId)
            // Runs after the branch's focus and hint changes, so the mode's fields start empty
            // even if a text listener refilled one.
            clearInputs()

        }
        // The row's data is cast to ZhyQueryCouponInfo, which holds because the adapter is only
        // fed coupon lists from queryTicketInfo and the tab reset.
        memberCouponAdapter.setOnItemClickListener { _, _, position ->

            couponDescDialog.showDescription((memberCouponAdapter.data[position] as ZhyQueryCouponInfo).explanation)
        }
    }

}
