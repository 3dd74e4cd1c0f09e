/*
 * Lets the user look up member cards by mobile number, by card number or by an NFC read, and
 * attach one of them to the current order. Four view models come from the activity's scope and
 * share state with other screens: PosViewModel holds the chosen card and the order,
 * MemberViewModel runs the query and keeps the last card list, and GoodViewModel updates the
 * order's goods. onViewCreated builds the views and listeners, and every onResume then reloads the
 * saved card and list into the adapter. Picking a card goes on to member payment or pops back,
 * depending on the fromType argument.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.adapter.MemberCardAdapter
import com.pelvatix.ris_mobile.mobile.viewmodel.IntegralViewModel
import com.pelvatix.ris_mobile.nfc.NfcReader
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_base.extension.isMobileNumber
import com.pelvatix.ris_mobile.ris_core.service.good.UpdateSelectGoodParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.search.view.EmptyView
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.is18DigitSpecialCode
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_member.*
import qiu.niorgai.StatusBarCompat
import com.pelvatix.ris_mobile.ris_base.extension.textOf
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.clicks

class MemberCardFragment : BaseFragment(), OnRefreshLoadMoreListener {

    companion object {
    }

    /**
     * Set in initView from activity-scoped providers, so it is shared with other fragments in the
     * same activity; touching it before onViewCreated throws.
     */
    private lateinit var posViewModel: PosViewModel
    private lateinit var memberViewModel: MemberViewModel
    private lateinit var goodViewModel: GoodViewModel
    private lateinit var memberCardAdapter: MemberCardAdapter
    private lateinit var integralViewModel: IntegralViewModel

    private var nfcReader: NfcReader? = null

    /**
     * Created in bindListeners; queryCardInfo depends on it existing.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Snapshot of PosViewModel.cardInfo, taken again on each resume.
     */
    private var cardInfoResult: CardInfoResult? = null
    private var fromType = 0 //来源：1 选卡后进入会员支付  3 寻券，登录成功后发送通知
    private var queryType = 0 //搜索类型；1NFC

    /**
     * Built once, when the fragment is constructed, from the store's group and shop IDs.
     * customerMobile and cardNO are overwritten before every query, so one instance serves all
     * searches.
     */
    private val queryMemberCardInfoReq = QueryMemberCardInfoReq(
        App.service.basicData.store().groupID,
        App.service.basicData.store().shopID
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_member, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Paired with enable in onResume, so NFC reads arrive only while this screen is in the
        // foreground.
        nfcReader?.disable(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        nfcReader?.enable(requireActivity())
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_EAEDF2))
        StatusBarCompat.changeToLightStatusBar(requireActivity())
        // Runs on every resume, so coming back from the add-member or scan screens shows whatever
        // card PosViewModel now holds.
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initView creates the view models and the adapter, and bindListeners
        // creates loadingDialog; both must exist before onResume calls initData.
        initView()
        bindListeners()
    }

    private fun initData() {
        cardInfoResult = posViewModel.cardInfo.value

        // Restores the list kept in MemberViewModel, so earlier results survive leaving and
        // returning.
        memberCardAdapter.setNewData(memberViewModel.cardInfoLiveData.value)

        // Only when a member is already chosen: prefill the search field with their mobile, mark
        // their card as selected and show the bottom bar and the clear-member button.
        cardInfoResult?.let {
            queryType = it.queryType
            acet_search.setText(it.customerMobile)
            acet_search.requestFocus()
            memberCardAdapter.setSelectedCardNo(it.cardNO)
            view_bottom.show()
            actv_clear_member.show()
        }
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {

        arguments?.let {
            // getInt gives 0 when the key is absent; fromType 0 then takes neither the pay path
            // nor the coupon path and just pops back.
            fromType = it.getInt("fromType")
        }

        integralViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(IntegralViewModel::class.java)

        memberViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(MemberViewModel::class.java)

        posViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PosViewModel::class.java)

        goodViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(GoodViewModel::class.java)

        val recyclerView = rv_list
        memberCardAdapter = MemberCardAdapter()
        recyclerView.adapter = memberCardAdapter
        recyclerView.addItemDecoration(SpaceItemDecoration(10))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)

        // Marks the tapped card, stores the whole list for later restores, makes the card the
        // order's member and updates goods; fromType 1 then goes to member pay, and any other
        // value goes back.
        memberCardAdapter.setOnItemClickListener { adapter, _, position ->
            val result = memberCardAdapter.data[position]
            memberCardAdapter.setSelectedCardNo(result.cardNO)
            memberViewModel.cardInfoLiveData.value = memberCardAdapter.data
            posViewModel.updateMemberData(result)
            updateShoppingGoods()
            if (fromType == 1) {
                findNavController().navigate(R.id.action_memberCardFragment_to_memberPayFragment)
                return@setOnItemClickListener
            } else {
                navigateBack()
            }
        }

        nfcReader = NfcReader.getInstance()
        // When the reader is unavailable or null, listening stays off and typed search still
        // works.
        val nfcEnable = nfcReader?.isAvailable(requireActivity()) ?: false
        if (nfcEnable) {
            // The value read is put into the search field, queryType is set to 1 and a query runs
            // at once.
            nfcReader?.listen(requireActivity()) {
                acet_search.setText(it)
                queryType = 1
                queryCardInfo()
            }
        }
    }

    private fun queryCardInfo(resetQueryType: Boolean = false) {
        // A query runs only for non-empty text that is not an 18-digit special code; anything
        // else, including an empty field on pull-to-refresh, closes the indicators and shows the input hint toast.
        if (acet_search.textOf()
                .isNotEmpty() && !acet_search.textOf()
            .is18DigitSpecialCode()
        ) {
            // Both fields are cleared so only one criterion is sent: text that passes
            // isMobileNumber goes as customerMobile, and anything else goes as cardNO.
            queryMemberCardInfoReq.customerMobile = null
            queryMemberCardInfoReq.cardNO = null
            if (acet_search.textOf()
                    .isMobileNumber()
            ) {
                queryMemberCardInfoReq.customerMobile = acet_search.textOf()
            } else {
                queryMemberCardInfoReq.cardNO = acet_search.textOf()
            }

            loadingDialog.showLoading()
            memberViewModel.queryMemberCardInfo(queryMemberCardInfoReq, { result ->
                loadingDialog.dismiss()
                srl_refresh.finishLoadMore(0)
                srl_refresh.finishRefresh(0)
                // The old list is dropped on every successful response before deciding between the
                // empty view and new data.
                memberCardAdapter.data.clear()
                if (result.cardInfoResultList.isNullOrEmpty()) {
                    setEmptyView()
                    return@queryMemberCardInfo
                }

                result.cardInfoResultList.apply {
                    // resetQueryType is true only for the keyboard search action, which sets each
                    // result's queryType to 0; refresh and NFC keep the values from the server.
                    if (resetQueryType) forEach {
                        it.queryType = 0
                    }
                    memberCardAdapter.data.addAll(this)
                }

                // A single match is selected automatically, as a tap would do but without
                // navigating; with two or more matches the user must tap one.
                if (memberCardAdapter.data.size == 1) {
                    posViewModel.updateMemberData(result.cardInfoResultList[0])
                    view_bottom.show()
                    actv_clear_member.show()
                    memberCardAdapter.setSelectedCardNo(result.cardInfoResultList[0].cardNO)
                    memberViewModel.cardInfoLiveData.value = memberCardAdapter.data
                }

                memberCardAdapter.notifyDataSetChanged()
            }, {
                loadingDialog.dismiss()
                srl_refresh.finishLoadMore(0)
                srl_refresh.finishRefresh(0)
                // This one error code shows the empty view instead of a toast; other errors show
                // their message, if any, and leave the previous list on screen.
                if (it.code == "1211108021") {
                    setEmptyView()
                    return@queryMemberCardInfo
                }
                it.message?.let { message ->
                    ToastUtil.show(message, requireContext())
                }
            })
            return
        }
        // Reached for empty text or an 18-digit special code; finishing both indicators stops a
        // pull-to-refresh from spinning.
        srl_refresh.finishLoadMore(0)
        srl_refresh.finishRefresh(0)
        ToastUtil.show(requireContext().getString(R.string.hint_input_card_mobile), requireContext())
    }

    private fun navigateBack() {
        if (fromType == 3) {
            // With fromType 3, posts true on this LiveEventBus key before popping, so the listener
            // learns that a member was set. Back, clear member and non-pay card picks all go
            // through here.
            LiveEventBus.get<Boolean>("key_coupon_member_login_success").post(true)
        }
        findNavController().popBackStack()
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {

        loadingDialog = LoadingDialog(requireContext())

        // Each click stream keeps only the first event per second, which stops a double tap from
        // navigating twice.
        aciv_back.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onBackClick(it) }

        actv_clear_member.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onClearMemberClick(it) }

        aciv_clear.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onClearSearchClick(it) }

        iv_add.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onAddMemberClick(it) }

        iv_scan.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onScanClick(it) }

        // Only shows or hides the clear icon; typing alone never starts a query.
        acet_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    aciv_clear.hide()
                } else {
                    aciv_clear.show()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Every action returns true and is consumed; only IME_ACTION_SEARCH starts a query, with
        // resetQueryType set.
        acet_search.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }

        // The same listener gets both refresh and load-more events, and onLoadMore does nothing.
        srl_refresh.setEnableRefresh(true)
        srl_refresh.setOnRefreshLoadMoreListener(this)
    }

    private fun setEmptyView() {
        // Clearing the data first lets the adapter show the empty view.
        memberCardAdapter.setNewData(emptyList())
        memberCardAdapter.setEmptyView(
            EmptyView(requireContext())
                .setEmptyText("暂无结果～")
                .setIcon(R.mipmap.icon_order_empty)
        )
    }

    private fun updateShoppingGoods() {
        // Goods are updated only when the order has goods and isOnlyMemberSubject is true; the
        // callback's result is ignored.
        if (posViewModel.hasGoods()) {
            if (posViewModel.isOnlyMemberSubject()) {
                goodViewModel.updateSelectGoods(UpdateSelectGoodParams(posViewModel.currentOrder)) {}
                return
            }
        }
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    private fun onClearMemberClick(view: View) {
        // Removes the member from the order and clears the shared list and selection, then leaves
        // through navigateBack, so fromType 3 still posts its event.
        posViewModel.exitMember()
        memberViewModel.cardInfoLiveData.value = null
        memberCardAdapter.setSelectedCardNo("")
        memberCardAdapter.setNewData(listOf())
        navigateBack()
    }

    private fun onClearSearchClick(view: View) {
        // Fires the TextWatcher, which hides the clear icon.
        acet_search.setText("")
    }

    private fun onAddMemberClick(view: View) {
        findNavController().navigate(R.id.action_memberCardFragment_to_addMemberFragment)
    }

    private fun onScanClick(view: View) {
        findNavController().navigate(R.id.action_memberCardFragment_to_memberLoginByScanFragment)
    }

    private fun onSearchEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            queryCardInfo(true)
        }
        return true
    }

    /**
     * Pull-to-refresh repeats the query for the current text without resetting queryType.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        queryCardInfo()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }
}
