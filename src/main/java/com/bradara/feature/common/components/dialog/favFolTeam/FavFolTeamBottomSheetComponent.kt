package com.bradara.feature.common.components.dialog.favFolTeam

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.bradara.feature.common.components.dialog.BottomSheetDialogData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavFolTeamBottomSheetComponent(
    color: Color,
    bottomSheetDialogData: BottomSheetDialogData
) {
    // Remembered so the sheet's shown/hidden state survives recomposition.
    val sheetState = rememberModalBottomSheetState()

    // No drag handle is drawn. A scrim tap or back press calls bottomSheetDialogData.onDismiss,
    // and the sheet is tinted with the caller's color.
    ModalBottomSheet(
        onDismissRequest = bottomSheetDialogData.onDismiss,
        modifier = Modifier,
        sheetState = sheetState,
        containerColor = color,
        dragHandle = null
    ) {

    }
}
