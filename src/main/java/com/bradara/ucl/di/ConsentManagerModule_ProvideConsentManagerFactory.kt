/*
 * Builds the consent manager SDK instance from two configs: a URL config from string resources
 * plus the current language, and a UI config for a bottom-anchored layer tinted from the current
 * theme. The companion's static provideConsentManager does all the work and reads the theme and
 * context through ConsentManagerConfigProvider. The delegate is passed when the instance is
 * obtained. The link-click callback is attached afterwards, on whatever CMPManager.getInstance
 * returns.
 */
package com.bradara.ucl.di

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerConfigProvider
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerDelegate
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerOnLinkClickCallback

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import net.norrorel.cm_sdk_android_v3.CMPManager
import net.norrorel.cm_sdk_android_v3.ConsentLayerUIConfig
import net.norrorel.cm_sdk_android_v3.UrlConfig

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class ConsentManagerModule_ProvideConsentManagerFactory : Factory<CMPManager> {
  override fun `get`(): CMPManager {
    throw NullPointerException()
  }

  public companion object {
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
    @JvmStatic
    public fun provideConsentManager(
      applicationContext: Context,
      configProvider: ConsentManagerConfigProvider,
      delegate: ConsentManagerDelegate,
      onLinkClickCallback: ConsentManagerOnLinkClickCallback,
    ): CMPManager {
      val language = LanguageHelper.getCurrentLanguage().name
      // String resources and display metrics come from the config provider's context; the
      // applicationContext parameter is used only for CMPManager.getInstance.
      val context = configProvider.context
      val urlConfig = UrlConfig(
          context.getString(R.string.consent_manager_id),
          context.getString(R.string.consent_manager_domain),
          language,
          context.getString(R.string.app_name),
      )
      val displayMetrics: DisplayMetrics = configProvider.context.resources.displayMetrics
      // The current theme's primary background colour feeds both the translucent backdrop and the
      // container, which keeps the colour's own alpha.
      val backgroundColor: Color = configProvider.themeProvider.currentTheme().colors.background.primary
      // Height is 80% of the screen, truncated toward zero: on a 2400-pixel-high screen, 2400 ×
      // 0.8 = 1920 pixels. Width is the full screen width.
      val position = ConsentLayerUIConfig.Position(
          3,
          displayMetrics.widthPixels,
          (displayMetrics.heightPixels * 0.8f).toInt(),
          Gravity.BOTTOM,
      )
      // copy(alpha = 0.8f) replaces the alpha rather than scaling it, so the backdrop is 80%
      // opaque whatever alpha the theme colour had.
      val backgroundStyle = ConsentLayerUIConfig.BackgroundStyle.Solid(backgroundColor.copy(alpha = 0.8f).toArgb())
      // A corner radius of 40 and two false flags are passed by position. Status and navigation
      // bar colours of 0 are fully transparent in ARGB.
      val uiConfig = ConsentLayerUIConfig(
          position,
          backgroundStyle,
          40.0f,
          false,
          false,
          statusBarColor = 0,
          navigationBarColor = 0,
          backgroundColor = backgroundColor.toArgb(),
          dialogTheme = R.style.ConsentManagementDialogTheme,
          isCancelable = true,
      )
      val manager = CMPManager.getInstance(applicationContext, urlConfig, uiConfig, delegate)
      // The link callback is registered only after getInstance returns, unlike the delegate, which
      // is supplied when the instance is obtained.
      manager.setOnClickLinkCallback(onLinkClickCallback)
      return manager
    }
  }
}
