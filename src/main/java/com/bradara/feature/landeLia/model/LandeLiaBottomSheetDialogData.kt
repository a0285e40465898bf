/*
 * Groups a bottom sheet's dialog data with its sub-screen and gender, as one value compared field
 * by field.
 */
package com.bradara.feature.landeLia.model

import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen

data class LandeLiaBottomSheetDialogData(
    val bottomSheetDialogData: BottomSheetDialogData,
    val landeLiaSubScreen: LandeLiaSubScreen,
    val gender: Gender
)
