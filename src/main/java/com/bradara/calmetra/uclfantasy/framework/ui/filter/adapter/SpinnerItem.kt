/*
 * Holds one dropdown option: its id, shown label, optional payload, default-selection flag and
 * mutable enabled flag.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter

import java.io.Serializable

data class SpinnerItem<T>(
    val id: String,
    val label: String,
    val data: T? = null,
    val isDefaultSelected: Boolean = false,
    var isEnabled: Boolean = true
) : Serializable
