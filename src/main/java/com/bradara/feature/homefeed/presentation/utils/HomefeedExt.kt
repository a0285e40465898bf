/*
 * Removes signup cards from a feed list when the flag is true, and otherwise returns the same
 * list.
 */
package com.bradara.feature.homefeed.presentation.utils

import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel

internal fun List<HomeFeedCardUiModel>.filterSignupCards(
    isFeatureEnabled: Boolean,
): List<HomeFeedCardUiModel> = when (isFeatureEnabled) {
    true -> filterNot { it is SignupCardUiModel }
    false -> this
}
