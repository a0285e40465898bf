/*
 * Draws a list row whose expanded or collapsed state is whether its index is in a shared set of
 * indices held in expandedState. ExpandableRowComponent reads that set to choose the background
 * color, the chevron rotation and the expanded flag passed to CollapsibleContentContainer. Taps on
 * the row, or on its trailing chevron area, call toggleExpanded, which writes a new set back into
 * that state. Rows that share one expandedState react to each other's changes, and the expanded
 * parameter must be true for any tap handling or chevron to appear.
 */
package com.bradara.feature.common.components.row

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentContainer
import com.torsano.ui.common.applyIf
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.launch

/**
 * Rows sharing one expandedState should use distinct index values, because membership of index in
 * that set is the row's whole expanded state.
 */
@Suppress("LongParameterList", "MultipleEmitters")
@Composable
fun ExpandableRowComponent(
    modifier: Modifier = Modifier,
    index: Int,
    backgroundColor: Color = UefaTheme.colors.elevation.background,
    expanded: Boolean,
    clickable: Boolean = true,
    enabled: Boolean = true,
    selectedIgnored: Boolean = false,
    expandedState: MutableState<Set<Int>> = remember { mutableStateOf(emptySet()) },
    padding: Dp = 0.dp,
    animateExpansion: Boolean = true,
    infoContent: @Composable () -> Unit,
    dataContent: @Composable () -> Unit,
    collapsedContent: @Composable () -> Unit = {},
    expandedContent: @Composable () -> Unit = {},
    label: @Composable (expanded: Boolean) -> String = { "" },
    onClick: (() -> Unit)? = null,
    onRowSelected: ((expanded: Boolean) -> Unit)? = null
) {
    // Starting at 180 means a row that first appears collapsed spins its chevron from 180 to 0
    // over 300 ms on first composition, while a row already in the set stays at 180.
    val rotation = remember { Animatable(initialValue = 180f) }
    val coroutineScope = rememberCoroutineScope()

    val expandableRow = expandedState.value.contains(index)

    // The string produced here becomes the chevron's accessibility content description, so it
    // follows the expanded state.
    val expandableState = label(expandableRow)

    // The row turns to the elevated color when it is in the set or when selectedIgnored is true; a
    // duration of 0 when animateExpansion is false makes the change immediate.
    val contentBackgroundColor by animateColorAsState(
        targetValue = if (!expandableRow && !selectedIgnored) {
            backgroundColor
        } else {
            UefaTheme.colors.elevation.elevation01
        },
        animationSpec = tween(durationMillis = if (animateExpansion) 300 else 0, easing = LinearEasing),
        label = ""
    )

    // Rerunning on either key means the chevron rotates both when the row's set membership changes
    // and when the expanded gate changes.
    LaunchedEffect(key1 = expanded, key2 = expandableRow) {
        // This launches in the composition's scope, not the effect's, so an effect restart does
        // not cancel it; a newer animateTo call on the same Animatable interrupts the running one.
        coroutineScope.launch {
            if (expanded) {
                // Example: the row index 2 in the set gives a target of 180; after removal the
                // target becomes 0.
                rotation.animateTo(
                    targetValue = if (expandableRow) {
                        180f
                    } else {
                        0f
                    },
                    animationSpec = tween(300)
                )
            }
        }
    }

    // The expanded flag passed below is re-read from the set rather than taken from the expanded
    // parameter.
    CollapsibleContentContainer(
        modifier
            .background(contentBackgroundColor)
            .padding(horizontal = padding, vertical = UefaTheme.sizes.spacing.xs),
        {
            ConstraintLayout(
                modifier = Modifier.applyIf(expanded) {
                    // A supplied onClick replaces toggling on the body of the row and keeps the
                    // default indication; the trailing chevron area still toggles on its own.
                    if (onClick != null) {
                        this.clickable(onClick = onClick)
                    } else {
                        // composed is needed so remember can create an interaction source for each
                        // element using the modifier.
                        composed {
                            this.clickable(
                                interactionSource = remember { MutableInteractionSource() }, indication = null,
                                onClick = {
                                    toggleExpanded(index = index, expandedState = expandedState, onToggle = onRowSelected, accordion = enabled)
                                },
                                enabled = true
                            )
                        }
                    }
                }
            ) {
                val infoRef = createRef()
                val dataRef = createRef()

                Box(
                    modifier = Modifier.constrainAs(infoRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // The info box takes whatever width remains once the data row has taken
                        // its preferred width.
                        end.linkTo(dataRef.start)
                        width = Dimension.fillToConstraints
                    }
                ) {
                    infoContent.invoke()
                }

                Row(
                    modifier = Modifier
                        .constrainAs(dataRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(infoRef.end)
                            end.linkTo(parent.end)
                            // The data row wraps its content but stays within its constraints, so
                            // it cannot push the info box off screen.
                            width = Dimension.preferredWrapContent
                        },
                    horizontalArrangement = Arrangement.End
                ) {
                    dataContent.invoke()

                    /** Extra Content */
                    Row(
                        modifier =
                        Modifier
                            .semantics(mergeDescendants = true) { }
                            .applyIf(expanded) {
                                composed {
                                    this.clickable(
                                        interactionSource = remember { MutableInteractionSource() }, indication = null,
                                        onClick = {
                                            toggleExpanded(index = index, expandedState = expandedState, onToggle = onRowSelected, accordion = enabled)
                                        },
                                        enabled = true
                                    )
                                }
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When clickable is false, collapsedContent is hidden along with the
                        // chevron.
                        if (clickable) collapsedContent()
                        // The chevron appears only when the row is both gated by expanded and
                        // clickable.
                        ExpandableRowChevron(
                            modifier = Modifier.semantics {
                                role = Role.Button
                                contentDescription = expandableState
                            },
                            expanded = expanded && clickable,
                            rotation = rotation
                        )
                    }
                }
            }
        },
        expandedContent,
        expanded = expandedState.value.contains(index)
    )
}

/**
 * In accordion mode only one row can be expanded at a time; otherwise each row toggles on its own.
 */
@Suppress("LongParameterList")
fun toggleExpanded(index: Int, expandedState: MutableState<Set<Int>>, onToggle: ((Boolean) -> Unit)?, accordion: Boolean) {
    // Example in accordion mode: {1} with index 2 becomes {2}, while {2} with index 2 becomes
    // empty.
    if (accordion) {
        if (expandedState.value.contains(index)) {
            // Collapsing does not call onToggle, so callers hear only about expansions.
            expandedState.value = emptySet()
        } else {
            expandedState.value = setOf(index)
            onToggle?.invoke(true)
        }
    } else {
        // A fresh copy is modified and assigned because changing the existing set in place would
        // leave the state holding the same object and observers would not be notified. Example:
        // {1, 3} with index 3 becomes {1}; with index 2 it becomes {1, 2, 3} and onToggle(true) is
        // called.
        val selected = expandedState.value.toMutableSet()
        if (selected.contains(index)) {
            selected.remove(index)
        } else {
            selected.add(index)
            onToggle?.invoke(true)
        }

        expandedState.value = selected
    }
}

@Suppress("LongParameterList")
@Composable
fun ExpandableRowChevron(modifier: Modifier, expanded: Boolean, rotation: Animatable<Float, AnimationVector1D>) {
    // When expanded is false nothing is emitted, so the surrounding row keeps no space for the
    // chevron.
    if (expanded) {
        Box(modifier = modifier) {
            Image(
                painter = painterResource(id = R.drawable.navigation_chevron_down_xs),
                contentDescription = null,
                modifier = Modifier
                    .semantics { }
                    .padding(
                        end = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.xs + UefaTheme.sizes.spacing.xs2
                    )
                    .size(UefaTheme.sizes.spacing.l)
                    .alpha(alpha = 0.35f)
                    .graphicsLayer { rotationZ = rotation.value },
                colorFilter = ColorFilter.tint(color = Color.White)
            )
        }
    }
}
