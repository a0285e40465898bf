package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.adapter

/**
 * Callback invoked to initialize with a data set
 */
interface OnInitializeWithDataSetCallback {

    /**
     * Passes no data set; the implementer must obtain it itself.
     */
    fun onInitialize()
}
