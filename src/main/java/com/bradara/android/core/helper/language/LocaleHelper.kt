package com.bradara.android.core.helper.language

import android.content.Context
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.idp.auth.IdpAuth
import com.bradara.idp.elrifen.ElrifenService
import java.util.Locale

object LocaleHelper {

    /**
     * Preferences, IdpAuth and Elrifen are updated only for a non-null locale. The application
     * locale list is set on every call.
     */
    @JvmStatic
    fun setAppLocale(context: Context, locale: Locale?) {
        locale?.let {
            LocalePreferences.setLocale(it)
            IdpAuth.setLocale(it.language)
            ElrifenService.setLocale(it.language)
        }
        AppCompatDelegate.setApplicationLocales(
            if (locale == null) LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.wrap(LocaleList(locale))
        )
    }
}
