/*
 * Dagger factory binding GalleryOpenerImpl, from the helper opener package, as GalleryOpener.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.ucl.helper.opener.GalleryOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindGalleryOpenerFactory :
  Factory<GalleryOpener> {
  /**
   * Throws NullPointerException on each call and returns no opener.
   */
  override fun get(): GalleryOpener = throw NullPointerException()

  companion object {
    @JvmStatic
    fun bindGalleryOpener(galleryOpenerImpl: GalleryOpenerImpl): GalleryOpener {
        // The argument goes to Preconditions.b first, then is returned unchanged.
        Preconditions.b(galleryOpenerImpl)
        return galleryOpenerImpl
    }
  }
}
