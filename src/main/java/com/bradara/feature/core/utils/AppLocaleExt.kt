package com.bradara.feature.core.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.util.Locale

/**
 * The app's own locale: the first application locale, else the stored language (as BaseActivity
 * reads it).
 */
fun Context.getCurrentAppLocale(): Locale =
    AppCompatDelegate.getApplicationLocales()[0] ?: LanguageHelper.locale
