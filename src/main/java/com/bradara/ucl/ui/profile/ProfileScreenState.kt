/*
 * The profile screen's render state: header background and model, an optional alert, mixed row
 * items, footer text and login status.
 */
package com.bradara.ucl.ui.profile

import com.bradara.android.core.ui.profile.models.ProfileHeaderUiModel
import com.bradara.feature.common.components.dialog.AlertDialogComposeData

data class ProfileScreenState(
    val headerBackgroundResId : Int,
    val profileHeaderUiModel : ProfileHeaderUiModel?,
    val alertData: AlertDialogComposeData?,
    val items : ArrayList<Any>,
    val footer : String,
    val isUserLoggedIn : Boolean
)
