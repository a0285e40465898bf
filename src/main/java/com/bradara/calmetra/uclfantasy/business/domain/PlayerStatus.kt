/*
 * Serializable player status record: key, drawable icon resource, optional label and fallback
 * name.
 */
package com.bradara.calmetra.uclfantasy.business.domain

import androidx.annotation.DrawableRes
import java.io.Serializable

data class PlayerStatus(
    val label: String? = null,
    val statusTransKet: String,
    val fallbackStatusName: String,
    val key: String,
    @DrawableRes val icon: Int,
) : Serializable
