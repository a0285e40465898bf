package com.bradara.ucl.di

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.homefeed.presentation.config.ConsentManagerStateCallback
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerConfigProvider
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerDelegate
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerOnLinkClickCallback
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerStateObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.norrorel.cm_sdk_android_v3.CMPManager
import net.norrorel.cm_sdk_android_v3.ConsentLayerUIConfig
import net.norrorel.cm_sdk_android_v3.UrlConfig

/**
 * A concrete Hilt module, so Dagger may construct it to call its instance provider methods.
 */
@InstallIn(SingletonComponent::class)
@Module
class ConsentManagerModule {

    /**
     * Provides the [CMPManager].
     *
     * Configuration:
     * Uses the current language and the ID, domain and app name from string resources
     * Shows the consent layer at the bottom with full width and 80% of the screen height
     *
     * @param applicationContext Application context
     * @param configProvider [ConsentManagerConfigProvider] holding the config data
     * @param delegate [ConsentManagerDelegate] to notify about status changes
     * @return [CMPManager] set up and ready to use
     */
    @Provides
    @Singleton
    fun provideConsentManager(
        @ApplicationContext applicationContext: Context,
        configProvider: ConsentManagerConfigProvider,
        delegate: ConsentManagerDelegate,
        onLinkClickCallback: ConsentManagerOnLinkClickCallback,
    ): CMPManager {
        // The enum constant's name, for example EN, is what the consent layer receives as its
        // language.
        val language = LanguageHelper.getCurrentLanguage().name
        val context = configProvider.applicationContext
        val urlConfig = UrlConfig(
            context.getString(R.string.consent_manager_id),
            context.getString(R.string.consent_manager_domain),
            language,
            context.getString(R.string.app_name),
        )
        // Height example: on a 2400-pixel-tall screen the layer gets (2400 * 0.8f).toInt() = 1920
        // pixels. Width is the full screen width.
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // The theme colour is read once, when this method runs. A later theme change does not reach
        // a manager already built.
        val backgroundColor: Color = configProvider.themeProvider.theme.colors.elevation.background
        val position = ConsentLayerUIConfig.Position.custom(
            displayMetrics.widthPixels,
            (displayMetrics.heightPixels * 0.8f).toInt(),
            Gravity.BOTTOM,
        )
        // Only the backdrop uses the theme colour at 80% opacity. The container keeps the colour's
        // own alpha.
        val backgroundStyle = ConsentLayerUIConfig.BackgroundStyle.Solid(backgroundColor.copy(alpha = 0.8f).toArgb())
        val uiConfig = ConsentLayerUIConfig(
            position = position,
            backgroundStyle = backgroundStyle,
            cornerRadius = 40.0f,
            respectsSafeArea = false,
            allowsOrientationChanges = false,
            statusBarColor = 0,
            navigationBarColor = 0,
            containerBackgroundColor = backgroundColor.toArgb(),
            dialogThemeResId = R.style.ConsentManagementDialogTheme,
            isCancelable = true,
        )
        // The delegate is handed to getInstance for status changes. Link clicks are wired
        // separately, on the instance that comes back.
        val manager = CMPManager.getInstance(applicationContext, urlConfig, uiConfig, delegate)
        manager.setOnClickLinkCallback(onLinkClickCallback)
        return manager
    }

    /**
     * The observer is handed on unchanged as the callback, so both names refer to the same object.
     */
    @Provides
    fun provideConsentManagerStateCallback(
        consentManagerStateObserver: ConsentManagerStateObserver
    ): ConsentManagerStateCallback = consentManagerStateObserver
}
