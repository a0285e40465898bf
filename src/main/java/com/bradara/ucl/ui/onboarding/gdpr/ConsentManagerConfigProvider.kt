/*
 * Injectable holder exposing the application-scoped Context and the ThemeProvider as public
 * properties, both supplied by Hilt constructor injection.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import android.content.Context
import com.bradara.feature.core.panenka.compose.ThemeProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ConsentManagerConfigProvider @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    val themeProvider: ThemeProvider,
) {
    companion object
}
