/*
 * Builds Material 3 top app bars in Compose from a list of ToolbarAction models, split into a
 * leading item, a title area and a trailing action row. GlobalToolbar picks the leading action,
 * removes it from the rest and hands off to MainToolbar or RegularToolbar according to
 * ToolbarType. ToolbarWithContent is a second entry point that takes caller-supplied title
 * content. Both paths draw each action through ToolbarActionItem, which renders it by subtype.
 * ToolbarActions keeps a few actions in the row and puts the rest behind a More icon whose
 * dropdown open state it remembers; a More tap in that row only toggles the dropdown, and other
 * taps go to the caller's onActionTap.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.transform.CircleCropTransformation
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOut
import com.torsano.ui.common.applyIf
import com.bradara.android.core.component.ui.compose.dropdown.GenericDropdown
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionBehavior
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarLeadingType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Wraps a drawable resource in an IconButton. For HIGH_CONTRAST and HIGH_CONTRAST_DARK, the icon
 * is drawn at size m plus xs3, centred in a clipped rounded box of size xl. Every other contrast
 * type draws it at size l with no box. label is a string resource id used as the icon's content
 * description; null leaves it without one. tint always colours the icon glyph, while the box fill
 * comes from the contrast type.
 */
@Composable
fun IconActionButton(
    modifier: Modifier,
    iconRes: Int,
    label: Int?,
    iconContrastType: IconContrastType,
    tint: Color = UefaTheme.colors.neutral.text01,
    onActionTap: () -> Unit
) {
    val color = iconContrastType.color()
    val isHighContrast = iconContrastType == IconContrastType.HIGH_CONTRAST ||
        iconContrastType == IconContrastType.HIGH_CONTRAST_DARK
    // High contrast icons sit on a rounded, colored container
    val iconModifier = if (isHighContrast) {
        // The fill comes from iconContrastType.color(). When that is null, no background is drawn,
        // but the clip and the xl size still apply.
        Modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.spacing.xl))
            .applyIf(color != null) { background(color ?: Color.Unspecified) }
            .size(UefaTheme.sizes.spacing.xl)
    } else {
        Modifier
    }
    val iconSize = if (isHighContrast) {
        UefaTheme.sizes.spacing.m + UefaTheme.sizes.spacing.xs3
    } else {
        UefaTheme.sizes.spacing.l
    }
    IconButton(
        onClick = { onActionTap() },
        modifier = modifier
    ) {
        Box(modifier = iconModifier, contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = label?.let { stringResource(it) },
                modifier = Modifier.size(iconSize),
                tint = tint
            )
        }
    }
}

