/*
 * Renders the audio-descriptive screen body: an introductory description above an empty state when
 * both lists are empty, otherwise a lazy list of match rows. The isLive flag chooses which list
 * fills the rows. Live rows are clickable and pass their item to onLiveItemClicked, while upcoming
 * rows are not clickable. Each row's own semantics are replaced by one spoken description, built
 * by AudioDescriptiveCopies.buildAccessibleDescription from the match title, date and hours. Live
 * rows read these from item.match and upcoming rows from item.matchUiModel.
 */
package com.bradara.feature.audiodescriptive.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import android.content.Context
import androidx.compose.ui.text.style.TextAlign
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveCopies
import com.bradara.feature.audiodescriptive.ui.models.LiveAudioDescriptiveGroupUiModel
import com.bradara.feature.audiodescriptive.ui.models.UpcomingAudioDescriptiveMatchRowData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AudioDescriptiveContent(
    upcomingItems: List<UpcomingAudioDescriptiveMatchRowData>,
    livestreamItems: List<LiveAudioDescriptiveGroupUiModel>,
    emptyIconRes: Int?,
    onLiveItemClicked: (LiveAudioDescriptiveGroupUiModel) -> Unit,
    audioDescriptiveCopies: AudioDescriptiveCopies,
    isLive: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The empty state appears only when both lists are empty, regardless of isLive. With 3
        // upcoming items, 0 live items and isLive true, this takes the else branch and the lazy
        // list renders no rows at all.
        if (upcomingItems.isEmpty() && livestreamItems.isEmpty()) {
            // The description copy is shown only in this empty case; the list branch has no header
            // text.
            DescriptionText(audioDescriptiveCopies.descriptionCopy)
            AudioDescriptiveEmpty(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = UefaTheme.sizes.spacing.m),
                emptyIconRes
            )
        } else {
            AudioDescriptiveItems(
                upcomingItems = upcomingItems,
                livestreamItems = livestreamItems,
                audioDescriptiveCopies = audioDescriptiveCopies,
                onLiveItemClicked = onLiveItemClicked,
                isLive = isLive,
            )
        }
    }
}

@Composable
fun AudioDescriptiveItems(
    upcomingItems: List<UpcomingAudioDescriptiveMatchRowData>,
    livestreamItems: List<LiveAudioDescriptiveGroupUiModel>,
    audioDescriptiveCopies: AudioDescriptiveCopies,
    onLiveItemClicked: (LiveAudioDescriptiveGroupUiModel) -> Unit,
    isLive: Boolean
) {
    // Context is read here in composable scope because the semantics blocks and the non-composable
    // LazyListScope extension cannot read composition locals themselves.
    val context = LocalContext.current
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Exactly one list is rendered, and the other is ignored even if it has items.
        if (isLive) {
            items(livestreamItems) { item ->
                AudioDescriptiveMatchRow(
                    modifier = Modifier
                        .padding(horizontal = UefaTheme.sizes.spacing.m)
                        .clickable { onLiveItemClicked(item) }
                        // The whole row is announced as one spoken description
                        .clearAndSetSemantics {
                            // The role marks the single merged node as a button, because the row
                            // is announced only through this replaced semantics.
                            role = Role.Button
                            // For live rows, isLive is fixed to true, so the date is not spoken.
                            contentDescription = audioDescriptiveCopies.buildAccessibleDescription(
                                context = context,
                                matchTitle = item.match.accessibilityTitle,
                                shortDate = item.match.dateText,
                                fromHour = item.match.fromHourText,
                                toHour = item.match.toHourText,
                                isLive = true
                            )
                        },
                    item = item,
                    audioDescriptiveCopies = audioDescriptiveCopies
                )
                // A spacer of height xs follows every row, including the last one.
                Spacer(
                    modifier = Modifier.height(UefaTheme.sizes.spacing.xs)
                )
            }
        } else {
            // Upcoming rows are added through the LazyListScope extension, which needs the Context
            // passed in explicitly.
            audiodescriptivefutureitems(upcomingItems, audioDescriptiveCopies, context)
        }
    }
}

/**
 * The upcoming rows: not clickable, each announced as one description with its date
 * (AudioDescriptiveCopies.buildAccessibleDescription with isLive false).
 */
fun LazyListScope.audiodescriptivefutureitems(
    upcomingItems: List<UpcomingAudioDescriptiveMatchRowData>,
    audioDescriptiveCopies: AudioDescriptiveCopies,
    context: Context
) {
    // These rows have no click handler and no role, so they are announced only as their
    // description text.
    items(upcomingItems) { item ->
        AudioDescriptiveMatchRow(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.m)
                .clearAndSetSemantics {
                    contentDescription = audioDescriptiveCopies.buildAccessibleDescription(
                        context = context,
                        matchTitle = item.matchUiModel.accessibilityTitle,
                        shortDate = item.matchUiModel.dateText,
                        fromHour = item.matchUiModel.fromHourText,
                        toHour = item.matchUiModel.toHourText,
                        isLive = false
                    )
                },
            item = item,
            audioDescriptiveCopies = audioDescriptiveCopies
        )
        Spacer(
            modifier = Modifier.height(UefaTheme.sizes.spacing.xs)
        )
    }
}

/**
 * The text's contentDescription is set to the same string, and it is padded by m on the top and on
 * both sides.
 */
@Composable
fun DescriptionText(
    description: String
) {
    Text(
        text = description,
        modifier = Modifier
            .semantics { contentDescription = description }
            .padding(top = UefaTheme.sizes.spacing.m)
            .padding(horizontal = UefaTheme.sizes.spacing.m),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.s_150_System,
        textAlign = TextAlign.Start
    )
}
