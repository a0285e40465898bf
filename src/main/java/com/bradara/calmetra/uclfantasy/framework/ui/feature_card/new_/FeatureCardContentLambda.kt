/*
 * Packs one of three composable bodies into a single three-argument function object. Each public
 * constructor stores its five values and a flag in fixed slots and picks a branch number. invoke
 * later casts the slots back to the types that constructor took. The three arguments given to
 * invoke (a receiver scope, the Composer and an Int) are forwarded by every branch: branch 0 draws
 * feature-card content, branch 1 draws league-home content and branch 2 draws a text button label.
 * Slots are typed Any?, so a mismatch between what was stored and what invoke expects only shows
 * up at call time, as a ClassCastException.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaTypography
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.leagueHomeContent

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * Private, so the branch number is only ever set together with matching slot contents by one of
 * the constructors below; the Boolean is not used for dispatch but handed to the drawn content.
 */
class FeatureCardContentLambda private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val enabled: Boolean,
    private val branch: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Branch 0: the card model goes in the first slot, the three strings in slots two to four in
     * parameter order, and the click callback in the fifth.
     */
    constructor(
        title: FeatureCard.LiveCreateTeam,
        isEnabled: Boolean,
        liveText: String,
        liveIconText: String,
        buttonText: String,
        onClick: () -> Unit,
    ) : this(title, second = liveText, third = liveIconText, fourth = buttonText, fifth = onClick, enabled = isEnabled, branch = 0)

    /**
     * Branch 1: slots take the arguments in parameter order, and the trailing Boolean becomes the
     * flag.
     */
    constructor(
        state: PullRefreshState,
        data: LeagueHomeUiState,
        navController: MutableInteractionSource,
        snackbarHostState: TopAppBarScrollBehavior,
        communityUserTeam: Function1<*, *>,
        appLinkId: Boolean,
    ) : this(state, second = data, third = navController, fourth = snackbarHostState, fifth = communityUserTeam, enabled = appLinkId, branch = 1)

    /**
     * Branch 2 stores its values out of parameter order: the String goes in the second slot,
     * UefaTypography in the third, the nullable Color in the fourth and UefaColors in the fifth.
     * invoke reads them back with that same mapping.
     */
    constructor(
        itemPadding: UefaSizes,
        colors: UefaTypography,
        isEnabled: Color?,
        contentPadding: Boolean,
        textColor: UefaColors,
        item: String,
    ) : this(itemPadding, second = item, third = colors, fourth = isEnabled, fifth = textColor, enabled = contentPadding, branch = 2)

    /**
     * The when is an expression, so each branch's call result is the return value and must be
     * Unit; p3 is cast to a non-null Int, so passing null throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit = when (branch) {
        0 -> {
            renderCardContent(
                title = first as FeatureCard.LiveCreateTeam,
                isEnabled = enabled,
                liveText = second as String,
                liveIconText = third as String,
                buttonText = fourth as String,
                onClick = fifth as () -> Unit,
                modifier = p1 as BoxScope,
                animatedFloat = p2 as Composer?,
                text = p3 as Int
            )
        }
        1 -> {
            leagueHomeContent(
                state = first as PullRefreshState,
                data = second as LeagueHomeUiState,
                navController = third as MutableInteractionSource,
                snackbarHostState = fourth as TopAppBarScrollBehavior,
                communityUserTeam = fifth as Function1<*, *>,
                appLinkId = enabled,
                paddingValues = p1 as PaddingValues,
                composer = p2 as Composer?,
                text = p3 as Int
            )
        }
        else -> {
            // The casts mirror the slot mapping of the third constructor; reading a slot as
            // another type throws here before anything is drawn.
            val colors = first as UefaSizes
            val themeColors = third as UefaTypography
            val color = fourth as Color?
            val themeColorsExt = fifth as UefaColors
            val item = second as String
            val animatedFloat = p2 as Composer?
            val text = p3 as Int
            // An explicit colour always wins; with it null, the brand interaction colour is used,
            // and when the flag is false it is drawn at alpha 0.4, so a fully opaque interaction
            // colour becomes 40% opaque.
            val uclPrimaryColors = themeColorsExt.brand
            // Text button label, run with the composer and change flags handed to this function
            val label: @Composable RowScope.() -> Unit = {
                Text(
                    text = item,
                    modifier = Modifier.padding(colors.spacing.m),
                    color = color ?: if (enabled) uclPrimaryColors.interaction else uclPrimaryColors.interaction.copy(0.4f),
                    style = themeColors.m_110_CompetitionBold,
                    textAlign = TextAlign.End
                )
            }
            // The composable lambda is called as a plain three-argument function with invoke's
            // receiver, Composer and Int; p1 must be a RowScope or the cast throws before Text
            // runs.
            @Suppress("UNCHECKED_CAST")
            (label as (RowScope, Composer?, Int) -> Unit)(p1 as RowScope, animatedFloat, text)
        }
    }
}