/**
 * Shared TopAppBar shell. leading goes into the navigation slot, content into the title slot and
 * ToolbarActions into the actions slot. tint becomes the container colour. The Dp named elevation
 * is passed as expandedHeight, so it sets the bar height rather than a shadow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList")
fun ToolbarWithActions(
    modifier: Modifier,
    tint: Color,
    leading: @Composable () -> Unit,
    content: @Composable () -> Unit,
    actions: SnapshotStateList<ToolbarAction>,
    iconContrastType: IconContrastType,
    visible: Boolean,
    actionTint: Color,
    elevation: Dp,
    customActionContent: @Composable (String, Color) -> Unit,
    onActionTap: (ToolbarAction) -> Unit
) {
    TopAppBar(
        modifier = modifier,
        title = { content.invoke() },
        navigationIcon = { leading.invoke() },
        actions = {
            ToolbarActions(
                actions = actions,
                tint = actionTint,
                iconContrastType = iconContrastType,
                visible = visible,
                customActionContent = customActionContent,
                onActionTap = onActionTap
            )
        },
        expandedHeight = elevation,
        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor = tint
        ),
    )
}

/**
 * Entry point for a custom title. The first action with isLeading becomes the navigation item,
 * with no Back forced, and is taken out of the trailing actions. The container colour is always
 * Unspecified, icons use no contrast, the height is the default expanded height, and tint colours
 * both leading and trailing items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarWithContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
    list: List<ToolbarAction>,
    tint: Color = UefaTheme.colors.neutral.text01,
    visible: Boolean = true,
    customActionContent: @Composable (String, Color) -> Unit = { _, _ -> },
    onActionTap: (ToolbarAction) -> Unit
) {
    val leading = list.firstOrNull { it.isLeading }
    // This list is rebuilt on every recomposition. remove drops only the first element equal to
    // the leading action, so if the list holds it twice, one copy stays in the trailing row.
    val actions = SnapshotStateList<ToolbarAction>().apply {
        addAll(list)
        leading?.let {
            remove(it)
        }
    }
    ToolbarWithActions(
        modifier = modifier,
        tint = Color.Unspecified,
        leading = {
            leading?.let {
                ToolbarActionItem(
                    action = it,
                    tint = tint,
                    iconContrastType = IconContrastType.NONE,
                    customActionContent = { key -> customActionContent(key, tint) },
                    onActionTap = onActionTap
                )
            }
        },
        content = { content.invoke() },
        actions = actions,
        iconContrastType = IconContrastType.NONE,
        visible = visible,
        actionTint = tint,
        elevation = TopAppBarDefaults.TopAppBarExpandedHeight,
        customActionContent = customActionContent,
        onActionTap = onActionTap
    )
}

/**
 * Default entry point. On the main path, color fills the bar, contentColor tints the leading item
 * and actions, and subtitleColor colours the title text. On the regular path, color and
 * contentColor play the same roles, subtitleColor colours the title, backgroundColor colours the
 * subtitle, and elevation is used as the title alpha.
 */
@Composable
fun GlobalToolbar(
    modifier: Modifier = Modifier,
    type: ToolbarType = ToolbarType.MAIN_TOOLBAR,
    leadingType: ToolbarLeadingType = ToolbarLeadingType.AUTO,
    color: Color = Color.Unspecified,
    title: String? = null,
    elevation: Float = 1f,
    subtitleColor: Color = UefaTheme.colors.neutral.text01,
    subtitle: String? = null,
    backgroundColor: Color = UefaTheme.colors.neutral.text02,
    list: List<ToolbarAction> = listOf(),
    contentColor: Color = UefaTheme.colors.neutral.text01,
    visible: Boolean = true,
    customActionContent: @Composable (String, Color) -> Unit = { _, _ -> },
    onActionTap: ((ToolbarAction) -> Unit)
) {
    // A non-main toolbar with AUTO leading always shows the back action
    val specifiedLeading =
        if (type == ToolbarType.MAIN_TOOLBAR || leadingType != ToolbarLeadingType.AUTO) {
            // Any leadingType other than AUTO is treated alike here: it only stops Back from being
            // forced. The leading item is then the first action flagged isLeading, or none.
            list.firstOrNull { it.isLeading }
        } else {
            ToolbarAction.Icon.Back
        }
    // When Back is forced, this removal also drops a Back the caller put in list, so it does not
    // appear both as leading and as an action.
    val actionsList = SnapshotStateList<ToolbarAction>().apply {
        addAll(list)
        specifiedLeading?.let { remove(it) }
    }
    when (type) {
        ToolbarType.MAIN_TOOLBAR -> {
            // The main path ignores subtitle, elevation, backgroundColor and visible; its action
            // row is always shown.
            MainToolbar(
                modifier,
                specifiedLeading,
                color,
                title,
                subtitleColor,
                actionsList,
                contentColor,
                customActionContent,
                onActionTap
            )
        }

        // All three of these types share RegularToolbar, which derives the icon contrast from
        // toolbarType.
        ToolbarType.REGULAR_TOOLBAR,
        ToolbarType.HIGH_CONTRAST_TOOLBAR,
        ToolbarType.HIGH_CONTRAST_TOOLBAR_DARK -> {
            RegularToolbar(
                modifier,
                specifiedLeading,
                color,
                title,
                elevation,
                subtitleColor,
                subtitle,
                backgroundColor,
                actionsList,
                contentColor,
                visible,
                customActionContent = customActionContent,
                onActionTap = onActionTap,
                toolbarType = type
            )
        }
    }
}

