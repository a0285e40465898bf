/*
 * Supplies two shared composable lambdas for the standings page: a tick-mark image switched on and
 * off by a Boolean, and an ad footer. The tick hides through alpha 0 rather than leaving the
 * composition, so it keeps its space and nearby layout does not shift when it toggles. The footer
 * draws only when LocalAdUnitId provides a non-null id. Its bottom padding is the window inset
 * from LocalFantasyWindowInset plus a 12 dp margin, which keeps the ad clear of the bottom inset.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalAdUnitId
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.GoogleAd
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

internal object ComposableSingletonsStandingPageKt {
    /**
     * Shown or hidden, the tick takes 28 dp of width: 4 dp of start padding plus the 24 dp icon.
     */
    private val storedTickMark: @Composable (Boolean) -> Unit = { isShow ->
        Image(
            painter = painterResource(id = R.drawable.uclfantasy_compare_other_team_module_selected_option),
            contentDescription = "Tick Mark",
            modifier = Modifier
                .padding(start = 4.dp)
                .size(24.dp)
                .alpha(alpha = if (isShow) 1f else 0f)
        )
    }

    fun getTickMark(): @Composable (Boolean) -> Unit {
        return storedTickMark
    }

    //region GoogleAD
    private val storedGoogleAdFooter: @Composable () -> Unit = {
        val adId = LocalAdUnitId.current
        if (adId != null) {
            val bottomScreenPadding = 12.dp
            val fantasyWindowInsets = LocalFantasyWindowInset.current
            // The bottom inset is converted through toDp and 12 dp is added. For example, a 24 dp
            // inset gives 24 + 12 = 36 dp of padding below the ad.
            val bottomPadding = fantasyWindowInsets.bottom.toDp.plus(bottomScreenPadding)
            Column(
                modifier = Modifier
                    .padding(bottom = bottomPadding),
                horizontalAlignment = Alignment.Start
            ) {

                Divider(
                    color = uclTheme.colors.neutral.ui01
                )
                // Uses the same 12 dp value as the gap between the divider and the ad.
                Spacer(modifier = Modifier.height(bottomScreenPadding))
                GoogleAd(adId = adId)
            }
        }
    }

    fun getGoogleAdFooter(): @Composable () -> Unit {
        return storedGoogleAdFooter
    }
    //endregion

}
