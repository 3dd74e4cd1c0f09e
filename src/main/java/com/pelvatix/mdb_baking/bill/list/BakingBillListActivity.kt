/*
 * Shows baking purchase bills on four tabbed pages, one per status, each tab with a count badge.
 * The presenter loads all statuses together and calls showBillList. That stores each count on its
 * tab key, pushes the records into the matching fragment, then redraws the tab labels. Loading
 * runs on every resume, on pull-to-refresh, and on a RefreshBaking event, which only arrives
 * between onStart and onStop.
 */
package com.pelvatix.mdb_baking.bill.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.bill.list.BakingBillListContract.IBakingBillListView
import com.pelvatix.mdb_baking.bill.list.BakingBillListContract.IBillListFragment
import com.pelvatix.mdb_baking.event.RefreshBaking
import com.pelvatix.mdb_baking.util.visibility
import com.pelvatix.mdb_bill.enum_.PurBillStatus.UNKNOWN
import com.pelvatix.mdb_bill.enum_.PurBillStatus.UN_DELIVERY
import com.pelvatix.mdb_bill.enum_.PurBillStatus.UN_INSPECTION
import com.pelvatix.mdb_bill.enum_.PurBillStatus.UN_RECEIVE
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.model.baking.BakingStatus
import com.pelvatix.supplychain.util.Utils
import kotlinx.android.synthetic.main.baking_activity_bill_list.*
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.view.ViewGroup

class BakingBillListActivity : BaseLoadActivity(), IBakingBillListView {
    private lateinit var mAdapter: FragmentAdapter
    private lateinit var mPresenter: BakingBillListPresenter
    /**
     * Built when the activity object is constructed. The insertion order of this linked map fixes
     * the page order and tab order, and onCreate and notifyTab index the key list by that order.
     */
    private val fragmentMap: LinkedHashMap<TabItem, IBillListFragment> = getFragmentMap()

    companion object {
        private const val KEY_STATUS = "key_status"

        fun start(context: Context, status: String) {
            val intent = Intent(context, BakingBillListActivity::class.java)
            intent.putExtra(KEY_STATUS, status)
            context.startActivity(intent)
        }
    }

    /**
     * Each TabItem pairs a status key with its title and a count starting at 0; the four pages are
     * separate instances of the same fragment class.
     */
    private fun getFragmentMap(): LinkedHashMap<TabItem, IBillListFragment> {
        return linkedMapOf(
                TabItem(UNKNOWN.key, "全部", 0) to BakingBillListFragment(),
                TabItem(UN_RECEIVE.key, "待接单", 0) to BakingBillListFragment(),
                TabItem(UN_DELIVERY.key, "待发货", 0) to BakingBillListFragment(),
                TabItem(UN_INSPECTION.key, "待收货", 0) to BakingBillListFragment()
        )
    }

    /**
     * Uses the tab index directly into the key list, so tab count must match the map size. A count
     * of 0 hides the badge; num 3 shows "3".
     */
    private fun notifyTab() {
        val list = fragmentMap.keys.toList()
        for (index in 0 until tablayout.tabCount) {
            tablayout.getTabAt(index)?.customView?.apply {
                findViewById<TextView>(R.id.txt_status)?.text = list[index].title
                findViewById<TextView>(R.id.txt_num)?.apply {
                    this.visibility = visibility(list[index].num > 0)
                    this.text = list[index].num.toString()
                }
            }
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // Stops the pull-to-refresh spinner once a load finishes, whichever trigger started it.
        if (srlayout_content.isRefreshing)
            srlayout_content.isRefreshing = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.baking_activity_bill_list)
        this.mPresenter = BakingBillListPresenter.newInstance(this)
        toolbar.showLeft {
            finish()
        }
        srlayout_content.setOnRefreshListener {
            mPresenter.loadBakingBill(false)
        }
        // The adapter holds the same fragment instances as fragmentMap, so showBillList can reach
        // each page through the map values.
        mAdapter = FragmentAdapter(supportFragmentManager, fragmentMap.values.toList())
        vp_content.adapter = mAdapter
        vp_content.pageMargin = AutoSizeUtils.dp2px(Utils.getContext(), 10f)
        // setupWithViewPager creates the tabs from the adapter, so custom tab views can only be
        // attached after this.
        tablayout.setupWithViewPager(vp_content)

        // Each tab gets the custom layout with its badge hidden until counts arrive. The tab whose
        // status equals the extra is selected without animation; if none matches, the pager stays
        // on the first page.
        val status = intent.getStringExtra(KEY_STATUS)
        val list = fragmentMap.keys.toList()
        for (index in list.indices) {
            tablayout.getTabAt(index)?.setCustomView(R.layout.baking_tab_bill)?.apply {
                customView?.findViewById<TextView>(R.id.txt_status)?.text = list[index].title
                customView?.findViewById<TextView>(R.id.txt_num)?.apply {
                    this.visibility = View.GONE
                }
            }
            if (list[index].status == status)
                vp_content.setCurrentItem(index, false)
        }
    }

    /**
     * Sticky, so a sticky RefreshBaking posted while the activity was stopped is delivered as soon
     * as onStart registers again.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: RefreshBaking) {
        mPresenter.loadBakingBill(true)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onStart() {
        super.onStart()
        // EventBus rejects registering the same subscriber twice, hence the checks around register
        // and unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * A null status gives its tab a count of 0 and an empty list; entries whose key matches none
     * of the four cases are left unchanged.
     */
    override fun showBillList(unknown: BakingStatus?,
                              unReceive: BakingStatus?,
                              unDelivery: BakingStatus?,
                              unInspection: BakingStatus?) {
        fragmentMap.forEach {
            when (it.key.status) {
                UNKNOWN.key -> {
                    it.key.num = unknown?.num ?: 0
                    it.value.refreshView(unknown?.recodes ?: arrayListOf())
                }
                UN_RECEIVE.key -> {
                    it.key.num = unReceive?.num ?: 0
                    it.value.refreshView(unReceive?.recodes ?: arrayListOf())
                }
                UN_DELIVERY.key -> {
                    it.key.num = unDelivery?.num ?: 0
                    it.value.refreshView(unDelivery?.recodes ?: arrayListOf())
                }
                UN_INSPECTION.key -> {
                    it.key.num = unInspection?.num ?: 0
                    it.value.refreshView(unInspection?.recodes ?: arrayListOf())
                }
                else -> {}
            }

        }
        // Runs after all counts are set, so every badge is redrawn in one pass.
        notifyTab()
    }

    /**
     * Serves the prebuilt fragments in map order; FragmentPagerAdapter calls getItem only for
     * pages it has not created yet.
     */
    class FragmentAdapter(fm: FragmentManager,
                          private val fragmentList: List<IBillListFragment>
    )
        : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): IBillListFragment {
            return fragmentList[position]
        }

        // Pages are never torn down, so each tab keeps its fragment
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }

    /**
     * Not a data class, so as a map key it compares by identity, and changing num does not disturb
     * lookups.
     */
    class TabItem(val status: String, val title: String, var num: Int)

}
