/*
 * Content state for a page whose url is still loading.
 */
package com.torsano.ui.bottomsheet

data class LoadingState2(val url: String) : ContentState() {
    override fun toString(): String = "Loading(url=$url)"
}
