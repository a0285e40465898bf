/*
 * Holds the string resource ids for the three column headers of a coefficients table: the leading
 * label, an optional middle column and the trailing value column. Each view in
 * CoefficientsSelectionType creates one of these subclasses using its default values.
 */
package com.bradara.feature.coefficients.components.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R

/**
 * The base constructor takes its parameters in the order info, end, medium, while the subclasses
 * declare them as info, medium, end. The subclasses pass them positionally in the base order, so
 * reordering either list would swap headers.
 */
sealed class CoefficientsTitlesDataModel(
    @StringRes open val info: Int,
    @StringRes open val end: Int,
    @StringRes open val medium: Int?,
) {
    data class AssociationClub(
        @StringRes override val info: Int = R.string.coefficients_header_title_association,
        @StringRes override val medium: Int? = R.string.coefficients_header_title_clubs,
        @StringRes override val end: Int = R.string.coefficients_header_title_points,
    ) : CoefficientsTitlesDataModel(info, end, medium)

    data class AssociationSeason(
        @StringRes override val info: Int = R.string.coefficients_header_title_association,
        @StringRes override val medium: Int? = R.string.coefficients_header_title_points_clubs,
        @StringRes override val end: Int = R.string.coefficients_header_title_average,
    ) : CoefficientsTitlesDataModel(info, end, medium)

    /**
     * Club tables have no middle column, so medium defaults to null here, and callers must handle
     * a missing header.
     */
    data class Clubs(
        @StringRes override val info: Int = R.string.coefficients_header_title_club,
        @StringRes override val medium: Int? = null,
        @StringRes override val end: Int = R.string.coefficients_header_title_points,
    ) : CoefficientsTitlesDataModel(info, end, medium)
}
