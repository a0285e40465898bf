package com.bradara.feature.common.datamodels.general

import android.content.Context

/**
 * An entry that a list can be filtered by.
 */
interface FilterProperty {

    val filterId: String?

    /** The kind of filter the entry belongs to. */
    val filter: Int

    fun getFilterDisplayName(context: Context): String
}
