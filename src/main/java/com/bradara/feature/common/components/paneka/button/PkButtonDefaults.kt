package com.bradara.feature.common.components.paneka.button

/**
 * Defaults object
 */
internal object PkButtonDefaults
