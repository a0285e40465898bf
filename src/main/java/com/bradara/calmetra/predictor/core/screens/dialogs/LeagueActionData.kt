package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.annotation.StringRes
import com.bradara.calmetra.predictor.core.util.Screen

/** Data class for a league action dialog. */
data class LeagueActionData(
    @StringRes val title: Int,
    @StringRes val hint: Int,
    @StringRes val button: Int,
    val screen: Screen,
    val isValid: (String) -> Boolean = { true },
    val onClick: (String, onError: (String?) -> Unit) -> Unit,
)
