/*
 * Tells Hilt how to build the article navigation listener for ViewModel-scoped injection. The
 * provider takes the gallery, match detail, player detail and video openers, the link handler and
 * the competition switcher from the graph, and passes each by name into
 * ArticleNavigationListenerImpl.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.core.configuration.CompetitionSwitcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class EidosModule {

    /**
     * This provider is unscoped, so every request within a ViewModel component builds a new
     * listener rather than sharing one. Arguments go by name, so their order here need not match
     * the constructor's.
     */
    @Provides
    fun providesArticleNavigationListener(
        galleryOpener: GalleryOpener,
        matchDetailOpener: MatchDetailOpener,
        playerDetailOpener: PlayerDetailOpener,
        linkNavigationHandler: LinkNavigationHandler,
        videosOpener: VideosOpener,
        competitionSwitcher: CompetitionSwitcher,
    ): ArticleNavigationListener =
        ArticleNavigationListenerImpl(
            linkNavigationHandler = linkNavigationHandler,
            playerDetailOpener = playerDetailOpener,
            galleryOpener = galleryOpener,
            videosOpener = videosOpener,
            matchDetailOpener = matchDetailOpener,
            competitionSwitcher = competitionSwitcher
        )

}
