/*
 * Drives CashPayFragment through the nav_home_pos graph in a bare activity. The test stores a cash
 * subject in Room, puts one cake at 86.00 on the ViewModel's current order, starts the graph at
 * cashPayFragment, enters 100 on the keypad and confirms. The change is 100 − 86 = 14.00. The cash
 * subject records 86.00, the amount kept, not the 100 tendered. The success page then shows 14.00
 * change and 100.00 actually paid.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal
import kotlin.concurrent.thread

/**
 * Cash over the amount due: the cash subject records what was kept, and the success page shows the
 * change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class CashPayFragmentTest {

    @Test
    fun cashOverTheDueAmountShowsTheChange() {
        App.service.basicData.store = StoreModel(groupID = 1, orgID = 2, posCode = "07")
        App.service.basicData.user = UserModel(loginName = "cashier", empName = "收银员")
        // The insert runs on a worker thread and is joined before the activity is built, so the
        // cash page finds the subject on its first load.
        thread {
            App.service.localDataStore.subjectDao.insertSubject(listOf(Subject(
                itemID = 1, groupID = 1, groupName = "", shopID = 2, shopName = "", subjectKey = "",
                subjectCategoryKey = "", subjectCategoryCode = SubjectGroup.cash.value,
                subjectCode = SubjectType.CASH.value, subjectNumber = "", subjectName = "现金", subjectLevel = 1,
                subjectGroupName = "现金", isGlobal = 1, isPay = 1, isActive = 1, isMoneyWipeZero = 0,
                isJoinReceived = 1, faceValue = 0.0, receivedAmount = 0.0, payRemark = "", includeScore = 0,
                isCrmActive = 0, isBilling = 0, sortIndex = 1, subjectRate = 0.0, physicalEvidence = 0,
                showInPos = 1, createBy = "", actionBy = "", action = 1, actionTime = 0, createTime = 0
            )))
        }.join()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Scoped to the activity; this is the instance the test seeds and later reads.
        val posViewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        posViewModel.currentOrder.goodList.add(
            OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("86.00"))
        )
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The start destination is changed before the graph is assigned, so the graph opens
        // directly on the cash page instead of walking the earlier screens.
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_home_pos)
            .apply { startDestination = R.id.cashPayFragment }
        // Lets the cash page's loading finish before the keypad is used.
        settle()

        // Clearing first makes the entered amount exactly 100, whatever the keypad showed before.
        activity.findViewById<TextView>(R.id.btn_mobile_clear).performClick()
        activity.findViewById<TextView>(R.id.btn_mobile_num_100).performClick()
        // 100.00 − 86.00 = 14.00, shown before confirming.
        assertEquals("14.00", activity.findViewById<TextView>(R.id.tv_change_amount_value).text.toString())
        activity.findViewById<TextView>(R.id.btn_mobile_confirm).performClick()
        settle()

        assertEquals(R.id.paySuccessFragment, host.navController.currentDestination?.id)
        // BigDecimal.equals compares scale, so the received amount is set to scale 2; 86 would not
        // equal 86.00.
        assertEquals(BigDecimal("86.00"), posViewModel.currentOrder.subjectList.single().paySubjectReceivedAmount.setScale(2))
        // The same view id is now read from the success page.
        assertEquals("14.00", activity.findViewById<TextView>(R.id.tv_change_amount_value).text.toString())
        assertEquals("100.00", activity.findViewById<TextView>(R.id.tv_actual_pay_value).text.toString())
    }

    /** Lets the use cases finish on their IO thread and their results arrive on the main looper. */
    private fun settle() {
        // Ten rounds of 100 ms of real time, each followed by a main-looper idle, about one second
        // in all.
        repeat(10) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
    }
}
