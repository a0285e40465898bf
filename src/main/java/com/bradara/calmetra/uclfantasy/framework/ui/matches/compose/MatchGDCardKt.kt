/*
 * Draws a rounded card that lists matches, with an optional header row above them. MatchGDCard
 * supplies the card shell and hands the data and click callback to matchGDCardBody. The body shows
 * a header row only when the window type is not CLOSED. It then renders each match through
 * MatchItem, putting thin dividers only between neighbouring items. The same onItemClick callback
 * is passed to every item, so the caller gets the tapped MatchItem back. DateItem is a separate
 * heading text with fixed padding, size and weight.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchCard
import com.bradara.calmetra.uclfantasy.framework.ui.matches.WindowType
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

@Composable
fun DateItem(dateTime: String) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        text = dateTime,
        style = TextStyle(
            color = colorResource(id = R.color.uclfantasy_text01),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight(600)
        )
    )
}

/**
 * The caller's modifier is applied only to the outer Card. The body always lays out with its own
 * default modifiers.
 */
@Composable
fun MatchGDCard(
    modifier: Modifier = Modifier,
    gdMatchesCard: MatchCard.GDMatchesCard,
    onItemClick: (MatchItemUiModel.MatchItem) -> Unit = {}
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        backgroundColor = theme.colors.elevation.elevation01,
        content = {
            matchGDCardBody(card = gdMatchesCard, onItemClick)
        }
    )
}

@Composable
private fun matchGDCardBody(card: MatchCard.GDMatchesCard, onItemClick: (MatchItemUiModel.MatchItem) -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The header row and its full-width divider sit inside this check together. A CLOSED card
        // therefore begins directly with the first match and has no separator above it.
        if (card.windowType != WindowType.CLOSED) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Spacer(modifier = Modifier.size(12.dp))
                // Any window type that is not SUBSTITUTION and reaches this point gets the
                // transfer window icon. For example, TRANSFER in the preview shows that icon.
                Image(
                    modifier = Modifier.padding(4.dp),
                    painter = painterResource(id = if (card.windowType == WindowType.SUBSTITUTION) R.drawable.uclfantasy_ic_match_substitution else R.drawable.uclfantasy_ic_matches_transfer_window),
                    contentDescription = "Icon"
                )
                Text(
                    modifier = Modifier.padding(vertical = 12.dp),
                    text = card.cardTitle,
                    color = uclTheme.colors.neutral.text01,
                    style = theme.typography.SM
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = theme.colors.neutral.ui01, shape = RectangleShape)
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            card.matches.forEachIndexed { index, matchItem ->
                MatchItem(matchItem, onItemClick::invoke)
                // Only items before the last one get a divider. With three matches, indices 0 and
                // 1 draw one and index 2 does not, giving two dividers. An empty list draws
                // nothing.
                if (index < card.matches.size - 1) {
                    // The padding comes before fillMaxWidth, so this divider is inset 12dp on each
                    // side. The header divider above runs edge to edge.
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(color = theme.colors.neutral.ui01, shape = RectangleShape)
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewMatchGDCard() {
    // The preview uses TRANSFER with three copies of the same item, so it shows the transfer
    // header and two dividers.
    MatchGDCard(gdMatchesCard = MatchCard.GDMatchesCard("", WindowType.TRANSFER, listOf(DUMMY_MATCH_ITEM,  DUMMY_MATCH_ITEM,  DUMMY_MATCH_ITEM)))
}
