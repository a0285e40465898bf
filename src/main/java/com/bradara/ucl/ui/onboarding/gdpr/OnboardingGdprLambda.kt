/*
 * Packs three small functions into one Function1 whose index picks the body and how first, second
 * and the argument are cast, so a mismatched type throws ClassCastException. Index 0 stores an
 * AppsFlyer ID in an AttributionConfig, 1 attaches a lifecycle observer for a DisposableEffect,
 * and any other index sets a spoken title on a semantics receiver.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.k
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.AppsFlyerLib
import com.bradara.idp.config.AppsFlyerConfig
import com.bradara.idp.config.AttributionConfig

// Several small lambdas in one class; [index] picks the body and the meaning of the captured values.
class OnboardingGdprLambda(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
  override operator fun invoke(p0: Any?): Any? {
    when (index) {
      0 -> {
        val afLib = first as AppsFlyerLib
        val consentManagerDelegate = second as ConsentManagerDelegate
        val config = p0 as AttributionConfig
        config.appsFlyerConfig = AppsFlyerConfig(afLib.getAppsFlyerUID(consentManagerDelegate.application.getBaseContext()), true)
        return Unit
      }
      1 -> {
        val lifecycleOwner = first as LifecycleOwner
        val viewModel = second as OnboardingGdprViewModel
        val scope = p0 as DisposableEffectScope
        val observer = k(viewModel, 9)
        lifecycleOwner.getLifecycle().addObserver(observer)
        // The returned handle removes the same observer instance, so the registration ends when
        // the effect leaves composition or restarts.
        return scope.onDispose {
          lifecycleOwner.getLifecycle().removeObserver(observer)
        }
      }
      else -> {
        val title = first as String?
        val accessibilityRoleTitle = second as String?
        val receiver = p0 as SemanticsPropertyReceiver
        // Nullable strings concatenate as literal text, so a null title yields "null. " followed
        // by the role.
        receiver.contentDescription = title + ". " + accessibilityRoleTitle
        return Unit
      }
    }
  }
}
