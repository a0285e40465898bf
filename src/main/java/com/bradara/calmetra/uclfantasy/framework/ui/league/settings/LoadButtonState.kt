/*
 * Pairs a button's loading and hide flags, both false unless set.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.settings

data class LoadButtonState(
    val loading: Boolean = false,
    val hide: Boolean = false,
)
