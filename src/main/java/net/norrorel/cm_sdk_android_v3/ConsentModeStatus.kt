/*
 * Two consent-mode states, written in JSON as lowercase "granted" and "denied".
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class ConsentModeStatus {
    @SerialName(value="granted")
    GRANTED,
    @SerialName(value="denied")
    DENIED;

}
