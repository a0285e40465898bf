/*
 * Declares one read-only property per navigation destination, so a single implementation can
 * bundle every opener and be passed around whole; UefaCoreConfiguration carries it in its openers
 * field for app-wide access.
 */
package com.bradara.android.core.base

import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchGroupDetailOpener
import com.bradara.feature.core.navigation.MatchLineUpOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.eidos.video.VideosOpener

interface Openers {
    val articleDetailOpener: ArticleDetailOpener
    val matchDetailOpener: MatchDetailOpener
    val matchGroupDetailOpener: MatchGroupDetailOpener
    val playerDetailOpener: PlayerDetailOpener
    val homeOpener: HomeOpener
    val teamDetailOpener: TeamDetailOpener
    val matchLineUpOpener: MatchLineUpOpener
    val profile: ProfileOpener
    val inAppBrowserOpener : InAppBrowserOpener
    val gdprOpener: GDPROpener
    /**
     * Unlike the other properties, this opener type comes from the video feature package rather
     * than from core navigation.
     */
    val videosOpener: VideosOpener
}
