/*
 * Assembles the app link for the followed-favourites destination: a universal link matches on its
 * FAVOURITE_FOLLOWED destination, a push notification on its FAVOURITE_FOLLOWED type, and opening
 * is handed to a LinkOpenerAction around the supplied opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Creates the deep link that opens the user's followed teams.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class LandeLiaLink_MakeLinkFactory : Factory<AppLink> {
  override fun get(): AppLink = throw NullPointerException()

  companion object {
    @JvmStatic
    fun makeLink(
      `instance`: LandeLiaLink,
      landeLiaOpener: LandeLiaOpener,
      rsRepositoryProvider: Lazy<RSRepository>
    ): AnyAppLink {
      // The remote settings repository is taken from the lazy provider at this point, so it is
      // resolved as soon as the link is built.
      return AnyAppLink(
          name = "FAVOURITE_FOLLOWED",
          type = CoreContent.Type.FAVOURITE_FOLLOWED,
          universalLinkPredicate = { it?.destination == "FAVOURITE_FOLLOWED" },
          pushNotificationPredicate = { "FAVOURITE_FOLLOWED" == it?.type },
          rsRepository = rsRepositoryProvider.get(),
          executeWork = LinkOpenerAction(landeLiaOpener)
      )
      }
  }
}
