package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs the filter column headers: one header per database column, so the column name identifies
 * it; a change of label, order, selection or width rebinds it. (Stood nowhere: written for the
 * header adapters of the filter screens.)
 */
fun getTransferFilterHeaderComparator(): DiffUtil.ItemCallback<TransferFilterHeader> =
    object : DiffUtil.ItemCallback<TransferFilterHeader>() {
        override fun areItemsTheSame(oldItem: TransferFilterHeader, newItem: TransferFilterHeader): Boolean =
            oldItem.dbColumnName == newItem.dbColumnName

        override fun areContentsTheSame(oldItem: TransferFilterHeader, newItem: TransferFilterHeader): Boolean =
            oldItem == newItem
    }
