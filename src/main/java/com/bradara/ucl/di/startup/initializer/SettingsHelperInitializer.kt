package com.bradara.ucl.di.startup.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.AdjustLifecycleCallbacks
import com.bradara.ucl.di.startup.InitializerEntryPoint
import javax.inject.Inject

/**
 * Initializer that sets up the settings helper
 *
 * @property rsRepository the injected [RSRepository]
 * @property settingsHelper the injected [SettingsHelperV2]
 * @property appPreferences the injected [AppPreferences]
 */
internal class SettingsHelperInitializer : Initializer<Unit> {
    /**
     * Injects the dependencies and initializes the settings helpers
     *
     * @param applicationContext the context of the application
     */
    override fun create(applicationContext: Context) {
        // Injection must come first; the lines below read lateinit properties that throw if
        // accessed before it.
        InitializerEntryPoint.getEntryPoint(applicationContext).injectSettingsHelper(this)

        SettingsHelper.rsRepository = rsRepository
        // The cast below relies on androidx.startup passing the application context. Callbacks
        // registered there see only activities created from then on.
        SettingsHelperV2.initialiseSettingsHelperV2(settingsHelper)

        (applicationContext as Application).registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks(appPreferences))
    }

    /**
     * @return the list of dependencies: the API configuration too, since building the injected
     * repositories already reads API hosts
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(PreferencesInitializer::class.java, ApiInitializer::class.java)

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var appPreferences: AppPreferences
}
