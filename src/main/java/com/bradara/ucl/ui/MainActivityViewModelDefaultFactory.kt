/*
 * Invoking this supplier always throws NullPointerException rather than returning a factory.
 */
package com.bradara.ucl.ui

import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelDefaultFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        throw NullPointerException()
    }
}
