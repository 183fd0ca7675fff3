/*
 * Lets a ViewModel act as a data-binding Observable. The binding's callbacks are kept in a
 * CallbackRegistry, and notifyPropertyChanged sends each callback the sender and the changed
 * property's id.
 */
package com.teldelor.demo.models.livedata

import androidx.databinding.CallbackRegistry
import androidx.databinding.Observable
import androidx.lifecycle.ViewModel

/** A ViewModel whose bindable properties notify the data binding that observes it. */
open class ObservableViewModel : ViewModel(), Observable {

    private val callbacks = CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Unit>(
        object : CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Unit>() {
            // arg carries the property id that was passed to notifyCallbacks.
            override fun onNotifyCallback(callback: Observable.OnPropertyChangedCallback, sender: Observable, arg: Int, arg2: Unit?) {
                callback.onPropertyChanged(sender, arg)
            }
        }
    )

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /** The property with BR id [fieldId] changed. */
    fun notifyPropertyChanged(fieldId: Int) {
        // The notifier above does not read the third argument, so null is passed.
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
