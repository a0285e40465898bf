package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.business.domain.overview.ScoreData

/**
 * Rows of the overview's matchday points are the same row when they carry the same label (the
 * matchday or date they stand for); their contents compare whole.
 */
val ScoreDataComparator: DiffUtil.ItemCallback<ScoreData> =
    object : DiffUtil.ItemCallback<ScoreData>() {
        override fun areItemsTheSame(oldItem: ScoreData, newItem: ScoreData): Boolean =
            oldItem.label == newItem.label

        override fun areContentsTheSame(oldItem: ScoreData, newItem: ScoreData): Boolean =
            oldItem == newItem
    }
