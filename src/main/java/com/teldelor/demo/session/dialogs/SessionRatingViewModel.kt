/*
 * Holds the rating dialog's state: a star count and a note taken from the passed
 * UserSessionRatingEntity, plus the session id needed to rebuild that entity on save. The layout
 * edits the note through the note property, and the fragment watches starRatingData to light the
 * stars. saveRating writes a new entity through the app's update repository, then posts a one-shot
 * dismiss event.
 */
package com.teldelor.demo.session.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class SessionRatingViewModel(rating: UserSessionRatingEntity): ObservableViewModel() {
    class ViewModelFactory(
            private var fragment: SessionRateDialogFragment?
    ): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Throws IllegalArgumentException when the fragment was given no rating in its
            // arguments. After the model is built, the fragment reference is cleared so the
            // factory keeps no link to it.
            val rating = fragment?.arguments?.getParcelable<UserSessionRatingEntity>(SessionRateDialogFragment.ARGUMENT_RATING) ?: throw IllegalArgumentException("Missed UserSessionRatingEntity")
            val model = SessionRatingViewModel(rating).also { fragment = null }
            if (!modelClass.isAssignableFrom(SessionRatingViewModel::class.java)) {
                throw IllegalArgumentException("ViewModel Not Found")
            }
            return model as T
        }
    }

    private val _dismiss = MutableLiveData<SingleEventInfo<Boolean>>()
    private val _starRatingData = MutableLiveData<Int>()
    private val _noteLiveData = MutableLiveData<String>()

    private val updateRepository by lazy { AppDelegate.getInstance().updateRepository }

    private val session: Long

    init {
        _starRatingData.value = rating.rating
        _noteLiveData.value = rating.notes ?: ""
        session = rating.session
    }

    var starRating: Int
        get() = _starRatingData.value ?: 0
        set(value) {
            // Clamps to 0..5, so 7 is stored as 5 and -2 as 0.
            _starRatingData.value = max(min(5, value), 0)
        }

    var note: String?
        get() = _noteLiveData.value
        set(value) {
            if (_noteLiveData.value != value) {
                _noteLiveData.value = value ?: ""
                // notify data binding about the changed note
                notifyPropertyChanged(8)
            }
        }

    val dismiss: LiveData<SingleEventInfo<Boolean>> = _dismiss
    val starRatingData: LiveData<Int> = _starRatingData

    /**
     * The dismiss event is posted even when the repository is null and nothing is stored.
     */
    fun saveRating() {
        viewModelScope.launch {
            updateRepository?.run {
                UserSessionRatingEntity(session, starRating, note, false).run {
                    store(this)
                }
            }
            _dismiss.value = SingleEventInfo(true)
        }
    }
}
