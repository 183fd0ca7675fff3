package com.teldelor.demo.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.app.AppDelegate
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A fragment that paints itself with the event's colours: [updateColors] runs once the view is
 * created and again whenever the event's colours change.
 */
abstract class BaseColorableFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateColors()
        AppDelegate.instance.colorTimeSignature
            .drop(1)
            .onEach { updateColors() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    open fun updateColors() {}
}
