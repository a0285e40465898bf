package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Represents a purpose.
 * 
 * @property id The identifier of the purpose as a FlexibleId
 * @property name The human-readable name of the purpose
 */
@Serializable
@Keep
data class Purpose(
    @Serializable(with = FlexibleIdSerializer::class)
    val id: FlexibleId,
    val name: String
)
