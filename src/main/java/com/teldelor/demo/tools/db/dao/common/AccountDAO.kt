/*
 * Room queries over the visitor table, which holds both people and exhibitor accounts: an account
 * counts as an exhibitor's own when an exhibitor row points to it through its account column.
 * Lookups by id, slug or code are blocking calls that return null when nothing matches, while list
 * queries return Flows that Room re-emits when the tables they read change. Reads that return
 * Account or UserAccount load related rows too, so @Transaction keeps the main row and its
 * relations consistent. Person lists sort by last name and then first name, and exhibitor lists
 * sort by company.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.update.AccountSignatureUpdate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AccountDAO : BaseDAO<AccountEntity>() {

    /**
     * Writes only the fields that AccountSignatureUpdate carries into the AccountEntity row with
     * the matching key, and leaves other columns untouched.
     */
    @Update(entity = AccountEntity::class)
    abstract fun updateSignature(update: AccountSignatureUpdate)

    /**
     * Returns the bare entity without relations, or null when no row has that id.
     */
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun getById(id: Long): AccountEntity?

    @Transaction
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun userAccount(id: Long): UserAccount?

    @Transaction
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun userAccountFlow(id: Long): Flow<UserAccount?>

    /**
     * One code is checked against three columns. If several rows match, LIMIT 1 without ORDER BY
     * returns any one of them.
     */
    @Query("SELECT id FROM visitor WHERE barCode = :code OR extBarcode = :code OR external_qr = :code LIMIT 1")
    abstract fun accountIdByBarcode(code: String): Long?

    @Query("SELECT DISTINCT country_id AS id, country AS name FROM visitor WHERE country_id IS NOT NULL AND country IS NOT NULL ORDER BY country")
    abstract fun countries(): List<CountryHelper>

    /**
     * Only account.account is inserted, with REPLACE; nothing else held by Account is written by
     * this call.
     */
    open fun insertAccount(account: Account) = insert(account.account)

    /**
     * Loads the account with its relations in one transaction; returns null for an unknown id.
     */
    @Transaction
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun account(id: Long): Account?

    @Transaction
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun accountFlow(id: Long): Flow<Account?>

    /**
     * A slug shared by several rows still yields one arbitrary match because of LIMIT 1.
     */
    @Transaction
    @Query("SELECT * FROM visitor WHERE slug = :slug LIMIT 1")
    abstract fun accountBySlug(slug: String): Account?

    @Transaction
    @Query("SELECT * FROM visitor WHERE barCode = :code OR extBarcode = :code OR external_qr = :code LIMIT 1")
    abstract fun accountByBarcode(code: String): Account?

    /** Everyone but the accounts that stand for an exhibitor. */
    @Transaction
    @Query("SELECT * FROM visitor WHERE id NOT IN (SELECT account FROM exhibitor WHERE account IS NOT NULL) ORDER BY lastName, firstName")
    abstract fun persons(): Flow<List<Account>>

    /**
     * Members of one exhibitor, not counting any account that is itself the account of some
     * exhibitor row.
     */
    @Transaction
    @Query("SELECT * FROM visitor WHERE exhibitor = :exhibitor AND id NOT IN (SELECT account FROM exhibitor WHERE account IS NOT NULL) ORDER BY lastName, firstName")
    abstract fun accountsByExhibitor(exhibitor: Long): Flow<List<Account>>

    /**
     * Room stores Boolean columns as 1 or 0, so speaker = 1 selects speakers only.
     */
    @Transaction
    @Query("SELECT * FROM visitor WHERE speaker = 1 ORDER BY lastName, firstName")
    abstract fun speakers(): Flow<List<Account>>

    /**
     * Only accounts that have a link row for this session in relation_speaker_session appear.
     */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN relation_speaker_session AS r ON r.speaker = visitor.id WHERE r.session = :session ORDER BY lastName, firstName")
    abstract fun speakersBySession(session: Long): Flow<List<Account>>

    /** Accounts of the recommendations of [kind]. */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN user_recomendations AS r ON r.id = visitor.id WHERE r.kind = :kind")
    abstract fun recommended(kind: String): Flow<List<Account>>

    /** The accounts that stand for an exhibitor. */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN exhibitor ON exhibitor.account = visitor.id ORDER BY exhibitor.company")
    abstract fun exhibitors(): Flow<List<Account>>

    /**
     * Returns null both for an unknown exhibitor id and for an exhibitor whose account column
     * matches no visitor.
     */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN exhibitor ON exhibitor.account = visitor.id WHERE exhibitor.id = :exhibitor LIMIT 1")
    abstract fun exhibitorAccount(exhibitor: Long): Account?

    @Query("SELECT id FROM visitor WHERE id = :id")
    abstract fun checkId(id: Long): Long?

    @Query("SELECT TRIM(COALESCE(firstName, '') || ' ' || COALESCE(lastName, '')) FROM visitor WHERE id = :id")
    abstract fun title(id: Long): String?

    /** The accounts of the recommended exhibitors. */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN exhibitor ON exhibitor.account = visitor.id INNER JOIN user_recomendations AS r ON r.id = exhibitor.id WHERE r.kind = :kind ORDER BY exhibitor.company")
    abstract fun recommendedExhibitors(kind: String): Flow<List<Account>>

    /**
     * Flow form of exhibitorAccount; it emits null while no matching pair exists and emits again
     * when the tables change.
     */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN exhibitor ON exhibitor.account = visitor.id WHERE exhibitor.id = :exhibitor LIMIT 1")
    abstract fun exhibitorAccountFlow(exhibitor: Long): Flow<Account?>

    /**
     * Matches on the exhibitor's slug, not the visitor's slug, and returns that exhibitor's
     * account.
     */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN exhibitor ON exhibitor.account = visitor.id WHERE exhibitor.slug = :slug LIMIT 1")
    abstract fun exhibitorAccountBySlug(slug: String): Account?

    /** The account of the exhibitor [account] belongs to. */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN exhibitor ON exhibitor.account = visitor.id WHERE exhibitor.id = (SELECT exhibitor FROM visitor WHERE id = :account) LIMIT 1")
    abstract fun exhibitorAccountOf(account: Long): Account?

    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN exhibitor ON exhibitor.account = visitor.id WHERE exhibitor.id IN (SELECT exhibitor FROM stand WHERE exhibitor IS NOT NULL) ORDER BY exhibitor.company")
    abstract fun exhibitorsWithStand(): Flow<List<Account>>

    /**
     * Follows brand to exhibitor through relation_brand_exhibitor, then to the exhibitor's
     * account, ordered by company.
     */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN exhibitor ON exhibitor.account = visitor.id INNER JOIN relation_brand_exhibitor AS r ON r.exhibitor = exhibitor.id WHERE r.brand = :brand ORDER BY exhibitor.company")
    abstract fun exhibitorsByBrand(brand: Long): Flow<List<Account>>

    /**
     * is_buyer is a Room Boolean stored as 1 or 0.
     */
    @Transaction
    @Query("SELECT * FROM visitor WHERE is_buyer = 1 ORDER BY lastName, firstName")
    abstract fun buyers(): Flow<List<Account>>

    /**
     * Room binds each excluded id separately. SQLite reads an empty NOT IN () as true, so an empty
     * list returns all persons, as persons() does.
     */
    @Transaction
    @Query("SELECT * FROM visitor WHERE id NOT IN (:excluded) AND id NOT IN (SELECT account FROM exhibitor WHERE account IS NOT NULL) ORDER BY lastName, firstName")
    abstract fun personsExcept(excluded: List<Long>): Flow<List<Account>>

    /**
     * Hosts are accounts linked to the meeting in user_meeting_host_relation.
     */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN user_meeting_host_relation AS r ON r.account = visitor.id WHERE r.meeting = :meeting ORDER BY lastName, firstName")
    abstract fun meetingHosts(meeting: Long): Flow<List<Account>>

    /**
     * Guests come from user_meeting_guest_relation and use the same ordering as the hosts.
     */
    @Transaction
    @Query("SELECT visitor.* FROM visitor INNER JOIN user_meeting_guest_relation AS r ON r.account = visitor.id WHERE r.meeting = :meeting ORDER BY lastName, firstName")
    abstract fun meetingGuests(meeting: Long): Flow<List<Account>>
}
