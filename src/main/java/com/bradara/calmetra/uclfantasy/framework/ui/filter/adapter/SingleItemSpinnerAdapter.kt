/*
 * Shows a single dropdown row whose text is the selected option's label or a fixed hint, and
 * forwards taps with the option list to onDropDownClick. setSpinnerItems and
 * setSelectedSpinnerItem each store their value and rebind position 0. The default-flagged option
 * is applied after binding through a post on the attached RecyclerView, the same way as in the
 * recommendation adapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterSpinnerLayoutBinding

class SingleItemSpinnerAdapter<T>(
    val defaultHint: String,
    val onDropDownClick: (SingleItemSpinnerAdapter<T>, anchor: View, items: List<SpinnerItem<T>>) -> Unit
) : RecyclerView.Adapter<SingleItemSpinnerAdapter<T>.SpinnerViewHolder>() {

    private var _selectedSpinnerItem: SpinnerItem<T>? = null
    /**
     * Options passed to each bind; when null, the row still shows, with the hint, and a tap sends
     * an empty list.
     */
    private var _spinnerItems: List<SpinnerItem<T>>? = null
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Always one row, whether or not options have been set.
     */
    override fun getItemCount(): Int = 1

    inner class SpinnerViewHolder(
        private val binding: UclfantasyItemFilterSpinnerLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemList: List<SpinnerItem<T>>?) {
            // Initialize with default selection if provided and nothing selected
            val defaultItem = itemList?.firstOrNull { it.isDefaultSelected }
            // The call is queued rather than made directly, because notifyItemChanged is refused
            // while a layout is being computed. Once a selection is set this branch is skipped,
            // and it does nothing while the adapter is detached.
            if (defaultItem != null && this@SingleItemSpinnerAdapter._selectedSpinnerItem == null) {
                this@SingleItemSpinnerAdapter.recyclerView?.post {
                    this@SingleItemSpinnerAdapter.setSelectedSpinnerItem(defaultItem)
                }
            }

            val text = this@SingleItemSpinnerAdapter._selectedSpinnerItem?.label
                ?: this@SingleItemSpinnerAdapter.defaultHint
            binding.tvSpinnerText.text = text
            binding.tvSpinnerText.setOnClickListener { view ->
                this@SingleItemSpinnerAdapter.onDropDownClick(this@SingleItemSpinnerAdapter, view, itemList.orEmpty())
            }
        }
    }

    fun setSelectedSpinnerItem(item: SpinnerItem<T>?) {
        this._selectedSpinnerItem = item
        notifyItemChanged(0)
    }

    /**
     * Replacing the list does not clear the current selection, so a label from an earlier list
     * stays shown.
     */
    fun setSpinnerItems(items: List<SpinnerItem<T>>?){
        this._spinnerItems = items
        notifyItemChanged(0)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpinnerViewHolder =
        SpinnerViewHolder(
            UclfantasyItemFilterSpinnerLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: SpinnerViewHolder,
        position: Int
    ) {
        holder.bind(this._spinnerItems)
    }
}
