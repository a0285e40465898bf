/*
 * A Parcelable pairing of text with a MatchOutcome, held as StandingItemWithFormGuide's optional
 * liveScore.
 */
package com.bradara.feature.standings.data.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.MatchOutcome
import kotlinx.parcelize.Parcelize

@Parcelize
data class StandingLiveScore(
    val text: String,
    val matchOutcome: MatchOutcome
) : Parcelable
