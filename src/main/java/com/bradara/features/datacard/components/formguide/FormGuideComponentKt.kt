/*
 * Draws a form guide card in Jetpack Compose. FormGuideComponent picks a layout from the model's
 * type. The match variant shows a title and then two collapsible team sections, home first and
 * away second. Each section keeps its own expanded flag. Its header shows the club logo and name,
 * plus result icons while expanded, and its body lists that team's matches newest first. Tapping a
 * match row opens match detail only for continental matches. Expanding or collapsing a match
 * section calls onAnalytics with 0 for home or 1 for away.
 */
package com.bradara.features.datacard.components.formguide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentContainer
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentData
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentMatchData
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentTeamData
import com.bradara.features.datacard.components.formguide.data.FormGuideMatchData
import java.text.SimpleDateFormat

@Composable
public fun FormGuideComponent(
    modifier: Modifier = Modifier,
    model: FormGuideComponentData,
    openMatchDetail: (FormGuideMatchData.FootballData) -> Unit,
    onAnalytics: (FormGuideComponentData, FormGuideMatchData?, Int, String?, String?) -> Unit = { _, _, _, _, _ -> },
) {
    // Only the two shown subtypes render anything. The team variant is not given onAnalytics, so
    // its expand and collapse are never reported.
    when (model) {
        is FormGuideComponentMatchData -> MatchComponent(
            modifier = modifier,
            data = model,
            openMatchDetail = openMatchDetail,
            onAnalytics = onAnalytics,
        )

        is FormGuideComponentTeamData -> FormGuideForTeam(modifier, model, openMatchDetail)
    }
}

@Composable
fun MatchComponent(
    modifier: Modifier,
    data: FormGuideComponentMatchData,
    openMatchDetail: (FormGuideMatchData.FootballData) -> Unit,
    onAnalytics: (FormGuideComponentData, FormGuideMatchData?, Int, String?, String?) -> Unit,
) {
    Column(
        modifier = modifier
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            )
            .padding(horizontal = UefaTheme.sizes.spacing.l),
    ) {
        // The title and each section's subtitle come from ComposeStringBuilder values, which are
        // resolved during composition.
        Text(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.l),
            text = data.title.resolveComposable(),
            style = UefaTheme.typography.l_130_SystemBold,
            color = UefaTheme.colors.neutral.text01,
        )


        // The Boolean passed back by MainTeamSection is ignored here. Expanding and collapsing
        // therefore send the same call: the whole model, no match, index 0 and two null strings.
        // Both sections share data.subtitle as their heading.
        MainTeamSection(
            builder = data.subtitle,
            data = data.homeTeam,
            list = data.homeTeamMatches,
            openMatchDetail = openMatchDetail,
            onAnalytics = { onAnalytics(data, null, 0, null, null) },
        )

        Divider()

        // Same as the home section, but with index 1. This value is the only thing that tells the
        // analytics callback the away team was toggled.
        MainTeamSection(
            builder = data.subtitle,
            data = data.awayTeam,
            list = data.awayTeamMatches,
            openMatchDetail = openMatchDetail,
            onAnalytics = { onAnalytics(data, null, 1, null, null) },
        )
    }
}

@Composable
fun FormGuideForTeam(
    modifier: Modifier,
    data: FormGuideComponentTeamData,
    openMatchDetail: (FormGuideMatchData.FootballData) -> Unit,
) {
    // The card starts collapsed. remember keeps the flag across recompositions, but it resets if
    // the composable leaves the composition.
    var isExpanded by remember {
        mutableStateOf(false)
    }

    Column(
        modifier = modifier
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            )
            .padding(horizontal = UefaTheme.sizes.spacing.l),
    ) {
        CollapsibleContentContainer(
            headerContent = {},
            expandedContent = {},
            expanded = isExpanded,
            onExpand = {
                isExpanded = true
            },
            onCollapse = {
                isExpanded = false
            },
            backgroundColor = UefaTheme.colors.elevation.background
        )
    }
}

@Composable
fun MatchItemRow(
    data: FormGuideMatchData,
    openMatchDetail: (FormGuideMatchData.FootballData) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(vertical = UefaTheme.sizes.spacing.m)
            .composed {
                // composed lets remember run inside the modifier. The interaction source then
                // stays the same object across recompositions. Setting indication to null means a
                // press shows no ripple.
                clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                    enabled = true,
                    onClick = {
                        val footballDataModel: FormGuideMatchData.FootballData = data.footballData
                        // Only continental matches have a match detail to open
                        if (footballDataModel.region == MatchCompetitionData.Region.CONTINENTAL) openMatchDetail(footballDataModel)
                    },
                )
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FormGuideResultIcon(
            modifier = Modifier,
            size = FormGuideIconComponentSize.LARGE,
            outcome = data.circleModel,
        )

        Column(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
        ) {
            // Builds a single score line from the names and scores, for example "Lions 2 - 1
            // Eagles".
            Text(
                text = "${data.homeTeam.teamName} ${data.homeTeam.teamScore} - ${data.awayTeam.teamScore} ${data.awayTeam.teamName}",
                style = UefaTheme.typography.s_150_System,
                color = UefaTheme.colors.neutral.text01,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val matchDate = data.footballData.date
                // Formats the day without a leading zero, then the abbreviated month and the
                // four-digit year, using LanguageHelper.locale. A new SimpleDateFormat is created
                // on every recomposition of this row.
                val dateFormat =
                    SimpleDateFormat("d MMM yyyy", LanguageHelper.locale).format(matchDate)
                Text(
                    text = dateFormat,
                    style = UefaTheme.typography.xs_130_System,
                    color = UefaTheme.colors.neutral.text02,
                )
                DotDivider(
                    modifier = Modifier.padding(top = 2.dp),
                    color = UefaTheme.colors.neutral.text02
                )

                // The competition name appears only when it is non-null. The dot divider before it
                // is drawn either way.
                data.footballData.competitionName?.let {
                    Text(
                        text = it,
                        style = UefaTheme.typography.xs_130_System,
                        color = UefaTheme.colors.neutral.text02,
                    )
                }
            }
        }
    }
}

