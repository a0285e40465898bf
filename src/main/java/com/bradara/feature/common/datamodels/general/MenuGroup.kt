/*
 * Holds a menu group's id, optional per-language title and show flag; titleForLang returns the
 * looked-up title or "".
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuGroup(
    val id: String,
    val title: Map<Language, String>? = null,
    val show: Boolean? = false
) {

    fun titleForLang(): String = LanguageHelper.getLocalized(title) ?: ""
}
