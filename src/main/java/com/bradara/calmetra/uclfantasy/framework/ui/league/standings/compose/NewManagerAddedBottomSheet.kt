/*
 * Renders a bottom-sheet panel that lists managers who have joined leagues, with a header, a close
 * button and one row per league entry. NewManagerAdded builds a LazyColumn whose first item is the
 * header. It then hands the list's scope to itemsForDetails, which adds a row item for each entry
 * of lgDet and, when the parsed cnt exceeds ten, a footer with the overflow count.
 * NewManagerItemsAddedRow draws each entry's team name and user name. The top-level sample values
 * feed only the preview.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeLeagueDetails
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Sample entries with fixed ids and blank guids, combined into ADDED_MANAGER_DETAILS for the
 * preview.
 */
val leagueDetail1 = NewJoineeLeagueDetails(
    guid = "",
    leagueId = 101,
    teamName = "Team A",
    userName = "userA",
    leagueCode = "LC101",
    leagueName = "Premier League"
)

val leagueDetail2 = NewJoineeLeagueDetails(
    guid = "",
    leagueId = 102,
    teamName = "Team B",
    userName = "userB",
    leagueCode = "LC102",
    leagueName = "Championship League"
)

val leagueDetail3 = NewJoineeLeagueDetails(
    guid = "",
    leagueId = 103,
    teamName = "Team C",
    userName = "userC",
    leagueCode = "LC103",
    leagueName = "Amateur League"
)


/**
 * With a cnt of "3" the count stays at or below ten, so the preview shows the three rows and no "+
 * more" footer.
 */
val ADDED_MANAGER_DETAILS = NewJoineeData(
    cnt = "3",
    lgDet = listOf(leagueDetail1, leagueDetail2, leagueDetail3)
)


/**
 * onCloseClicked defaults to a no-op, so the close button does nothing unless the caller passes a
 * handler.
 */
@Composable
fun NewManagerAdded(data: NewJoineeData, onCloseClicked: () -> Unit = {}) {
    // cnt is parsed once per distinct data value, and a null or non-numeric string yields 0, which
    // hides the footer. The count comes from cnt, not from the size of lgDet, so it can differ
    // from the number of rows shown.
    val remainingCount = remember(data) { data.cnt?.toIntOrNull() ?: 0 }
    // Only the top corners are rounded, so the panel has a sheet-like top edge and square bottom
    // corners.
    val topCorners = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp,
    )
    val backgroundColor = colorResource(R.color.uclfantasy_background_02)
    Box(
        contentAlignment = Alignment.TopStart, modifier = Modifier
            .background(backgroundColor, topCorners)
            .wrapContentHeight()
    ) {
        LazyColumn(
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                bottom = 20.dp
            )
        ) {
            // The header is a lazy item like the rows, so it scrolls away with the list instead of
            // staying pinned.
            item {

                Row {

                    Column {
                        Text(
                            text = getTranslation(
                                key = "new_managers",
                                default = "New managers"
                            ),
                            style = uclTheme.typography.LB
                                .copy(color = colorResource(R.color.uclfantasy_text01_on_light)),
                            modifier = Modifier.padding(top = 16.dp)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = getTranslation(
                                key = "new_managers_subtext",
                                default = "To be added after the next points calculation"
                            ),
                            style = uclTheme.typography.SR.copy(color = colorResource(R.color.uclfantasy_text01_on_light)),
                        )

                        Spacer(modifier = Modifier.height(32.dp))

                    }

                    // As the Row's second child, this Box fills the width left after the text
                    // column, so aligning the button to CenterEnd puts it at the right edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                    ) {
                        IconButton(
                            onClick = { onCloseClicked() },
                            content = ComposableSingletonsNewManagerAddedBottomSheetKt.getCrossIcon(),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .background(
                                    color = Color.Transparent,
                                    shape = CircleShape
                                )
                                .size(24.dp)
                        )
                    }
                }

            }

            // Passing this hands the LazyColumn's scope to the helper, so its items follow the
            // header in the same list.
            itemsForDetails(data, remainingCount, this)

        }
    }
}

/**
 * Not composable itself; it only registers items on the given scope, so it must be called from
 * inside a LazyColumn content builder.
 */
private fun itemsForDetails(
    data: NewJoineeData,
    remainingCount: Int,
    lazyListScope: LazyListScope
) {

    data.lgDet.forEachIndexed { index, leagueDetails ->
        lazyListScope.item {
            Column {
                NewManagerItemsAddedRow(leagueDetails)
                // Dividers go only between entries. With three entries, rows 0 and 1 get one and
                // row 2 does not.
                if (index < data.lgDet.size - 1) {
                    androidx.compose.material3.Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFFDDDDDD)
                    )
                }
            }
        }
    }

    // Shows how many managers exceed the first ten
    if (remainingCount > 10) {
        // The footer begins with its own divider, which separates it from the last entry because
        // that row has none.
        lazyListScope.item {
            androidx.compose.material3.Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFDDDDDD)
            )
            // The {{count}} token is replaced after the lookup, so a translated string must keep
            // it. For example, a cnt of 14 shows "+ 4 more".
            Text(
                text = getTranslation(
                    "more_player",
                    "+ {{count}} more"
                ).replace("{{count}}", "${remainingCount - 10}"),
                modifier = Modifier.padding(vertical = 16.dp),
                style = uclTheme.typography.MM.copy(color = Color(0xFF28383E))
            )
        }
    }
}

@Composable
fun NewManagerItemsAddedRow(newManagerItems: NewJoineeLeagueDetails) {
    // A fixed height keeps every row the same size, with the team and user names centred
    // vertically.
    Box(modifier = Modifier.height(71.dp), contentAlignment = Alignment.Center) {
        Column {
            Text(
                text = newManagerItems.teamName.toString(),
                style = uclTheme.typography.MM
                    .copy(color = colorResource(R.color.uclfantasy_text01_on_light))
            )
            Text(
                text = newManagerItems.userName.toString(),
                style = uclTheme.typography.XSR
                    .copy(color = colorResource(R.color.uclfantasy_text01_on_light))
            )

        }
    }
}


/**
 * Previews the sheet with the three sample entries and the default no-op close handler.
 */
@Preview
@Composable
fun PreviewNewManagerAdded() {
    NewManagerAdded(data = ADDED_MANAGER_DETAILS)
}
