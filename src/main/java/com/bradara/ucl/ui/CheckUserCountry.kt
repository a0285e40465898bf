/*
 * Asks the user country repository for the remote country and ignores the returned value.
 */
package com.bradara.ucl.ui

private suspend fun MainActivity.checkUserCountry() {
  userCountryRepository.getRemoteUserCountry()
}
