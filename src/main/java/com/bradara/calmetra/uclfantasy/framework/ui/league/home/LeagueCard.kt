/*
 * Draws the league list rows as Compose cards and turns domain league items into the UI models
 * those cards read. Both cards share one layout: a weighted column with the name and member label,
 * then a rank and trend cluster at the end. The private card puts an invite button in that cluster
 * for a league with no other members, unless `isEot` is set. The two mapping functions build the
 * labels from `Store` translations, decide when rank and trend are visible and pick the public
 * league icon. The previews render each card from fixed sample models.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.toTrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.isNeutralLeague
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTrackScreenParams
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTracking
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.getDrawableResId
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Clicking the card runs `onClick`. Clicking the invite button sends a tracking event and then
 * runs `onInviteClick`. The composable keeps no state of its own, so everything shown comes from
 * `data`.
 */
@Composable
fun PrivateLeagueCard(
    data: PrivateLeagueUiModel,
    onInviteClick: () -> Unit = { },
    onClick: () -> Unit = {}
) {
    // The composition locals are read here because `.current` can only be called during
    // composition, not inside the button's click lambda. When no tracker is provided, `trackEvent`
    // is null and the `?.` call skips the event but still runs the callback.
    val trackEvent = LocalTracking.current
    val screenParams = LocalTrackScreenParams.current
    Card(
        backgroundColor = theme.colors.elevation.elevation01,
        shape = RoundedCornerShape(14.dp),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` gives the text column whatever width is left after the spacer and the
            // trailing box. A long league name is then cut to one line with an ellipsis instead of
            // pushing the rank off the card.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = data.leagueName,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = uclTheme.typography.MB.copy(
                        color = uclTheme.colors.neutral.text01
                    )
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = data.membersLabel,
                    style = theme.typography.XSR.copy(
                        color = uclTheme.colors.neutral.text02
                    )
                )
            }

            Spacer(Modifier.width(16.dp))

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // When `isNoMember` is false or `isEot` is true, the rank and trend branch is
                // drawn instead of the invite button.
                if (data.isNoMember && !data.isEot) {
                    val buttonHeight = 32.dp
                    // The event is sent before `onInviteClick`, so it is logged even if the
                    // callback navigates away.
                    Button(
                        onClick = {
                            trackEvent?.event(
                                "Invite Users - Card",
                                EventName.League,
                                screenParams = screenParams
                            )
                            onInviteClick()
                        },
                        modifier = Modifier.height(buttonHeight),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                        ),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(R.color.uclfantasy_neutral_ui02)
                                .copy(alpha = 0.10f),
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        InviteLabel()
                    }
                } else {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When `rank` is null, neither the text nor its 6dp spacer is drawn, so
                        // the trend icon moves to the start of the row. When `rank` is an empty
                        // string, the spacer is still drawn.
                        data.rank?.let {
                            Text(
                                text = it,
                                style = theme.typography.SB.copy(
                                    color = uclTheme.colors.neutral.text01
                                )
                            )
                            Spacer(Modifier.width(6.dp))
                        }
                        // The arrow image comes from the `TrendEnum` extension `getDrawableResId`.
                        // A null trend draws nothing.
                        data.trend?.let { trend ->
                            Image(
                                painter = painterResource(id = trend.getDrawableResId()),
                                contentDescription = "Trend",
                                modifier = Modifier
                                    .size(12.dp)
                            )
                        }
                    }
                }
            }

        }
    }
}

@Composable
fun PublicLeagueCard(
    data: PublicLeagueItemUiModel,
    onClick: () -> Unit = { }
) {
    Card(
        backgroundColor = theme.colors.elevation.elevation01,
        shape = RoundedCornerShape(14.dp),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // When `icon` is null (the KNOCKOUT type from the mapper), no image is drawn, but the
            // 8dp spacer after the `when` still is, so the name is indented by 8dp.
            when (val icon = data.icon) {
                is LeagueIcon.IconResourceId -> {
                    Image(
                        painter = painterResource(id = icon.id),
                        contentDescription = "League icon",
                        modifier = Modifier
                            .size(40.dp)
                            .padding(4.dp),
                        colorFilter = ColorFilter.tint(
                            colorResource(id = icon.tint)
                        )
                    )
                }
                is LeagueIcon.IconUri -> {
                    // The remote logo is loaded through `rememberSafeAsyncImagePainter`. When the
                    // tint is null, `colorFilter` is null and the image keeps its own colours.
                    Image(
                        painter = rememberSafeAsyncImagePainter(model = icon.url),
                        contentDescription = "League icon",
                        modifier = Modifier
                            .size(40.dp)
                            .padding(4.dp),
                        colorFilter = icon.tint?.let {
                            ColorFilter.tint(colorResource(id = it))
                        }
                    )
                }
                null -> Unit
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // Unlike the private card, this name has no `maxLines` or overflow setting, so a
                // long public league name wraps onto more lines.
                Text(
                    text = data.leagueName,
                    modifier = Modifier.fillMaxWidth(),
                    style = uclTheme.typography.MB.copy(
                        color = uclTheme.colors.neutral.text01
                    )
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = data.membersLabel,
                    style = theme.typography.XSR.copy(
                        color = uclTheme.colors.neutral.text02
                    )
                )
            }

            Spacer(Modifier.width(16.dp))

            // There is no invite branch here, so rank and trend are shown whenever they are
            // non-null.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    data.rank?.let {
                        Text(
                            text = it,
                            style = theme.typography.SB.copy(
                                color = uclTheme.colors.neutral.text01
                            )
                        )
                        Spacer(Modifier.width(6.dp))
                    }
                    // The trend icon is given an empty content description.
                    data.trend?.let { trend ->
                        painterResource(id = trend.getDrawableResId())
                            .let {
                                Image(
                                    painter = it,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(12.dp)
                                )
                            }
                    }
                }
            }
        }
    }
}

/**
 * `member` is the entry in `members` whose `guid` equals `userGuid`. Only that user's rank and
 * trend reach the model. When no entry matches, both stay null.
 */
fun PrivateLeagueItem.toPrivateLeagueItemUiModel(store: Store, userGuid: String?): PrivateLeagueUiModel {
    val member = members?.firstOrNull { it.guid == userGuid }
    // `totalMembers != 1` is also true for null and 0, which then take the counted branch. For
    // example, totalMembers = 5 with no notation gives "5 " plus the lgLabelMembers text.
    // totalMembers = null gives "0 " plus the lgLabelMember text, because null is counted as 0 and
    // 0 is not greater than 1. Only exactly 1 uses the noMoreMembersNow translation, with "No
    // other members" passed as its lambda argument.
    val membersLabel = if (totalMembers != 1) {
        val label = if ((totalMembers ?: 0) > 1) {
            store.getTranslation("lgLabelMembers")
        } else {
            store.getTranslation("lgLabelMember")
        }
        "${totalMembersNotation ?: totalMembers ?: 0} $label"
    } else {
        store.getTranslation("noMoreMembersNow") { "No other members" }
    }
    // Rank and trend are only shown when the league has more than one member
    val rank = member?.let {
        // A null or empty rank also yields null, so the card never shows a blank rank for this
        // member. For example, rank "12" with totalMembers 3 gives "12", and the same rank with
        // totalMembers 1 gives null.
        if (!it.rank.isNullOrEmpty() && (totalMembers ?: 0) > 1) it.rank.toString() else null
    }
    val trend = member?.let {
        // The trend string must parse as an Int before `toTrendEnum` runs. A non-numeric value
        // such as "up" gives a null trend, so no icon is drawn.
        if ((totalMembers ?: 0) > 1) it.trend?.toIntOrNull()?.toTrendEnum() else null
    }
    // `privateLeagueItem` keeps the original domain object next to the derived fields. `isEot` is
    // copied from the store at mapping time.
    return PrivateLeagueUiModel(
        leagueId = userLeagueId.toString(),
        leagueName = leagueName ?: "",
        membersLabel = membersLabel,
        trend = trend,
        rank = rank,
        members = members ?: emptyList(),
        totMemberCount = totalMembers ?: 0,
        totMemberCountNotation = totalMembersNotation ?: totalMembers.toString(),
        privateLeagueItem = this,
        isEot = store.isEot
    )
}

/**
 * The label uses `totUserCnt` for the number shown but `totUserCntNew` for the checks. A null or
 * blank `totUserCnt`, or a `totUserCntNew` of 0, gives lgNoMembers. Otherwise a null
 * `totUserCntNew` gives "-". For example, totUserCnt "12" with totUserCntNew 12 gives "12 " plus
 * the lgLabelMembers text, and totUserCntNew 1 picks lgLabelMember.
 */
fun PublicLeagueItem.toPublicLeagueItemUiModel(store: Store): PublicLeagueItemUiModel {
    val membersLabel = if (totUserCnt.isNullOrBlank() || totUserCntNew == 0) {
        store.getTranslation("lgNoMembers")
    } else {
        totUserCntNew?.let { count ->
            val label = if (count > 1) {
                store.getTranslation("lgLabelMembers")
            } else {
                // A missing singular translation becomes an empty label. The plural branch has no
                // such fallback.
                store.getTranslation("lgLabelMember") ?: ""
            }
            "$totUserCnt $label"
        } ?: "-"
    }
    // The `when` covers all four `PublicLeaderboardType` values used here. OVERALL and COUNTRY get
    // bundled drawables that are always tinted.
    val icon = when (publicLeagueType) {
        PublicLeaderboardType.OVERALL -> LeagueIcon.IconResourceId(
            R.drawable.uclfantasy_ic_league_global,
            R.color.uclfantasy_interactionHighContrast
        )
        PublicLeaderboardType.COUNTRY -> LeagueIcon.IconResourceId(
            R.drawable.uclfantasy_ic_location,
            R.color.uclfantasy_interactionHighContrast
        )
        // Neutral club leagues get the high-contrast tint. Other club images are drawn untinted in
        // their own colours. A missing logo url is passed as an empty url.
        PublicLeaderboardType.CLUB -> if (isNeutralLeague()) {
            LeagueIcon.IconUri(teamLogoUrl ?: "", R.color.uclfantasy_interactionHighContrast)
        } else {
            LeagueIcon.IconUri(teamLogoUrl ?: "", null)
        }
        // KNOCKOUT leagues get no icon. `PublicLeagueCard` then skips the image but keeps the
        // spacer before the name.
        PublicLeaderboardType.KNOCKOUT -> null
    }
    // Arguments are passed by position, so their order must follow the model constructor.
    // `leagueName` is passed twice, once through `toString()` and once with an empty-string
    // fallback. The trend goes through the same Int-then-`toTrendEnum` parse as in the private
    // mapper.
    return PublicLeagueItemUiModel(
        icon,
        leagueName.toString(),
        leagueName ?: "",
        membersLabel,
        trend?.toIntOrNull()?.toTrendEnum(),
        rank,
        false,
        this
    )
}

@Preview
@Composable
fun PreviewPrivateLeagueCard() {
    // The sample sets `isEot` false and `rank` to an empty string. When the rank branch is drawn,
    // the empty rank still adds its 6dp spacer before the neutral trend icon.
    PrivateLeagueCard(
        data = PrivateLeagueUiModel(
            leagueId = "",
            leagueName = "My league",
            membersLabel = "",
            trend = TrendEnum.NEUTRAL,
            rank = "",
            members = emptyList(),
            totMemberCount = 0,
            totMemberCountNotation = "",
            privateLeagueItem = PrivateLeagueItem(
                null, null, null, null, null, null, 0, arrayListOf(),
                "", null, null, null, null
            ),
            isEot = false
        ),
        onInviteClick = {}
    )
}

@Preview
@Composable
fun PreviewPublicLeagueCard() {
    // The icon is built from a drawable id alone, with no tint argument. The wrapped domain item
    // is a COUNTRY league with all other fields null.
    PublicLeagueCard(
        data = PublicLeagueItemUiModel(
            LeagueIcon.IconResourceId(R.drawable.uclfantasy_ic_league_global),
            "",
            "",
            "",
            TrendEnum.NEUTRAL,
            "",
            false,
            PublicLeagueItem(
                null, null, null, null, null, null, null, null, null, null, null,
                PublicLeaderboardType.COUNTRY, null
            )
        ),
    )
}
