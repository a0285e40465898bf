package com.bradara.ucl.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Debug helper of the main activity: follows the GoogleTagManager log to see the container load.
 */
class GtmTestViewModel : ViewModel() {

    /**
     * Reads the log on the IO dispatcher; the read blocks until the log stream ends.
     */
    fun testGTMInitialisation() {
        viewModelScope.launch(Dispatchers.IO) {
            GtmTestViewModelTestGTMInitialisation1().invoke(this)
        }
    }
}
