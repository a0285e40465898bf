/*
 * Shows a modal bottom sheet for one team, with the club logo and title in a header row, a
 * divider, and then one tappable row for each entry in `bottomSheetDialogData.actions`. The sheet
 * state is created here and passed to each row's `NoRippleClickableModifier`, together with a
 * shared coroutine scope. So a tap runs the action, animates the sheet closed, and only then calls
 * `onDismiss`. A swipe or an outside tap calls `onDismiss` directly through `onDismissRequest`.
 * The caller supplies the background colour, and every other colour and spacing comes from
 * `UefaTheme`.
 */
package com.bradara.feature.common.components.dialog.favFolTeam

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The opt-in is required because `ModalBottomSheet` and `rememberModalBottomSheetState` are
 * experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavFolTeamBottomSheetComponent(
    color: Color,
    bottomSheetDialogData: BottomSheetDialogData
) {
    // This is created outside the sheet content so that the sheet and every action row share the
    // same instance, and a row's `hide()` call closes this sheet.
    val sheetState = rememberModalBottomSheetState()

    // With `dragHandle` set to null, no handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = bottomSheetDialogData.onDismiss,
        modifier = Modifier,
        sheetState = sheetState,
        containerColor = color,
        dragHandle = null
    ) {
        // One scope for every action row, kept across recompositions.
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier.padding(
                start = UefaTheme.sizes.spacing.l,
                top = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.l
            )
        ) {
            // The team's logo and name, with the divider below the row.
            Row(
                modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The logo is fixed at 40dp and does not follow the theme spacing used by the rest
                // of the row.
                ClubLogoComponent(Modifier.size(40.dp), bottomSheetDialogData.title.icon.clubLogoData, ClubLogoSize.M)
                Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
                Text(
                    text = bottomSheetDialogData.title.text.resolveComposable(),
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.l_130_SystemBold
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.xs),
                color = UefaTheme.colors.neutral.ui03
            )
            // One row per action, in list order: a tap runs it, hides the sheet, then dismisses.
            for (action in bottomSheetDialogData.actions) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = UefaTheme.sizes.spacing.m)
                        .composed { NoRippleClickableModifier(action, coroutineScope, sheetState, bottomSheetDialogData)(this) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is cropped into a square whose side is the theme's `l` spacing, and
                    // it is tinted with the label's text colour so both match.
                    Image(
                        painter = loadPainter(action.icon.iconRes),
                        contentDescription = "",
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs).size(UefaTheme.sizes.spacing.l),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text01)
                    )
                    Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
                    Text(
                        text = action.text.resolveComposable(),
                        color = UefaTheme.colors.neutral.text01,
                        style = UefaTheme.typography.s_150_SystemBold
                    )
                }
            }
        }
    }
}
