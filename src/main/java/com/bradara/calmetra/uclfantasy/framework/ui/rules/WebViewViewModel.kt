/*
 * Keeps the page URL for WebViewFragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.rules

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once when the model is built; it is null if the arguments had no URL.
     */
    val url: String? = savedStateHandle.get<String>(WebViewFragment.EXTRA_URL)
}
