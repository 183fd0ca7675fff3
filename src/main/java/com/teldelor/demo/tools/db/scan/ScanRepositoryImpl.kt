/*
 * Saves a badge scan in the local database and then reports it to the server, writing back what
 * the server returns. storeScan inserts or updates the scan and its product links in one
 * transaction, then passes the stored copy to sendScanRequest. sendScanRequest flags the row as in
 * progress and calls the lead endpoint or the plain scan endpoint. On success it saves the server
 * scan id and, for an unrecognized account, the server's account. On an error it reports the
 * exception to Crashlytics and clears the progress flag.
 */
package com.teldelor.demo.tools.db.scan

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.update.ScanProgressUpdate
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class ScanRepositoryImpl(
	private val db: AppDatabase,
	baseUrl: String,
	userAgent: String,
): ScanRepository {

	companion object {
		private val TAG = ScanRepositoryImpl::class.java.simpleName
	}

	/**
	 * The client is built once per repository, so the server credentials for the auth header are
	 * read only when the repository is constructed.
	 */
	private val api = ApiRequest.buildRetrofit(
		baseUrl,
		AuthInterceptor(
			AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials
		),
		null,
		userAgent
	).create(Api::class.java)

	interface Api {
		@GET("profileappnew")
		suspend fun storeNewBadge(
			@Query("event_id") event: Long,
			@Query("place_id") place: Long,
			@Query("id") user: Long,
			@Query("token") token: String,
			@Query("account_id") accountId: Long?,
			@Query("barcode") barcode: String,
			@Query("time") time: Long,
			@Query("add_account_scan") field: String = "true"
		): ScanResponseContainer

		// Every value goes both as a form field and as a query parameter; badge_scan is sent only
		// in the query, as "true".
		@FormUrlEncoded
		@POST("profileappnew")
		suspend fun storeNewBadgeTeam(
			@Query("event_id") event: Long,
			@Query("place_id") place: Long,
			@Query("id") user: Long,
			@Query("token") token: String,
			@Query("time") time: Long,
			@Field("scan_id") scanId: Long?,
			@Query("scan_id") scanIdQ: Long?,
			@Field("barcode") barcode: String,
			@Query("barcode") barcodeQ: String,
			@Field("team_member_id") teamMember: Long,
			@Query("team_member_id") teamMemberQ: Long,
			@Field("cid") category: Int?,
			@Query("cid") categoryQ: Int?,
			@Field("new") isNew: Boolean,
			@Query("new") isNewQ: Boolean,
			@Field("contacted") contacted: Boolean,
			@Query("contacted") contactedQ: Boolean,
			@Field("rate") rate: Int,
			@Query("rate") rateQ: Int,
			@Field("product") products: String,
			@Query("product") productsQ: String,
			@Field("notes") notes: String?,
			@Query("notes") notesQ: String?,
			@Field("edit") badgeId: Long?,
			@Query("edit") badgeIdQ: Long?,
			@Query("badge_scan") badgeScan: String = "true"
		): ScanResponseContainer
	}

	private val responseHandler = ResponseHandler()

	class SendScanResult(
		val scanId: Long?,
		val account: AccountEntity?,
		val error: ErrorCodes?
	)

	/**
	 * A negative local account means the badge was not matched to an account, so the server's
	 * account may replace it. The caller gets an updated copy; after an error or Loading it gets
	 * the copy unchanged.
	 */
	override suspend fun sendScanRequest(scanOriginal: ScanEntity, products: List<Long>?): ScanEntity {
		val accountNotRecognized = scanOriginal.account < 0

		var scan = scanOriginal.copy()

		// The flag is set before the network call, and the error branch below sets it back to
		// false.
		withContext(Dispatchers.IO) { db.scanDao().updateProgress(ScanProgressUpdate(scan.id, true)) }

		val result = withContext(Dispatchers.IO) {
			if (scanOriginal.isLead) {
				requestStoreLead(scanOriginal, products)
			} else {
				requestStoreScan(scanOriginal)
			}
		}

		when (val status = result.status) {
			Resource.Status.Success -> {
				val scanResult = result.data?.scan
				scanResult?.let {
					it.scanId?.let { scanId ->
						scan = scan.copy(scanId = scanId.toLong())
					}
					it.accountEntity?.let { account ->
						if (accountNotRecognized) {
							scan = scan.copy(account = account.id)
						}
					}
				}
				withContext(Dispatchers.IO) {
					db.scanDao().updateScanAccount(
						ScanEntity.UpdateScanAccount(scan)
					)
					// The account is stored only for a scan of the current event and place
					scanResult?.accountEntity?.run {
						val insert = accountNotRecognized &&
						db.event == scan.event && db.place == scan.place
						if (insert) {
							db.accountDao().upsert(this)
							return@run this
						}
						return@run null
					}
				}
			}
			is Resource.Status.Error -> {
				status.error.let {
					it.exception
					FirebaseCrashlytics.getInstance().recordException(it.exception)
				}
				withContext(Dispatchers.IO) {
					db.scanDao().updateProgress(ScanProgressUpdate(scan.id, false))
				}
			}
			// Loading is not expected from a finished request and leaves the scan as it was.
			Resource.Status.Loading -> {
			}
		}
		return scan
	}

	override suspend fun storeScan(scan: ScanEntity, products: List<Long>?): ScanEntity {
		var scanToSend = scan.copy()
		db.runInTransaction {
			try {
				// An id of 0 marks a scan not yet stored. For example, if insertIgnore returns 42
				// and products are [3, 5], the rows (42, 3) and (42, 5) are linked.
				if (scan.id == 0L) {
					val rowId = db.scanDao().insertIgnore(scanToSend)
					scanToSend = scan.copy(id = rowId)
				} else {
					// Old product links are removed only when a new list is given; a null list
					// keeps the existing links.
					if (products != null) {
						db.scanProductDao().removeByScan(scanToSend.id)
					}
					db.scanDao().update(scan)
				}

				// A scan already stored (insertIgnore gave -1) gets no product rows.
				products?.takeIf { scanToSend.id > 0 }?.let { it ->
					val relations = it.map { ScanProductRelation(scanToSend.id, it) }
					db.scanProductDao().insert(relations)
				}
			} catch (e: Exception) { throw e }
		}

		// Send scan to api
		return sendScanRequest(scanToSend, products)
	}

	/**
	 * A positive account is sent as scan_id, otherwise null, so account -1 sends no scan_id. The
	 * stored server scanId goes as "edit".
	 */
	private suspend fun requestStoreLead(
		badge: ScanEntity,
		products: List<Long>?
	): Resource<ScanResponseContainer> {
		val requestApi = suspend {
			// joinToString uses ", " by default, so [3, 5] becomes "3, 5", and a null list becomes
			// an empty string.
			val productStr = products?.joinToString { it.toString() } ?: ""
			// Each value is sent both as a form field and as a query parameter
			api.storeNewBadgeTeam(
				badge.event,
				badge.place,
				badge.user,
				badge.token,
				badge.time.toInstant().epochSecond,
				if (badge.account > 0) badge.account else null,
				if (badge.account > 0) badge.account else null,
				badge.barcode,
				badge.barcode,
				badge.user,
				badge.user,
				badge.category,
				badge.category,
				badge.statusNew,
				badge.statusNew,
				badge.contacted,
				badge.contacted,
				badge.hot,
				badge.hot,
				productStr,
				productStr,
				badge.note,
				badge.note,
				badge.scanId,
				badge.scanId
			)
		}
		// The handler runs the suspend block and returns its outcome as a Resource, which
		// sendScanRequest checks by status.
		return responseHandler.handleRequest(requestApi)
	}

	/**
	 * Unlike the lead request, the account id is sent as it is, even when negative. The time is
	 * sent in epoch seconds.
	 */
	private suspend fun requestStoreScan(scan: ScanEntity): Resource<ScanResponseContainer> {
		val requestApi = suspend {
			api.storeNewBadge(
				scan.event,
				scan.place,
				scan.user,
				scan.token,
				scan.account,
				scan.barcode,
				scan.time.toInstant().epochSecond
			)
		}
		return responseHandler.handleRequest(requestApi)
	}

}
