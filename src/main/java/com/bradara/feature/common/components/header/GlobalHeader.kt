package com.bradara.feature.common.components.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarLeadingType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A global header composable that displays a toolbar over an optional background image and brush,
 * followed by optional content below the toolbar.
 *
 * @param modifier The modifier to apply to the header.
 * @param title The text to display in the header.
 * @param badgeCount Optional image model drawn behind the header.
 * @param backgroundColor Optional brush drawn over the header background.
 * @param showBackButton Whether the regular toolbar is used instead of the main toolbar.
 * @param showTitle Whether the toolbar's leading element is chosen automatically.
 * @param items The list of action items to display in the header.
 * @param onBack The action to perform when the back button is clicked.
 * @param trailingContent Trailing content passed to the toolbar.
 * @param onItemClick The action to perform when an item is clicked.
 * @param leadingContent Optional content shown below the toolbar.
 */
@Composable
fun GlobalHeader(
    modifier: Modifier = Modifier,
    title: String? = null,
    badgeCount: Int?,
    backgroundColor: Brush? = GlobalHeaderDefaults.defaultGradient(),
    showBackButton: Boolean = false,
    showTitle: Boolean = true,
    items: List<ToolbarAction>,
    onBack: () -> Unit = {},
    trailingContent: @Composable (RowScope.(Color) -> Unit) = {},
    onItemClick: (ToolbarAction) -> Unit,
    leadingContent: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // Keyed on the flag, so the toolbar type is recomputed only when showBackButton changes.
    val toolbarType = remember(showBackButton) {
        if (showBackButton) ToolbarType.REGULAR_TOOLBAR else ToolbarType.MAIN_TOOLBAR
    }
    val leadingType = remember(showTitle) {
        if (showTitle) ToolbarLeadingType.AUTO else ToolbarLeadingType.MANUAL
    }

    Box(modifier = modifier.fillMaxWidth()) {
        // A null badgeCount skips the image layer. Otherwise it is handed to the async painter as
        // its model.
        if (badgeCount != null) {
            // Children of a Box draw in declaration order, so the image sits beneath the brush
            // layer and the toolbar.
            Image(
                painter = rememberAsyncImagePainter(badgeCount),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().matchParentSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }

        // A null brush draws no overlay. Leaving the argument out applies the default gradient
        // instead.
        if (backgroundColor != null) {
            Box(modifier = Modifier.background(brush = backgroundColor).matchParentSize())
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GlobalToolbar(
                type = toolbarType,
                leadingType = leadingType,
                title = title,
                list = items,
                // Custom actions are drawn by the trailing content, in the toolbar's tint.
                customActionContent = { _, color -> Row { trailingContent(color) } },
                // The toolbar reports every action here; the back action is routed to onBack.
                onActionTap = { action ->
                    if (action.actionType == ToolbarActionType.BACK) onBack() else onItemClick(action)
                },
            )

            // Runs in the Column's scope, so this content stacks below the toolbar. A null lambda
            // adds nothing.
            leadingContent?.invoke(this)
        }
    }
}

/**
 * A global header composable whose background brush is an optional vertical gradient
 * ending in the given color.
 *
 * @param modifier The modifier to apply to the header.
 * @param title The text to display in the header.
 * @param badgeCount Optional image model drawn behind the header.
 * @param backgroundColor The color the gradient ends in.
 * @param useGradient Whether the gradient is drawn at all.
 * @param showBackButton Whether the regular toolbar is used instead of the main toolbar.
 * @param showTitle Whether the toolbar's leading element is chosen automatically.
 * @param items The list of action items to display in the header.
 * @param onBack The action to perform when the back button is clicked.
 * @param trailingContent Trailing content passed to the toolbar.
 * @param onItemClick The action to perform when an item is clicked.
 * @param leadingContent Optional content shown below the toolbar.
 */
@Composable
fun GlobalHeaderWithColor(
    modifier: Modifier = Modifier,
    title: String?,
    badgeCount: Int?,
    backgroundColor: Color = UefaTheme.colors.elevation.elevation01,
    useGradient: Boolean,
    showBackButton: Boolean,
    showTitle: Boolean = true,
    items: List<ToolbarAction> = emptyList(),
    onBack: () -> Unit,
    trailingContent: @Composable (RowScope.(Color) -> Unit) = {},
    onItemClick: (ToolbarAction) -> Unit = {},
    leadingContent: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // When useGradient is false, null is passed on explicitly, which overrides GlobalHeader's
    // default gradient and leaves no overlay.
    val brush = if (useGradient) {
        Brush.verticalGradient(
            0.5f to Color.Transparent,
            1.0f to backgroundColor,
        )
    } else {
        null
    }

    GlobalHeader(
        modifier = modifier,
        title = title,
        badgeCount = badgeCount,
        backgroundColor = brush,
        showBackButton = showBackButton,
        showTitle = showTitle,
        items = items,
        onBack = onBack,
        trailingContent = trailingContent,
        onItemClick = onItemClick,
        leadingContent = leadingContent,
    )
}
