/*
 * Gives startup initializers access to Hilt's application-wide component. An initializer can fetch
 * this entry point from a context and pass itself to its matching inject method to have its fields
 * filled. Eight inject methods cover eight initializer types, and the interface is internal to its
 * module.
 */
package com.bradara.ucl.di.startup

import android.content.Context
import com.bradara.ucl.di.startup.initializer.ApiInitializer
import com.bradara.ucl.di.startup.initializer.AppsFlyerInitializer
import com.bradara.ucl.di.startup.initializer.CoreInitializer
import com.bradara.ucl.di.startup.initializer.PreferencesInitializer
import com.bradara.ucl.di.startup.initializer.ServicesAndProvidersInitializer
import com.bradara.ucl.di.startup.initializer.SettingsHelperInitializer
import com.bradara.ucl.di.startup.initializer.TrackersInitializer
import com.bradara.ucl.di.startup.initializer.VideoPlayerInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface InitializerEntryPoint {

    fun injectSettingsHelper(settingsHelperInitializer: SettingsHelperInitializer)
    fun injectServicesAndProviders(servicesAndProvidersInitializer: ServicesAndProvidersInitializer)
    fun injectCore(coreInitializer: CoreInitializer)
    fun injectTrackers(trackersInitializer: TrackersInitializer)
    fun injectVideoPlayer(videoPlayerInitializer: VideoPlayerInitializer)
    fun injectApi(apiInitializer: ApiInitializer)
    fun injectPreferences(preferencesInitializer: PreferencesInitializer)
    fun injectAppsFlyer(appsFlyerInitializer: AppsFlyerInitializer)

    companion object {
        // fromApplication looks up the application from the given context, so any context of this
        // app works; the returned interface is backed by the singleton component.
        fun getEntryPoint(appContext: Context): InitializerEntryPoint {
            return EntryPointAccessors.fromApplication<InitializerEntryPoint>(appContext, InitializerEntryPoint::class.java)
        }
    }
}
