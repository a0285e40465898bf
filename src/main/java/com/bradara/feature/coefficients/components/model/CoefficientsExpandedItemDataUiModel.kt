/*
 * Closed set of three Parcelable row variants, so a when over this sealed type can be exhaustive.
 */
package com.bradara.feature.coefficients.components.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import kotlinx.parcelize.Parcelize

sealed class CoefficientsExpandedItemDataUiModel : Parcelable {

    /**
     * Ranked team row with its point total already formatted as text.
     */
    @Parcelize
    data class ListItemDataUiModel(
        val team: TeamRankInfoDataModel,
        val totalPoints: String,
        val empty: String
    ) : CoefficientsExpandedItemDataUiModel()

    /**
     * Competition display name paired with a match count.
     */
    @Parcelize
    data class SingleElementItemDataUiModel(
        val competitionDisplayName: String,
        val numberOfMatches: Int
    ) : CoefficientsExpandedItemDataUiModel()

    /**
     * One year's point total, with both values held as strings.
     */
    @Parcelize
    data class GraphItemDataUiModel(
        val year: String,
        val totalPoints: String
    ) : CoefficientsExpandedItemDataUiModel()
}
