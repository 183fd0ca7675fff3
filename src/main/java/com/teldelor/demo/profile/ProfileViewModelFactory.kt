/*
 * Builds the profile ViewModel from the given activity through the subclass's listViewModel,
 * checks it against the requested class, and starts its data collection before returning it.
 */
package com.teldelor.demo.profile

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

@Keep
abstract class ProfileViewModelFactory<M: FavoriteInterface, T: FavoriteProfileViewModel<M>>
    (activity: BaseProfileActivity<M>): ViewModelProvider.Factory
{
    private var activity: BaseProfileActivity<M>? = activity
    abstract fun listViewModel(activity: BaseProfileActivity<M>): T

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = listViewModel(activity!!)
        // The activity reference is released after the first create, so a second call fails on the
        // non-null assertion above.
        activity = null
        if (modelClass.isAssignableFrom(model::class.java) == false) {
            throw IllegalArgumentException("ViewModel Not Found")
        }
        model.startRequestData()
        return model as T
    }
}
