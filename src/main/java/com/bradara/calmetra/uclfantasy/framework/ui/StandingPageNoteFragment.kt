/*
 * Holds a Hilt-injected fragment with no content of its own and two standalone composable cards,
 * each with a preview. ManagerOfTheMatchDay draws a gradient-bordered card showing a manager's
 * name and points. Tapping it passes the model's member item to the caller, and the card is
 * disabled when that item is absent. StandingPageNote shows an info icon beside caller-supplied
 * text. Both cards take their shapes, colours and typography from the shared UCL theme.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme
import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.ManagerOfTheDayUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem

/**
 * ComposableFragment is named as the base class and reached through Hilt_StandingPageNoteFragment.
 * GetComposable has an empty body, so this fragment renders nothing itself.
 */
@AndroidEntryPoint(ComposableFragment::class)
class StandingPageNoteFragment : Hilt_StandingPageNoteFragment() {
    @Composable
    override fun GetComposable() {
    }
}

/**
 * Clickability depends only on memberUiItem: when it is null the card is disabled and onClick is
 * never reached.
 */
@Composable
fun ManagerOfTheMatchDay(modifier: Modifier = Modifier, managerOfTheDayUiModel: ManagerOfTheDayUiModel, onClick: (MemberUiItem) -> Unit) {
    Card(
        modifier = modifier.fillMaxWidth(),
        enabled = managerOfTheDayUiModel.memberUiItem != null,
        onClick = {
            managerOfTheDayUiModel.memberUiItem?.let {
                onClick(it)
            }
        },
        shape = uclTheme.shapes.l

    ) {
        // The gradient runs diagonally from the top-left corner to a fixed point at 650 by 650
        // pixels. With the default clamp tiling, any area beyond that point stays the last colour,
        // so large cards show more solid blue at the bottom-right.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(Color(0xFFFFD300), Color(0xFF9A00FF), Color(0xFF0232FF)),
                        start = Offset(0f, 0f),
                        end = Offset(650f, 650f)
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The 1dp padding comes before the themed background, so a 1dp ring of the parent
            // gradient stays visible as a border. The 20dp padding after it insets the content.
            // Swapping the first padding and the background would cover the gradient entirely.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(1.dp)
                    .background(
                        color = uclTheme.colors.elevation.elevation01,
                        shape = uclTheme.shapes.l
                    )
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier
                            .width(12.dp)
                            .height(10.dp),
                        painter = painterResource(R.drawable.uclfantasy_ic_crown),
                        contentDescription = "Crown",
                        alignment = Alignment.TopStart
                    )
                    // The label is looked up by the key "manage_of_match", with the English
                    // wording passed as the second argument.
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp),
                        text = getTranslation("manage_of_match", "Manager of the matchday"),
                        style = uclTheme.typography.XSM.copy(color = uclTheme.colors.neutral.text02)
                    )
                }
                // Content
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    , horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

                    // managerPoints is already a string and is shown in parentheses as it is; the
                    // preview renders "Sample Manager (64 pts)".
                    Text(modifier = Modifier,
                        text = "${managerOfTheDayUiModel.managerName} (${managerOfTheDayUiModel.managerPoints})",
                        style = uclTheme.typography.MB.copy(color = uclTheme.colors.neutral.text01)
                        )

                }
            }
        }
    }
}

/**
 * Passes a null memberUiItem, so this preview shows the disabled state and its empty click handler
 * is never called.
 */
@Composable
@Preview
fun PreviewManagerOfTheMatchDay() {
    ManagerOfTheMatchDay(
        managerOfTheDayUiModel = ManagerOfTheDayUiModel(
            managerName = "Sample Manager",
            managerPoints = "64 pts",
            memberUiItem = null
        ),
        onClick = { memberUiItem ->

        }
    )
}

@Composable
@Preview
fun PreviewStandingPageNote() {
    StandingPageNote(note = "League info won’t be updated until the day’s points are calculated")
}
/**
 * The note text is entirely caller-supplied, and the card's fill comes from the theme's
 * secondary03 colour.
 */
@Composable
fun StandingPageNote(
    modifier: Modifier = Modifier,
    note: String,
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = uclTheme.shapes.l,
        colors = CardDefaults.cardColors(
            containerColor = uclTheme.colors.base.secondary03
        )
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Because size comes before padding, the icon keeps a 32dp box but draws in the lower
            // 30dp. This nudges it down 2dp to sit level with the first line of text under Top
            // alignment.
            Image(
                painter = painterResource(R.drawable.uclfantasy_standing_page_note_info_icon),
                contentDescription = "info icon",
                modifier = Modifier
                    .size(32.dp)
                    .padding(top = 2.dp)
            )
            // Keeps a fixed 16dp gap between the icon and the text, whatever the text's length.
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                modifier = Modifier,
                text = note,
                color = uclTheme.colors.neutral.text04,
                style = uclTheme.typography.SR
            )
        }
    }
}