/**
 * Draws an action's icon. It draws nothing when iconResId is null. With accessibility data, the
 * button's semantics description is that data's string resource, or an empty string when the
 * resource id is null. Without it, descendants are merged and nothing else is set. The icon itself
 * also gets titleResId as its content description.
 */
@Composable
@Suppress("ImplicitNullableNotNullable")
fun ToolbarIconAction(
    modifier: Modifier = Modifier,
    model: ToolbarAction,
    tint: Color,
    iconContrastType: IconContrastType,
    onActionTap: ((ToolbarAction) -> Unit),
    data: ToolbarAction.Icon.AccessabilityData?
) {
    val context = LocalContext.current
    val iconRes = model.iconResId ?: return
    IconActionButton(
        modifier = Modifier.selectModifier(
            condition = data != null,
            elseModifier = {
                semantics(true) {}
            },
            ifModifier = {
                semantics {
                    contentDescription = data?.contentDescriptionResId?.let { context.getString(it) }.orEmpty()
                }
            }
        ),
        iconRes = iconRes,
        label = model.titleResId,
        iconContrastType = iconContrastType,
        tint = tint,
        onActionTap = {
            onActionTap.invoke(model)
        }
    )
}

/**
 * Unlike the other toolbars, the leading item is not placed in the navigation slot. It sits inside
 * the title Row, to the left of the title text. tint fills the container, backgroundColor tints
 * the leading item and every action, and subtitleColor colours the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList")
fun MainToolbar(
    modifier: Modifier,
    action: ToolbarAction?,
    tint: Color,
    title: String?,
    subtitleColor: Color,
    actions: SnapshotStateList<ToolbarAction>,
    backgroundColor: Color,
    customActionContent: @Composable (String, Color) -> Unit,
    onActionTap: ((ToolbarAction) -> Unit)
) {
    TopAppBar(
        modifier = modifier,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                action?.let {
                    ToolbarActionItem(
                        action = it,
                        tint = backgroundColor,
                        iconContrastType = IconContrastType.NONE,
                        customActionContent = { key -> customActionContent(key, backgroundColor) },
                        onActionTap = onActionTap
                    )
                }
                // A null title renders as empty text, so the Row still holds a Text node.
                Text(text = title.orEmpty(), color = subtitleColor)
            }
        },
        actions = {
            ToolbarActions(
                actions = actions,
                tint = backgroundColor,
                iconContrastType = IconContrastType.NONE,
                visible = true,
                customActionContent = customActionContent,
                onActionTap = onActionTap
            )
        },
        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = tint),
    )
}

/**
 * Shows a profile image when imageUrl is non-empty. The image is loaded through Coil with a circle
 * crop and the action's icon as placeholder, sized by elevation (xl by default), padded at the end
 * and made clickable. Otherwise it falls back to a plain icon action with no contrast styling.
 */
@Composable
@Suppress("ImplicitNullableNotNullable")
fun ProfileAction(
    modifier: Modifier = Modifier,
    model: ToolbarAction.Profile,
    tint: Color,
    elevation: Dp = UefaTheme.sizes.spacing.xl,
    onActionTap: ((ToolbarAction) -> Unit)
) {
    if (!model.imageUrl.isNullOrEmpty()) {
        val context = LocalContext.current
        // modifier and the end padding apply only on this image path; the icon fallback below
        // receives neither. tint is not used here.
        Image(
            painter = rememberAsyncImagePainter(
                context.newImageRequestBuilder()
                    .data(model.imageUrl)
                    .placeholder(model.iconResId)
                    .transformations(CircleCropTransformation())
                    .build()
            ),
            contentDescription = stringResource(model.titleResId),
            modifier = modifier
                .padding(end = UefaTheme.sizes.spacing.m)
                .size(elevation)
                .clickable { onActionTap.invoke(model) }
        )
    } else {
        ToolbarIconAction(
            model = model,
            tint = tint,
            iconContrastType = IconContrastType.NONE,
            onActionTap = onActionTap,
            data = model.accessabilityData
        )
    }
}

