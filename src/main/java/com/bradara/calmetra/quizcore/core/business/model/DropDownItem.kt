/*
 * Parcelable wrapper around a single text string, with the Parcelable code generated by Parcelize.
 */
package com.bradara.calmetra.quizcore.core.business.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DropDownItem(
    val text: String
) : Parcelable
