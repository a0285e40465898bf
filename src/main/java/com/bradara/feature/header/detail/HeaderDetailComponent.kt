/*
 * Builds the collapsible header of a detail screen in Jetpack Compose. It has a media area, with
 * an info section and an actions row that fade with the collapsing toolbar's progress, and a
 * collapsed toolbar whose background fades in as that progress drops. HeaderMediaContentSection
 * places HeaderActionsRow under the caller's info section. The row writes its visibility into a
 * MutableState, and CollapsedToolbar reads it to choose which ToolbarActions to show. Icon and
 * share actions marked ALWAYS_SHOWN live only on the toolbar, while the other actions reach the
 * toolbar only while the row is hidden. The hand-off works only when both composables get the same
 * isActionsRowVisible object.
 */
package com.bradara.feature.header.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionBehavior
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarState

/**
 * Lays out the expanded header's actions in one row: chip buttons first, then square icon buttons
 * for share and icon actions. It also reports whether the row is currently seen.
 */
@Composable
internal fun HeaderActionsRow(
    actions: List<HeaderDetailAction>,
    loadingState: CollapsingToolbarScaffoldState?,
    isActionsRowVisible: MutableState<Boolean>,
    inverted: Boolean,
) {
    // Without a scaffold state the row is fully opaque. Otherwise its opacity follows toolbar
    // progress; for example, 0.3 draws it at 30%, and 0 reports it as invisible.
    val alpha = loadingState?.toolbarState?.progress ?: 1f
    // Keyed on the state object, so the same lambda is kept across recompositions until a
    // different MutableState is passed in.
    val onVisibilityChanged = remember(isActionsRowVisible) {
        { isVisible: Boolean -> isActionsRowVisible.value = isVisible }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha = alpha)
            .padding(horizontal = UefaTheme.sizes.spacing.xs, vertical = UefaTheme.sizes.spacing.xs)
            // Reports to the caller whether the row is currently visible: not faded out and laid out
            // with a height in the window.
            .onGloballyPositioned { coordinates ->
                onVisibilityChanged(alpha > 0f && coordinates.boundsInWindow().height > 0f)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Actions of any other subtype are not drawn in this row, and share actions are ordered
        // before icon actions.
        val primaryButtons = actions.filterIsInstance<HeaderDetailButtonAction>()
        val shareActions = actions.filterIsInstance<HeaderDetailShareAction>()
        val iconActions = actions.filterIsInstance<HeaderDetailIconAction>()
        val allIconActions = shareActions.plus(iconActions)
        val colors = UefaTheme.colors
        // These colors are picked again whenever inverted or the theme colors change, and inverted
        // swaps the two roles.
        val buttonColor = remember(inverted, colors) { if (!inverted) colors.neutral.textInverse else colors.brand.interaction }
        val buttonLabelColor = remember(inverted, colors) { if (!inverted) colors.brand.interaction else colors.neutral.textInverse }
        val secondaryButtonLabelColor = remember(inverted, colors) { if (!inverted) colors.neutral.textInverse else colors.brand.interaction }
        // Weight 1f lets the Row measure the fixed 40dp icon buttons first and split the remaining
        // width equally among these buttons.
        primaryButtons.forEachIndexed { index, headerDetailButton ->
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = headerDetailButton.buttonText.resolveComposable(),
                shape = ButtonShape.CHIP,
                iconRes = headerDetailButton.buttonIcon,
                backgroundColor = if (headerDetailButton.buttonType == HeaderDetailAction.ButtonType.PRIMARY) {
                    buttonColor
                } else {
                    // Buttons that are not PRIMARY use the same color at 20% alpha.
                    buttonColor.copy(
                        alpha = 0.2f
                    )
                },
                contentColor = if (headerDetailButton.buttonType == HeaderDetailAction.ButtonType.PRIMARY) {
                    buttonLabelColor
                } else {
                    secondaryButtonLabelColor
                },
                textStyle = UefaTheme.typography.xs_130_SystemSemi,
                borderShape = RoundedCornerShape(UefaTheme.sizes.roundCorners.s),
                height = 40f,
                // The button gives haptic feedback on tap when the action asks for it.
                trackImpression = headerDetailButton.hapticFeedback,
                onClick = remember(loadingState, headerDetailButton) { { headerDetailButton.onClick() } },
            )

            // Adds a gap after every button except the last, and after the last too when icon
            // actions exist. For example, two buttons and no icons give one gap, and two buttons
            // and one icon give two. The test uses allIconActions before the ALWAYS_SHOWN filter
            // below.
            if (index != primaryButtons.lastIndex || (allIconActions.isNotEmpty())) {
                Box(
                    modifier = Modifier
                        .width(UefaTheme.sizes.spacing.xs3)
                )
            }
        }

        // ALWAYS_SHOWN icon actions are left out because CollapsedToolbar always puts them on the
        // toolbar.
        val additionalList = allIconActions.filter { action ->
            action.toolbarAction.behavior != ToolbarActionBehavior.ALWAYS_SHOWN
        }

        // Each icon button is a 40dp square with no elevation, matching the 40 height of the chip
        // buttons.
        additionalList.forEachIndexed { index, action ->
            Button(
                onClick = action.onClick,
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp),
                shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.s),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonColor.copy(
                        alpha = 0.2f
                    )
                ),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                content = {
                    // The toolbar action's icon, else the action's own button icon.
                    val iconResId = action.toolbarAction.iconResId ?: action.buttonIcon
                    if (iconResId != null) {
                        // When neither icon id is set, the button is drawn with no content.
                        Icon(
                            painter = painterResource(iconResId),
                            contentDescription = null,
                            tint = secondaryButtonLabelColor,
                            modifier = Modifier.size(size = UefaTheme.sizes.spacing.l),
                        )
                    }
                }
            )

            // Gaps go only between icon buttons, never after the last one.
            if (index != additionalList.lastIndex) {
                Box(
                    modifier = Modifier
                        .width(UefaTheme.sizes.spacing.xs3)
                )
            }
        }

    }
}

