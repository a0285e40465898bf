package com.bradara.calmetra.uclfantasy.framework.ui.transfersummary

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil

import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransInOutPlayer

val TransInOutPlayerComparator = object : DiffUtil.ItemCallback<TransInOutPlayer>() {

    // Rows match by outgoing player id. If both lack transOut, null equals null, so they count as
    // the same row.
    override fun areItemsTheSame(
        oldItem: TransInOutPlayer,
        newItem: TransInOutPlayer
    ): Boolean = oldItem.transOut?.player?.id == newItem.transOut?.player?.id

    override fun areContentsTheSame(
        oldItem: TransInOutPlayer,
        newItem: TransInOutPlayer
    ): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: TransInOutPlayer, newItem: TransInOutPlayer): Any? {
        return bundleOf("transOut" to newItem.transOut, "transIn" to newItem.transOut, "isFocused" to newItem.isFocused)
    }
}
