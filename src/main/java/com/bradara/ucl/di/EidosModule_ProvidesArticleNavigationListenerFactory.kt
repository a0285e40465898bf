/*
 * Exposes the article navigation listener as a Dagger Factory. Its create method builds
 * ArticleNavigationListenerImpl directly from the openers and the link handler, without going
 * through the module.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.video.VideosOpener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class EidosModule_ProvidesArticleNavigationListenerFactory : Factory<ArticleNavigationListener> {
  override fun get(): ArticleNavigationListener {
    throw NullPointerException()
  }

  companion object {
    /**
     * Returns the concrete ArticleNavigationListenerImpl rather than the interface. Each
     * collaborator is passed by name, so the parameter order here can differ from the
     * constructor's without effect.
     */
    fun create(
      galleryOpener: GalleryOpener,
      matchDetailOpener: MatchDetailOpener,
      playerDetailOpener: PlayerDetailOpener,
      linkNavigationHandler: LinkNavigationHandler,
      videosOpener: VideosOpener
    ): ArticleNavigationListenerImpl = ArticleNavigationListenerImpl(
        linkNavigationHandler = linkNavigationHandler,
        playerDetailOpener = playerDetailOpener,
        galleryOpener = galleryOpener,
        videosOpener = videosOpener,
        matchDetailOpener = matchDetailOpener
    )
  }
}
