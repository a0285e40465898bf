/*
 * Shows a list of DomesticFormUiModel rows through a ListAdapter. DiffUtil compares each newly
 * submitted list against the current one using domesticFormUiModelComparator. Each new row is
 * inflated into a DomesticFormDetailViewHolder that shares the adapter's Store. Binding a row
 * passes the item at that position to the holder's load.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDomesticFormDetailBinding

class DomesticFormAdapter(private val store: Store) :
    ListAdapter<DomesticFormUiModel, DomesticFormDetailViewHolder>(
        domesticFormUiModelComparator
    ) {
    override fun onBindViewHolder(holder: DomesticFormDetailViewHolder, position: Int) {
        holder.load(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DomesticFormDetailViewHolder {
        // The item is inflated with attachToParent set to false, because RecyclerView attaches
        // item views itself. The Store is passed on so that each row can look up translated text.
        return DomesticFormDetailViewHolder(
            UclfantasyItemDomesticFormDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), store
        )
    }
}

/**
 * A row is the same match when both teams and the kick-off match (the model has no match id);
 * its content has changed when any field differs.
 */
internal val domesticFormUiModelComparator = object : DiffUtil.ItemCallback<DomesticFormUiModel>() {
    override fun areItemsTheSame(oldItem: DomesticFormUiModel, newItem: DomesticFormUiModel): Boolean =
        oldItem.htId == newItem.htId && oldItem.atId == newItem.atId &&
            oldItem.kickOffFormattedLocalDateTime == newItem.kickOffFormattedLocalDateTime

    // Any change to a field of the same match, such as the score, minutes or events, causes the
    // row to be rebound.
    override fun areContentsTheSame(oldItem: DomesticFormUiModel, newItem: DomesticFormUiModel): Boolean =
        oldItem == newItem
}
