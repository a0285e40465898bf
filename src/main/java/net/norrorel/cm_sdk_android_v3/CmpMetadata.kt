/*
 * Holds one consent metadata entry: its name, its type label, and a value encoded by
 * MetadataValueSerializer.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CmpMetadata(
    val name: String,
    val type: String,
    @Serializable(with = MetadataValueSerializer::class)
    val value: MetadataValue
)
