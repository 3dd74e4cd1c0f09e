/*
 * Seeds Room with a small catalogue (nine categories, four goods, two pay subjects) and the
 * in-memory subject list, then builds HomePosActivity through its lifecycle and returns its
 * controller. The order matters: the seeding thread is joined first, Config.shopId is set before
 * the activity's login runs, and server.serve() comes after the activity is built, because that
 * login points the clients at the HostConfig hosts. Callers then use settle() after each action so
 * main-looper time and other threads' answers catch up.
 */
package com.pelvatix.ris_mobile

import android.Manifest
import android.content.Intent
import com.pelvatix.ris_mobile.home.HomePosActivity
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.subject.transformSubject
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategory
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPos
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject
import com.pelvatix.ris_mobile.util.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The sale screen as 点单 opens it, behind the shop licence check: HomePosActivity's login asks the
 * back end for the licence, gets none and refuses (the screen is told to finish), and the test
 * works the screen from there, its clients pointed at the server. Room holds what a sync of shop 2
 * stored: 可乐 at 3.50 (barcode 6901234567892) under the categories 饮品 / 冷饮 / 汽水, 法棍 and 奶油餐包 under
 * 西点 / 面包 / 欧包 and 软包, 芒果慕斯 under 西点 / 甜品 / 慕斯, and the pay ways 现金 and 会员储值.
 */
object SaleScreen {

    /**
     * Barcode of 可乐, exported so tests can scan it.
     */
    const val BARCODE = "6901234567892"

    fun open(server: RisServer): ActivityController<HomePosActivity> {
        // The seeding runs on a worker thread and is joined, so every write is done before the
        // screen first reads the store.
        thread {
            val store = App.service.localDataStore
            store.goodPriceDao.deleteAll()
            // Category codes add two digits per level, and each row names its parent's code. For
            // example, 010101 汽水 sits under 0101 冷饮, which sits under 01 饮品; roots have a null
            // parent and level 1.
            store.goodCategoryDao.insertGoodCategory(listOf(
                category(1, "饮品", "01", null, 1), category(2, "冷饮", "0101", "01", 2),
                category(3, "汽水", "010101", "0101", 3), category(4, "西点", "02", null, 1),
                category(5, "面包", "0201", "02", 2), category(6, "欧包", "020101", "0201", 3),
                category(7, "软包", "020102", "0201", 3), category(8, "甜品", "0202", "02", 2),
                category(9, "慕斯", "020201", "0202", 3)
            ))
            // Each good names its category id and repeats that category's name and code. For
            // example, 可乐 (goodsId 7) hangs on 汽水, which is id 3 and code 010101.
            store.goodPosDao.insertGoodPos(listOf(good(1, 3, "汽水", "010101", 7, "可乐", "瓶", 3.5, BARCODE),
                good(2, 6, "欧包", "020101", 8, "法棍", "个", 12.0, "6901234567908"),
                good(3, 7, "软包", "020102", 9, "奶油餐包", "个", 6.0, "6901234567915"),
                good(4, 9, "慕斯", "020201", 10, "芒果慕斯", "个", 18.0, "6901234567922")))
            store.subjectDao.insertSubject(listOf(subject(1, "现金", SubjectGroup.cash.value, SubjectType.CASH.value),
                subject(2, "会员储值", SubjectGroup.membershipCard.value, SubjectType.MEMBERCASH.value)))
            // Only subjects active at the current time come back. Both seeded subjects end at
            // Long.MAX_VALUE, so both count as active and are converted into the in-memory list.
            App.service.basicData.subjects.addAll(store.subjectDao.getActiveSubject(System.currentTimeMillis())!!.map { it.transformSubject() })
        }.join()
        // The goods were synced for this shop, so the login keeps them.
        Config.shopId = App.service.basicData.store().shopID
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        // setup() drives the activity to resumed, which runs its login and licence check.
        val home = Robolectric.buildActivity(HomePosActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomePosActivity::class.java)).setup()
        // This must follow the build, or the login would leave the clients on the HostConfig
        // hosts.
        server.serve()
        settle()
        return home
    }

    /**
     * Lets two seconds pass on the main looper's clock (taps closer than that count as one) while
     * the answers of the other threads come back.
     */
    fun settle() = repeat(20) {
        // Twenty rounds of 100 ms give two seconds of looper clock. The 50 ms real sleep in each
        // round lets other threads post their answers.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /**
     * Fills every column of a subject. Group 1 and shop 2 match the server's store, sortIndex
     * follows the id so 现金 sorts first, and the far validity end keeps the subject active.
     */
    private fun subject(id: Long, name: String, category: String, code: String) = Subject(
        itemID = id, groupID = 1, groupName = "", shopID = 2, shopName = "", subjectKey = "", subjectCategoryKey = "",
        subjectCategoryCode = category, subjectCode = code, subjectNumber = "", subjectName = name, subjectLevel = 1,
        subjectGroupName = name, isGlobal = 1, isPay = 1, isActive = 1, isMoneyWipeZero = 0, isJoinReceived = 1,
        faceValue = 0.0, receivedAmount = 0.0, payRemark = "", includeScore = 0, isCrmActive = 0, isBilling = 0,
        sortIndex = id.toInt(), subjectRate = 0.0, physicalEvidence = 0, showInPos = 1, createBy = "", actionBy = "",
        action = 1, actionTime = 0, createTime = 0, validityEndTime = Long.MAX_VALUE
    )

    /**
     * Builds a GoodPos positionally, deriving several values from goodsId. For goodsId 7 these are
     * 70, "P7" and "7", and the price fills both price positions.
     */
    private fun good(id: Long, category: Long, categoryName: String, code: String, goodsId: Long, name: String, unit: String,
                     price: Double, barcode: String) = GoodPos(
        id, category, categoryName, code, goodsId, goodsId * 10, name, "P$goodsId", "", "", 1, 1, null, 0, 0, 0,
        "$goodsId", "1", "", "", "", unit, unit, price, price, 2.0, 1.0, "", 1.0, 1, 0, 0, 1, "", 0, "", 0, 0, 0, null, null,
        0, 0.0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1.0, 1, barcode, 0, 0, 0.0, ""
    )

    /**
     * Only the id, name, code, parent code and level vary; the other columns are null or fixed.
     */
    private fun category(id: Long, name: String, code: String, parent: String?, level: Int) = GoodCategory(
        id, name, code, null, parent, null, null, null, null, level, null, 1, null, 1, "", 0, 0, null, 0, 0, 1
    )
}
