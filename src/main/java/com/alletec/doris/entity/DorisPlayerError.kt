/*
 * Base player error with a name, a numeric code and an optional playback exception; only code in
 * this module can construct it.
 */
package com.alletec.doris.entity

import es.lorretec.media3.common.PlaybackException

open class DorisPlayerError internal constructor(
  open val name: String,
  val code: Int,
  val exception: PlaybackException? = null
) {
  override fun toString(): String {
    return "DorisPlayerError(name='$name', code=$code, exception=$exception)"
  }
}
