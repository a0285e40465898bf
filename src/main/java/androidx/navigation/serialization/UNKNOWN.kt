/*
 * A NavType<String> named unknown that stores nothing, reads null from any Bundle and parses every
 * string to the text null.
 */
package androidx.navigation.serialization

import android.os.Bundle

import androidx.navigation.NavType

class UNKNOWN(isNullableAllowed: Boolean) :
  NavType<String>(isNullableAllowed) {

    /** The unique name for this type. */
    override val name: String
        get() = "unknown"

    // Nothing is stored for this type.
    override fun put(bundle: Bundle, key: String, value: String) {

    }

    override fun parseValue(value: String): String {
        return "null"
    }

    override operator fun get(bundle: Bundle, key: String): String? {
        return null
    }

    companion object {
        /**
         * q is a shared instance that does not allow null values.
         */
        @JvmField
        val q: UNKNOWN = UNKNOWN(false)
    }
}
