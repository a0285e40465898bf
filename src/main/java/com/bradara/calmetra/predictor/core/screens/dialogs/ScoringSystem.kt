/*
 * Shows a scrollable dialog of scoring rules, read as a flow from the local database and refreshed
 * once through the view model's request call. ScoringSystem casts its untyped args to
 * ScoringSystemData, builds filtered rule lists and hands each to Group, which draws an optional
 * heading, one Item per rule and a divider. Item shows a rule's points, then its sub-rules through
 * SubItem. RulesLink ends the list with a sentence whose label span opens the rules article and
 * then closes the dialog.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.model.Rule
import com.bradara.calmetra.predictor.core.model.RuleWithData
import com.bradara.calmetra.predictor.core.model.SubRule
import com.bradara.calmetra.predictor.core.ui.openRules
import com.bradara.calmetra.predictor.core.util.navigationBarsPaddingDp
import com.bradara.calmetra.predictor.core.util.pts
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.util.withJoker
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.viewmodel.ScoringSystemViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
private fun Group(
    list: List<RuleWithData>,
    booster: Int? = null,
    @StringRes labelRes: Int = 0,
) {
    // An empty list draws nothing at all, so no heading or divider is left behind for a group
    // without rules.
    if (list.isNotEmpty()) {
        // Zero stands for "no heading"; it is the default, and it is used for the other and bonus
        // groups.
        if (labelRes != 0) {
            Text(
                text = stringResource(labelRes),
                modifier = Modifier.padding(bottom = 4.dp),
                style = Theme.typography.LM
            )
        }
        list.forEach { Item(it, booster) }

        GroupDivider()
    }
}

@Composable
private fun GroupDivider(spaceDp: Int = 8) {
    Divider(
        modifier = Modifier.padding(top = spaceDp.dp, bottom = 4.dp),
        thickness = 1.dp,
        color = Theme.colors.neutral.ui02
    )
}

@Composable
private fun Item(
    data: RuleWithData,
    booster: Int?,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.rule.name,
                modifier = Modifier.weight(1f),
                style = if (data.rule.group == Rule.Group.STANDARD) {
                    Theme.typography.MM
                } else {
                    Theme.typography.LM
                }
            )

            Text(
                text = if (booster == null) {
                    data.rule.pointsLabel
                } else {
                    withJoker(data.rule.pointsFixed, booster).pts(false)
                },
                style = Theme.typography.SM
            )

            // The icon appears only beside boosted values, matching the branch above.
            if (booster != null) {
                Icon(
                    painter = painterResource(R.drawable.gh_predictor_card_booster),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                )
            }
        }

        data.rule.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier.padding(end = 88.dp),
                style = Theme.typography.XSM.copy(color = Theme.colors.neutral.text02),
            )
        }

        // sortedBy returns a new list ordered by id, so sub-rules show in a stable order whatever
        // order the data holds them in.
        data.subRules
            .sortedBy(SubRule::id)
            .forEach { subRule -> SubItem(subRule) }
    }
}

@Composable
private fun RulesLink(
    model: MainViewModel = hiltViewModel(),
    openArticle: (String) -> Unit,
    close: () -> Unit,
) {
    val tracking = trackingData()
    val label = stringResource(R.string.gh_predictor_rules_more_info_label)
    val text = stringResource(R.string.gh_predictor_rules_more_info_text, label)
    // The link covers exactly the label's characters inside the full sentence; for example, a
    // label of length 4 found at index 10 gives the range 10 to 14.
    val start = text.indexOf(label)
    val styles = TextLinkStyles(SpanStyle(color = Theme.colors.base.interaction))
    // Keyed on all four captured values, so the listener is rebuilt only when one of them changes,
    // not on every recomposition.
    val listener = remember(tracking, model, openArticle, close) {
        LinkInteractionListener {
            // The article is opened before the dialog is closed.
            openRules(tracking, model, openArticle)
            close()
        }
    }
    val annotatedText: AnnotatedString = buildAnnotatedString {
        append(text)
        // The click is routed through the interaction listener rather than through a real address.
        addLink(
            LinkAnnotation.Url(
                url = "",
                styles = styles,
                linkInteractionListener = listener
            ),
            start,
            start + label.length
        )
    }

    Text(
        text = annotatedText,
        modifier = Modifier.padding(vertical = 4.dp),
        style = Theme.typography.SR.copy(
            color = Theme.colors.neutral.text02
        )
    )
}

@Composable
fun ScoringSystem(
    model: ScoringSystemViewModel = hiltViewModel(),
    args: Any?,
    openArticle: (String) -> Unit,
    close: () -> Unit,
) {
    // The repositories come from a composition local, so this screen depends on an ancestor
    // providing them.
    val (db, api) = LocalRepositories.current
    // Null args or args of any other type fall back to a default ScoringSystemData.
    val data: ScoringSystemData = args as? ScoringSystemData ?: ScoringSystemData()

    val rules: List<RuleWithData> by db.rules()
        .getAll(data.matchId ?: 0)
        .collectAsState(initial = listOf())

    // Keyed on Unit, so the request runs once when the dialog enters composition; later updates
    // arrive through the database flow.
    LaunchedEffect(Unit) {
        model.request(db, api, data.matchId)
    }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp + navigationBarsPaddingDp(),
            ),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Without a match id the dialog shows the general view with a title and all three groups;
        // with one it shows only the scoreline group.
        if (data.matchId == null) {
            Text(text = stringResource(R.string.gh_predictor_rules_title), style = Theme.typography.LM)

            GroupDivider(spaceDp = 0)
        }

        // The booster multiplier is passed only to the standard group, so only scoreline points
        // are shown boosted.
        Group(
            list = rules.filter { it.rule.group == Rule.Group.STANDARD },
            booster = data.boosterMultiplier,
            labelRes = R.string.gh_predictor_rules_scoreline,
        )

        if (data.matchId == null) {
            Group(list = rules.filter { it.rule.group == Rule.Group.OTHER })
            Group(list = rules.filter { it.rule.group == Rule.Group.BONUS })
        }

        RulesLink(openArticle = openArticle, close = close)
    }
}

@Composable
private fun SubItem(rule: SubRule) {
    // Sub-rules sit in their own row separated by top padding, with the name taking the remaining
    // width and the points at the end.
    Row(
        modifier = Modifier.padding(top = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = rule.name,
            modifier = Modifier.weight(1f),
            style = Theme.typography.SR
        )

        Text(text = rule.pointsLabel, style = Theme.typography.SB)
    }
}