/**
 * Maps toolbarType to an icon contrast and reuses ToolbarWithActions. For example,
 * HIGH_CONTRAST_TOOLBAR_DARK gives HIGH_CONTRAST_DARK, so the leading and trailing icons are drawn
 * in filled boxes. The Float elevation becomes the title alpha, and appBarHeight sets the bar
 * height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList")
fun RegularToolbar(
    modifier: Modifier,
    action: ToolbarAction?,
    tint: Color,
    title: String?,
    elevation: Float,
    subtitleColor: Color,
    subtitle: String?,
    backgroundColor: Color,
    actions: SnapshotStateList<ToolbarAction>,
    contentColor: Color,
    visible: Boolean,
    appBarHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    customActionContent: @Composable (String, Color) -> Unit,
    onActionTap: ((ToolbarAction) -> Unit),
    toolbarType: ToolbarType
) {
    // REGULAR_TOOLBAR, and any other type, falls to NONE, which draws icons at size l without a
    // box.
    val iconContrastType = when (toolbarType) {
        ToolbarType.HIGH_CONTRAST_TOOLBAR -> IconContrastType.HIGH_CONTRAST
        ToolbarType.HIGH_CONTRAST_TOOLBAR_DARK -> IconContrastType.HIGH_CONTRAST_DARK
        else -> IconContrastType.NONE
    }

    ToolbarWithActions(
        modifier = modifier,
        tint = tint,
        leading = {
            action?.let {
                ToolbarActionItem(
                    action = it,
                    tint = contentColor,
                    iconContrastType = iconContrastType,
                    customActionContent = { key -> customActionContent(key, contentColor) },
                    onActionTap = onActionTap
                )
            }
        },
        content = {
            ToolbarTitleContent(
                title = title,
                subtitle = subtitle,
                titleAlpha = elevation,
                titleColor = subtitleColor,
                subtitleColor = backgroundColor
            )
        },
        actions = actions,
        iconContrastType = iconContrastType,
        visible = visible,
        actionTint = contentColor,
        elevation = appBarHeight,
        customActionContent = customActionContent,
        onActionTap = onActionTap
    )
}

/**
 * A tappable text label that shows the action's title resource in the semibold system style,
 * coloured with tint and padded at the end. Tapping forwards the model itself to onActionTap.
 */
@Suppress("ImplicitNullableNotNullable")
@Composable
fun TextAction(
    modifier: Modifier = Modifier,
    model: ToolbarAction.Text,
    tint: Color,
    onActionTap: ((ToolbarAction) -> Unit)
) {
    Box(
        modifier = Modifier
            .padding(end = UefaTheme.sizes.spacing.m)
            .wrapContentWidth()
            .clickable {
                onActionTap.invoke(model)
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(model.titleResId),
            color = tint,
            style = UefaTheme.typography.s_110_SystemSemiBold
        )
    }
}

/**
 * Chooses a renderer by the action's runtime subtype. Icon actions use ToolbarIconAction with the
 * given contrast. Profile and Text actions ignore iconContrastType. Custom actions are delegated
 * to the caller's slot.
 */
@Composable
fun ToolbarActionItem(
    action: ToolbarAction,
    tint: Color,
    iconContrastType: IconContrastType,
    customActionContent: @Composable (String) -> Unit,
    onActionTap: ((ToolbarAction) -> Unit)
) {
    when (action) {
        is ToolbarAction.Icon -> {
            ToolbarIconAction(
                model = action,
                tint = tint,
                iconContrastType = iconContrastType,
                onActionTap = onActionTap,
                data = action.accessabilityData
            )
        }

        is ToolbarAction.Profile -> {
            ProfileAction(
                model = action,
                tint = tint,
                onActionTap = onActionTap
            )
        }

        is ToolbarAction.Text -> {
            TextAction(
                model = action,
                tint = tint,
                onActionTap = onActionTap
            )
        }

        is ToolbarAction.Custom -> {
            // The key handed to the caller is the enum constant name of the action's type, so
            // custom content must switch on that string.
            customActionContent.invoke(action.actionType.name)
        }
    }
}

