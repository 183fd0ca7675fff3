package com.teldelor.demo.tools.db.repository

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

internal class RepositoryUpdate {

	private suspend fun matchingRelevantRequest(account: Long, confirmed: Boolean) {
		ApiServiceRepository.apiAuthorizedRepository.matchingRelevant(account, confirmed)
	}

	private suspend fun CoroutineScope.meetingAdd(
		callback: (error: String?) -> Unit,
		start: ZonedDateTime?,
		hosts: List<Long>,
		guests: List<Long>,
		subject: String,
		description: String,
		location: String?,
		isOnline: Boolean,
		duration: Int,
		products: List<Long>,
		images: List<Long>,
		medias: List<Long>,
		host: Long?,
		guest: Long?
	) {
		// A null start is sent as epoch second 0. A null location becomes "online" for online
		// meetings, otherwise an empty string.
		val response = withContext(Dispatchers.IO) {
			val apiAuthorizedRepository = ApiMeetingRepository()
			apiAuthorizedRepository.create(
				start?.toInstant()?.epochSecond ?: 0L,
				hosts.joinToString(","),
				guests.joinToString(","),
				subject, description, location
					?: if (isOnline) "online" else "",
				duration, products, images, medias
			)
		}
		val status = response.status
		when (status) {
			Resource.Status.Success -> {
				val data = response.data
				// On success with no body, the callback is never invoked.
				if (data != null) {
					if (data.status) {
						val id = data.id
						// Only the first guest id is reported, or null when there are no guests.
						AppDelegate.instance.sendAnalytics(
							AnalyticSourceData(
								AnalyticAction.Create,
								AnalyticObjectType.Meeting,
								id.toString(),
								null,
								guests.firstOrNull()?.toString()
							)
						)
						// Runs in the caller's scope without being awaited, so callback(null)
						// below fires before the local write finishes, and a failed write is only
						// logged.
						launch {
							withContext(Dispatchers.IO) {
								val interval = UserMeetingEntity(
									id,
									false,
									null,
									host,
									guest,
									subject, description, location, start,
									start?.plusMinutes(duration.toLong()),
									MeetingStatus.Pending, isOnline
								)
								val hostRelations = hosts.map { UserMeetingHostRelationEntity(id, it) }
								val guestRelations = guests.map { UserMeetingGuestRelationEntity(id, it) }
								val product = products.map { UserMeetingProductEntity(id, it) }
								val image = images.map { UserMeetingImageRelationEntity(id, it) }
								val media = medias.map { UserMeetingMediaRelationEntity(id, it) }
								try {
									// One transaction, so the meeting row and all its relation
									// rows are stored together or not at all.
									db.runInTransaction {
										db.userMeetingDAO().update(
											interval, hostRelations, guestRelations, product, image, media
										)
									}
								} catch (ex: Exception) {
									Log.e(TAG, "db.userMeetingDAO().update", ex)
								}
							}
						}
						callback(null)
					} else {
						callback(data.message)
					}
				}
			}
			is Resource.Status.Error -> {
				callback(status.error.message)
			}
		}
	}
}
