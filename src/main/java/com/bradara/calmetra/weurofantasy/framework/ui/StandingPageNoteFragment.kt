/*
 * Draws two card widgets: a tappable card that names the matchday's top manager with their points,
 * and a note card that shows an info icon beside a line of text. The manager card is enabled only
 * while the model's memberUiItem is non-null, and a tap hands that item to the caller's onClick.
 * Each card has a preview that builds it with fixed sample data.
 */
package com.bradara.calmetra.weurofantasy.framework.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.ManagerOfTheDayUiModel
import com.bradara.calmetra.weurofantasy.framework.ui.league.home.MemberUiItem

@Composable
fun ManagerOfTheMatchDay(
    modifier: Modifier = Modifier,
    managerOfTheDayUiModel: ManagerOfTheDayUiModel,
    onClick: (MemberUiItem) -> Unit
) {
    // The inner Column's background uses this same shape, so the 2dp accent border follows the
    // card's rounded corners.
    val cardShape: RoundedCornerShape = theme.shapes.l

    // The card is disabled when memberUiItem is null, and let() also skips onClick in that case,
    // so the callback never receives null.
    Card(
        onClick = {
            managerOfTheDayUiModel.memberUiItem?.let(onClick)
        },
        modifier = modifier.fillMaxWidth(),
        shape = cardShape,
        enabled = managerOfTheDayUiModel.memberUiItem !=null
    ) {
        // This Box paints the whole card in the accent colour; the Column inside is inset by 2dp,
        // so only a thin accent ring stays visible around it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.weurofantasy_accent01),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier order matters here: the first 2dp padding sits outside the background and
            // forms the border, and the 20dp padding after the background insets the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(2.dp)
                    .background(
                        theme.colors.elevation.elevation01,
                        theme.shapes.l
                    )
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header row puts a small crown icon before the label and centres both
                // vertically.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.weurofantasy_ic_crown),
                        contentDescription = "Crown",
                        modifier = Modifier
                            .width(12.dp)
                            .height(10.dp),
                        alignment = Alignment.TopStart
                    )
                    Text(
                        text = getTranslation("manage_of_match", "Manager of the matchday"),
                        modifier = Modifier.padding(start = 4.dp),
                        style = theme.typography.xSM.copy(color = ColorTokens.labelTextColor())
                    )
                }

                // The fixed 24dp height keeps this line the same size whatever the text styles
                // measure.
                Row(
                    modifier = Modifier.height(24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                )
                {
                    Text(
                        text = managerOfTheDayUiModel.managerName,
                        style = theme.typography.notext01.copy(
                            color = ColorTokens.managerTextColor()
                        )
                    )

                    // managerPoints is shown exactly as given, inside parentheses after the name,
                    // so the preview renders "Sam Carter (64 pts)".
                    Text(
                        text = " (${managerOfTheDayUiModel.managerPoints})",
                        style = theme.typography.notext01.copy(
                            color = ColorTokens.managerTextColor()
                        )
                    )

                }
            }
        }
    }
}

@SuppressLint("ResourceType")
@Composable
@Preview
fun PreviewManagerOfTheMatchDay() {
    // memberUiItem is null here, so the preview card renders disabled and its tap does nothing.
    ManagerOfTheMatchDay(managerOfTheDayUiModel = ManagerOfTheDayUiModel("Sam Carter", "64 pts", null)) {}
}

@Preview
@Composable
fun PreviewStandingPageNote() {
    StandingPageNote(note = "League info won’t be updated until the day’s points are calculated")
}

/**
 * The card is filled with the support02A colour, and its padded row lays the icon and the note
 * side by side.
 */
@Composable
fun StandingPageNote(modifier: Modifier = Modifier, note: String) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = theme.shapes.l,
        colors = CardDefaults.cardColors(
            containerColor = theme.colors.support.support02A,
        )
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Because padding comes after size, the 2dp top padding falls inside the 32dp box and
            // pushes the icon down slightly next to the top-aligned text.
            Image(
                painter = painterResource(id = R.drawable.weurofantasy_standing_page_note_info_icon),
                contentDescription = "info icon",
                modifier = Modifier
                    .size(32.dp)
                    .padding(top = 2.dp)
            )

            Spacer(
                modifier = Modifier.width(16.dp)
            )

            Text(
                text = note,
                color = theme.colors.neutral.text04,
                style = theme.typography.xS
            )
        }

    }
}
