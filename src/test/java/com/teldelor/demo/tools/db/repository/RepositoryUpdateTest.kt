/*
 * Checks RepositoryUpdate's writes by reading them back through DbRepositoryRoom or by counting
 * rows with raw SQL. One test sets favourites of six kinds, then sees a failed request clear only
 * the account's progress flag. The other stores a session rating as unsent, then marks it as sent.
 * Each test opens its own AppDatabase, and every database call in the tests runs on a
 * single-thread executor through onIo.
 */
package com.teldelor.demo.tools.db.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import net.grandcentrix.tray.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RepositoryUpdateTest {

    private lateinit var db: AppDatabase
    private lateinit var update: RepositoryUpdate
    private lateinit var read: DbRepositoryRoom
    private val io = Executors.newSingleThreadExecutor()

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /**
     * Returns the first column of the first row, so the query must put a count there.
     */
    private fun count(sql: String) = db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        db = AppDatabase(context, 7L, 3L, 42L, "token", false, AppPreferences(context))
        update = RepositoryUpdate(db)
        read = DbRepositoryRoom(db)
    }

    @After
    fun close() {
        db.close()
        io.shutdown()
    }

    @Test
    fun favouritesOfEveryKindAreStoredAndReadBack() {
        onIo {
            db.accountDao().insert(AccountEntity(id = 9L, firstName = "Ann"))
            db.productDAO().insert(ProductEntity(id = 4L, title = "Lamp"))
            // Accounts go through Account.updateDBFavouriteState with true and true. The other
            // kinds are set through RepositoryUpdate directly with true and false.
            Account(AccountEntity(id = 9L)).updateDBFavouriteState(update, true, true)
            update.updateProductConnection(4L, true, false)
            // Sessions, brands, images and media 5 to 8 have no entity inserted, yet each gets its
            // row in the matching user_ table, checked below by count.
            update.updateSessionFavorite(5L, true, false)
            update.updateBrandConnection(6L, true, false)
            update.updateImageFavorite(7L, true, false)
            update.updateMediaFavorite(8L, true, false)
        }
        val account = onIo { read.account(9L)!! }
        assertTrue(account.isFavorite)
        assertTrue(account.progressUpdate)
        // Product 4 reads back as favourite through productById.
        assertTrue(onIo { read.productById(4L)!! }.isFavorite)
        assertEquals(1, count("SELECT COUNT(*) FROM user_session WHERE id = 5"))
        assertEquals(1, count("SELECT COUNT(*) FROM user_brand WHERE id = 6"))
        assertEquals(1, count("SELECT COUNT(*) FROM user_image WHERE id = 7"))
        assertEquals(1, count("SELECT COUNT(*) FROM user_media WHERE id = 8"))

        // A failed request clears the progress and leaves the favourite as it was.
        onIo { Account(AccountEntity(id = 9L)).updateDBFavouriteState(update, null, false) }
        val after = onIo { read.account(9L)!! }
        assertTrue(after.isFavorite)
        assertFalse(after.progressUpdate)
    }

    @Test
    fun ratingIsKeptUntilSent() {
        val rating = UserSessionRatingEntity(session = 3L, rating = 4, notes = "good", sended = false)
        // storeRatingLocal leaves the rating returned by getUnsended. After storeRatingSuccess, no
        // unsent rating is left and getUnsended gives null.
        onIo { storeRatingLocal(update, rating) }
        assertEquals(rating, onIo { db.userSessionRatingDAO().getUnsended() })
        onIo { storeRatingSuccess(update, rating) }
        assertNull(onIo { db.userSessionRatingDAO().getUnsended() })
    }
}
