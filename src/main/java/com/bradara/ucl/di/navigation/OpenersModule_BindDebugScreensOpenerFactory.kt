/*
 * Dagger factory mapping DebugScreensOpenerImpl to DebugScreensOpener.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.DebugScreensOpener
import com.bradara.ucl.di.openers.DebugScreensOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindDebugScreensOpenerFactory :
  Factory<DebugScreensOpener> {
  /**
   * Throws NullPointerException unconditionally and creates no instance.
   */
  override fun get(): DebugScreensOpener = throw NullPointerException()

  companion object {
    @JvmStatic
    fun bindDebugScreensOpener(debugScreensOpenerImpl: DebugScreensOpenerImpl): DebugScreensOpener {
        // The impl is passed to Preconditions.b. The following return hands back that same object
        // under the DebugScreensOpener type.
        Preconditions.b(debugScreensOpenerImpl)
        return debugScreensOpenerImpl
    }
  }
}