/**
 * Splits actions between the row and an overflow dropdown. If no action is ALWAYS_HIDDEN and at
 * most two are not STORYTELLER, all are shown without a More icon. For example, [storyteller, A,
 * B] shows all three. Otherwise, ALWAYS_HIDDEN actions are removed and the rest are sorted by
 * ascending behavior priority. The first one is kept, or the first two when a storyteller is
 * present, and More is appended.
 */
@Suppress("LongParameterList")
@Composable
fun RowScope.ToolbarActions(
    actions: SnapshotStateList<ToolbarAction>,
    tint: Color,
    iconContrastType: IconContrastType,
    visible: Boolean = true,
    customActionContent: @Composable (String, Color) -> Unit,
    onActionTap: ((ToolbarAction) -> Unit)
) {
    val storytellerAction = actions.any { it.actionType == ToolbarActionType.STORYTELLER }
    val alwaysHidden = actions.any { it.behavior == ToolbarActionBehavior.ALWAYS_HIDDEN }
    // Without hidden actions and with at most two regular actions, everything stays visible
    val alwaysVisibleList = if (!alwaysHidden && actions.filter {
            it.actionType != ToolbarActionType.STORYTELLER
        }.size <= 2
    ) {
        actions
    } else {
        // Example: given A, B, C, D with no storyteller, take(2 - 1) keeps the single action with
        // the lowest priority value, say C. The row becomes [C, More], and A, B and D become
        // hidden. Because sortedBy is stable, ties keep list order.
        val visibleList = actions
            .filter { it.behavior != ToolbarActionBehavior.ALWAYS_HIDDEN }
            .sortedBy { it.behavior.priority }
            .take(2 - if (storytellerAction) 0 else 1)
            .sortedBy { actions.indexOf(it) }
            .toMutableList()
        visibleList.add(ToolbarAction.Icon.More)
        visibleList
    }
    val visibleMutableList = SnapshotStateList<ToolbarAction>().apply {
        addAll(alwaysVisibleList)
    }
    // ALWAYS_HIDDEN actions land here too, so they are never in the row but can still appear in
    // the dropdown.
    val hiddenActions = actions.filterNot { visibleMutableList.contains(it) }
    // Only ToolbarAction.Icon instances reach the dropdown. A hidden action of any other subtype
    // is not rendered anywhere.
    val hiddenIcons = hiddenActions.filterIsInstance<ToolbarAction.Icon>()
    val hiddenIconsList = SnapshotStateList<ToolbarAction.Icon>().apply {
        this.addAll(hiddenIcons)
    }
    // Only this flag is remembered across recompositions; the lists above are recomputed from
    // actions each time.
    var isExpanded by remember { mutableStateOf(false) }
    // When visible is false, row items fade out over 300 ms, but they stay shown while the
    // dropdown is expanded. The More icon is included in this row.
    visibleMutableList.forEachIndexed { _, action ->
        AnimatedVisibility(
            visible = visible || isExpanded,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = EasyInEasyOut
                )
            ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = EasyInEasyOut
                )
            )
        ) {
            ToolbarActionItem(
                action = action,
                tint = tint,
                iconContrastType = iconContrastType,
                customActionContent = { key -> customActionContent(key, tint) },
                onActionTap = { tapped ->
                    // The overflow action toggles the dropdown of hidden icons
                    if (tapped == ToolbarAction.Icon.More) {
                        isExpanded = !isExpanded
                    } else {
                        onActionTap(tapped)
                    }
                }
            )
        }
    }
    // Dismissing the dropdown and selecting an option both collapse it. A selected option is
    // forwarded only if it casts to ToolbarAction; anything else is ignored.
    GenericDropdown(
        expanded = isExpanded,
        data = hiddenIconsList,
        onDissmissRequest = {
            isExpanded = false
        },
        dropdownWidth = 220.dp,
        dropdownHeight = null,
        onOptionSelected = {
            isExpanded = false
            (it as? ToolbarAction)?.let(onActionTap)
        }
    )
}
