/*
 * Hosts TryEatSearchFragment on a plain activity and drives it through its members rather than
 * through taps. The good list goes to goodViewModel, and setting a keyword must leave the matching
 * good in the search adapter. addGood then puts a detail made by goodTransform into
 * giveEatViewModel's current order. With remainingQty of 1.0 and one unit already in that cart,
 * canAddGood must refuse another detail of the same good.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import androidx.appcompat.app.AppCompatActivity
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Try-eat by search: a verified good goes into the try-eat cart (GiveEatViewModel's order), and no
 * more than the remaining try-eat quantity can be added.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class TryEatSearchFragmentTest {

    @Test
    fun aVerifiedGoodGoesIntoTheCartUpToWhatRemains() {
        // The store and user are set on the shared basic data before the fragment is built.
        App.service.basicData.store = StoreModel(groupID = 1, orgID = 2, posCode = "07")
        App.service.basicData.user = UserModel(loginName = "cashier")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TryEatSearchFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // concatTmp holds the name joined with the code, which is the text the keyword 蛋挞 matches.
        // remainingQty 1.0 caps the cart at one unit.
        val tart = GoodModel(goodsID = 5, productName = "蛋挞", productCode = "P5", concatTmp = "蛋挞P5", remainingQty = 1.0)
        fragment.goodViewModel.setTotalTryEatGoods(listOf(tart))

        // Setting the keyword filters the list immediately, so the adapter is checked with no
        // idling.
        fragment.keyword = "蛋挞"
        assertEquals(listOf(tart), fragment.searchAdapter.data)

        val detail = tart.goodTransform()
        fragment.addGood(detail)
        val cart = fragment.giveEatViewModel.getCurrentOrder().goodList
        assertEquals(1, cart.size)
        // assertEquals uses BigDecimal.equals, so the quantity must be ONE in scale 0 as well as
        // in value.
        assertEquals(BigDecimal.ONE, cart[0].goodsQty)
        // A fresh detail of the same good, since the cart already holds the one unit that
        // remained.
        assertFalse(fragment.canAddGood(tart.goodTransform()))
    }
}
