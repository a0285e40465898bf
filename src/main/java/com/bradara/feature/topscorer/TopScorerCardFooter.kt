/*
 * Draws one clickable top-scorer row: a details column with team badge, team name, player name and
 * optional stats, a vertical divider, then a fixed-width goals column. TopScorerCard lays out
 * PlayerDetails and GoalsCount, and both read showAssistsAndMinutes. When it is true, the goal
 * number is drawn larger and the assists and minutes line appears. The row's intrinsic height lets
 * the divider and goals column stretch to the height of the details column.
 */
package com.bradara.feature.topscorer

import android.view.Gravity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.component.ui.compose.base.AutoFitTextView
import com.bradara.android.core.component.ui.compose.divider.VerticalDivider
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.feature.common.components.paneka.common.ImageComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.robotoRegular
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.euro2016.R

@Composable
fun GoalsCount(model: TopScorerUiModel) {
    // The same flag that shows the stats line also switches the goal number between 56sp and 32sp.
    val isLarge: Boolean = model.showAssistsAndMinutes

    Column(
        modifier = Modifier
            .width(84.dp)
            .fillMaxHeight()
            .padding(top = 6.dp, bottom = UefaTheme.sizes.spacing.l),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the font size depends on the flag; the 61sp line height and the negative letter
        // spacing apply in both layouts.
        val goalsStyle = TextStyle(
            fontSize = if (isLarge) 56.sp else 32.sp,
            fontFamily = robotoRegular,
            letterSpacing = (-1).sp,
            lineHeight = 61.sp
        )

        // AutoFitTextView takes a View-style TextViewStyle built from the Compose TextStyle with
        // the current context, and its colour as an ARGB Int, hence toArgb.
        AutoFitTextView(
            modifier = Modifier.wrapContentSize(),
            text = model.goals.toString(),
            textColor = UefaTheme.colors.brand.accent01.toArgb(),
            maxLines = 1,
            includeFontPadding = false,
            gravity = Gravity.TOP,
            textViewStyle = TextViewStyle.fromTextStyle(LocalContext.current, goalsStyle)
        )
        // The 6dp gap is added only in the compact 32sp layout; both layouts still pull the label
        // up by the -10dp offset below.
        if (isLarge.not()) {
            Spacer(modifier = Modifier.height(6.dp))
        }

        // getQuantityString picks the locale's plural form from the goal count, so 1 and 5 can get
        // different words; the offset moves the label visually without changing its measured size.
        Text(
            text = LocalContext
                .current
                .resources
                .getQuantityString(R.plurals.core_lib_goals_number, model.goals),
            modifier = Modifier
                .wrapContentSize()
                .offset(y = (-10).dp),
            color = Color(UefaTheme.colors.neutral.text02.value),
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs2_110_SystemSemi
        )
    }
}

@Composable
fun PlayerDetails(modifier: Modifier, model: TopScorerUiModel) {
    Column(
        modifier = modifier
    ) {

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageComponent(
                modifier = Modifier
                    .size(14.dp),
                data = model.teamBadgeUrl
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = model.teamName,
                modifier = Modifier
                    .wrapContentSize(),
                color = Color(UefaTheme.colors.neutral.text01.value),
                style = UefaTheme.typography.xs_130_System
            )
        }

        // The name may wrap to two lines, and AutoFitTextView is given the bold large typography
        // converted to a View style.
        AutoFitTextView(
            modifier = Modifier.wrapContentSize(),
            text = model.playerName,
            textColor = Color(UefaTheme.colors.neutral.text01.value).toArgb(),
            maxLines = 2,
            includeFontPadding = false,
            textViewStyle = TextViewStyle.fromTextStyle(LocalContext.current, UefaTheme.typography.l_130_SystemBold)
        )

        // The stats line appears only in the large layout, matching the 56sp goal number in
        // GoalsCount.
        if (model.showAssistsAndMinutes) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Numbers use the bold xs span and their labels use the semibold xs2 span; each
                // span copies only colour, size, weight and style from the typography token.
                val assistStyle = SpanStyle(
                    color = Color(UefaTheme.colors.neutral.text02.value),
                    fontSize = UefaTheme.typography.xs_130_SystemBold.fontSize,
                    fontWeight = UefaTheme.typography.xs_130_SystemBold.fontWeight,
                    fontStyle = UefaTheme.typography.xs_130_SystemBold.fontStyle
                )

                val labelStyle = SpanStyle(
                    color = Color(UefaTheme.colors.neutral.text02.value),
                    fontSize = UefaTheme.typography.xs2_110_SystemSemi.fontSize,
                    fontWeight = UefaTheme.typography.xs2_110_SystemSemi.fontWeight,
                    fontStyle = UefaTheme.typography.xs2_110_SystemSemi.fontStyle
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = assistStyle) {
                            // The trailing space keeps the number apart from its plural label
                            // inside one annotated string, giving for example "3 " followed by the
                            // assists label.
                            append("${model.assists} ")
                        }
                        withStyle(style = labelStyle) {
                            append(
                                LocalContext
                                    .current
                                    .resources
                                    .getQuantityString(R.plurals.core_lib_assists_number, model.assists)
                            )
                        }
                    },
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = UefaTheme.sizes.spacing.s)
                )
                // The end padding on the assists text and the start padding on the minutes text
                // leave equal gaps on each side of the dot.
                DotDivider(color = Color(UefaTheme.colors.neutral.text02.value))
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = assistStyle) {
                            append("${model.minutesPlayed} ")
                        }
                        withStyle(style = labelStyle) {
                            append(
                                LocalContext
                                    .current
                                    .resources
                                    .getQuantityString(R.plurals.core_lib_minutes, model.minutesPlayed)
                            )
                        }
                    },
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = UefaTheme.sizes.spacing.s)
                )
            }

        }
    }

}

/**
 * The whole row is one click target, and it passes the same model it displays back to the caller.
 */
@Composable
fun TopScorerCard(
    modifier: Modifier = Modifier,
    model: TopScorerUiModel,
    onTopScorerClick: (TopScorerUiModel) -> Unit
) {
    // IntrinsicSize.Min sizes the row to its children's intrinsic height, so the fillMaxHeight
    // divider and goals column match the details column instead of expanding without limit.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .clickable { onTopScorerClick(model) },
        verticalAlignment = Alignment.Top
    ) {
        // As the only weighted child, the details column fills all the width left after the 84dp
        // goals column and the divider.
        PlayerDetails(
            modifier = Modifier.weight(0.6f).padding(UefaTheme.sizes.spacing.l),
            model = model
        )
        // The 24dp bottom padding shortens the divider so it stops above the row's bottom edge.
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .padding(bottom = 24.dp)
        )
        GoalsCount(model = model)
    }
}
