/*
 * Builds list view models that need a fragment, starts their data request, and wires such a
 * factory into the lazy viewModels delegate.
 */
package com.teldelor.demo.filterable

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

// Allows to use `by viewModels` kotlin delegate with non-empty constructor
abstract class ListViewModelFactory<M : FavoriteInterface, T : FilterableViewModel<M>>(
    private var fragment: FilterableListFragment<M>?
) : ViewModelProvider.Factory {

    /**
     * Builds the model through listViewModel and then drops the fragment reference, so a second
     * create on the same factory fails at fragment!!. The model is built before the class check,
     * so on a mismatch it is discarded without startRequestData being called.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = listViewModel(fragment!!)
        fragment = null
        return if (modelClass.isAssignableFrom(model.javaClass)) {
            model.startRequestData()
            model as T
        } else throw IllegalArgumentException("ViewModel Not Found")
    }

    /**
     * Subclasses construct the concrete view model from the fragment here.
     */
    abstract fun listViewModel(fragment: FilterableListFragment<M>): T
}

/**
 * Resolves the view model lazily from the owner's store, which defaults to the fragment itself; a
 * null factoryProducer means createViewModelLazy falls back to the fragment's default factory.
 */
inline fun <reified M : Favorite, reified VM : FilterableViewModel<M>> FilterableListFragment<M>.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ListViewModelFactory<M, VM>)? = null
) = createViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer = factoryProducer)
