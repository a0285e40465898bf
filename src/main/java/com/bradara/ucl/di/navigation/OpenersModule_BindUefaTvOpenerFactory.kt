/*
 * Dagger Factory for the binding of UefaTvOpenerImpl to UefaTvOpener. Its static bindUefaTvOpener
 * returns the very instance it receives, widened to the interface, with no call in between.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.presentation.main.UefaTvOpener
import com.bradara.ucl.di.openers.UefaTvOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindUefaTvOpenerFactory : Factory<UefaTvOpener> {
  override fun `get`(): UefaTvOpener = throw NullPointerException()


  companion object {
    // @JvmStatic lets Java callers reach this as a static method of the factory class.
    @JvmStatic
    fun bindUefaTvOpener(uefaTvOpener: UefaTvOpenerImpl): UefaTvOpener =
        uefaTvOpener
  }
}
