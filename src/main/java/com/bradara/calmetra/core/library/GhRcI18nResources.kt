/*
 * Text lookups first look for a remote-config string named "language.entryName", with an optional
 * plural suffix. They fall back to the bundled resources when none is found.
 */
package com.bradara.calmetra.core.library

import android.content.Context
import android.content.res.Resources
import android.icu.text.PluralRules
import androidx.annotation.AnyRes
import androidx.annotation.PluralsRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import java.util.Locale

class GhRcI18nResources(
    context: Context, res: Resources, @RawRes fileId:Int, key: String
) :
    Resources(res.assets, res.displayMetrics, res.configuration) {

    /**
     * The plural rules are fixed at construction from the default locale.
     */
    private val pluralRules = PluralRules.forLocale(Locale.getDefault())
    private val rc = GhRemoteConfig(context, fileId, key)
    
    private fun getRcText(@AnyRes id: Int, plural : String? = null): String? {
        // Language "de", entry "goals" and plural "one" give the key "de.goals_one".
        return rc.getString("${GhLocale.language}.${getResourceEntryName(id)}${if (plural == null) "" else "_$plural"}")
    }

    /**
     * The lookup tries the quantity's plural category, then "other", then the bare key, and
     * finally the bundled plural.
     */
    override fun getQuantityText(@PluralsRes id: Int, quantity: Int): CharSequence {
        return getRcText(id, pluralRules.select(quantity.toDouble()))
            ?: getRcText(id, "other")
            ?: getRcText(id)
            ?: super.getQuantityText(id, quantity)
    }

    override fun getText(@StringRes id: Int): CharSequence {
        return getRcText(id) ?: super.getText(id)
    }
}
