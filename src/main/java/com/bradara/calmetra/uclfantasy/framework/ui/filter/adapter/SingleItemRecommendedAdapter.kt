/*
 * Renders one recommendation row with a translated label, a dropdown text and an info icon. The
 * dropdown text shows the current selection's label, or a translated prompt when nothing is
 * selected. The option list comes from the inherited data and goes to onDropDownClick together
 * with the tapped view. The caller then shows the choices and reports the pick back through
 * setSelectedSpinnerItem, which rebinds position 0. The first option flagged as default is
 * selected after binding, through a post on the attached RecyclerView, but only while nothing is
 * selected yet.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterRecommendationLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapter

/**
 * A specialized [SingleItemAdapter] that displays a recommendation UI element.
 *
 * This adapter wraps the [UclfantasyItemFilterRecommendationLayoutBinding] layout, which contains
 * a recommendation label, a dropdown spinner, and an information tooltip trigger.
 *
 * @param T The type of data contained in the [SpinnerItem]s.
 * @param onDropDownClick Callback invoked when the dropdown is clicked to open the selection list.
 * @param onTooltipClickCallback Callback invoked when the information icon is clicked.
 */
class SingleItemRecommendedAdapter<T>(
    val onDropDownClick: (SingleItemRecommendedAdapter<T>, anchor: View, itemList: List<SpinnerItem<T>>) -> Unit,
    val onTooltipClickCallback: () -> Unit,
    val store: Store,
) : SingleItemAdapter<List<SpinnerItem<T>>, SingleItemRecommendedAdapter<T>.RecommendedItemViewHolder>() {

    /**
     * Selection shown in the dropdown text; null shows the prompt and lets bind apply the default
     * option again.
     */
    private var _selectedSpinnerItem: SpinnerItem<T>? = null
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so bind can post the default selection; it is null while detached, and then no
        // default is applied. Clearing the animator below affects the whole RecyclerView, not only
        // this adapter.
        this.recyclerView = recyclerView
        // Disable item animations
        recyclerView.itemAnimator = null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun setSelectedSpinnerItem(item: SpinnerItem<T>?) {
        this._selectedSpinnerItem = item
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendedItemViewHolder =
        RecommendedItemViewHolder(
            UclfantasyItemFilterRecommendationLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: RecommendedItemViewHolder,
        position: Int
    ) {
        holder.bind(data)
    }

    inner class RecommendedItemViewHolder(
        private val binding: UclfantasyItemFilterRecommendationLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(list: List<SpinnerItem<T>>?) {
            val defaultItem = list?.firstOrNull { it.isDefaultSelected }
            // The call is posted because RecyclerView does not allow change notifications while it
            // computes a layout, and binding happens then. The queued call rebinds with a
            // selection set, so this branch runs once. Example: with options A and B, where B is
            // the default, the first bind shows the prompt, then the post selects B and the rebind
            // shows B's label.
            if (defaultItem != null && this@SingleItemRecommendedAdapter._selectedSpinnerItem == null) {
                this@SingleItemRecommendedAdapter.recyclerView?.post {
                    this@SingleItemRecommendedAdapter.setSelectedSpinnerItem(defaultItem)
                }
            }
            binding.tvRecommendationLabel.text = store.getTranslation("recomendPlayer")
            val text =
                this@SingleItemRecommendedAdapter._selectedSpinnerItem?.label
                    ?: store.getTranslation("filter_choose_a_category")
            binding.tvSpinnerText.text = text
            // The listener captures this bind's list, so new data reaches the callback only after
            // a rebind.
            binding.tvSpinnerText.setOnClickListener {
                this@SingleItemRecommendedAdapter.onDropDownClick(
                    this@SingleItemRecommendedAdapter,
                    it,
                    list.orEmpty()
                )
            }
            binding.ivInfoIcon.setOnClickListener {
                this@SingleItemRecommendedAdapter.onTooltipClickCallback()
            }
        }
    }
}
