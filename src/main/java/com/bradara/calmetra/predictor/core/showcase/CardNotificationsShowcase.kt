/*
 * Renders the notifications card content inside LocalProviders, which receives the given theme
 * config and optional bundle; @RestrictTo marks the composable as restricted API.
 */
package com.bradara.calmetra.predictor.core.showcase

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.LocalProviders
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

@RestrictTo
@Composable
fun CardNotificationsShowcase(
    config: ThemeConfig,
    bundle: Bundle? = null
) {
    LocalProviders(config, bundle, false) { notificationsCardContent() }
}
