package com.bradara.feature.uefatv.api.di

import com.bradara.feature.uefatv.api.data.DiceConstants
import com.bradara.feature.uefatv.api.galrefen.GalrefenAuthManager
import com.bradara.feature.uefatv.api.galrefen.GalrefenSdkManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class UefaTvApiModule_ProvideGalrefenSdkManagerFactory : Factory<GalrefenSdkManager> {

    // Instance provisioning is not supported; only the static provider is available
    override fun get(): GalrefenSdkManager {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideGalrefenSdkManager(
            authManager: GalrefenAuthManager,
            diceConstants: DiceConstants
        ): GalrefenSdkManager {
            // A new GalrefenSdkManager is constructed on each call. This method keeps no instance,
            // so any sharing has to come from the component.
            return GalrefenSdkManager(authManager, diceConstants)
        }
    }
}
