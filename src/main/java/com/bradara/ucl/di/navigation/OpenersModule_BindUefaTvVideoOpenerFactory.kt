/*
 * Dagger Factory for the binding of UefaTvVideoOpenerImpl to UefaTvVideoOpener. Its static
 * bindUefaTvVideoOpener returns the very instance it receives, widened to the interface, with no
 * call in between.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.presentation.video.UefaTvVideoOpener
import com.bradara.ucl.di.openers.UefaTvVideoOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindUefaTvVideoOpenerFactory : Factory<UefaTvVideoOpener> {
  override fun `get`(): UefaTvVideoOpener = throw NullPointerException()


  companion object {
    // @JvmStatic lets Java callers reach this as a static method of the factory class, not only
    // through the companion.
    @JvmStatic
    fun bindUefaTvVideoOpener(uefaTvVideoOpener: UefaTvVideoOpenerImpl): UefaTvVideoOpener =
        uefaTvVideoOpener
  }
}
