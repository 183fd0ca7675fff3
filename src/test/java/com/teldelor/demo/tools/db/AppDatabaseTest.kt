/*
 * Checks AppDatabase on its own: construction, the scan tables, the account favourite rows and
 * what dropUserTables keeps. Each test opens a fresh database in open and closes it, together with
 * the executor, in close. DAO calls go through onIo on a single-thread executor, while counts are
 * read with raw queries on the test thread.
 */
package com.teldelor.demo.tools.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors
import net.grandcentrix.tray.AppPreferences

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase
    private val io = Executors.newSingleThreadExecutor()

    /**
     * Blocks until the block has run on the io thread and returns its result. Future.get rethrows
     * any exception from the block wrapped in an ExecutionException.
     */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The same 7, 3, 42 and "token" fill the scan's event, place, user and token below. The
        // test reads back 7 as db.event and 42 as the user.
        db = AppDatabase(context, 7L, 3L, 42L, "token", true, AppPreferences(context))
    }

    @After
    fun close() {
        db.close()
        io.shutdown()
    }

    @Test
    fun opensWithCommittedSchemaAndStoresScanWithProducts() {
        assertEquals(7L, db.event)
        assertEquals(42L, db.getUser())
        val scan = ScanEntity(event = 7L, place = 3L, user = 42L, token = "token", account = 5L, barcode = "B-1")
        val products = onIo {
            // The id returned by insertIgnore is the scan row that both product relations point
            // to.
            val id = db.scanDao().insertIgnore(scan)
            db.scanProductDao().insert(listOf(ScanProductRelation(id, 11L), ScanProductRelation(id, 12L)))
            db.scanProductDao().getByScan(id)
        }
        // Sorted, so the check does not depend on the order getByScan returns.
        assertEquals(listOf(11L, 12L), products.sorted())
    }

    @Test
    fun favouriteTogglesConnectionAndProgress() {
        fun count(table: String) = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use {
            it.moveToFirst(); it.getInt(0)
        }
        onIo { db.accountDao().insert(com.teldelor.demo.tools.db.entity.common.AccountEntity(id = 9L)) }
        // With true and true, the account gets a connection row and a progress row. The next call,
        // with null and false, keeps the connection and drops the progress. Only the DAO's delete
        // removes the connection.
        onIo { db.userProgressDAO().updateAccountConnection(db.userConnectionDAO(), 9L, true, true) }
        assertEquals(1, count("user_connection"))
        assertEquals(1, count("user_account_progress"))
        onIo { db.userProgressDAO().updateAccountConnection(db.userConnectionDAO(), 9L, null, false) }
        assertEquals(1, count("user_connection"))
        assertEquals(0, count("user_account_progress"))
        onIo { db.userConnectionDAO().delete(UserConnectionEntity(9L)) }
        assertEquals(0, count("user_connection"))
    }

    @Test
    fun dropUserTablesKeepsCommonRowsAndClearsUserTime() {
        onIo {
            db.accountDao().insert(com.teldelor.demo.tools.db.entity.common.AccountEntity(id = 1L))
            db.userConnectionDAO().insert(UserConnectionEntity(1L))
            // Common time 100 is stored before the drop. After updateTimes it reads back as 100,
            // while the user timestamp comes back null.
            db.putCommonTime(100L)
            db.dropUserTables()
        }
        db.updateTimes()
        assertEquals(100L, db.getCommonLastTimestamp())
        assertNull(db.userLastTimestamp)
        // One query counts both tables. The visitor row from the account insert stays and the
        // user_connection row is gone, giving 1 to 0.
        val rows = db.openHelper.readableDatabase.query("SELECT (SELECT COUNT(*) FROM visitor), (SELECT COUNT(*) FROM user_connection)")
            .use { it.moveToFirst(); it.getInt(0) to it.getInt(1) }
        assertEquals(1 to 0, rows)
    }
}
