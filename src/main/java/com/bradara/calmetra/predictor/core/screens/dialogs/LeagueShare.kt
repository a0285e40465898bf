/*
 * Renders the league invite dialog as a title followed by three sharing sections: by code, quick
 * share and link. Each section is a heading and description from ShareItem, then its control. All
 * three controls get the same view model, the LeaguesInvite screen, and the leagueId and shareCode
 * unpacked from shareData. The screen view is tracked once on entry.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.screens.leagues.ShareCode
import com.bradara.calmetra.predictor.core.screens.leagues.ShareLink
import com.bradara.calmetra.predictor.core.screens.leagues.ShareQuick
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Expects shareData to be a LeagueShareData; any other value, null included, makes the cast below
 * throw during composition.
 */
@Composable
internal fun LeagueShare(
    shareData: Any?,
    model: LeaguesShareViewModel = hiltViewModel(),
) {
    val trackingData = trackingData()
    // Destructuring takes component1 and component2 of LeagueShareData as leagueId and shareCode.
    val (leagueId, shareCode) = shareData as LeagueShareData
    // The Unit key keeps the effect from restarting on recomposition, so tracking fires once each
    // time the dialog enters composition.
    LaunchedEffect(Unit) {
        Framework.trackScreen(trackingData, Screen.LeaguesInvite)
    }
    // There is no top padding here: ShareItem supplies the space above each section, 16dp under
    // the title for the code section and 32dp before the quick and link sections.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        content = {
            Text(
                text = stringResource(
                    id = R.string.gh_predictor_leagues_share_title,
                ),
                style = Theme.typography.XLM,
            )

            ShareItem(
                titleRes = R.string.gh_predictor_leagues_share_code_title,
                descriptionRes = R.string.gh_predictor_leagues_share_code_text,
                isFirst = false,
            )

            ShareCode(
                model,
                Screen.LeaguesInvite,
                leagueId,
                shareCode,
            )

            ShareItem(
                titleRes = R.string.gh_predictor_leagues_share_quick_title,
                descriptionRes = R.string.gh_predictor_leagues_share_quick_text,
            )

            ShareQuick(
                model,
                Screen.LeaguesInvite,
                leagueId,
                shareCode,
            )

            ShareItem(
                titleRes = R.string.gh_predictor_leagues_share_link_title,
                descriptionRes = R.string.gh_predictor_leagues_share_link_text,
            )

            ShareLink(
                model,
                Screen.LeaguesInvite,
                leagueId,
                shareCode,
            )
        },
    )
}

/**
 * Emits two sibling Texts with no container of its own, so they stack inside the caller's Column.
 */
@Composable
private fun ShareItem(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    isFirst: Boolean = true,
) {
    // isFirst widens the spacing above the title
    Text(
        modifier = Modifier
            .padding(
                top = if (isFirst) 32.dp else 16.dp,
            ),
        text = stringResource(id = titleRes),
        style = Theme.typography.LM,
    )

    // The bottom padding of 16dp separates the description from the control the caller places
    // after it.
    Text(
        modifier = Modifier
            .padding(
                top = 12.dp,
                bottom = 16.dp,
            ),
        text = stringResource(id = descriptionRes),
        style = Theme.typography.MR,
    )
}
