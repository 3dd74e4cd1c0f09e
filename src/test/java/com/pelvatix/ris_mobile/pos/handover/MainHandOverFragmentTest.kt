/*
 * The first test hosts MainHandOverFragment in a bare AppCompatActivity and checks which child
 * fragment is visible before and after filtering. The second test opens the sale screen with the
 * handover-summary endpoint stubbed, reaches handover through the menu's 交班 entry, and checks the
 * text and sizes on screen. The shownChild helper treats the only non-hidden child as the shown
 * one, so every check through it also asserts that exactly one child is visible.
 */
package com.pelvatix.ris_mobile.pos.handover

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.StartScreen
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.pos.handover.fragment.HandOverFragment
import com.pelvatix.ris_mobile.pos.handover.fragment.HandOverRecordFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Handover: the screen opens on the handover summary, and filtering with 交班记录 chosen switches
 * it to the handover records; opened from the sale screen's menu, the summary's figures fill the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RisApplication::class)
class MainHandOverFragmentTest {

    @Test
    fun opensOnTheSummaryAndFilterSwitchesToTheRecords() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainHandOverFragment()
        // commitNow attaches the fragment at once. The following idle runs the main-looper work it
        // posts, so the child fragments exist before they are inspected.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownChild(fragment) is HandOverFragment)

        // The record option is selected first, and the confirm click applies the filter; the idle
        // that follows lets the child transaction run.
        fragment.requireView().findViewById<View>(R.id.rb_handover_record).performClick()
        fragment.requireView().findViewById<View>(R.id.rv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shownChild(fragment) is HandOverRecordFragment)
    }

    @Test
    fun handoverFromTheSaleScreensMenuShowsItsFiguresReadably() {
        // Two pay channels, cash 30.5 and WeChat 10, which add up to 40.5, the row's sAmountPaid.
        // sTotalAmount 42.5 minus the discount 2 also gives 40.5.
        val channels = """[{"channelRefundAmount":0,"paySubjectCode":"10010001","paySubjectName":"现金","memberStored":0,"price":30.5},""" +
            """{"channelRefundAmount":0,"paySubjectCode":"20010001","paySubjectName":"微信","memberStored":0,"price":10}]"""
        // The reply has one page with a single dataSource row.
        val server = RisServer(mapOf("/master/report/summaryHandoverRevenue/getSummaryHandoverRevenue" to
            """{"code":"000","data":{"pageSum":1,"dataSource":[{"sOrderDiscountAmount":2,"sAmountPaid":40.5,""" +
            """"sTotalAmount":42.5,"sMemberStored":0,"sWipeZeroAmt":0,"payChannelList":$channels}]}}"""))
        val home = SaleScreen.open(server).get()
        home.findViewById<View>(R.id.iv_menu).performClick()
        SaleScreen.settle()
        StartScreen.tap(home, "交班")
        SaleScreen.settle()
        server.stop()
        val texts = StartScreen.show(home, "pos-handover")
        // The figures are shown with two decimals, so 42.5 appears as "42.50" and 40.5 as "40.50".
        // The full list of texts is the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("销售总额", "42.50", "实收金额", "40.50", "实点现金")))
        val box = home.findViewById<View>(R.id.fl_fragment_container)
        val list = home.findViewById<RecyclerView>(R.id.recycler_summary)
        // The container must fill more than half the window, and the list more than half the
        // container, so a collapsed layout fails here even when the texts are present.
        assertTrue(box.height > home.window.decorView.height / 2 && list.height > box.height / 2)
        // The first row must be laid out with a height and be visible, not just bound.
        assertTrue(list.getChildAt(0).isShown && list.getChildAt(0).height > 0)
    }

    /**
     * single() throws when no child or more than one child is visible.
     */
    private fun shownChild(fragment: MainHandOverFragment) =
        fragment.childFragmentManager.fragments.single { !it.isHidden }
}
