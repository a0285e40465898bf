/*
 * Parcelable navigation arguments for a language selector on a match, listing each language with
 * its title and selected state.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ADLanguageSelectorParams(
    val matchId: String,
    val languages: ArrayList<ADLanguageModel>,
) : Parcelable {

    @Parcelize
    data class ADLanguageModel(
        val id: String,
        val title: String,
        val isSelected: Boolean,
    ) : Parcelable
}
