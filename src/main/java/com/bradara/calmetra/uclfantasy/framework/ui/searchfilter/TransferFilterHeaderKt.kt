/*
 * Tells RecyclerView's DiffUtil how two header lists differ: the label identifies an item, and
 * full equality decides whether it changed.
 */
@file:JvmName("TransferFilterHeaderKt")

package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil

val TransferFilterHeaderComparator: DiffUtil.ItemCallback<TransferFilterHeader> = object : DiffUtil.ItemCallback<TransferFilterHeader>() {
    // Headers with equal labels count as one item, even if other fields differ.
    override fun areItemsTheSame(oldItem: TransferFilterHeader, newItem: TransferFilterHeader): Boolean =
        oldItem.label == newItem.label

    override fun areContentsTheSame(oldItem: TransferFilterHeader, newItem: TransferFilterHeader): Boolean =
        oldItem == newItem

    // DiffUtil calls this only for same-label headers whose contents differ; the Bundle carries
    // just three fields.
    override fun getChangePayload(oldItem: TransferFilterHeader, newItem: TransferFilterHeader): Bundle {
        return bundleOf("disabled" to newItem.disabled, "isSelected" to newItem.isSelected, "order" to newItem.order)
    }
}
