package com.bradara.feature.common.datamodels.dropdown

import android.content.Context

/**
 * An entry of a dropdown: its title, and its icon (-1 for none).
 */
interface GenericDropdownOption {
    val iconResId: Int

    fun getTitle(context: Context): String
}
