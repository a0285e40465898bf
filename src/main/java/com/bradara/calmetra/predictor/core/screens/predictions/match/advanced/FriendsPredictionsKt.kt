/*
 * Shows a divider and a one-line label about friends' predictions for a match, but only when the
 * session's user has league friends. The session comes from the database through LocalRepositories
 * as a flow collected into state. The friend count picks one of three strings, and whether any
 * friends exist decides if the label is tappable and which colour it uses.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchFriends
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
@Suppress("LongMethod")
fun FriendsPredictions(friends: MatchFriends?, onClick: () -> Unit) {
    // collectAsState(null) makes the first composition see null, so nothing is drawn until the
    // session flow emits.
    val userProfile = LocalRepositories.current.db.session().getSession().collectAsState(null).value
    val hasLeagueFriends = userProfile?.user?.hasLeagueFriends ?: false
    if (hasLeagueFriends) {
        // A null friends object gives (false, 0); otherwise hasFriends is true only for a positive
        // count.
        val (hasFriends, friendCount) =
            with(friends) {
                (this != null && count > 0) to (this?.count ?: 0)
            }
        // Example: count 0 gives the "none" string, 1 names a single friend, and 5 formats the
        // plural string with 5.
        val text =
            when {
                friendCount == 0 -> stringResource(R.string.gh_predictor_match_friend_none)
                // A missing randomFriendName becomes an empty string rather than failing.
                friendCount <= 1 ->
                    stringResource(
                        R.string.gh_predictor_match_friend_view,
                        friends?.randomFriendName.orEmpty(),
                    )

                else -> stringResource(R.string.gh_predictor_match_friends_view, friendCount)
            }

        HorizontalDivider(
            color = Theme.colors.neutral.ui01,
        )
        // With no friends, the click is disabled and the text uses neutral text02 instead of the
        // interaction colour.
        Text(
            modifier =
                Modifier
                    .clickableThemed(onClick = onClick, enabled = hasFriends)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            text = text,
            style =
                Theme.typography.SR.copy(
                    color = if (hasFriends) Theme.colors.base.interaction else Theme.colors.neutral.text02,
                ),
        )
    }
}
