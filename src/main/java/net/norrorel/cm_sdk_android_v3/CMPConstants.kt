package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Constants used to call consentmanager SDK.
 */
@Keep
object CMPConstants {
    /**
     * Constants used to call consent manager JavaScript
     */
    class JavaScript
}
