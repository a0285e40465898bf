package com.bradara.ucl.di.startup.initializer

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import com.bradara.android.core.App
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Config
import com.bradara.feature.common.api.UefaCoreApiConfiguration
import com.bradara.feature.core.utils.htmlformat.BlacklistedUrls
import com.bradara.ucl.di.startup.InitializerEntryPoint
import javax.inject.Inject

/**
 * Installs the global API configuration and link blacklist; listed dependencies make it run after
 * PreferencesInitializer.
 */
class ApiInitializer: Initializer<Unit> {

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var app: App

    override fun create(applicationContext: Context) {
        // The configuration comes first: building the injected settings helper already reads API
        // hosts (Api.getHost). Injection then comes before any lateinit field read below.
        Api.config = Config()
        InitializerEntryPoint.getEntryPoint(applicationContext).injectApi(this)

        app.javaClass
        val androidVersion = Build.VERSION.RELEASE

        // The core API configuration is created on its first read.
        UefaCoreApiConfiguration.instance

        // Uses only locally stored settings; with no distribution for the lowercase package name,
        // or no links, the blacklist is empty.
        val lowercasePackageName = applicationContext.packageName.lowercase()
        val blacklisted = settingsHelper.rsRepository.localDataSource.getCachedSettings().distributions[lowercasePackageName]?.blacklistedLinks ?: listOf()
        BlacklistedUrls.blacklistPatterns = blacklisted
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(PreferencesInitializer::class.java)
}
