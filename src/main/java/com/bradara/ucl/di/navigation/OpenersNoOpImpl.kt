/*
 * Kotlin object implementing Openers, so the language provides one shared instance, created on
 * first access, for every place that asks for it. Its eleven opener properties have custom getters
 * and no backing fields. Each getter is therefore evaluated again on every read and never cached.
 */
package com.bradara.ucl.di.navigation

import com.bradara.android.core.base.Openers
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

object OpenersNoOpImpl : Openers {

    override val homeOpener: HomeOpener
        get() = TODO("Not yet implemented")
    override val matchDetailOpener: MatchDetailOpener
        get() = TODO("Not yet implemented")
    override val matchGroupDetailOpener: MatchGroupDetailOpener
        get() = TODO("Not yet implemented")
    override val teamDetailOpener: TeamDetailOpener
        get() = TODO("Not yet implemented")
    override val playerDetailOpener: PlayerDetailOpener
        get() = TODO("Not yet implemented")
    override val matchLineUpOpener: MatchLineUpOpener
        get() = TODO("Not yet implemented")
    /**
     * This property is named profile, not profileOpener, so callers read it as openers.profile.
     */
    override val profile: ProfileOpener
        get() = TODO("Not yet implemented")
    override val articleDetailOpener: ArticleDetailOpener
        get() = TODO("Not yet implemented")
    override val videosOpener: VideosOpener
        get() = TODO("Not yet implemented")
    override val gdprOpener: GDPROpener
        get() = TODO("Not yet implemented")
    override val inAppBrowserOpener: InAppBrowserOpener
        get() = TODO("Not yet implemented")
}
