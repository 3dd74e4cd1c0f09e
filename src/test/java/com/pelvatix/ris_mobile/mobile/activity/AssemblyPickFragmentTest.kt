/*
 * Hosts AssemblyPickFragment in a bare AppCompatActivity with a NavController attached by hand,
 * selects a two-line assembly, and checks the picked count against the confirm rule. The plain
 * line's 2 packages count at once, but the traced line (traceSourceSwitch 1) counts only after
 * AddSourceGoodsAction. The count therefore goes from 2 to 3: a confirm at 2 is refused with a
 * toast, and a confirm at 3 clears assemblyDetailsData.
 */
package com.pelvatix.ris_mobile.mobile.activity

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Assembly pick: lines that need no trace scan are picked at once; confirming needs as many picked
 * packages as the assembly holds, and a complete pick leaves the picker with the selection cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class AssemblyPickFragmentTest {

    @Test
    fun confirmNeedsEveryPackagePicked() {
        // The fragment reads the store and user from the shared basic data, so they are set first.
        App.service.basicData.store = StoreModel(groupID = 1, orgID = 2, posCode = "07")
        App.service.basicData.user = UserModel(loginName = "cashier")
        val plain = OrderDetailModel(goodsID = 11, productName = "面包", goodsPackage = 2)
        val traced = OrderDetailModel(goodsID = 12, productName = "牛奶", goodsPackage = 1, traceSourceSwitch = 1)
        val assembly = OrderDetailModel(goodsID = 10, productName = "早餐组合", productType = 9,
            goodsAssemblyList = mutableListOf(plain, traced))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = AssemblyPickFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment is not inside a nav host, so a controller is set on its view for its
        // navigation lookups to find.
        Navigation.setViewNavController(fragment.requireView(), NavController(activity))
        fragment.goodViewModel.setSelectedOrderDetail(assembly)

        assertEquals("早餐组合", activity.findViewById<TextView>(R.id.txt_goods_name).text.toString())
        // Only the plain line's 2 packages are picked so far; the traced line waits for its scan.
        assertEquals("2", activity.findViewById<TextView>(R.id.tv_assembly_good_num).text.toString())
        activity.findViewById<TextView>(R.id.tv_confirm_assembly).performClick()
        // Two of the three packages are not enough, so the confirm is refused.
        assertEquals("拣货数量不对", ShadowToast.getTextOfLatestToast())

        // the traced line's unit, as its scan adds it
        AddSourceGoodsAction(fragment, traced.copy(sourceCode = "S1", goodsPackage = 1), traced, "S1").invoke()
        assertEquals("3", activity.findViewById<TextView>(R.id.tv_assembly_good_num).text.toString())
        // The scan records its unit on the original traced line as well.
        assertEquals(1, traced.tmpGoodsPackage)
        // the confirm button takes one click a second
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Thread.sleep(1100)
        activity.findViewById<TextView>(R.id.tv_confirm_assembly).performClick()
        // A null selection means the complete pick cleared the picker.
        assertNull(fragment.goodViewModel.assemblyDetailsData.value)
    }
}
