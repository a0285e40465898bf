package com.bradara.feature.core.utils

import android.icu.text.MessageFormat

import com.bradara.feature.common.datamodels.general.LanguageHelper

/**
 * Extension leveraging the [MessageFormat] to output this number as a localized ordinal
 */
fun Int.toOrdinalString(): String = MessageFormat(
    "{0,ordinal}",
    LanguageHelper.locale
).format(arrayOf(this))
