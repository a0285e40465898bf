package com.bradara.feature.coefficients.components.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R

/**
 * The tabs of the coefficients screen: association and club rankings, for men and women. Passed
 * to the screen as a serializable fragment argument. [tabTitleResId] is the tab's title (the screen's
 * tab row and the home feed card's tabs).
 */
enum class CoefficientsTab(@StringRes val tabTitleResId: Int) {
    ASSOCIATIONS_MEN(R.string.coefficients_tab_associations_men),
    ASSOCIATIONS_WOMEN(R.string.coefficients_tab_associations_women),
    CLUBS_MEN(R.string.coefficients_tab_clubs_men),
    CLUBS_WOMEN(R.string.coefficients_tab_clubs_women),
}
