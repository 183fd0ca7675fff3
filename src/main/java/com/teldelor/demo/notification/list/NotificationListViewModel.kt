/*
 * Turns the database's notification stream into a date-grouped, searchable list for display, and
 * runs user actions on one selected notification. In init, each repository emission is mapped to
 * NotificationContainer models and passed to updateItems, which stores them as source; color time
 * changes and search changes rebuild from that stored source. Each rebuild goes through
 * ControlledRunner, filters by searchText, sorts newest first, records lastUnreadId, inserts a
 * header whenever the day changes and publishes to presentedItems. Callers set itemOnAction
 * through updateActionItem before calling an action; the account and meeting actions clear it
 * afterwards.
 */
package com.teldelor.demo.notification.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.NotificationAccount
import com.teldelor.demo.tools.db.entity.helpers.NotificationContainer
import com.teldelor.demo.tools.db.entity.helpers.NotificationHeader
import com.teldelor.demo.tools.db.entity.helpers.NotificationItem
import com.teldelor.demo.tools.db.entity.helpers.NotificationSuggest
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class NotificationListViewModel : ViewModel() {
	companion object {
		val TAG: String = NotificationListViewModel::class.java.simpleName
	}

	private val repository = AppDelegate.instance.dbRepository

	/**
	 * Wraps each rebuild in updateItems; a null result means there was no source yet, so nothing
	 * is published.
	 */
	private val controlled = ControlledRunner<List<FilterItemWrapper<NotificationItem>>?>()
	private val _presented = MutableLiveData<List<FilterItemWrapper<NotificationItem>>>()
	val presentedItems: LiveData<List<FilterItemWrapper<NotificationItem>>> = _presented

	private val zoneId: ZoneId = AppDelegate.instance.eventZoneId
	private var colorLastTime: Long = System.currentTimeMillis()

	var itemOnAction: NotificationContainer? = null

	fun markAsRead() {
		this.itemOnAction?.notification?.let { notification ->
			if(!notification.isRead) {
				AppDelegate.instance.markNotificationRead(id = notification.id, uuid = notification.uuid)
				FCMHandler.clearNotification(EPApplication.epApp, notification.id)
			}
		}
	}

	fun updateActionItem(item: NotificationContainer? = null) { itemOnAction = item }

	/**
	 * A null newList keeps the last stored source, which is how search and color time changes
	 * rebuild without new data.
	 */
	private fun updateItems(newList: List<NotificationContainer>? = null) {
		viewModelScope.launch {
			newList?.let {
				source = newList
			}

			val list = controlled.cancelPreviousThenRun {
				// Before the first repository emission source is null, so presentedItems keeps its
				// old value.
				val li = source ?: return@cancelPreviousThenRun null

				// Read once so every wrapper built in this run carries the same value, even if
				// colorLastTime changes mid-run.
				val timeSignature = colorLastTime
				// Case-insensitive substring match; while searchText is set, items with null text
				// never match, even for an empty search string.
				val filtered = searchText?.let { text ->
					withContext(Dispatchers.Default) {
						li.filter {
							it.notification.text?.contains(other = text, ignoreCase = true) == true
						}
					}
				} ?: li

				val sorted = withContext(Dispatchers.Default) {
					filtered.sortedByDescending { it.notification.time }
				}

				// The first unread item in newest-first order, so the newest unread; 0 when there
				// is none, and markAllRead then sends 0 as lastId.
				lastUnreadId = withContext(Dispatchers.Default) {
					sorted.firstOrNull { !it.notification.isRead }
				}?.let { it.notification.id } ?: 0

				val now: LocalDate = LocalDate.now()
				val dataList = mutableListOf<FilterItemWrapper<NotificationItem>>()
				var lastDate: LocalDate? = null
				sorted.forEach { model ->
					// notifications without a time are grouped under today
					val itemDay = model.notification.time?.let {
						// withZoneSameLocal keeps the stored wall-clock time and only attaches
						// zoneId, so the day is the stored local date. Items with null time sorted
						// last.
						it.withZoneSameLocal(zoneId).truncatedTo(ChronoUnit.DAYS).toLocalDate()
					} ?: now
					// Headers go in whenever the day differs from the previous item's: days 5, 5,
					// 4 give header 5, item, item, header 4, item.
					if (lastDate != itemDay) {
						dataList.add(
							FilterItemWrapper(
								NotificationHeader(itemDay)
								,colorLastTime = timeSignature
								,showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true
							)
						)
						lastDate = itemDay
					}

					dataList.add(FilterItemWrapper(
						model,
						colorLastTime = timeSignature
						, showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true
					))
				}

				dataList
			}

			// viewModelScope runs on the main thread, so value can be set directly.
			list?.let { _presented.value = it }
		}
	}

	fun accountConnectionChange(addToConnection: Boolean) {
		viewModelScope.launch {
			if (itemOnAction is NotificationAccount) {
				(itemOnAction as? NotificationAccount)?.let { notificationAccount ->
					notificationAccount.account?.let {
						Account(it, isFavorite = notificationAccount.isFavorite).changeFavorite(addToConnection, AppDelegate.instance.updateRepository)
					}
				}
			}
			// Cleared even when the item was not a NotificationAccount.
			itemOnAction = null
		}
	}

	fun cancelMeeting(reason:String){
		viewModelScope.launch {
			var suggest = (itemOnAction as? NotificationSuggest)
			suggest?.let {
				it.meeting?.let {
					val weakSelf by weak(this@NotificationListViewModel)
					// The callback only logs, and only while weakSelf still resolves.
					AppDelegate.instance.updateRepository?.cancelMeeting(it.id, reason){ result ->
						weakSelf?.let { Log.d(TAG, "confirmMeeting: $result") }
					}
				}
			}

			itemOnAction = null
		}
	}

	fun confirmMeeting(){
		viewModelScope.launch {
			var suggest = (itemOnAction as? NotificationSuggest)
			suggest?.let {
				it.meeting?.let {
					val weakSelf by weak(this@NotificationListViewModel)
					AppDelegate.instance.updateRepository?.confirmMeeting(it.id){ result ->
						weakSelf?.let { Log.d(TAG, "confirmMeeting: $result") }
					}
				}
			}

			itemOnAction = null
		}
	}



	private var source: List<NotificationContainer>? = null

	var searchText: String? = null
		private set

	var lastUnreadId: Int =0
		private set

	init {
		viewModelScope.launch {
			this@NotificationListViewModel.repository?.notifications(
				NotificationContainer.accountRelations,
				NotificationContainer.meetingStatusRelations,
				NotificationContainer.meetingRelations,
				NotificationContainer.sessionRelations,
				NotificationContainer.chatRelations,
				NotificationContainer.adminRelations
			)?.onEach {
				Log.d(TAG, "notifications list: ${it.size}")
				val models = withContext(Dispatchers.Default) { it.map { item -> NotificationContainer.fromNotificationDb(item) } }
				Log.d(TAG, "list size: ${models.size}")
				updateItems(models)
			}?.launchIn(this)
			// Each new signature is stored and the list is rebuilt from the current source, so
			// every wrapper gets the new value.
			AppDelegate.instance.colorTimeSignature.onEach {
				colorLastTime = it
				updateItems()
			}.launchIn(this)
		}
	}


	fun markAllRead() {
		// lastUnreadId comes from the latest rebuild, so with a search active it reflects only
		// matching items.
		AppDelegate.instance.markAllNotificationsRead(lastId = lastUnreadId)
	}

	fun updateSearchText(search: String) {
		viewModelScope.launch {
			// Set before updateItems, which reads it during the rebuild.
			searchText = search
			updateItems()
		}
	}
}
