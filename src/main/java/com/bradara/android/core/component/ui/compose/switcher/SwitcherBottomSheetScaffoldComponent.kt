/*
 * Builds a Material modal bottom sheet that shows one of several sheet bodies, plus the selectable
 * item lists drawn inside it. SwitcherBottomSheetScaffold wraps one top content in a one-element
 * list and passes it to MultipleSwitcherModalBottomSheetScaffoldComponent, which picks a body by
 * index and attaches a tap handler that hides the sheet. SwitcherBottomSheetContentComponent
 * removes repeated ids, renders the header items as rows and puts the leftover section items in a
 * collapsible SecondaryGroupList. Rows are drawn by SwitcherItemRow, and selection is matched by
 * id() rather than by object equality. Every row click plays a keyboard-tap haptic before
 * onItemSelected is called.
 */
package com.bradara.android.core.component.ui.compose.switcher

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.misc.drawBorder
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.math.min

/**
 * Hosts a sheet whose body can be swapped: currentSheet is read during composition, so assigning
 * it a new value recomposes this with another entry of sheetContent.
 */
@Composable
internal fun MultipleSwitcherModalBottomSheetScaffoldComponent(
    sheetState: ModalBottomSheetState,
    scrimColor: Color,
    containerColor: Color,
    sheetElevation: Dp,
    currentSheet: MutableState<Int>,
    sheetContent: List<@Composable ColumnScope.() -> Unit>,
    content: @Composable () -> Unit
) {
    // The scope is tied to this composition, so any hide() launched by the handler is cancelled
    // when the component leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on scope and sheetState, so a new handler is built only when one of them changes.
    val handler = remember(scope, sheetState) {
        SwitcherSheetTouchHandler(scope, sheetState)
    }
    // The handler is both the key and the block, so the tap detector restarts only when a new
    // handler instance is created; any tap this modifier receives hides the sheet.
    val modifier = Modifier.pointerInput(handler, handler)

    // Falls back to the last sheet when the index is out of range
    val bottomSheetContent = sheetContent[min(currentSheet.value, sheetContent.size - 1)]

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = bottomSheetContent,

        modifier = modifier,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = containerColor,
        scrimColor = scrimColor,
        content = content,
    )
}

/**
 * Draws one collapsible, titled group of items with a divider above it on request.
 */
@Composable
internal fun SecondaryGroupList(
    showDivider: Boolean,
    isHighlighted: Boolean,
    isEnabled: Boolean,
    selectedItem: SwitcherItem<*>?,
    items: List<SwitcherItem<*>>,
    title: String,
    showSelected: Boolean,
    onItemSelected: (SwitcherItem<*>) -> Unit
) {
    // Bounds the nested LazyColumn, which sits inside the parent's vertically scrolling
    // LazyColumn; without a finite max height Compose rejects the infinite height constraint.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp

    // Keyed only on selectedItem, so a new selection resets the open state while other
    // recompositions keep the user's choice; the group starts open only when the selection is
    // non-null and equal (via contains) to one of the items.
    val expandedState = remember(selectedItem) {
        mutableStateOf(selectedItem != null && items.contains(selectedItem))
    }
    Column {
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.l),
                color = UefaTheme.colors.neutral.ui03
            )
        }

        // The group opens and closes through expandedState; the container has no lock, so an
        // enabled group can be collapsed as well.
        CollapsibleContentWithTitle(
            title = title,
            backgroundColor = UefaTheme.colors.elevation.elevation01,
            expandedState = expandedState,
            openStateChanged = {},
            content = {
                LazyColumn(modifier = Modifier.heightIn(max = screenHeightDp)) {
                    itemsIndexed(items) { index, item ->
                        val view = LocalView.current
                        // Marks only the first item whose id matches the selection; with ids [a,
                        // b, a] and a selected, index 0 is selected and index 2 is not, and
                        // indexOfFirst returns -1 on no match, which never equals an index.
                        val isSelected = remember(index, selectedItem) {
                            items.indexOfFirst { it.id() == selectedItem?.id() } == index
                        }
                        // The "active" subtitle in these rows follows showSelected, and the accent
                        // bar follows isHighlighted.
                        SwitcherItemRow(
                            item = item,
                            isSelected = isSelected,
                            isHighlighted = isHighlighted,
                            isEnabled = showSelected,
                            onClick = {
                                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                onItemSelected(item)
                            }
                        )
                        // Dividers go only between rows, so n items get n - 1 dividers.
                        if (index < items.size - 1) {
                            SwitcherSectionDivider()
                        }
                    }
                }
            }
        )
    }
}


/**
 * Single-sheet entry point: it wraps topContent alone and keeps the index at 0.
 */
