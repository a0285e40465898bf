/*
 * Declares composition locals for config, window inset, invite theme, ad unit, sponsor and
 * tracking data, plus three composables that bind groups of them for a content subtree. Readers
 * outside any provider get the defaults: null, a zero inset, a default theme or an empty bundle.
 * The five static locals recompose the whole provided subtree when their value changes, while the
 * two tracking locals, built with compositionLocalOf, recompose only the places that read them.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.common

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.os.bundleOf
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.weurofantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.framework.helper.compose.LocalTranslations

/**
 * A null default means readers outside LocalProviders must handle a missing Config.
 */
val LocalConfig = staticCompositionLocalOf { null as Config? }
val LocalFantasyWindowInset = staticCompositionLocalOf { FantasyInset(0, 0) }

val LocalInviteFriendTheme = staticCompositionLocalOf { InviteFriendComposeTheme() }

val LocalAdUnitId = staticCompositionLocalOf { null as String? }

val LocalSponsorInfo = staticCompositionLocalOf { null as Sponsor? }

val LocalTracking = compositionLocalOf { null as Track? }

val LocalTrackScreenParams = compositionLocalOf { bundleOf() }

@Composable
fun LocalProviders(
    config: Config?,
    fantasyInset: FantasyInset,
    translations: Map<String, String>,
    adUnitId: String?,
    sponsor: Sponsor?,
    content: @Composable () -> Unit,
) {
    // The invite theme and tracking locals are not set here; they come from
    // InviteThemeLocalProvider and TrackingProvider.
    CompositionLocalProvider(
        LocalFantasyWindowInset provides fantasyInset,
        LocalConfig provides config,
        LocalTranslations provides translations,
        LocalAdUnitId provides adUnitId,
        LocalSponsorInfo provides sponsor,
        content = content,
    )
}

@Composable
fun InviteThemeLocalProvider(theme: InviteFriendComposeTheme, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalInviteFriendTheme provides theme, content = content)
}

@Composable
fun TrackingProvider(
    track: Track,
    screenParams: Bundle,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalTracking provides track,
        LocalTrackScreenParams provides screenParams,
        content = content,
    )
}
