/*
 * Shows the user's matches as a plain list. The account list is read from the local Room database
 * through the request repository. Only entries whose account is a favourite are kept, and each row
 * shows that account's title and company. The repository's callback hands the result to
 * lifecycleScope before touching the adapter. That puts the adapter update on the main dispatcher
 * whatever thread the callback arrives on, and it is cancelled once the activity is destroyed.
 */
package com.teldelor.demo.matching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityMatchingListBinding
import com.teldelor.demo.databinding.MatchingListItemBinding
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.repository.BMRequestRepositoryImpl
import kotlinx.coroutines.launch

/**
 * My matches: the matchmaking suggestions I confirmed (a confirmed suggestion is a favourite).
 */
class MatchingListActivity : BaseCheckAuthActivity() {

    companion object {
        /**
         * The intent carries no extras, because the screen reads no arguments.
         */
        fun startIntent(context: Context): Intent = Intent(context, MatchingListActivity::class.java)
    }

    private lateinit var binding: ActivityMatchingListBinding
    /**
     * Created with the activity, so it exists before onCreate attaches it to the list.
     */
    private val adapter = Adapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.matchingList.layoutManager = LinearLayoutManager(this)
        binding.matchingList.adapter = adapter
        // The first callback argument is ignored, and a null list is treated as empty.
        BMRequestRepositoryImpl(AppDelegate.instance.dbRoom).bmAccountList { _, list ->
            lifecycleScope.launch {
                // Keeps an entry only when isFavorite is exactly true, so a null account or a null
                // flag drops it. For example, three accounts flagged true, false and null leave
                // one row.
                adapter.items = list.orEmpty().filter { it.account?.isFavorite == true }
                // The whole list is replaced, so the adapter is told to redraw everything rather
                // than individual rows.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        var items: List<BMAccount> = emptyList()

        class Holder(val binding: MatchingListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MatchingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A null account leaves both text views empty instead of failing the bind.
            val account = items[position].account
            holder.binding.matchTitle.text = account?.title
            holder.binding.matchCompany.text = account?.company
        }
    }
}
