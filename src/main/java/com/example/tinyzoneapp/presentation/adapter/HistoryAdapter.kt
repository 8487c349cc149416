/*
 * Renders a mixed list of history headers and URL rows, with ListAdapter diffing each submitted
 * list through HistoryItemDiffCallback. The layout resource id of an item's kind doubles as its
 * view type, so getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the same
 * two layouts. URL rows send delete and open actions back to the host through the two constructor
 * callbacks, which are handed to every UrlViewHolder.
 */
package com.example.tinyzoneapp.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.extra.Extra
import com.example.tinyzoneapp.presentation.viewmodel.HistoryItem

class HistoryAdapter(
    private val onDeleteClick: (Int) -> Unit,
    private val onHistoryClick: (String) -> Unit
) : ListAdapter<HistoryItem, RecyclerView.ViewHolder>(HistoryItemDiffCallback()) {

    /**
     * The when has no else branch, so it compiles only while these two cases cover every
     * HistoryItem; a new kind needs a branch here and in the two methods below.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HistoryItem.Header -> R.layout.history_header_item
            is HistoryItem.UrlItem -> R.layout.history_url_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // viewType is passed straight to inflate, which works only because it is itself a
            // layout id.
            R.layout.history_header_item -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
            R.layout.history_url_item -> UrlViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false),
                onDeleteClick,
                onHistoryClick
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The casts assume the holder was created for this position's view type; a mismatch would
     * throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(getItem(position) as HistoryItem.Header)
            is UrlViewHolder -> holder.bind(getItem(position) as HistoryItem.UrlItem)
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)

        fun bind(header: HistoryItem.Header) {
            titleTextView.text = header.title
        }
    }

    class UrlViewHolder(
        itemView: View,
        private val onDeleteClick: (Int) -> Unit,
        private val onHistoryClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val urlTextView: TextView = itemView.findViewById(R.id.urlTextView)
        private val deleteButton: ImageView = itemView.findViewById(R.id.deleteButton)
        private val linear: LinearLayout = itemView.findViewById(R.id.linear)

        fun bind(urlItem: HistoryItem.UrlItem) {
            urlTextView.text = Extra.formatUrl(urlItem.history.url, null, false)

            // Listeners are replaced on each bind so a recycled holder acts on its current item,
            // not the one it was first bound to.
            deleteButton.setOnClickListener(HistoryClickListener(this, urlItem, 0))
            linear.setOnClickListener(HistoryClickListener(this, urlItem, 1))
        }

        companion object {
            // Entry points used by HistoryClickListener.
            @JvmStatic
            fun handlePrimaryClick(holder: UrlViewHolder, urlItem: HistoryItem.UrlItem, view: View) {
                // Passes the stored history id, not the adapter position, to onDeleteClick.
                holder.onDeleteClick(urlItem.history.id)
            }

            @JvmStatic
            fun handleSecondaryClick(holder: UrlViewHolder, urlItem: HistoryItem.UrlItem, view: View) {
                // Sends the raw stored URL, not the formatted text shown in urlTextView.
                holder.onHistoryClick(urlItem.history.url)
            }
        }
    }

    class HistoryItemDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
        override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            return when {
                // Headers have no id, so their title serves as identity; two headers with the same
                // title count as the same item.
                oldItem is HistoryItem.Header && newItem is HistoryItem.Header -> oldItem.title == newItem.title
                // A header and a URL row never match, so a change of kind becomes a removal plus
                // an insertion.
                oldItem is HistoryItem.UrlItem && newItem is HistoryItem.UrlItem -> oldItem.history.id == newItem.history.id
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            // Uses HistoryItem's equals, so rows whose items compare equal are not rebound after
            // submitList.
            return oldItem == newItem
        }
    }
}
