/*
 * Runs a handover screen with two modes. The successor mode lets the user pick a successor from a
 * clerk grid and shows a summary child fragment. The record mode lets the user filter handover
 * records by clerks and a date range and shows a record child fragment. On view creation, initView
 * wires the grids, click streams and the first child, then initData loads clerks into all three
 * grids. Clicks store the chosen clerks and dates in fields, and confirming the filter panel hands
 * them to the child fragment picked by the checked radio button.
 */
package com.pelvatix.ris_mobile.pos.handover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.login.LoginViewModel
import com.pelvatix.ris_mobile.pos.handover.adapter.HandoverNameAdapter
import com.pelvatix.ris_mobile.pos.handover.adapter.RecordSuccessorAdapter
import com.pelvatix.ris_mobile.pos.handover.adapter.SuccessorAdapter
import com.pelvatix.ris_mobile.pos.handover.fragment.HandOverFragment
import com.pelvatix.ris_mobile.pos.handover.fragment.HandOverRecordFragment
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.isVisible
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ClerkBean
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkReq
import com.pelvatix.ris_mobile.search.view.DateWindow
import com.pelvatix.ris_mobile.util.CalendarUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.widget.GridItemDecoration
import java.util.Date
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

/**
 * Holds the selections shared between the clerk grids, the date pickers and the child fragments,
 * so these fields outlive any single click.
 */
class MainHandOverFragment : BaseFragment() {
    /**
     * Both dates are set to today as yyyyMMdd strings in initView, replaced when a date picker is
     * dismissed, and passed as-is to the record fragment.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Each picker window is built on its first use and then reused, so the date it was first given
     * is set only once.
     */
    private var startDateWindow: DateWindow? = null
    private var endDateWindow: DateWindow? = null
    private lateinit var successorAdapter: SuccessorAdapter
    private lateinit var handoverNameAdapter: HandoverNameAdapter
    private lateinit var recordSuccessorAdapter: RecordSuccessorAdapter

    private lateinit var loginViewModel: LoginViewModel

    /**
     * The child now on screen, which switchFragment hides before showing the next one.
     */
    private var currentFragment: Fragment? = null
    /**
     * Keeps at most one child per tag in fl_fragment_container. An existing child is shown again;
     * otherwise the factory is called once and its result is added under the tag. For example,
     * opening the summary and then the record hides the summary, creates the record and adds it;
     * returning to the summary just shows it again.
     */
    private fun switchFragment(tag: String, function: () -> Fragment) {
        val beginTransaction = childFragmentManager.beginTransaction()
        currentFragment?.let {
            beginTransaction.hide(it)
        }
        // The elvis binds the add to the factory result, so the add runs only when no child
        // carries the tag.
        val targetFragment =
            childFragmentManager.findFragmentByTag(tag)
                ?.apply { beginTransaction.show(this) } ?: function()
                .apply { beginTransaction.add(R.id.fl_fragment_container, this, tag) }
        // Committing with state loss allowed stops the commit from throwing after the state is
        // saved, but such a change may be lost on restore.
        beginTransaction.commitAllowingStateLoss()
        // Set right away even though the commit runs later, so fillFragment can cast and call this
        // instance at once.
        currentFragment = targetFragment
    }

    /**
     * Stays null until a successor cell is tapped and is passed to the summary child even when
     * null.
     */
    private var selectedSuccessor: ClerkBean? = null

    private var selectedHandoverClerk: ClerkBean? = null
    private var selectedRecordClerk: ClerkBean? = null


