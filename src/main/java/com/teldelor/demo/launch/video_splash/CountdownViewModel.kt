package com.teldelor.demo.launch.video_splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo

/** Tells once that the splash countdown is over. */
class CountdownViewModel : ViewModel() {
    val finish: LiveData<SingleEventInfo<Boolean>> = MutableLiveData()
}
