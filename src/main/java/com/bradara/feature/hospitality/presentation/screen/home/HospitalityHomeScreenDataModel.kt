/*
 * Holds what the home screen reads for its header and dialog: an optional dialog, title and
 * subtitle, plus required header image and error icon resource ids.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bradara.feature.common.components.dialog.AlertDialogComposeData

data class HospitalityHomeScreenDataModel(
    val alertDialogComposeData: AlertDialogComposeData?,
    @StringRes val titleResId: Int?,
    @StringRes val subtitleResId: Int?,
    @DrawableRes val backgroundHeaderResId: Int,
    @StringRes val errorResId: Int,
)
