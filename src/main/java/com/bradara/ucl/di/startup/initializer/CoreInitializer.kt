/*
 * Builds the app-wide UefaCoreConfiguration at startup. Injection through the entry point fills
 * the lateinit collaborators. The selected competition and an NTC competition helper are then
 * looked up. Everything is passed positionally into one configuration object, which is published
 * as UefaCoreConfiguration.currentConfiguration for the rest of the app to read.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.bradara.android.core.App
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.data.AppPreferences
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.di.navigation.OpenersNoOpImpl
import com.bradara.ucl.di.startup.InitializerEntryPoint
import com.bradara.ucl.helper.CompetitionHelper
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.SelriTiaContentProviderRouter
import com.bradara.ucl.helper.ThirdPartyEnvironments
import javax.inject.Inject

class CoreInitializer: Initializer<Unit> {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var linkHelper: LinkHelper

    @Inject
    lateinit var loginManagerProvider: LoginManagerProvider

    @Inject
    lateinit var selriTiaContentProviderRouter: SelriTiaContentProviderRouter

    @Inject
    lateinit var app: App

    override fun create(applicationContext: Context) {
        // Must run first: every lateinit field below is read only after this call fills it.
        InitializerEntryPoint.getEntryPoint(applicationContext).injectCore(this)

        val competitionHelper = CompetitionHelper.getNtcCompetition(null)
        val selectedCompetition = competitionSwitcher.getSelectedCompetition()
        // Arguments are positional, so reordering them changes their meaning; OpenersNoOpImpl and
        // a null are passed in fixed slots.
        val configuration = UefaCoreConfiguration(
            selectedCompetition,
            competitionHelper,
            linkHelper,
            OpenersNoOpImpl,
            selriTiaContentProviderRouter,
            loginManagerProvider,
            null,
            rsRepository,
            ThirdPartyEnvironments(app)
        )
        UefaCoreConfiguration.currentConfiguration = configuration
    }

    /**
     * androidx.startup runs PreferencesInitializer and ApiInitializer before this one, so the
     * preference migrations and the Api.config they set up come before the injection here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(PreferencesInitializer::class.java, ApiInitializer::class.java)

    companion object
}
