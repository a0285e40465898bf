/*
 * Groups maintenance settings into one Serializable value so they can be passed or stored as a
 * single object.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance

import java.io.Serializable

/**
 * Every field is required; none has a default value.
 */
data class MaintenanceBundle(
    val mode: String,
    val affectedVersion: String,
    val tryOnWeb: Boolean,
    val tryOnWebUrl: String,
    val showUpdateButton: Boolean,
    val tag: String,
) : Serializable
