/*
 * Shows social posts in a RecyclerView built from the platform's two-line list item. The view
 * model supplies the posts as LiveData, errors as one-shot events and a progress flag as a flow
 * collected in the view lifecycle. The adapter is an inner class, so its rows can reach the
 * fragment's activity to open a post link.
 */
package com.teldelor.demo.social

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentSocialBinding
import com.teldelor.demo.social.model.SocialPost
import com.teldelor.libraries.utils.extension.openInBrowser
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The social feed: the posts of the networks listed in [ARGUMENT], newest first; a tap opens the post. */
class SocialFragment : Fragment() {
    companion object {
        const val ARGUMENT = "SocialFragment.networks"
    }

    private val viewModel: SocialListViewModel by viewModels { SocialListViewModel.ViewModelFactory(this) }
    private lateinit var binding: FragmentSocialBinding
    /**
     * Kept as a field, so it survives view recreation along with its last posts.
     */
    private val adapter = PostsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSocialBinding.inflate(inflater, container, false)
        // The layout manager and adapter are set here, before onViewCreated starts delivering
        // posts.
        binding.socialList.layoutManager = LinearLayoutManager(requireContext())
        binding.socialList.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.presentItems.observe(viewLifecycleOwner) { adapter.update(it) }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.infoOrNull?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
        // The progress bar's visibility follows each emitted boolean while the view exists.
        viewModel.progress.onEach { binding.socialProgress.isVisible = it }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private inner class PostsAdapter : RecyclerView.Adapter<PostsAdapter.Holder>() {
        private var posts: List<SocialPost> = emptyList()

        fun update(list: List<SocialPost>) {
            posts = list
            notifyDataSetChanged()
        }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(android.R.id.text1)
            val text: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount() = posts.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val post = posts[position]
            // Null parts are dropped. Network N with a null author shows "N"; with author A it
            // shows "N · A".
            holder.title.text = listOfNotNull(post.network, post.author).joinToString(" · ")
            holder.text.text = post.text
            // Posts without a link ignore taps. A link is parsed with Uri.parse and opened in the
            // browser from the hosting activity.
            holder.itemView.setOnClickListener { post.link?.let { Uri.parse(it).openInBrowser(requireActivity()) } }
        }
    }
}