/**
 * Draws the toolbar shown when the header collapses. Its background fades in as progress falls,
 * and its action list depends on whether the actions row is visible.
 */
@Composable
internal fun CollapsedToolbar(
    modifier: Modifier,
    toolbarState: CollapsingToolbarState,
    title: String?,
    onBackPressed: () -> Unit,
    actions: List<HeaderDetailAction>,
    isActionsRowVisible: MutableState<Boolean>,
    isOverflowingMenuVisible: MutableState<Boolean>,
    inverted: Boolean,
    backgroundColor: Color
) {
    val colors = UefaTheme.colors
    // The tint is used for title, content and background slots alike, and inverted switches it to
    // the inverse text color.
    val tint = remember(inverted, colors) { if (!inverted) colors.neutral.text01 else colors.neutral.textInverse }
    // A fresh empty list is created whenever the actions list changes, and the effect below fills
    // it.
    val preferableActions = remember(actions) { mutableStateListOf<ToolbarAction>() }

    // Reruns when the actions or the row's visibility change. For example, with A marked
    // ALWAYS_SHOWN and B and C not, a visible row gives [A] and a hidden row gives [A, B, C].
    LaunchedEffect(actions, isActionsRowVisible.value) {
        val shownActionsOnToolbar =
            actions.filter { action -> action.toolbarAction.behavior == ToolbarActionBehavior.ALWAYS_SHOWN }
        val shownActionsOnAdditionalMenu =
            actions.filter { action -> action.toolbarAction.behavior != ToolbarActionBehavior.ALWAYS_SHOWN }
        // This only checks that actions is non-empty. For an empty list nothing is written, so the
        // list created for it stays empty.
        if (shownActionsOnAdditionalMenu.plus(shownActionsOnToolbar).isNotEmpty()) {
            preferableActions.clear()
            shownActionsOnToolbar.forEach { action ->
                preferableActions += action.toolbarAction
            }
            // Row actions move to the toolbar only while the row cannot be seen, so none of them
            // is on screen in both places.
            if (!isActionsRowVisible.value) {
                shownActionsOnAdditionalMenu.forEach { action ->
                    preferableActions += action.toolbarAction
                }
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The background layer is transparent when the toolbar is expanded (progress 1) and fully
        // backgroundColor when collapsed (progress 0). matchParentSize sizes it to the toolbar
        // without changing the Box's measured size.
        Box(
            modifier = Modifier
                .alpha(alpha = 1f - toolbarState.progress)
                .matchParentSize()
                .background(color = backgroundColor)
        )
        // Back press runs the first ON_BACK action's onClick when one exists, otherwise
        // onBackPressed; any other tapped action runs the header action that holds it.
        GlobalToolbar(
            type = ToolbarType.REGULAR_TOOLBAR,
            title = title,
            color = Color.Transparent,
            backgroundColor = tint,
            list = preferableActions,
            contentColor = tint,
            onActionTap = { tapped ->
                if (tapped.actionType == ToolbarActionType.BACK) {
                    actions.firstOrNull { action -> action.behaviour == HeaderDetailAction.Behaviour.ON_BACK }
                        ?.onClick?.invoke() ?: onBackPressed.invoke()
                } else {
                    // A match needs an equal ToolbarAction, and the first match wins. A tap that
                    // matches no header action does nothing.
                    actions.firstOrNull { action -> action.toolbarAction == tapped }?.onClick?.invoke()
                }
            }
        )
    }
}

/**
 * Stacks the header media under a column holding the info section and the actions row. Both fade
 * as the toolbar collapses.
 */
@Composable
internal fun HeaderMediaContentSection(
    scaffoldState: CollapsingToolbarScaffoldState,
    mediaContent: HeaderMediaContent,
    infoDetailSection: @Composable () -> Unit,
    inverted: Boolean,
    actions: List<HeaderDetailAction> = emptyList(),
    isActionsRowVisible: MutableState<Boolean>,
    ratio: AspectRatio? = AspectRatio.SQUARE
) {
    // IntrinsicSize.Max makes the box as tall as its tallest child's intrinsic height, so the
    // media backdrop and the column share one height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .background(color = UefaTheme.colors.elevation.background),
            contentAlignment = Alignment.BottomCenter,
        ) {
            HeaderMedia(
                modifier = Modifier.fillMaxSize(),
                aspectRatio = ratio ?: AspectRatio.SQUARE,
                scaffoldState = scaffoldState,
                headerMediaContent = mediaContent
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .alpha(alpha = scaffoldState.toolbarState.progress),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            infoDetailSection()
            // Without actions no row is composed, so nothing writes isActionsRowVisible and it
            // keeps its previous value.
            if (actions.isNotEmpty()) {
                HeaderActionsRow(
                    actions,
                    scaffoldState,
                    isActionsRowVisible,
                    inverted = inverted
                )
            }

            // Fixed 43dp of empty space closes the column and adds to the intrinsic height the
            // outer box measures.
            Box(
                modifier = Modifier
                    .size(size = 43.dp)
            )
        }
    }
}
