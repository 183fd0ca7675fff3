package com.teldelor.libraries.utils.db

import android.os.Looper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DbExportManagerTest {

    private fun open(name: String): SupportSQLiteDatabase =
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                .name(name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE user_note (id INTEGER PRIMARY KEY, text TEXT, image BLOB)")
                        db.execSQL("CREATE TABLE exhibitor (id INTEGER PRIMARY KEY, title TEXT)")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        ).writableDatabase

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    @Test
    fun userTablesAndTimestampsComeBackAfterTheDatabaseIsSwitched() {
        val dir: File = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        val old = open("old.db")
        old.execSQL("INSERT INTO user_note VALUES (1, ?, ?)", arrayOf("say \"hi\",\nthen go", byteArrayOf(1, 0, -1)))
        old.execSQL("INSERT INTO user_note VALUES (2, NULL, NULL)")
        old.execSQL("INSERT INTO exhibitor VALUES (5, 'not kept')")

        var exported = false
        DbExportManager.export(dir, old, listOf("user_%"), "event-1",
            mapOf("timestamp.csv" to mapOf("common" to "100", "visitor" to null))) { exported = true }
        waitFor { exported }

        val fresh = open("new.db")
        var result: Pair<Boolean, Map<String, Map<String, String?>>>? = null
        var size = 0L
        var progress = 0L
        DbExportManager.import(dir, fresh, "event-1", listOf("timestamp.csv"), { size = it }, { progress = it }) { commit, extra ->
            result = commit to extra
        }
        waitFor { result != null }

        assertTrue(result!!.first)
        assertEquals(mapOf("timestamp.csv" to mapOf("common" to "100", "visitor" to null)), result!!.second)
        assertEquals(size, progress)
        fresh.query("SELECT id, text, image FROM user_note ORDER BY id").use {
            assertTrue(it.moveToNext())
            assertEquals("say \"hi\",\nthen go", it.getString(1))
            assertArrayEquals(byteArrayOf(1, 0, -1), it.getBlob(2))
            assertTrue(it.moveToNext())
            assertNull(it.getString(1))
            assertTrue(it.isNull(2))
            assertFalse(it.moveToNext())
        }
        fresh.query("SELECT COUNT(*) FROM exhibitor").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        // the export is used once
        assertFalse(File(dir, "event-1").exists())
        old.close()
        fresh.close()
    }
}
