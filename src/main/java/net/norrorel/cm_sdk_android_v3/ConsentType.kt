/*
 * Lists the four consent-mode categories; kotlinx.serialization uses the snake_case SerialName
 * values, while ConsentModeMapSerializer matches against the constant names.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class ConsentType{
    @SerialName(value="analytics_storage")
    ANALYTICS_STORAGE,
    @SerialName(value="ad_storage")
    AD_STORAGE,
    @SerialName(value="ad_user_data")
    AD_USER_DATA,
    @SerialName(value="ad_personalization")
    AD_PERSONALIZATION
}
