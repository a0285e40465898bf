package com.bradara.feature.common.datamodels.broadcasters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A broadcaster that shows a match: its name and the address of its site.
 */
@Parcelize
data class MatchBroadcasterDataModel(
    val name: String,
    val url: String,
) : Parcelable