@Composable
internal fun SwitcherBottomSheetScaffold(
    sheetState: ModalBottomSheetState,
    scrimColor: Color,
    sheetElevation: Dp = BottomSheetScaffoldDefaults.SheetElevation,
    containerColor: Color,

    topContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) {
    val sheetElements = listOf(topContent)
    // Remembered so the index survives recomposition; nothing in this function changes it.
    val currentSheet = remember { mutableStateOf(0) }

    MultipleSwitcherModalBottomSheetScaffoldComponent(
        sheetState = sheetState,
        scrimColor = scrimColor,
        containerColor = containerColor,
        sheetElevation = sheetElevation,
        currentSheet = currentSheet,
        sheetContent = sheetElements,
        content = content
    )
}

/**
 * Renders the sheet body: an optional title, the header rows, and then the section items as one
 * collapsible group.
 */
@Composable
internal fun SwitcherBottomSheetContentComponent(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    headerText: String? = "",
    footerText: String = "",
    headerItems: List<SwitcherItem<*>>,
    sectionTitle: String = "",
    sectionItems: List<SwitcherItem<*>> = emptyList(),
    isHighlighted: Boolean = true,
    isEnabled: Boolean = true,
    showHeader: Boolean = false,
    showDivider: Boolean = true,
    isExpanded: Boolean = true,
    selectedItem: SwitcherItem<*>?,
    onItemSelected: (SwitcherItem<*>) -> Unit,
    onHeaderClick: () -> Unit = {}
) {
    // Keeps the first item for each id.
    val uniqueHeaderItems = remember(headerItems) { headerItems.distinctBy { it.id() } }
    // Drops section items whose id already appears among the headers, then removes repeats;
    // headers [A, B, A] and section [B, C, C, D] give headers [A, B] and section [C, D].
    // headerItems is a key because the filter reads the header list.
    val uniqueSectionItems = remember(sectionItems, headerItems) {
        sectionItems
            .filter { sectionItem -> uniqueHeaderItems.none { it.id() == sectionItem.id() } }
            .distinctBy { it.id() }
    }

    Box(
        modifier = modifier.drawBorder()
    ) {
        // The clip comes before background, so the fill is cut to the rounded top corners while
        // the bottom edges stay square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = UefaTheme.sizes.roundCorners.l,
                        topEnd = UefaTheme.sizes.roundCorners.l
                    )
                )
                .clipToBounds()
                .align(Alignment.BottomCenter)
                .background(
                    color = UefaTheme.colors.elevation.elevation01,
                    shape = RectangleShape
                )
        ) {
            // The title appears only when it is non-blank and isHighlighted is true, and it is
            // marked as a heading for accessibility services.
            if (title.isNotBlank() && isHighlighted) {
                Text(
                    modifier = Modifier
                        .height(54.dp)
                        .padding(start = UefaTheme.sizes.spacing.l, top = UefaTheme.sizes.spacing.l)
                        .semantics { heading() },
                    text = title,
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.l_130_SystemBold
                )
            }

            LazyColumn {
                itemsIndexed(uniqueHeaderItems) { index, item ->
                    val isSelected = remember(index, selectedItem) {
                        // Uses the same first-matching-id rule as SecondaryGroupList, but against
                        // the deduplicated header list.
                        uniqueHeaderItems.indexOfFirst { it.id() == selectedItem?.id() } == index
                    }
                    val view = LocalView.current
                    // isExpanded controls the accent bar, and isEnabled controls the "active"
                    // subtitle.
                    SwitcherItemRow(
                        item = item,
                        isSelected = isSelected,
                        isHighlighted = isExpanded,
                        isEnabled = isEnabled,
                        onClick = {
                            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            onItemSelected(item)
                        }
                    )
                    if (index < uniqueHeaderItems.size - 1) {
                        SwitcherSectionDivider()
                    }
                }
                // The whole section is emitted as a single lazy item, so its rows scroll inside
                // the nested list of SecondaryGroupList rather than as separate items here.
                if (uniqueSectionItems.isNotEmpty()) {
                    item {
                        // Here footerText serves as the section header title and headerText as its
                        // clickable note; the note is composed whenever headerText is non-null,
                        // which includes the default value.
                        if (showHeader) {
                            SwitcherSectionHeader(
                                title = footerText,
                                subtitle = subtitle,
                                note = headerText,
                                onClick = onHeaderClick
                            )
                        }
                        // showSelected receives this component's isEnabled, so the "active"
                        // subtitle follows the same flag in header and section rows.
                        SecondaryGroupList(
                            showDivider = showDivider,
                            isHighlighted = isExpanded,
                            isEnabled = !isExpanded,
                            selectedItem = selectedItem,
                            items = uniqueSectionItems,
                            title = sectionTitle,
                            showSelected = isEnabled,
                            onItemSelected = onItemSelected
                        )
                    }
                }
            }
        }
    }
}

