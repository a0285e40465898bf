/*
 * Dagger factory for the core UI resources binding: create builds the same provider class that
 * HiltCoreUiResourcesModule returns, from the same three dependencies.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.theme.CompetitionThemeMapper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class HiltCoreUiResourcesModule_ProvidesCoreUiResourcesFactory :
    Factory<UefaUiResourcesProvider<CoreUiResources>> {
    // Instances are only built through the static create function.
    public override fun get(): UefaUiResourcesProvider<CoreUiResources> = throw NullPointerException()

    public companion object {
        // @JvmStatic lets Java callers use create as a static method on the factory class.
        @JvmStatic
        public fun create(
            context: Context,
            competitionSwitcher: CompetitionSwitcher,
            competitionThemeMapper: CompetitionThemeMapper,
        ): HiltCoreUiResourcesModuleProvidesCoreUiResources1 {
            // Returns the concrete class rather than the interface, and each call creates a new
            // instance with no caching.
            return HiltCoreUiResourcesModuleProvidesCoreUiResources1(context, competitionSwitcher, competitionThemeMapper)
        }
    }
}
