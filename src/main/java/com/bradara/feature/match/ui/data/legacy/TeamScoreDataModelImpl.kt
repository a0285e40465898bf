/*
 * Parcelable score for one side of a match, built from a ScoreWrapper that holds home and away
 * values. Each companion factory copies one side: total is always copied, and aggregate and
 * penalty stay null when the wrapper lacks them.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import com.bradara.feature.match.api.model.ScoreWrapper
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamScoreDataModelImpl(
    override val aggregate: Int?,
    override val penalty: Int?,
    override val total: Int
) : TeamScoreDataModel, Parcelable {

    companion object {

        fun fromHomeScores(scoreWrapper: ScoreWrapper?): TeamScoreDataModelImpl? {
            // A null wrapper gives a null model, not a zero score.
            return scoreWrapper?.let {
                TeamScoreDataModelImpl(
                    total = it.total.home,
                    aggregate = it.aggregate?.home,
                    penalty = it.penalty?.home
                )
            }
        }

        fun fromAwayScores(scoreWrapper: ScoreWrapper?): TeamScoreDataModelImpl? {
            return scoreWrapper?.let {
                TeamScoreDataModelImpl(
                    total = it.total.away,
                    aggregate = it.aggregate?.away,
                    penalty = it.penalty?.away
                )
            }
        }
    }
}
