/*
 * Returns the analytics initializer's isInitialized value, read inside a coroutine scope.
 */
package com.bradara.ucl.ui

import kotlinx.coroutines.coroutineScope

private suspend fun checkGtmInitialisation() = coroutineScope {
  analyticsInitializer.isInitialized
}
