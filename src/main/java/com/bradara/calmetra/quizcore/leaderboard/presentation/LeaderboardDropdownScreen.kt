/*
 * A Compose dropdown shows the selected leaderboard entry in a tappable header and opens a menu
 * that lists every entry in the given items. CustomDropDown holds two pieces of remembered state,
 * whether the menu is open and which entry is selected, and both the header and the menu read and
 * write them. Tapping a menu entry stores it as the selection, closes the menu and then calls
 * onItemSelected. The checkmark is matched by id, not by list position. A preview renders the
 * control already open with four sample entries.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.TextStyleType
import com.bradara.calmetra.quizcore.getTextStyle
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardListItemInfoModel

/**
 * onItemSelected fires only when the user taps a menu entry, never for the initial selection. With
 * an empty list the header text is blank and the menu has no rows.
 */
@Composable
fun CustomDropDown(
    items: List<LeaderBoardListItemInfoModel>,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = false,
    onItemSelected: (LeaderBoardListItemInfoModel) -> Unit,
) {

    var expanded by remember {
        mutableStateOf(
            initiallyExpanded
        )
    }
    // The selection starts at the first item. Because remember has no key, passing a different
    // items list later keeps the earlier selection instead of resetting it to the new first item.
    var selectedItem by remember {
        mutableStateOf(
            items
                .firstOrNull()
        )
    }

    // The menu is sized and placed from the screen width. On a 400dp-wide screen it is 280dp wide,
    // loses 16dp to end padding, and is offset 160dp to the left of its anchor inside this box.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopEnd
    ) {
        // The dropdown header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFF151573),
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(onClick = { expanded = !expanded })
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight takes all space not used by the icon and spacer, which keeps the arrow at
            // the end edge. A null selection shows an empty label.
            Text(
                text = selectedItem?.name ?: "",
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = R.drawable.gh_quiz_dropdown_ic),
                contentDescription = "Dropdown",
                tint = Color.White
            )
        }
        // The dropdown menu
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .width(LocalConfiguration.current.screenWidthDp.dp * 0.7f)
                .padding(end = 16.dp)
                .background(Color(0xFF17177A), RoundedCornerShape(14.dp)),
            properties = PopupProperties(
                focusable = true
            ),
            offset = DpOffset(
                -LocalConfiguration.current.screenWidthDp.dp * .4f,
                0.dp
            ), containerColor = Color.Transparent
        ) {
            // The index is used only to decide whether a divider follows the row.
            items.forEachIndexed { index, item ->
                Column {
                    // The selection is set and the menu closed before the callback runs, so the
                    // header already shows the new name on the next recomposition.
                    DropdownMenuItem(
                        text = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The comparison is by id, so two entries with the same id would
                                // both show the checkmark.
                                if (item.id == (selectedItem?.id ?: "")) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.gh_quiz_ic_selected),
                                        contentDescription = "Selected",
                                        modifier = Modifier.size(24.dp),
                                        tint = Color.White
                                    )
                                } else {
                                    // This blank space has the same 24dp size as the checkmark, so
                                    // every name starts at the same horizontal position whether or
                                    // not its row is selected.
                                    Spacer(modifier = Modifier.size(24.dp))
                                }
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(
                                    text = item.name,
                                    style = getTextStyle(TextStyleType.S_MEDIUM_14).copy(Color.White)
                                )
                            }
                        },
                        onClick = {
                            selectedItem = item
                            expanded = false
                            onItemSelected(item)
                        }
                    )
                    // Separator between entries, none after the last one
                    if (index != items.lastIndex) {
                        Divider(
                            color = Color(0x1AFFFFFF),
                            thickness = 1.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview opens the menu at once so its rows, dividers and checkmark on "Overall" can be
 * inspected without a tap.
 */
@Composable
@Preview
fun PreviewCustomDropDown() {
    val items = listOf(
        LeaderBoardListItemInfoModel("0", "Overall", "", ""),
        LeaderBoardListItemInfoModel("1", "Matchday 6", "", ""),
        LeaderBoardListItemInfoModel("2", "Matchday 5", "", ""),
        LeaderBoardListItemInfoModel("3", "Matchday 4", "", "")
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
    ) {
        // The callback only prints the chosen name, because a preview has no screen to pass the
        // selection to.
        CustomDropDown(
            items = items,
            initiallyExpanded = true,
            onItemSelected = { selected ->
                println("Selected: ${selected.name}")
            }
        )

    }
}
