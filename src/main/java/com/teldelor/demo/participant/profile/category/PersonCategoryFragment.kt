/*
 * Fragment for a person's categories whose lifecycle overrides only call the base class, so its
 * view comes from Fragment's default behaviour and no controller or adapter is wired here.
 */
package com.teldelor.demo.participant.profile.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class PersonCategoryFragment : Fragment() {
    private var adapter: PersonCategoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
