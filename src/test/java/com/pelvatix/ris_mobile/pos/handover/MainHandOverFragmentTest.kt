package com.pelvatix.ris_mobile.pos.handover

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.pos.handover.fragment.HandOverFragment
import com.pelvatix.ris_mobile.pos.handover.fragment.HandOverRecordFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Handover: the screen opens on the handover summary, and filtering with 交班记录 chosen switches
 * it to the handover records.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class MainHandOverFragmentTest {

    @Test
    fun opensOnTheSummaryAndFilterSwitchesToTheRecords() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainHandOverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownChild(fragment) is HandOverFragment)

        fragment.requireView().findViewById<View>(R.id.rb_handover_record).performClick()
        fragment.requireView().findViewById<View>(R.id.rv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shownChild(fragment) is HandOverRecordFragment)
    }

    private fun shownChild(fragment: MainHandOverFragment) =
        fragment.childFragmentManager.fragments.single { !it.isHidden }
}
