/*
 * Shows the per-matchday transfer rows in a RecyclerView. ListAdapter diffs each submitted list
 * with MDTransferUiModelComparator, and each row gets its own inflated binding, filled by
 * MdTransferPointViewHolder.load.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryPointBinding

internal class MdTransferPointAdapter(
    private val store: Store
) : ListAdapter<MDTransferUiModel, MdTransferPointViewHolder>(MDTransferUiModelComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MdTransferPointViewHolder {
        val binding = UclfantasyItemMdTransferSummaryPointBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder receives the same Store for its labels.
        return MdTransferPointViewHolder(binding, store)
    }

    override fun onBindViewHolder(holder: MdTransferPointViewHolder, position: Int) {
        // Rebinds with whatever model is currently at this position in the diffed list.
        holder.load(getItem(position))
    }
}
