/*
 * Two sessions are equal only when exid, env and realm all match, where null matches only null.
 */
package com.alletec.doris.chromecast.auth

data class CastLoadSession(
    val env: String? = null,
    val exid: String? = null,
    val realm: String? = null
) {
    /**
     * All three fields are compared, so every default-null session equals any other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastLoadSession) return false
        if (exid != other.exid) return false
        if (env != other.env) return false
        if (realm != other.realm) return false
        return true
    }
}
