/*
 * Shows a list of matchday transfer rows in a RecyclerView, diffing updates with
 * MDTransferUiModelComparator and handing each row's model to a view holder built from the
 * inflated item layout and the shared store.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryPointBinding

class MdTransferPointAdapter(private val store: Store) :
    ListAdapter<MDTransferUiModel, MdTransferPointViewHolder>(
        MDTransferUiModelComparator
    ) {
    override fun onBindViewHolder(holder: MdTransferPointViewHolder, position: Int) {
        // All rendering is delegated to the holder's load; the adapter keeps no per-row state.
        holder.load(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MdTransferPointViewHolder(
            UclfantasyItemMdTransferSummaryPointBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), store
        )

}
