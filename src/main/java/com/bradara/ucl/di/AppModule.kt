package com.bradara.ucl.di

import com.bradara.ucl.BuildConfig
import android.content.SharedPreferences
import android.os.Build
import com.bradara.android.core.App
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.data.DefaultEnvPreferences
import com.bradara.feature.browser.InAppBrowserConfig
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.core.network.interceptors.UserAgentHeaderRequestInterceptor
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.network.misc.RsEnvironment
import com.bradara.ucl.helper.CompetitionHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * App-wide values: the environment the API clients point at, the distribution code, the
 * user-agent header and the core configuration.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Keys under which App.setEnv and the RS selector store their overrides (DefaultEnvPreferences).
     */
    private const val PREF_ENV_OVERRIDE = "ENV_OVERRIDE_APP"
    private const val PREF_RS_ENV_OVERRIDE = "RS_ENV_OVERRIDE_APP"

    @Provides
    fun provideApp(preferences: SharedPreferences): App = App(DefaultEnvPreferences(preferences))

    /**
     * The environment of the build: PROD whatever the variant.
     */
    @Provides
    @Named("buildEnv")
    fun provideBuildEnv(): Environment = Environment.PROD

    /**
     * The environment the debug settings chose (App.setEnv), else the build's.
     */
    @Provides
    fun provideENV(
        preferences: SharedPreferences,
        @Named("buildEnv") buildEnv: Environment
    ): Environment = preferences.getString(PREF_ENV_OVERRIDE, null)
        ?.let { name -> Environment.entries.firstOrNull { it.name == name } }
        ?: buildEnv

    @Provides
    fun provideRsENV(preferences: SharedPreferences): RsEnvironment =
        preferences.getString(PREF_RS_ENV_OVERRIDE, null)
            ?.let { name -> RsEnvironment.entries.firstOrNull { it.name == name } }
            ?: RsEnvironment.PROD

    @Provides
    fun provideCompetitionFallbacks(): ICompetitionFallbacks = object : ICompetitionFallbacks {
        override fun getFallbackCompetition(clientContext: String?): Competition =
            CompetitionHelper.getNtcCompetition(clientContext)

        override fun getDefaultCompetitionCode(): String = provideDistributionCode()
    }

    @Provides
    @Named("distributionCode")
    fun provideDistributionCode(): String = "NTC"

    @Provides
    @UserAgentHeaderRequestInterceptor.UserAgentHeaderString
    fun provideHeaderString(): String =
        "NTC_ANDROID/16.2.0 (com.example.app; build:1643669275; Android " + Build.VERSION.RELEASE + ")"

    @Provides
    fun provideUefaCoreConfiguration(): IUefaCoreConfiguration = UefaCoreConfiguration.getInstance()

    /**
     * The app's own link hosts: their links are handed on, not loaded in the in-app browser.
     */
    @Provides
    fun providesDynamicLinks(): InAppBrowserConfig = object : InAppBrowserConfig {
        override val dynamicLinkDomains: List<String> = BuildConfig.deepLinkHosts.toList()
    }
}
