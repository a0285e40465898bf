/*
 * Renders a card for a private league that has no members yet: the league name, the league code
 * with a copy action, a settings icon and a share button. The card holds no state of its own.
 * Every tap is passed on to one of the caller's lambdas. Tapping the code row or its copy icon
 * runs the same steps: a haptic tap, then the code goes to the clipboard, then onInviteClick
 * fires, and all of this happens only when leagueCode is not null. Taps on the card outside these
 * controls go to onCardClick.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.ActionIconButton
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * No Member UI
 */
@Composable
fun NoMemberCard(
    modifier: Modifier = Modifier,
    leagueNoMember: LeagueUiItem.LeagueNoMember,
    onSettingsClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onInviteClick: () -> Unit = {},
    onCardClick: () -> Unit = {}
) {
    // The view and clipboard are read from composition locals here because the click lambdas below
    // are not composable and cannot read CompositionLocal values themselves.
    val view = LocalView.current
    val clipboard = LocalClipboardManager.current

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.uclfantasy_elevation01))
    ) {
        // TopEnd alignment pins the settings button to the top-right corner. The Column fills the
        // same width under it. Taps that an inner clickable handles do not reach onCardClick.
        Box(
            Modifier
                .fillMaxWidth()
                .clickable { onCardClick() },
            contentAlignment = Alignment.TopEnd
        ) {
            ActionIconButton(
                imageVector = Icons.Outlined.Settings,
                onClick = { onSettingsClick() }
            )

            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(23.dp))

                // A null name shows "-". The text is centered and limited to 75% of the width, so
                // a 360dp-wide card gives it 270dp. A longer name wraps to a second line and is
                // then cut off with an ellipsis.
                Text(
                    text = leagueNoMember.league.leagueName ?: "-",
                    modifier = Modifier.fillMaxWidth(0.75f),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = theme.typography.LB.copy(
                        color = uclTheme.colors.neutral.text01,
                        fontWeight = FontWeight(600)
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = getTranslation(
                        key = "leagueCode",
                        default = "League code"
                    ),
                    style = uclTheme.typography.SR.copy(
                        color = uclTheme.colors.neutral.text02
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))

                // The whole row is clickable, and its action matches the copy icon's onClick. With
                // a null code, "-" is shown and a tap does nothing: there is no haptic, no copy
                // and no callback.
                Row(modifier = Modifier.clickable {
                    leagueNoMember.league.leagueCode?.let { leagueCode ->
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        // The code is copied before onInviteClick runs, so the callback can rely
                        // on the clipboard already holding it.
                        clipboard.setText(AnnotatedString(leagueCode))
                        onInviteClick()
                    }
                }, verticalAlignment = Alignment.CenterVertically) {
                    // The style keeps the XL2B typography but overrides its size to 36.sp and its
                    // color to text01.
                    Text(
                        text = leagueNoMember.league.leagueCode ?: "-",
                        style = theme.typography.XL2B.copy(
                            color = uclTheme.colors.neutral.text01,
                            fontSize = 36.sp,
                        ),
                    )
                    Spacer(modifier = Modifier.width(8.dp))

                    // This copy icon is 20dp in size and repeats the row's action, so tapping the
                    // icon or the code text behaves the same.
                    ActionIconButton(
                        painter = painterResource(id = R.drawable.uclfantasy_invite_your_friend_copy),
                        modifier = Modifier.size(20.dp),
                        onClick = {
                            leagueNoMember.league.leagueCode?.let { leagueCode ->
                                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                clipboard.setText(AnnotatedString(leagueCode))
                                onInviteClick()
                            }
                        },
                    )
                }

                Spacer(modifier = Modifier.height(28.dp))

                // The Share button only calls onShareClick. It does not copy the code or fire
                // onInviteClick.
                FantasyButton(
                    text = getTranslation(
                        key = "share",
                        default = "Share"
                    ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.uclfantasy_interactionCompl)),
                    onClick = { onShareClick() },
                )

                // The bottom spacer matches the 28dp gap above the button, so the button has equal
                // space on both sides.
                Spacer(modifier = Modifier.height(28.dp))

            }
        }
    }
}

/**
 * This preview shows the card with its default no-op callbacks, so taps in the preview have no
 * effect.
 */
@Composable
@Preview
fun PreviewNoMemberCard() {
    // An all-null league previews the "-" fallbacks for name and code. The 0 and emptyList are
    // positional arguments that are not null, and shareLoad is empty.
    NoMemberCard(
        leagueNoMember = LeagueUiItem.LeagueNoMember(
            league = PrivateLeagueItem(
                null, null, null, null, null, null, 0, arrayListOf(), "", null, null, null, null
            )
        )
    )
}
