/*
 * Dispose handler for a Compose DisposableEffect. It resets the context's locale to
 * LanguageHelper's current language, lowercased, once the effect leaves composition.
 */
package com.bradara.ucl.ui.uefatv

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.bradara.android.core.setLocale
import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.util.Locale

class LocaleRestoreEffect(private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        val mainAppLocale = Locale(LanguageHelper.currentLanguage.toLowercaseString())
        context.setLocale(mainAppLocale)
    }
}
