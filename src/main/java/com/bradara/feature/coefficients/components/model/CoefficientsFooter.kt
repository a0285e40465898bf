/*
 * Footer texts: the title defaults to a fixed string resource, while the disclaimer may be null.
 */
package com.bradara.feature.coefficients.components.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R

data class CoefficientsFooter(
    @StringRes val title: Int = R.string.coefficients_footer_title,
    @StringRes val about: Int,
    val disclaimerText: String?
)