    /**
     * The view model comes from the host activity's store, so fragments of the same activity share
     * one instance. The clerk request uses the ids of the current store. A failure toasts its
     * message only when the message is not null.
     */
    private fun initData() {
        loginViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LoginViewModel::class.java)
        loginViewModel.getClerkManagement(
            GetClerkReq(
                orgID = App.service.basicData.store().orgID,
                groupID = App.service.basicData.store().groupID,
                brandID = App.service.basicData.store().brandID,
                shopID = App.service.basicData.store().shopID
            ),
            { failure -> failure.message?.let { ToastUtil.showToast(it, requireContext()) } },
            {
                // Leaves out the logged-in account, so the user can't choose themselves as
                // successor.
                successorAdapter.setNewData(it.rows.filter { v ->
                    v.accountID != App.service.basicData.user().accountID
                }.toMutableList())
                // Only the record-successor grid gets an extra "system" entry with accountID "-1"
                // at its head. With rows [A, B], the handover-name grid gets [A, B] and the
                // record-successor grid gets [system, A, B].
                val mutable = mutableListOf(
                    ClerkBean(
                        accountID = "-1",
                        empName = "system"
                    )
                )
                mutable.addAll(it.rows)
                handoverNameAdapter.setNewData(it.rows)
                recordSuccessorAdapter.setNewData(mutable)
            })
    }

    /**
     * Setup waits for this callback because initView reads views through requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_handover, container, false)
    }

    /**
     * initView must run first: it creates the lateinit adapters that the clerk callback fills.
     */
    private fun init() {
        initView()
        initData()
    }

    /**
     * The Disposables returned by the click subscriptions below are not kept, hence the
     * suppression.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        // Uses the same tag as fillFragment, so confirming the summary filter later reuses this
        // instance.
        switchFragment("tag_handover_summary", MainHandOverFragmentInitViewClosure(HandOverFragment.Companion))
        // Today is formatted as yyyyMMdd, the pattern the pickers parse back with
        // CalendarUtils.toDate.
        val time = Date().time
        startDate = time.formatTimestamp("yyyyMMdd")
        endDate = time.formatTimestamp("yyyyMMdd")

        val rvSuccessor = requireView().findViewById<RecyclerView>(R.id.rv_successor)
        successorAdapter = SuccessorAdapter()
        rvSuccessor.adapter = successorAdapter
        rvSuccessor.layoutManager = GridLayoutManager(rvSuccessor.context, 4)
        rvSuccessor.addItemDecoration(
            GridItemDecoration.Builder(rvSuccessor.context)
                .setSpacing(5)
                .build()
        )
        // The clerk is read from adapter.data at click time, so it matches whatever list the last
        // setNewData loaded.
        successorAdapter.setOnItemClickListener { _, _, position ->
            selectedSuccessor = successorAdapter.data[position]
            successorAdapter.setSelectedPosition(position)
        }

        val rvHandoverRecord = requireView().findViewById<RecyclerView>(R.id.rv_handover_record)
        handoverNameAdapter = HandoverNameAdapter()
        rvHandoverRecord.adapter = handoverNameAdapter
        rvHandoverRecord.layoutManager = GridLayoutManager(rvHandoverRecord.context, 4)
        handoverNameAdapter.setOnItemClickListener { _, _, position ->
            selectedHandoverClerk = handoverNameAdapter.data[position]
            handoverNameAdapter.setSelectedPosition(position)
        }

        val rvSuccessorRecord = requireView().findViewById<RecyclerView>(R.id.rv_successor_record)
        recordSuccessorAdapter = RecordSuccessorAdapter()
        rvSuccessorRecord.adapter = recordSuccessorAdapter
        rvSuccessorRecord.layoutManager = GridLayoutManager(rvSuccessorRecord.context, 4)
        recordSuccessorAdapter.setOnItemClickListener { _, _, position ->
            selectedRecordClerk = recordSuccessorAdapter.data[position]
            recordSuccessorAdapter.setSelectedPosition(position)
        }

        // Lets through only the first click in each one-second window, so a double tap pops the
        // back stack once.
        requireView().findViewById<AppCompatImageView>(R.id.iv_back)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                findNavController().popBackStack()
            }
        // The two radio buttons swap which layout group is visible but don't switch the child
        // fragment; that happens only on filter confirm.
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_handover)
            .clicks()
            .throttleFirst(0, TimeUnit.SECONDS)
            .subscribe {
                requireView().findViewById<Group>(R.id.group_layout_handover).show()
                requireView().findViewById<Group>(R.id.group_layout_record).hide()
            }
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_handover_record)
            .clicks()
            .throttleFirst(0, TimeUnit.SECONDS)
            .subscribe {
                requireView().findViewById<Group>(R.id.group_layout_handover).hide()
                requireView().findViewById<Group>(R.id.group_layout_record).show()
            }
        // Toggles the filter overlay open or closed.
        requireView().findViewById<AppCompatImageView>(R.id.iv_filter)
            .clicks()
            .throttleFirst(0, TimeUnit.SECONDS)
            .subscribe {
                val handoverFilter = requireView().findViewById<View>(R.id.view_handover_filter)
                if (handoverFilter.isVisible())
                    handoverFilter.hide()
                else
                    handoverFilter.show()

            }
        // Tapping the overlay area itself closes the panel without applying it.
        requireView().findViewById<View>(R.id.view_handover_filter)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                requireView().findViewById<View>(R.id.view_handover_filter).hide()
            }
        requireView().findViewById<RoundTextView>(R.id.start_date)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showStartDatePicker() }
        requireView().findViewById<RoundTextView>(R.id.end_date)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showEndDatePicker() }

        requireView().findViewById<RoundTextView>(R.id.rv_cancel)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { requireView().findViewById<View>(R.id.view_handover_filter).hide() }

        // This plain listener has no throttle; it closes the panel and then applies the filter.
        requireView().findViewById<RoundTextView>(R.id.rv_confirm)
            .setOnClickListener {
                requireView().findViewById<View>(R.id.view_handover_filter).hide()
                fillFragment()
            }
    }

    /**
     * The checked radio button picks the child. Each cast relies on switchFragment having just set
     * currentFragment to the child for that tag.
     */
    private fun fillFragment() {
        if (requireView().findViewById<AppCompatRadioButton>(R.id.rb_handover).isChecked) {
            switchFragment("tag_handover_summary", HandOverFragment.Companion::create)
            (currentFragment as HandOverFragment).selectClerk(selectedSuccessor)
        } else {
            switchFragment("tag_handover_record", MainHandOverFragmentFillFragmentClosure2(HandOverRecordFragment.Companion))
            (currentFragment as HandOverRecordFragment).setFilter(
                selectedHandoverClerk,
                selectedRecordClerk,
                startDate,
                endDate
            )
        }
    }

    /**
     * The apply block runs only when the window is first built. It seeds the picker from
     * startDate, or today if startDate is empty. It also installs a dismiss listener that stores
     * the picked date and shows it as yyyy-MM-dd on the start button.
     */
    private fun showStartDatePicker() {
        startDateWindow = startDateWindow ?: DateWindow(requireActivity())
            .apply {
                setDate(if (startDate.isNullOrEmpty()) Date() else CalendarUtils.toDate(startDate!!, "yyyyMMdd"))
                setOnDismissListener {
                    startDate = CalendarUtils.toDateString(getDate())
                    requireView().findViewById<RoundTextView>(R.id.start_date).text =
                        CalendarUtils.formatDate(getDate(), "yyyy-MM-dd")
                }
            }
        // Pops up at the bottom of the activity's whole window.
        startDateWindow?.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Same as the start picker, but for endDate and the end button.
     */
    private fun showEndDatePicker() {
        endDateWindow = endDateWindow ?: DateWindow(requireActivity())
            .apply {
                setDate(if (endDate.isNullOrEmpty()) Date() else CalendarUtils.toDate(endDate!!, "yyyyMMdd"))
                setOnDismissListener {
                    endDate = CalendarUtils.toDateString(getDate())
                    requireView().findViewById<RoundTextView>(R.id.end_date).text =
                        CalendarUtils.formatDate(getDate(), "yyyy-MM-dd")
                }
            }
        endDateWindow?.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
    }

    companion object {}

    /**
     * Sets the status bar colour and light status-bar icons on every resume.
     */
    override fun onResume() {
        super.onResume()
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.color_EAEDF2))
        StatusBarCompat.changeToLightStatusBar(requireActivity())
    }
}
