/*
 * Draws a debug settings screen from the view model's screenState: a background image, a toolbar
 * and a lazy list of settings rows, plus a modal bottom sheet of environment rows while
 * showApiEnvironmentBottomsheet is true. Each row, drawn by DebugItem, shows an item's title, a
 * description caption and, when the item has selectorData, a dropdown. Tapping a row calls
 * item.perform with a DebugItemCallback that refreshes that row's caption. The back action, the
 * sheet's row taps, its dismissal and its reset button each call a view-model method.
 */
package com.bradara.ucl.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.ucl.ui.settings.item.BaseSettingsItem

@Composable
fun DebugSettingsScreen(viewModel: DebugSettingsViewModel = hiltViewModel()) {
    // Every new screenState emission recomposes the screen, and collection pauses while the
    // lifecycle is below STARTED.
    val state by viewModel.screenState.collectAsStateWithLifecycle()

    Box(modifier = Modifier.fillMaxSize()) {
        // Recreates the sheet whenever its visibility changes
        key(state.showApiEnvironmentBottomsheet) {
            if (state.showApiEnvironmentBottomsheet) {
                // onSelect and onDismiss go to the same view-model method, so tapping an
                // environment row calls exactly what a dismissal calls.
                ShowEnvironmentBottomSheet(
                    viewModel.backgroundImage, state.environmentItems,
                    onSelect = viewModel::onApiEnvironmentBottomsheetDismiss,
                    onDismiss = viewModel::onApiEnvironmentBottomsheetDismiss,
                    onReset = viewModel::onApiEnvironmentResetClick
                )
            }
        }

        // ModalBottomSheet shows in its own window, so Content, placed later in this Box, does not
        // cover it; content = {} leaves the list's trailing slot empty.
        Content(
            backgroundImage = viewModel.backgroundImage,
            title = stringResource(R.string.action_settings),
            environments = state.settingsItems,
            content = {},
            onBack = viewModel::onBackButtonPressed
        )
    }
}

/**
 * Layers, back to front: a full-screen theme background colour, a stretched background image, then
 * the toolbar above a list of rows followed by the content slot.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Content(
    backgroundImage: Int, title: String,
    environments: ArrayList<BaseSettingsItem>, content: @Composable () -> Unit, onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, shape = RectangleShape)
    ) {
        // The image is decorative: it has no content description and invisibleToUser hides it from
        // accessibility services, and FillBounds stretches it to the screen regardless of aspect
        // ratio.
        Image(
            painter = rememberAsyncImagePainter(backgroundImage),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .semantics { invisibleToUser() },
            contentScale = ContentScale.FillBounds
        )
        Column(
            Modifier
        ) {
            GlobalToolbar(type = ToolbarType.REGULAR_TOOLBAR, title = title, onActionTap = {
                // Only the back action acts; the toolbar shows no other.
                if (it.actionType == ToolbarActionType.BACK) onBack()
            })
            // Rows have no key, so each row's remembered caption state belongs to its position; if
            // the list is reordered, a row can keep the caption of the item that used to be there.
            LazyColumn(modifier = Modifier.fillMaxSize(), state = rememberLazyListState()) {
                items(environments) { item ->
                    DebugItem(item)
                    HorizontalDivider(color = UefaTheme.colors.neutral.ui03)
                }
                // Always adds one final item after the rows, even when content draws nothing.
                item { content() }
            }
        }
    }
}

@Composable
private fun DebugItem(item: BaseSettingsItem) {
    val context = LocalContext.current
    // Remembered without a key, so it keeps the first item.description read here. It changes only when
    // DebugItemCallback copies item.description back after the item handles a click.
    var state = remember { mutableStateOf(item.description) }
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

        // The clickable covers only the title and caption column, not the dropdown; indication =
        // null turns off the press ripple.
        Column(
            Modifier
                .height(UefaTheme.sizes.spacing.xl)
                .padding(horizontal = UefaTheme.sizes.spacing.m)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Built for each tap, but every instance writes to the same remembered state,
                    // so the caption updates in place.
                    val onItemSelected = DebugItemCallback(
                        state,
                        item
                    )

                    // The item gets a callback bound to this row's state, so when the item reports
                    // a selection, the caption re-reads item.description and recomposes.
                    item.perform(context,onItemSelected)

                },
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
            Text(
                item.title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_SystemSemi
            )
            // The caption shows only for a non-null, non-empty description: null makes the check
            // null and "" makes it false, so both hide it, while "Prod" is shown.
            if (state.value?.isNotEmpty() == true)
                Text(
                    text = state.value.toString(),
                    color = UefaTheme.colors.neutral.text02,
                    style = UefaTheme.typography.xs_130_System
                )
        }
        // Reading selectorData once into a local val lets the null check smart-cast it for the
        // calls below.
        val selector = item.selectorData
        if (selector != null) {
            // The weighted spacer takes all remaining width, pushing the selector to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            CompetitionDropdownSelector(modifier = Modifier
                .wrapContentSize()
                .padding(end = UefaTheme.sizes.spacing.m),
                availableCompetitons = selector.selectorItems,
                selectedCompetition = selector.selectedItem,
                offset = DpOffset(0.dp, UefaTheme.sizes.spacing.s),
                enabled = false,
                onCompetitionSelected = { selector.onItemSelected(it) })
        }
    }
}

/**
 * Draws centred bold text at the fixed row height xl across the full width.
 */
@Composable
private fun SectionHeader(text: String) {
    Text(
        text = text,
        style = UefaTheme.typography.l_130_SystemBold,
        color = UefaTheme.colors.neutral.text01,
        modifier = Modifier
            .height(UefaTheme.sizes.spacing.xl)
            .fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}

/**
 * A full-width, square-cornered button whose height is the xl spacing as a raw dp number.
 */
@Composable
private fun ResetButton(onClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(), text = "RESET DEFAULTS",

        shape = ButtonShape.NO_ROUNDED_CORNERS,
        height = UefaTheme.sizes.spacing.xl.value,
        onClick = onClick
    )
}

/**
 * Shows the environment rows and a reset button in a full-height bottom sheet that cannot be
 * dragged, whose background is an image instead of a container colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowEnvironmentBottomSheet(
    backgroundImage: Int,
    environments: ArrayList<BaseSettingsItem>,
    onSelect: () -> Unit,
    onDismiss: () -> Unit,
    onReset: () -> Unit
) {
    // skipPartiallyExpanded opens the sheet straight to full height, and confirmValueChange
    // accepts every state change, dismissal included.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    // Gestures and the drag handle are off, so the sheet closes only through onDismissRequest or
    // when the parent stops composing it; the bottom padding keeps 56 dp clear under it.
    ModalBottomSheet(
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 56.dp),
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        containerColor = Color.Unspecified,
        scrimColor = Color.Unspecified,
        dragHandle = null) {
        Box {
            // matchParentSize sizes the image to the Column without letting it change the Column's
            // size.
            Image(
                painter = rememberAsyncImagePainter(backgroundImage),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
            Column {
                // A plain Column composes every environment row at once; each wrapper Box sends
                // taps to onSelect.
                environments.forEach { environment ->
                    Box(modifier = Modifier.clickable(onClick = onSelect)) {
                        DebugItem(environment)
                    }
                }
                // The reset button always comes after the last environment row.
                ResetButton(onClick = onReset)
            }
        }
    }
}
