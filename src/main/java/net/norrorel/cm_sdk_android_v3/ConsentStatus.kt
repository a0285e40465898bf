/*
 * Three-state consent result; toBoolean treats both DENIED and CHOICE_DOESNT_EXIST as false.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
enum class ConsentStatus {
    CHOICE_DOESNT_EXIST,
    GRANTED,
    DENIED;

    internal fun toBoolean(): Boolean {
        return this == GRANTED
    }
}