/**
 * Composable function to display a list item for the switcher.
 * It displays a checkmark next to the currently selected item.
 */
@Composable
internal fun SwitcherItemRow(
    item: SwitcherItem<*>,
    isSelected: Boolean,
    isHighlighted: Boolean,
    isEnabled: Boolean,
    onClick: (SwitcherItem<*>) -> Unit
) {
    // The whole row is the click target and is at least 60dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                shape = RectangleShape
            )
            .defaultMinSize(minHeight = 60.dp)
            .clickable { onClick(item) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 3dp accent bar sits in the outer row before the padded inner row, so it touches the
        // row's left edge.
        if (isSelected && isHighlighted) {
            Spacer(
                modifier = Modifier
                    .height(60.dp)
                    .width(3.dp)
                    .background(
                        color = UefaTheme.colors.brand.accent01,
                        shape = RectangleShape
                    )
            )
        }
        Row(
            modifier = Modifier.padding(
                start = UefaTheme.sizes.spacing.l,
                top = UefaTheme.sizes.spacing.s,
                end = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.s
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val placeholder = item.iconRes()
            val data = item.imageUrl()
            // An image slot is drawn when either a local icon or a URL exists; with neither, the
            // text starts right after the padding.
            if (placeholder != null || data != null) {
                // The local icon is used both while loading and on error; when only iconRes is
                // set, data is null and Coil shows the error drawable, so the local icon still
                // appears.
                val placeholderDrawable = placeholder?.let { placeholder ->
                    LocalContext.current.getDrawable(placeholder)?.apply {
                        setTint(UefaTheme.colors.neutral.text01.hashCode())
                    }
                }
                // Fades between the placeholder and the loaded image over 300 ms.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(context = LocalContext.current)
                            .data(data)
                            .placeholder(placeholderDrawable)
                            .error(placeholderDrawable)
                            .crossfade(300)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                )
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
            }

            // weight(1f, fill = true) takes all remaining width, which keeps the check mark pushed
            // to the row's end.
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 40.dp)
                    .weight(1f, true),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = item.title(),
                    color = UefaTheme.colors.neutral.text01,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = UefaTheme.typography.s_150_System
                )
                // The "active" line needs both a selected row and the enabled flag.
                if (isSelected && isEnabled) {
                    Text(
                        text = stringResource(id = R.string.switcher_list_item_active_subtitle),
                        color = UefaTheme.colors.neutral.text02,
                        style = UefaTheme.typography.xs_130_System
                    )
                }

                val subtitle = item.subtitle()
                if(subtitle != null){
                    Text(
                        text = subtitle,
                        color = UefaTheme.colors.neutral.text02,
                        style = UefaTheme.typography.xs_130_System
                    )
                }
            }

            // The check mark shows for every selected row, whatever isHighlighted and isEnabled
            // are; SrcIn keeps the icon's alpha and replaces its colour with the accent.
            if (isSelected) {
                Image(
                    painter = loadPainter(R.drawable.round_check_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = UefaTheme.sizes.spacing.l)
                        .size(24.dp),
                    colorFilter = BlendModeColorFilter(
                        color = UefaTheme.colors.brand.accent01,
                        blendMode = BlendMode.SrcIn
                    )
                )
            }
        }
    }
}

/**
 * Draws a 1dp line inset on both sides by the outer Box's padding.
 */
@Composable
internal fun SwitcherSectionDivider() {
    Box(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.l,
            end = UefaTheme.sizes.spacing.l
        )
    ) {
        Spacer(
            modifier = Modifier
                .background(
                    color = UefaTheme.colors.neutral.ui03,
                    shape = RectangleShape
                )
                .height(1.dp)
                .fillMaxWidth(1f)
        )
    }

}

/**
 * Draws a section title row with an optional clickable note and an optional subtitle below it.
 */
@Composable
internal fun SwitcherSectionHeader(title: String, subtitle: String?, note: String?, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l)
    ) {
        Row(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.l),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title takes the remaining width, so the note stays right-aligned.
            Text(
                modifier = Modifier.weight(1f, true),
                text = title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold
            )

            if (note != null) {
                // onClick is wired only to the note, so with a null note the header has no click
                // target.
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable { onClick() },
                    text = note,
                    color = UefaTheme.colors.brand.accent01,
                    style = UefaTheme.typography.s_130_SystemSemi
                )
            }
        }

        if (subtitle != null) {
            Text(
                modifier = Modifier
                    .padding(bottom = UefaTheme.sizes.spacing.l),
                text = subtitle,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_System
            )
        }
    }
}
