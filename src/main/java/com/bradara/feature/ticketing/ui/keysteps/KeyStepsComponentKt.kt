/*
 * Renders the ticketing key steps as a vertical timeline built from a KeyStepsUIModel.
 * KeyStepsContent shows a title, then each main step, then an optional group of extra steps behind
 * a round toggle, then an optional disclaimer. Each step is a StepItem: a DrawnColumn paints a
 * connecting line behind a 40dp badge, and a collapsible title and body sit to the badge's right.
 * Expansion state comes from the model, through each step's isExpanded state and the
 * isShowMoreExpanded flag. Clicks are passed back through the caller's callbacks rather than
 * handled here.
 */
package com.bradara.feature.ticketing.ui.keysteps

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel

/**
 * Draws a filled 40dp circle with a check in the inverse text colour. RoundedCornerShape(50) means
 * 50 percent corners, which gives a full circle. StepItem uses this badge for any step that has
 * another step after it.
 */
@Composable
private fun CheckmarkBadge() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                UefaTheme.colors.brand.accent01, RoundedCornerShape(
                    50
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = UefaTheme.colors.neutral.textInverse
        )
    }
}

/**
 * Draws a filled 40dp circle with a 12dp inner dot. StepItem uses it when enabled is false, which
 * KeyStepsContent sets only for the final step of a list.
 */
@Composable
private fun StepDot() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                UefaTheme.colors.brand.accent01,
                RoundedCornerShape(50)
            ),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(
                    UefaTheme.colors.neutral.textInverse,
                    RoundedCornerShape(50)
                )
        )
    }
}

/**
 * Draws a filled circle with a short text label centred in it. The label uses the inverse text
 * colour and the small semibold style.
 */
@Composable
private fun LabelBadge(
    label: String
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                UefaTheme.colors.brand.accent01, RoundedCornerShape(
                    50
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            label,
            color = UefaTheme.colors.neutral.textInverse,
            style = UefaTheme.typography.xs2_110_SystemSemi
        )
    }
}

/**
 * Draws the outlined form of the check badge. The border comes before the background in the
 * modifier chain, so the 2dp ring paints on top of the elevation fill. The check is tinted with
 * the accent colour instead of the inverse colour.
 */
@Composable
private fun OutlinedCheckmarkBadge() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .border(
                width = 2.dp,
                color = UefaTheme.colors.neutral.ui03,
                shape = RoundedCornerShape(50)
            )
            .background(UefaTheme.colors.elevation.elevation01, shape = RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = UefaTheme.colors.brand.accent01
        )
    }
}

/**
 * Draws the outlined form of the step dot. The circle has an elevation fill with a 2dp ring, and
 * the inner 12dp dot is painted in the accent colour.
 */
@Composable
private fun OutlinedStepDot() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .border(2.dp, UefaTheme.colors.neutral.ui03, RoundedCornerShape(50))
            .background(UefaTheme.colors.elevation.elevation01, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(
                    UefaTheme.colors.brand.accent01,
                    RoundedCornerShape(50)
                )
        )
    }
}

/**
 * Draws the outlined label badge. Unlike the other outlined badges, its ring uses the ui03 colour
 * at 30 percent alpha, so the border is fainter.
 */
@Composable
private fun OutlinedLabelBadge(
    label: String
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .border(
                width = 2.dp,
                color = UefaTheme.colors.neutral.ui03.copy(alpha = 0.3f),
                shape = RoundedCornerShape(50)
            )
            .background(UefaTheme.colors.elevation.elevation01, shape = RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = UefaTheme.colors.brand.accent01,
            style = UefaTheme.typography.xs2_110_SystemSemi
        )
    }
}

/**
 * Lays out the disclaimer block: a 1dp divider at 10 percent alpha, a medium spacer, then the text
 * at 70 percent alpha. The top padding separates it from the last step above.
 */
@Composable
private fun SectionHeader(title: String) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = UefaTheme.sizes.spacing.m)
    ) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    UefaTheme.colors.neutral.ui03.copy(alpha = 0.1f),
                    shape = RectangleShape,
                )
        )
        Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
        Text(
            text = title,
            color = UefaTheme.colors.neutral.text02.copy(alpha = 0.7f),
            style = UefaTheme.typography.xs_130_System
        )
    }
}


/**
 * Draws a 24dp round toggle that shows the down arrow while collapsed and the up arrow while
 * expanded. The arrow is tinted with the inverse colour so it shows on the accent fill.
 */
@Composable
private fun ExpandIcon(expanded: Boolean) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(
                UefaTheme.colors.brand.accent01, RoundedCornerShape(
                    50
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = if (!expanded) {
                loadPainter(resId = R.drawable.ic_pk_expand_down)
            } else {
                loadPainter(resId = R.drawable.ic_pk_expand_up)
            },
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .width(12.dp)
                .height(7.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.textInverse)
        )
    }
}

/**
 * Places the caller's badge on the left, then a column holding the step description and a
 * collapsible title and body. The description and title switch to the accent colour while
 * step.isExpanded.value is true. The state object itself is passed as expandedState, and a change
 * of open state is reported only through onClick.
 */
