package com.bradara.feature.common.components.paneka.badge

/**
 * Defaults object
 */
internal object PkBadgeDefaults
