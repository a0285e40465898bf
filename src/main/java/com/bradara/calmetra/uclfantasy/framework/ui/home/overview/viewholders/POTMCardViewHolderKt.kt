/*
 * Diff callback for POTMPlayer lists: rows match by id, contents compare by equals, and a changed
 * row carries a payload.
 */
@file:JvmName("POTMCardViewHolderKt")

package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer

val POTMPlayerComparator =
    object : DiffUtil.ItemCallback<POTMPlayer>() {
        override fun areItemsTheSame(
            oldItem: POTMPlayer,
            newItem: POTMPlayer,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: POTMPlayer,
            newItem: POTMPlayer,
        ): Boolean = oldItem == newItem

        // The payload is a Bundle of the new item's four display fields, regardless of which
        // fields actually changed.
        override fun getChangePayload(
            oldItem: POTMPlayer,
            newItem: POTMPlayer,
        ): Bundle =
            bundleOf(
                "atCCode" to newItem.atCCode,
                "htCCode" to newItem.htCCode,
                "pDName" to newItem.pDName,
                "playerImageUrl" to newItem.playerImageUrl,
            )
    }
