package com.bradara.calmetra.weurofantasy.framework.ui.maintenance

import java.io.Serializable

/**
 * Bundle/data class passed to maintenance screen
 */
data class MaintenanceBundle(
    val mode: String,
    val affectedVersion: String,
    val tryOnWeb: Boolean,
    val tryOnWebUrl: String,
    val showUpdateButton: Boolean,
    val tag: String
) : Serializable
