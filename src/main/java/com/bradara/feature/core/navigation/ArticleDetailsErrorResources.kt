/*
 * Holds the values for showing an article error as a Parcelable, so they can travel in a Bundle.
 * Only errorImageResId has no default.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import com.bradara.euro2016.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleDetailsErrorResources(
    val errorImageResId: Int?,
    val errorMessageResId: Int = R.string.core_lib_procedures_no_article,
    val errorMessageString: String? = null,
    val errorOffsetAsDp: Int = 0
) : Parcelable
