/*
 * Cast errors always carry code -1, and the companion keeps shared auth and load instances.
 */
package com.alletec.doris.entity

data class DorisCastError(override val name: String) : DorisPlayerError(name, -1) {
  companion object {
    val authError = DorisCastError("CHROMECAST_AUTH_ERROR")
    val loadError = DorisCastError("CHROMECAST_LOAD_ERROR")
  }
}
