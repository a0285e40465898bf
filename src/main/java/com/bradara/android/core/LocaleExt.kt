package com.bradara.android.core

import android.content.Context
import java.util.Locale

/**
 * Makes this context's resources (and the default locale) use the given locale, so that strings
 * read from it afterwards come in that language.
 */
@Suppress("DEPRECATION")
fun Context.setLocale(locale: Locale) {
    Locale.setDefault(locale)
    val configuration = resources.configuration
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