@Composable
fun MatchesListComponent(
    matchData: ArrayList<FormGuideMatchData>,
    openMatchDetail: (FormGuideMatchData.FootballData) -> Unit,
) {
    // sortedBy puts dates in ascending order and reversed flips them, so the newest match comes
    // first. For dates d1 < d2 < d3 the rows come out d3, d2, d1. Because sortedBy is stable,
    // matches on the same date appear in the reverse of their input order.
    matchData
        .sortedBy { it.footballData.date }
        .reversed()
        .forEach {
            MatchItemRow(
                data = it,
                openMatchDetail = openMatchDetail,
            )
        }
}

@Composable
fun TeamCollapsedContent(
    data: FormGuideComponentMatchData.MainTeamData,
    list: ArrayList<FormGuideMatchData>,
    isExpanded: Boolean,
) {
    // This is the header row for a team section. It is passed in as CollapsibleContentContainer's
    // headerContent, so it stays visible whether or not the section is expanded.
    Row(
        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ClubLogoComponent(
            modifier = Modifier.size(32.dp),
            clubLogoData = data.clubLogoData,
            clubLogoSize = ClubLogoSize.M,
        )

        // weight(1f) gives the name whatever width is left after the logo, icons and arrow. A long
        // name is cut to one line with an ellipsis instead of pushing the other items aside.
        Text(
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.s)
                .weight(1f),
            text = data.teamName,
            style = UefaTheme.typography.s_150_System,
            color = UefaTheme.colors.neutral.text01,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Result icons appear only while the section is expanded. They are sorted oldest first,
        // the opposite of the list below. showSpacer is true only for the last icon, because the
        // sorted copy has as many items as list. An empty list draws no icons.
        if (isExpanded) {
            list
                .sortedBy { it.footballData.date }
                .forEachIndexed { index, it ->
                    FormGuideIconColumn(
                        modifier = Modifier.padding(end = UefaTheme.sizes.spacing.s),
                        size = FormGuideIconComponentSize.MEDIUM,
                        outcome = it.circleModel,
                        showSpacer = index == list.lastIndex,
                    )
                }
        }

        Box(
            modifier = Modifier.size(24.dp),
        ) {
            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(16.dp)
                    .height(10.dp),
                painter = loadPainter(resId = if (isExpanded) R.drawable.ic_pk_expand_down else R.drawable.ic_pk_expand_up),
                colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text01),
                contentDescription = null
            )
        }
    }
}

@Composable
fun MainTeamSection(
    builder: ComposeStringBuilder,
    data: FormGuideComponentMatchData.MainTeamData,
    list: ArrayList<FormGuideMatchData>,
    openMatchDetail: (FormGuideMatchData.FootballData) -> Unit,
    onAnalytics: (Boolean) -> Unit,
) {
    // Each section owns its own flag, so the home and away sections open and close independently
    // of each other.
    var isExpanded by remember {
        mutableStateOf(false)
    }

    // The container draws the header and shows expandedContent only when expanded is true. It asks
    // for a state change through onExpand and onCollapse. Both handlers update the flag first and
    // then report the new state to onAnalytics.
    CollapsibleContentContainer(
        headerContent = {
            TeamCollapsedContent(
                data = data,
                list = list,
                isExpanded = isExpanded,
            )
        },
        expandedContent = {
            FormGuideSection(
                builder,
                list,
                openMatchDetail,
            )
        },
        expanded = isExpanded,
        onExpand = {
            isExpanded = true
            onAnalytics(true)
        },
        onCollapse = {
            isExpanded = false
            onAnalytics(false)
        },
        backgroundColor = UefaTheme.colors.elevation.background
    )
}

@Composable
fun FormGuideSection(
    builder: ComposeStringBuilder,
    list: ArrayList<FormGuideMatchData>,
    openMatchDetail: (FormGuideMatchData.FootballData) -> Unit,
) {
    // This is the expanded body of a section: the shared subtitle, then that team's match rows
    // newest first. The bottom padding separates the body from the divider or the next section.
    Column(modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.l)) {
        Text(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            text = builder.resolveComposable(),
            style = UefaTheme.typography.xs_130_SystemSemi,
            color = UefaTheme.colors.neutral.text02,
        )
        MatchesListComponent(
            matchData = list,
            openMatchDetail = openMatchDetail,
        )
    }
}
