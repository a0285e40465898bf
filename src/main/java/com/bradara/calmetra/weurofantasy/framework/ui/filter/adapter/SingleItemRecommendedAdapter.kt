/*
 * A one-row adapter showing a recommendation label, a dropdown-style text for picking a spinner
 * item, and an info icon. The list of SpinnerItem comes from the base adapter's data. The chosen
 * item is held in _selectedSpinnerItem and shown as the dropdown text, falling back to a
 * translated prompt when nothing is chosen. Clicking the text passes the adapter, view and list to
 * onDropDownClick, which can call setSelectedSpinnerItem to store a choice and rebind position 0.
 * The info icon only fires onTooltipClickCallback.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFilterRecommendationLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapter

class SingleItemRecommendedAdapter<T>(
    val onDropDownClick: (
        adapter: SingleItemRecommendedAdapter<T>,
        view: View,
        list: List<SpinnerItem<T>>
    ) -> Unit,
    val onTooltipClickCallback: () -> Unit,
    val store: Store
) : SingleItemAdapter<List<SpinnerItem<T>>, SingleItemRecommendedAdapter<T>.RecommendedItemViewHolder>() {

    /**
     * Null means nothing is chosen yet; bind then shows the prompt and may apply the default item.
     */
    private var _selectedSpinnerItem: SpinnerItem<T>? = null

    /**
     * Kept only while attached, so that bind can post to it; after detach it is null and the
     * default-selection post is skipped.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // With no item animator, notifyItemChanged(0) rebinds the row without a change animation.
        recyclerView.itemAnimator = null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecommendedItemViewHolder, position: Int) {
        // data may be null; bind falls back to the prompt and the click hands over an empty list.
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendedItemViewHolder(
        WeurofantasyItemFilterRecommendationLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * Setting null returns the row to the prompt and lets the next bind apply the default again.
     */
    fun setSelectedSpinnerItem(item: SpinnerItem<T>?) {
        _selectedSpinnerItem = item
        notifyItemChanged(0)
    }

    inner class RecommendedItemViewHolder(private val binding: WeurofantasyItemFilterRecommendationLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindSelect(adapter: SingleItemRecommendedAdapter<T>, item: SpinnerItem<T>) {
            adapter.setSelectedSpinnerItem(item)
        }

        private fun bindDropDownClick(adapter: SingleItemRecommendedAdapter<T>, list: List<SpinnerItem<T>>?, it: View) {
            // A null list becomes an empty list, so the callback always gets a non-null value.
            adapter.onDropDownClick.invoke(adapter, it, list.orEmpty())
        }

        private fun bindTooltipClick(adapter: SingleItemRecommendedAdapter<T>, it: View) {
            adapter.onTooltipClickCallback.invoke()
        }

        fun bind(list: List<SpinnerItem<T>>?) {

            val defaultItem = list?.find { it.isDefaultSelected }
            // For example, on the first bind with an item flagged as default, that item is posted
            // as the selection; setSelectedSpinnerItem then rebinds row 0, which shows its label.
            // The post keeps notifyItemChanged out of the bind in progress.
            if (defaultItem != null && _selectedSpinnerItem == null) {
                recyclerView?.post {
                    bindSelect(this@SingleItemRecommendedAdapter, defaultItem)
                }
            }

            binding.tvRecommendationLabel.text = store.getTranslation("recomendPlayer")

            // The label of the chosen item wins; the translated prompt only appears while nothing
            // is selected.
            binding.tvSpinnerText.text =
                _selectedSpinnerItem?.label
                    ?: store.getTranslation("filter_choose_a_category")
            binding.tvSpinnerText.setOnClickListener { bindDropDownClick(this@SingleItemRecommendedAdapter, list, it) }
            binding.ivInfoIcon.setOnClickListener { bindTooltipClick(this@SingleItemRecommendedAdapter, it) }
        }
    }
}
