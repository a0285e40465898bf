/*
 * Renders the events tab of a match detail screen as a scrolling list with an optional ad strip
 * pinned under it. The list starts with a line of tappable links, then either one row per stats
 * model or an empty-state message, and ends with a scoring-info row. Link targets are built from
 * URL path templates in the `LocalConfig` config, with the match id and team names filled in. They
 * are prefixed by a base URL chosen for the current language. Taps are passed out through
 * callbacks; the only local state is the remembered base URL.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.buster.replaceSlashWithDash
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.DUMMY_MATCH_ITEM
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.helper.compose.noRippleClickable
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalConfig
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.GoogleAd
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Taps on the header links produce full URLs that go to `onLiveUpdatesClick`, `onLineupsClick` or
 * `onMatchReportClick`. `showMatchReport` takes precedence over announced line-ups, and a
 * cancelled or postponed match gets no links at all.
 */
@Composable
fun MatchEvents(
    match: Match,
    showMatchReport: Boolean,
    uiModels: List<MatchStatsUiModel>,
    adUnitId: String = "",
    onPlayerClick: (playerId: String) -> Unit = {},
    onInfoClick: () -> Unit = {},
    onLiveUpdatesClick: (url: String) -> Unit = {},
    onLineupsClick: (url: String) -> Unit = {},
    onMatchReportClick: (url: String) -> Unit = {}
) {
    // Becomes null when `matchStatus` is missing or not numeric. In that case the empty-state text
    // falls to the "will appear" message.
    val isLocked = match.matchStatus?.toIntOrNull()
    val config = LocalConfig.current

    // Recomputed only when `config` changes. The result is null if `config` or its `uefaBaseUrl`
    // map is null; otherwise it is the map's entry for the current language code, or the fixed
    // default host when that code has no entry.
    val baseUrl = remember(config) {
        config?.uefaBaseUrl?.let {
            it[FantasyCalmeTraConstant.languageCode] ?: "https://en.football.example"
        }
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // `weight(1f)` lets the list take all height left over by the ad column, so the ad stays
        // at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                val text = buildAnnotatedString {
                    // If neither branch applies, the annotated string stays empty and the check
                    // further down skips both the link text and its divider.
                    if (
                        showMatchReport &&
                        match.matchCancelStatus !in listOf(
                            MatchCancelState.CANCELLED,
                            MatchCancelState.POSTPONED
                        )
                    ) {
                        val matchReportString = getTranslation("match_report", "match report")

                        // The `{{matchReport}}` placeholder is filled with the translated phrase,
                        // so the default strings give "View match report".
                        val matchReportStringFormat = getTranslation("viewMatchReport", "View {{matchReport}}")
                            .replace("{{matchReport}}", matchReportString)

                        append(matchReportStringFormat)
                        // The link span is located by searching for the phrase in the finished
                        // sentence. With the defaults it starts at index 5 and ends at 5 + 12 =
                        // 17.
                        val targetMatchReportIndex = matchReportStringFormat.indexOf(matchReportString)
                        // The `"report"` tag is what the click handler searches for; the
                        // annotation value itself is never read.
                        addStringAnnotation(
                            tag = "report",
                            annotation = "",
                            start = targetMatchReportIndex,
                            end = targetMatchReportIndex + matchReportString.length
                        )
                        addStyle(
                            style = SpanStyle(
                                color = uclTheme.colors.base.interaction
                            ),
                            start = targetMatchReportIndex,
                            end = targetMatchReportIndex + matchReportString.length
                        )
                    } else if (match.lineupAnnounced == 1 &&
                        match.matchCancelStatus !in listOf(
                            MatchCancelState.CANCELLED,
                            MatchCancelState.POSTPONED
                        )
                    ) {
                        // This branch needs `lineupAnnounced` to equal exactly 1, and it is only
                        // reached when `showMatchReport` is false.
                        val matchLiveUpdatesString = getTranslation("live_updates", "live updates")
                        val matchLineUpSString = getTranslation("line_ups", "line-ups")

                        // Both placeholders are replaced in turn, so the defaults give "View live
                        // updates and line-ups".
                        val matchLiveUpdatesStringFormat =
                            getTranslation("viewLiveUpdatesLineups", "View {{liveUpdates}} and {{line-ups}}")
                                .replace(
                                    "{{liveUpdates}}",
                                    matchLiveUpdatesString
                                )
                                .replace(
                                    "{{line-ups}}",
                                    matchLineUpSString
                                )

                        append(matchLiveUpdatesStringFormat)

                        // With the default strings, "live updates" spans 5..17 and "line-ups"
                        // spans 22..30 (start 22, length 8), because " and " sits between them.
                        val targetliveUpdatesIndex = matchLiveUpdatesStringFormat.indexOf(
                            matchLiveUpdatesString
                        )
                        // `indexOf` returns the first match only, so a phrase that also appears
                        // earlier in the translated sentence would link that earlier spot.
                        val targetLineUpSIndex = matchLiveUpdatesStringFormat.indexOf(matchLineUpSString)

                        // Each phrase gets its own tag and the same interaction colour, making the
                        // two links independently tappable within one text.
                        addStringAnnotation(
                            tag = "updates",
                            annotation = "",
                            start = targetliveUpdatesIndex,
                            end = targetliveUpdatesIndex + matchLiveUpdatesString.length
                        )
                        addStyle(
                            style = SpanStyle(
                                color = uclTheme.colors.base.interaction
                            ),
                            start = targetliveUpdatesIndex,
                            end = targetliveUpdatesIndex + matchLiveUpdatesString.length
                        )

                        addStringAnnotation(
                            tag = "lineups",
                            annotation = "",
                            start = targetLineUpSIndex,
                            end = targetLineUpSIndex + matchLineUpSString.length
                        )
                        addStyle(
                            style = SpanStyle(
                                color = uclTheme.colors.base.interaction
                            ),
                            start = targetLineUpSIndex,
                            end = targetLineUpSIndex + matchLineUpSString.length
                        )
                    }
                }

                // `text.text` is the plain content of the annotated string. It is empty exactly
                // when neither branch above appended anything.
                if (text.text.isNotEmpty()) {
                    ClickableText(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        style = theme.typography.SR.copy(
                            color = uclTheme.colors.neutral.text01,
                            textAlign = TextAlign.Center
                        ),
                        onClick = { idx ->
                            text.getStringAnnotations(
                                tag = "updates",
                                start = idx,
                                end = idx
                            ).firstOrNull()?.let {
                                // The config path template gets `{{matchId}}`, `{{homeTeamName}}`
                                // and `{{awayTeamName}}` substituted. Null team names become empty
                                // strings before going through `replaceSlashWithDash`. If the
                                // config or its path is null, `path` is null.
                                val path = config?.matchBuildUpPath
                                    ?.replace("{{matchId}}", "${match.mId}")
                                    ?.replace("{{homeTeamName}}", (match.htName ?: "").replaceSlashWithDash())
                                    ?.replace("{{awayTeamName}}", (match.atName ?: "").replaceSlashWithDash())
                                // The URL is the base URL and the path joined directly, with no
                                // separator added, so the path template has to supply any leading
                                // slash.
                                onLiveUpdatesClick("${baseUrl}${path}")
                            }
                            text.getStringAnnotations(
                                tag = "lineups",
                                start = idx,
                                end = idx
                            ).firstOrNull()?.let {
                                // This branch uses `matchLineUpPath`; the live-updates and report
                                // branches both read `matchBuildUpPath`.
                                val path = config?.matchLineUpPath
                                    ?.replace("{{matchId}}", "${match.mId}")
                                    ?.replace("{{homeTeamName}}", (match.htName ?: "").replaceSlashWithDash())
                                    ?.replace("{{awayTeamName}}", (match.atName ?: "").replaceSlashWithDash())
                                onLineupsClick("${baseUrl}${path}")
                            }
                            text.getStringAnnotations(
                                tag = "report",
                                start = idx,
                                end = idx
                            ).firstOrNull()?.let {
                                // The report link is built from the same build-up path template as
                                // live updates, so both produce the same URL for a given match.
                                val path = config?.matchBuildUpPath
                                    ?.replace("{{matchId}}", "${match.mId}")
                                    ?.replace("{{homeTeamName}}", (match.htName ?: "").replaceSlashWithDash())
                                    ?.replace("{{awayTeamName}}", (match.atName ?: "").replaceSlashWithDash())
                                onMatchReportClick("${baseUrl}${path}")
                            }
                        }
                    )
                    // The one-pixel divider is drawn only together with the link text, so an empty
                    // header leaves no stray line.
                    Box(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(color = theme.colors.neutral.ui01)
                    )
                }
            }
            if (uiModels.isNotEmpty()) {
                // Each stats model is drawn according to its subtype and then followed by a
                // divider inset by 12dp on each side.
                items(uiModels) { uiModel ->
                    when (uiModel) {
                        is MatchStatsUiModel.ManOfTheMatch -> {
                            MOTM(uiModel, onPlayerClick)
                        }

                        is MatchStatsUiModel.OtherStat -> {
                            Events(uiModel, onPlayerClick)
                        }
                    }
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(color = theme.colors.neutral.ui01)
                    )
                }
            } else if (match.matchCancelStatus !in MatchCancelState.entries) {
                item {
                    // The fixed 158dp gap pushes the message roughly toward the middle of the
                    // otherwise empty list.
                    Spacer(modifier = Modifier.height(158.dp))

                    // A numeric status equal to `IS_LOCK.value` selects "No major match events
                    // yet". Any other number, or null, selects the message saying events appear
                    // once the match starts.
                    val getString = if (isLocked != null && isLocked == MatchStatusEnum.IS_LOCK.value) {
                        getTranslation("noMatchStats", "No major match events yet")
                    } else {
                        getTranslation(
                            "noMatchEvents",
                            "Match events will appear here once the match starts"
                        )
                    }
                    Text(
                        text = getString,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 60.dp),
                        color = uclTheme.colors.neutral.text01,
                        textAlign = TextAlign.Center,
                        style = theme.typography.LR
                    )
                }
            }
            // The info row is the last list item in every case, so it scrolls with the content
            // rather than staying fixed.
            item {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(vertical = 30.dp)
                        .noRippleClickable {
                            onInfoClick()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 16dp size plus 1dp padding on each side gives an 18dp slot, which the
                    // `Row` centres vertically against the label.
                    Image(
                        painter = painterResource(id = R.drawable.uclfantasy_ic_question_mark_outline_11dp),
                        contentDescription = "Info",
                        modifier = Modifier
                            .padding(1.dp)
                            .width(16.dp)
                            .height(16.dp)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = getTranslation("matchesDetPointSystemLabel", "See how to score points"),
                        color = uclTheme.colors.neutral.text01,
                        style = theme.typography.XSM
                    )
                }
            }
        }
        // The ad block is skipped when `adUnitId` is empty. Since the default is an empty string,
        // callers like the preview get no ad.
        if (adUnitId.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.uclfantasy_elevation03))
                    .drawBehind {
                        // thin separator line along the top edge
                        val color = Color.Gray.copy(alpha = 0.25f)
                        // `drawBehind` paints the line before the column's content, so the ad view
                        // is laid over it and only the strip above the 12dp padding stays visible.
                        drawLine(
                            color = color, start = Offset(0f, 0f), end = Offset(size.width, 1.dp.toPx())
                        )
                    }
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The ad unit id is passed through unchanged; loading and display are handled
                // inside `GoogleAd`.
                GoogleAd(adUnitId = adUnitId)
            }
        }
    }
}

@Preview
@Composable
fun PreviewMatchEvents() {
    // The preview passes no stats and `showMatchReport = false`. It therefore shows the header
    // links only if the dummy match has line-ups announced, followed by the empty-state text or
    // nothing, depending on its cancel status.
    MatchEvents(
        match = DUMMY_MATCH_ITEM.match, showMatchReport = false, uiModels = listOf()
    )
}
