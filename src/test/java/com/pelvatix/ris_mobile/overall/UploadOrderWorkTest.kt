/*
 * One test brings WorkManager up the way the app's start does, then opens the sale screen against
 * a server with no stubbed paths. It schedules UploadOrderWork directly and reads the work's state
 * by tag before and after the screen is destroyed. The lookup uses the class's simple name as the
 * tag, so schedule must tag the work with exactly that name, or both lists come back empty.
 */
package com.pelvatix.ris_mobile.overall

import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Order upload: once the sale screen's sync is done the upload work is put in WorkManager's queue
 * (WorkManager starts with the program, through androidx.startup's provider), and closing the
 * screen takes it out again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class UploadOrderWorkTest {

    @Test
    fun uploadWorkIsQueuedAfterTheSyncAndCancelledWithTheScreen() {
        // The program's start as Android makes it: the providers the manifest declares are created
        // (Robolectric leaves that to the test).
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        // No endpoint is stubbed, because nothing in this test needs a server reply.
        val server = RisServer(emptyMap())
        val home = SaleScreen.open(server)
        val workManager = WorkManager.getInstance(home.get())

        // What the sync does when it is done (behind the licence check).
        UploadOrderWork.schedule(home.get())
        // Exactly one entry is expected: a single piece of upload work, still waiting to run.
        assertEquals(listOf(WorkInfo.State.ENQUEUED),
            workManager.getWorkInfosByTag(UploadOrderWork::class.java.simpleName).get().map { it.state })

        // Drives the activity through pause, stop and destroy, then settles before the state is
        // read again, so the cancellation has been applied.
        home.pause().stop().destroy()
        SaleScreen.settle()
        server.stop()
        // The same single entry is now CANCELLED rather than removed, so the list still has one
        // element.
        assertEquals(listOf(WorkInfo.State.CANCELLED),
            workManager.getWorkInfosByTag(UploadOrderWork::class.java.simpleName).get().map { it.state })
    }
}
