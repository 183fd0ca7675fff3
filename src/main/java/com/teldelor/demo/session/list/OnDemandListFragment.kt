/*
 * Shows the on-demand sessions as a plain list in a RecyclerView built in code. Each time the view
 * model's presented items change, they are unwrapped and handed to a SessionsAdapter. A tap on a
 * row opens that session's profile.
 */
package com.teldelor.demo.session.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentOndemandListBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

/**
 * The on-demand sessions live now, filtered and searched by the view model.
 */
class OnDemandListFragment : BaseColorableFragment() {

    val viewModel: OnDemandListViewModel by viewModels { OnDemandListViewModel.ViewModelFactory(this) }

    private lateinit var binding: FragmentOndemandListBinding
    /**
     * No onFavorite is passed, so the adapter hides the star on every row. Taps on items that
     * aren't SessionDbModel do nothing.
     */
    private val adapter = SessionsAdapter(
        onItem = { item ->
            activity?.let { activity -> (item as? SessionDbModel)?.let { SessionProfileActivity.sessionProfile(activity, it) } }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOndemandListBinding.inflate(inflater, container, false)
        (binding.root as ViewGroup).addView(RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OnDemandListFragment.adapter
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list clears the rows instead of keeping the old ones.
        viewModel.presentedItems.observe(viewLifecycleOwner) { adapter.submit(it.list.orEmpty().map { wrapper -> wrapper.item }) }
    }
}
