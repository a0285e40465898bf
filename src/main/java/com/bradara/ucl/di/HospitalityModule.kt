package com.bradara.ucl.di

import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.hospitality.data.datasource.HospitalityPushPreferenceHelper
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityIdpHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The hospitality feature's sign-in helper and its push channel switch.
 */
@Module
@InstallIn(SingletonComponent::class)
object HospitalityModule {

    /**
     * A new helper on each call; nothing is cached.
     */
    @Provides
    fun provideHospitalityIdpHelper(): HospitalityIdpHelper = HospitalityModuleProvideHospitalityIdpHelper1()

    @Provides
    fun provideHospitalityPushPreferenceHelper(pushPreferences: PushPreferences): HospitalityPushPreferenceHelper =
        HospitalityModuleProvideHospitalityPushPreferenceHelper1(pushPreferences)
}
