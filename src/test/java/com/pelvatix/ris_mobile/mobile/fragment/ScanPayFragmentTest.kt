package com.pelvatix.ris_mobile.mobile.fragment

import android.Manifest
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.mobile.dialog.CheckPayResultDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * A pay code sent from the scan pay page holds the page until the payment answers: back is refused
 * meanwhile. A payment result dialog gone with its screen hears no later payment end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class ScanPayFragmentTest {

    @Test
    fun backIsRefusedWhileTheCodeIsBeingPaid() {
        App.service.basicData.store = StoreModel(groupID = 1, orgID = 2, posCode = "07")
        App.service.basicData.user = UserModel(loginName = "cashier", empName = "收银员")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val posViewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        posViewModel.currentOrder.goodList.add(
            OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("86.00"))
        )
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_home_pos)
            .apply { startDestination = R.id.scanPayFragment }
        settle()

        // a WeChat pay code typed in and sent, then back before the payment answers
        activity.findViewById<EditText>(R.id.et_input_pay_code).run {
            setText("134567890123456789")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        activity.findViewById<View>(R.id.iv_back).performClick()

        assertEquals(R.id.scanPayFragment, host.navController.currentDestination?.id)
        assertEquals("正在支付，无法返回！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aClosedResultDialogOfAClosedScreenHearsNoLaterPaymentEnd() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val codes = mutableListOf<Int>()
        CheckPayResultDialog(screen.get()) { codes.add(it) }.run {
            show()
            dismiss()
        }
        screen.pause().stop().destroy()

        // a payment that ends later, on another screen
        LiveEventBus.get<Boolean>("key_repair_pay_dismiss").post(true)
        ShadowLooper.idleMainLooper()

        assertEquals(emptyList<Int>(), codes)
    }

    /** Lets the use cases finish on their IO thread and their results arrive on the main looper. */
    private fun settle() {
        repeat(10) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
    }
}