@Composable
private fun CollapsibleStep(
    step: KeyStepsUIModel.UIStep,
    onClick: () -> Unit,
    rowContent: @Composable RowScope.() -> Unit
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        rowContent()
        Spacer(Modifier.width(UefaTheme.sizes.spacing.m))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = step.stepDescription,
                color = if (step.isExpanded.value) {
                    UefaTheme.colors.brand.accent01
                } else {
                    UefaTheme.colors.neutral.text02
                },
                style = UefaTheme.typography.s_150_System
            )
            CollapsibleContentWithTitle(
                title = step.stepTitle,
                backgroundColor = UefaTheme.colors.elevation.elevation01,
                titleStyle = UefaTheme.typography.m_130_SystemSemi,
                titleColor = if (step.isExpanded.value) {
                    UefaTheme.colors.brand.accent01
                } else {
                    UefaTheme.colors.neutral.text01
                },
                contentPadding = PaddingValues(top = 0.dp, bottom = 7.dp),
                expandedState = step.isExpanded,
                openStateChanged = { onClick() },
                content = { Text(text = step.stepContent) })
        }
    }
}

@Composable
private fun StepItem(
    step: KeyStepsUIModel.UIStep,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Each step gets its own DrawnColumn, so each item draws only its own piece of the line. The
    // pieces meet because KeyStepsContent stacks the items with no spacing between them.
    DrawnColumn {
        CollapsibleStep(
            step = step,
            onClick = onClick
        ) {
            // The badge is the row content; the enabled flag is the only thing that chooses
            // between the check and the dot.
            if (enabled) CheckmarkBadge() else StepDot()
        }
    }
}

@Composable
private fun DrawnColumn(content: @Composable ColumnScope.() -> Unit) {
    // The colour is read outside drawBehind because theme values are composable reads and can't be
    // made inside the draw lambda.
    val lineColor = UefaTheme.colors.neutral.ui03.copy(alpha = 0.35f)
    Column(
        modifier = Modifier.drawBehind {
            // Draws a vertical line under the centre of the 40dp badges, down the full measured
            // height of the column, behind its content, so the badges paint over the line.
            val lineX = 20.dp.toPx()
            drawLine(
                color = lineColor,
                start = Offset(lineX, 0f),
                end = Offset(lineX, size.height)
            )
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

/**
 * Lays out the expanded content above the header, so opening the group pushes the toggle below the
 * steps it reveals. animateContentSize animates the resulting change in height. Only the header
 * Box is clickable, and its clicks go straight to the callback.
 */
@Composable
fun ExpandableContainer(
    isExpanded: Boolean,
    onUpCollapsibleContentContainerClicked: () -> Unit,
    expanded: @Composable ColumnScope.() -> Unit,
    header: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When collapsed, the expanded lambda is not composed at all, so its steps leave the
        // layout entirely rather than being hidden.
        if (isExpanded) {
            expanded()
        }
        Box(
            modifier = Modifier.wrapContentHeight().clickable { onUpCollapsibleContentContainerClicked() },
            contentAlignment = Alignment.TopStart
        ) {
            header()
        }
    }
}

/**
 * The title and disclaimer default to string resources. Passing null as the disclaimer hides it
 * even when the model asks for it. Each callback receives the exact UIStep that was tapped.
 */
@Composable
fun KeyStepsContent(
    keyStepsUIModel: KeyStepsUIModel,
    title: String = stringResource(id = R.string.core_lib_ticketing_key_steps_title),
    disclaimer: String? = stringResource(id = R.string.core_lib_ticketing_key_steps_disclaimer),
    onMainStepClicked: (KeyStepsUIModel.UIStep) -> Unit,
    onShowMoreStepClicked: (KeyStepsUIModel.UIStep) -> Unit,
    onShowMoreClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.background(UefaTheme.colors.elevation.elevation01).padding(UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_130_SystemSemi
        )
        Spacer(Modifier.height(UefaTheme.sizes.spacing.m))

        val mainSteps = keyStepsUIModel.mainSteps
        val showMore = keyStepsUIModel.hasShowMore

        // A step gets a check when more steps follow it, and the dot otherwise. For example, with
        // three main steps and no show-more group, indices 0 and 1 get checks and index 2 gets the
        // dot. With a show-more group, all three get checks, because the extra steps follow them.
        mainSteps.forEachIndexed { index, step ->
            val enabled = showMore || index != mainSteps.lastIndex
            StepItem(step, enabled) {
                onMainStepClicked(step)
            }
        }

        if (showMore) {
            // The extra steps use the same rule inside their own list, so only the last extra step
            // shows the dot. The header and the expanded content both read isShowMoreExpanded, so
            // the arrow always matches whether the steps are shown.
            ExpandableContainer(
                isExpanded = keyStepsUIModel.isShowMoreExpanded,
                onUpCollapsibleContentContainerClicked = { onShowMoreClicked() },
                expanded = {
                    val steps = keyStepsUIModel.showMoreSteps
                    steps.forEachIndexed { index, step ->
                        StepItem(step, enabled = index != steps.lastIndex) {
                            onShowMoreStepClicked(step)
                        }
                    }
                },
                header = { ExpandIcon(expanded = keyStepsUIModel.isShowMoreExpanded) },
            )
        }
        // The disclaimer needs both the model flag and a non-null disclaimer string. If either is
        // missing, the divider and the text are both left out.
        if (keyStepsUIModel.shouldShowKeyStepsDisclaimer) {
            disclaimer?.let {
                SectionHeader(it)
            }
        }
    }
}
