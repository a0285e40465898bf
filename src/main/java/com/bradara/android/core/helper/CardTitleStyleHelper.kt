/*
 * Makes a SpannableString from the title, giving every character a black background only when the
 * competition id is "14".
 */
package com.bradara.android.core.helper

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import com.bradara.feature.common.datamodels.competition.Competition

object CardTitleStyleHelper {


    fun buildStyledTitle(competition: Competition?, title: String?): SpannableString {
        // A null title becomes an empty string, and a null title or null competition returns it
        // with no span.
        val spannableString = SpannableString(title ?: "")

        if (title != null && competition != null) {
            if ("14" == competition.competitionId) {

                val colorSpan = BackgroundColorSpan(Color.BLACK)
                spannableString.setSpan(colorSpan, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }
}
