package com.bradara.ucl.ui.onboarding.gdpr

import android.content.Context
import com.bradara.feature.core.panenka.compose.ThemeProvider

class ConsentManagerConfigProvider(
    val applicationContext: Context,
    val themeProvider: ThemeProvider,
) {
    /**
     * The empty companion object gives companion extension functions a receiver to attach to.
     */
    companion object
}
