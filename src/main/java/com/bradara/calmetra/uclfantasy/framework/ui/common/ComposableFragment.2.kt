package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.os.bundleOf
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.framework.helper.compose.LocalTranslations

/**
 * Static local, so providing a different config recomposes the whole provided subtree, not only
 * readers. Reads outside LocalProviders get null.
 */
val LocalConfig = staticCompositionLocalOf<Config?> {
    null
}

/**
 * Falls back to zero insets, so content outside a provider gets no inset padding.
 */
val LocalFantasyWindowInset = staticCompositionLocalOf {
    FantasyInset(
        0,
        0
    )
}

val LocalInviteFriendTheme = staticCompositionLocalOf { InviteFriendComposeTheme() }

val LocalAdUnitId = staticCompositionLocalOf<String?> {
    null
}

val LocalSponsorInfo = staticCompositionLocalOf<Sponsor?> {
    null
}

/**
 * Non-static, so only composables that read the tracker recompose when it changes. It is null
 * outside TrackingProvider.
 */
val LocalTracking = compositionLocalOf<Track?>{
    null
}

/**
 * Defaults to an empty Bundle, so reads outside TrackingProvider get no screen parameters rather
 * than null.
 */
val LocalTrackScreenParams = compositionLocalOf {bundleOf()}

@Composable
fun InviteThemeLocalProvider(
    theme: InviteFriendComposeTheme,
    component: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalInviteFriendTheme provides theme){
        component()
    }
}

@Composable
fun LocalProviders(
    config: Config?,
    fantasyInset: FantasyInset,
    translations: Map<String, String>,
    adUnitId: String?,
    sponsor: Sponsor?,
    component: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalFantasyWindowInset provides fantasyInset,
        LocalConfig provides config,
        LocalTranslations provides translations,
        LocalAdUnitId provides adUnitId,
        LocalSponsorInfo provides sponsor
    ) {
        component()
    }
}

@Composable
fun TrackingProvider(
    track: Track,
    screenParams: Bundle,
    component: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalTracking provides track,
        LocalTrackScreenParams provides screenParams,
    ) {
        component()
    }
}
