/*
 * Backs a session dialog. It holds the session as a StateFlow that starts from the passed-in model
 * and is replaced by each non-null row the repository emits for the same id, and it exposes a
 * sorted flow of speaker titles. The basket, favorite and location actions read the current
 * session value and report back through a progress StateFlow and LiveData events for errors,
 * basket success and the chosen hall. The nested factory builds the model from the fragment's
 * arguments.
 */
package com.teldelor.demo.session.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate.Companion.instance
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.TitleDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SessionDialogViewModel(sessionParam: SessionDbModel, repository: DbRepository): ViewModel() {
  private val _session = MutableStateFlow(sessionParam)
  val session = _session.asStateFlow()

  /**
   * Orders by last name, then first name, so ("Lee","Ann") comes before ("Lee","Bo"), which comes
   * before ("Ng","Al").
   */
  private val speakerSortingComparator: Comparator<TitleDbModel> =
    compareBy<TitleDbModel> { sp-> sp.lastName }.thenBy { sp-> sp.firstName }
  /**
   * Sorts each emitted list and then keeps only the titles.
   */
  val speakers = repository.speakersTitleBySession(sessionParam.session.id)
    .flowOn(Dispatchers.IO)
    .map { list ->
      return@map list.sortedWith(speakerSortingComparator).map { item -> item.title }
    }

  private val _basketProgress = MutableStateFlow(false)
  val basketProgress = _basketProgress.asStateFlow()
  private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
  val errorMessage: LiveData<SingleEventInfo<String>> = _errorMessage
  private val _basketSuccess = MutableLiveData<SingleEventInfo<Boolean>>()
  val basketSuccess: LiveData<SingleEventInfo<Boolean>> = _basketSuccess
  private val _selectedHall  = MutableLiveData<SingleEventInfo<HallEntity>>()
  val selectedHall: LiveData<SingleEventInfo<HallEntity>> = _selectedHall
  /**
   * Read from the app instance on first use; when it is null, addToBasket sends no request.
   */
  private val updateRepository: RepositoryUpdate? by lazy { instance.updateRepository }

  /**
   * Null emissions are skipped, so the last session stays visible. updateScheduleActionState runs
   * before the assignment, so collectors only see the prepared model.
   */
  init {
    viewModelScope.launch {
      repository.session(sessionParam.session.id)
        .flowOn(Dispatchers.IO)
        .onEach { it?.apply {
          updateScheduleActionState(instance.user?.account)
          _session.value = this
        } }
        .launchIn(this)
    }
  }

  /**
   * Only sessions with no restriction message are sent. Progress stays true until one of the two
   * callbacks resets it, and a failure with a null message clears progress without raising an
   * error event.
   */
  fun addToBasket() {
    viewModelScope.launch {
      if (session.value.accessRestrictionMessage == null) {
        _basketProgress.value = true
        // The callbacks launch through the weakly held scope; if it is gone, their updates are
        // dropped.
        val refToSelf by weak(this)
        updateRepository?.addToBasket(session.value.session, { _ ->
          refToSelf?.launch {
            _basketProgress.value = false
            _basketSuccess.value = SingleEventInfo(true)
          }
        }, { _, message ->
          refToSelf?.launch {
            _basketProgress.value = false
            message?.let { _errorMessage.value = SingleEventInfo(it) }
          }
        })
      } else
        _errorMessage.value = SingleEventInfo("Access restricted")
    }
  }

  fun changeFavorite() {
    viewModelScope.launch {
      if (session.value.accessRestrictionMessage == null)
        session.value.changeFavorite(!session.value.isFavorite, instance.updateRepository)
      else
        _errorMessage.value = SingleEventInfo("Access restricted")
    }
  }

  /**
   * Emits nothing when the session has no hall.
   */
  fun onLocation() {
    viewModelScope.launch {
      session.value.hall?.also {
        _selectedHall.value = SingleEventInfo(it)
      }
    }
  }

  class ViewModelFactory(fragment: SessionDialogFragment) : ViewModelProvider.Factory {
    private var fragment : SessionDialogFragment? = fragment

    /**
     * Throws when either the argument or the repository is missing. The fragment is cleared before
     * the class check, so any later call throws at the argument lookup.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
      (fragment?.arguments?.getParcelable<SessionDbModel>(SessionDialogFragment.ARGUMENT_SESSION) ?: throw IllegalArgumentException("Illegal session id"))
        .let {
          (instance.dbRepository ?: throw IllegalArgumentException("Illegal session id"))
            .let { repository ->
              it.updateScheduleActionState(instance.user?.account)
              // The fragment is only needed once, drop the reference
              fragment = null
              if (modelClass.isAssignableFrom(SessionDialogViewModel::class.java))
                return SessionDialogViewModel(it, repository) as T
              throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }
  }
}
