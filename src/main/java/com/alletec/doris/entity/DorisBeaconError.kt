package com.alletec.doris.entity

import com.alletec.doris.service.BeaconService

/**
 * name and code come from the reason's code and HTTP status.
 */
class DorisBeaconError(reason: BeaconService.BeaconError) :
  DorisPlayerError(reason.code, reason.statusCode) {
  val error: BeaconService.BeaconError = reason

  override fun toString(): String = "DorisBeaconError(error=$error)"

  /**
   * Equality and hash use only the beacon error, so two instances with the same reason are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DorisBeaconError) return false
    return error == other.error
  }

  override fun hashCode(): Int = error.hashCode()
}
