/*
 * Fills an AppDatabase through its DAOs on a single-thread executor and reads it back through
 * DbRepositoryRoom. The reads cover a user's account with its own categories, the countries, child
 * categories, per-category counts and the unread notification count. Reads also go through onIo,
 * except the unread count, a flow whose first value is taken with runBlocking.
 */
package com.teldelor.demo.tools.db.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.grandcentrix.tray.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DbRepositoryRoomTest {

    private lateinit var db: AppDatabase
    private lateinit var repository: DbRepositoryRoom
    private val io = Executors.newSingleThreadExecutor()

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        db = AppDatabase(context, 7L, 3L, 42L, "token", false, AppPreferences(context))
        repository = DbRepositoryRoom(db)
    }

    @After
    fun close() {
        db.close()
        io.shutdown()
    }

    @Test
    fun userAccountComesWithItsCategories() {
        onIo {
            db.accountDao().insert(AccountEntity(id = 42L, firstName = "Ann", lastName = "Lee", country = "Spain", countryId = 34L))
            // Category 2 has parent 1, so getCategories(1) yields only category 2. Linking account
            // 42 to it gives the user one own category.
            db.categoryDAO().insert(CategoryEntity(id = 1L, title = "Energy"), CategoryEntity(id = 2L, title = "Solar", parent = 1L))
            db.relationAccountCategoryOwnDao().insert(RelationAccountCategoryOwnEntity(42L, 2L))
        }
        val user = onIo { repository.userAccount(42L)!! }
        // The title joins the first and last name with a space.
        assertEquals("Ann Lee", user.title)
        assertEquals(listOf(2L), user.categoriesOwn?.map { it.id })
        // getCountries yields the one country set on an account.
        assertEquals(listOf("Spain"), onIo { repository.getCountries() }.map { it.name })
        assertEquals(listOf(2L), onIo { repository.getCategories(1L) }.map { it.id })
        // personActivityCategories counts one item for category 2, the one account linked to it.
        assertEquals(1, onIo { repository.personActivityCategories(listOf(2L)) }.single().items)
    }

    @Test
    fun notificationReadLowersTheUnreadCount() {
        // Both notifications start unread. updateNotificationRead accepts either the id or the
        // uuid, and after marking 1 and "b" the count falls from 2 to 0.
        onIo { db.userNotificationDAO().insert(UserNotificationEntity(id = 1, uuid = "a"), UserNotificationEntity(id = 2, uuid = "b")) }
        assertEquals(2, runBlocking { repository.unreadNotificationsCount().first() })
        onIo { repository.updateNotificationRead(1) }
        onIo { repository.updateNotificationRead("b") }
        assertEquals(0, runBlocking { repository.unreadNotificationsCount().first() })
    }
}
