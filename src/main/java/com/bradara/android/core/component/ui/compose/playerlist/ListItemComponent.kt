/*
 * Builds a fixed-height 60dp list row for a player or a club. ListItemWithOptions owns the
 * selection state and fills ListItemRow with three slots: an avatar, a text column and a trailing
 * slot. The ItemState decides how the row acts. Clickable passes the model to its onClick and can
 * show a label. Selectable flips the shared selectedState, calls onSelectionChanged and shows a
 * checkbox. NoAction has no click handler. ClubImage draws a club placeholder icon over the image
 * while it loads or after it fails.
 */
package com.bradara.android.core.component.ui.compose.playerlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.base.RoundCheckbox
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Fills the trailing slot from the state type. Clickable shows the label only when it is non-null.
 * Selectable shows a checkbox. Any other state leaves the box empty.
 */
@Composable
fun ListItemContent(
    modifier: Modifier,
    label: String?,
    model: ListItemModel,
    state: ItemState<*>,
    selectedState: MutableState<Boolean>
) {
    Box(modifier = modifier) {
        if (state is ItemState.Clickable<*>) {
            label?.let {
                Text(
                    text = it,
                    style = UefaTheme.typography.xs_130_SystemSemi,
                    color = UefaTheme.colors.neutral.text01
                )
            }
        } else if (state is ItemState.Selectable<*>) {
            // The checkbox reads the same MutableState that ListItemRow's click toggles, so its
            // check mark follows row taps. It is passed enabled = false.
            RoundCheckbox(
                checked = selectedState.value,
                onCheckedChange = { isSelected ->
                    selectedState.value = isSelected
                },
                enabled = false,
                colors = CheckboxDefaults.colors(
                    checkedColor = UefaTheme.colors.brand.accent01,
                    uncheckedColor = UefaTheme.colors.neutral.ui03,
                    checkmarkColor = UefaTheme.colors.neutral.textInverse
                )
            )
        }
    }
}

/**
 * Both branches draw a 36dp square. The placeholder only reaches PlayerAvatar, because ClubImage
 * falls back to its own club icon.
 */
@Composable
fun ListItemAvatar(
    avatarUrl: String,
    modifier: Modifier,
    isPlayer: Boolean,
    placeholder: Int
) {
    Box(modifier = modifier) {
        if (isPlayer) {
            PlayerAvatar(
                modifier = Modifier.size(36.dp, 36.dp),
                imageUrl = avatarUrl,
                placeholderRes = placeholder
            )
        } else {
            ClubImage(
                modifier = Modifier.size(36.dp, 36.dp),
                imageUrl = avatarUrl
            )
        }
    }
}

/**
 * The primary text is always shown. A second line appears only when secondaryText is non-null, and
 * imageUrl alone never shows anything.
 */
@Composable
fun ListItemTexts(
    modifier: Modifier,
    primaryText: String,
    imageUrl: String?,
    secondaryText: String?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = primaryText,
            style = UefaTheme.typography.m_130_SystemSemi,
            color = UefaTheme.colors.neutral.text01
        )

        // If imageUrl is set, let returns the Row's Unit, which is non-null, so the elvis fallback
        // is skipped. With secondaryText "Forward" and imageUrl null, only the offset plain text
        // is drawn.
        secondaryText?.let { text ->
            imageUrl?.let {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ClubImage(
                        modifier = Modifier.size(14.dp),
                        imageUrl = it
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        modifier = Modifier.weight(1f),
                        text = text,
                        style = UefaTheme.typography.m_130_SystemSemi,
                        color = UefaTheme.colors.neutral.text02
                    )
                }

            } ?: Text(
                modifier = Modifier.offset(y = (-2).dp),
                text = text,
                style = UefaTheme.typography.xs_130_System,
                color = UefaTheme.colors.neutral.text02
            )
        }
    }
}

@Composable
fun ListItemWithOptions(
    modifier: Modifier,
    model: ListItemModel,
    state: ItemState<*>,
    showIcon: Boolean,
    showLabel: Boolean = false,
    label: String = "",
    placeholder: Int = R.drawable.placeholder_person_rounded
) {
    // Because remember has no keys, model.selected is read only on the first composition, with
    // null counting as false. Later changes to model.selected at the same call site do not reset
    // it.
    val selectedState = remember {
        mutableStateOf(model.selected ?: false)
    }

    ListItemRow(
        modifier = modifier, model = model, state = state, selectedState = selectedState,
        content = {
            ListItemAvatar(
                avatarUrl = model.avatarUrl,
                modifier = Modifier,
                isPlayer = showIcon,
                placeholder = placeholder
            )
            ListItemTexts(
                modifier = Modifier.weight(1f),
                primaryText = model.primaryText,
                imageUrl = model.trailingText,
                secondaryText = model.secondaryText
            )
            ListItemContent(
                modifier = Modifier,
                label = if (showLabel) label else null,
                model = model,
                state = state,
                selectedState = selectedState
            )
        }
    )
}

@Composable
fun ListItemRow(
    modifier: Modifier,
    model: ListItemModel,
    state: ItemState<*>,
    selectedState: MutableState<Boolean>,
    content: @Composable RowScope.() -> Unit,
) {
    // Keying on state, model and selectedState rebuilds the lambda when any of them changes, so a
    // click never acts on a stale model.
    val action = remember(state, model, selectedState) {
        {
            // A clickable row hands its model to its own click handler; a selectable row flips its
            // selection and tells its state's callback.
            if (state is ItemState.Clickable<*>) {
                (state as ItemState.Clickable<ListItemModel>).onClick(model)
            } else if (state is ItemState.Selectable<*>) {
                // The toggle is written before the callback runs, so selectedState already holds
                // the new value when onSelectionChanged is called.
                selectedState.value = !selectedState.value
                state.onSelectionChanged()
            }
        }
    }

    // Both branches fix the height at 60dp. Only NoAction leaves out clickable, so it gets no
    // click handling at all.
    Box(
        modifier = if (state is ItemState.NoAction<*>)
            modifier.height(60.dp)
        else
            modifier
                .clickable(onClick = action)
                .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        // The texts slot carries weight(1f), which pushes the trailing content to the end of the
        // row. Spacing between slots and vertical padding both use the xs spacing size.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = UefaTheme.sizes.spacing.xs),
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

/**
 * The caller's modifier goes only to the Image, and the outer Box stays unmodified.
 */
@Composable
fun ClubImage(imageUrl: String, modifier: Modifier) {
    val painter = rememberAsyncImagePainter(model = imageUrl)
    val defaultIcon = R.drawable.placeholder_club

    Box(modifier = Modifier) {
        Image(
            painter,
            contentDescription = null,
            modifier = modifier
        )
        // The image is always drawn, and the placeholder is layered on top only in the Loading and
        // Error states. Any other painter state shows the image alone.
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> {
                // This icon has no size modifier, unlike the Image under it.
                Icon(painter = loadPainter(defaultIcon), contentDescription = null)
            }
            is AsyncImagePainter.State.Error -> {
                Icon(painter = loadPainter(defaultIcon), contentDescription = null)
            }
            else -> {}
        }
    }
}
