/*
 * Reads a JSON object of consent-mode entries into a map from ConsentType to ConsentModeStatus,
 * and works only with the JSON format. Each key is matched to an enum constant by name, and then
 * the value's text picks the status.
 */
package net.norrorel.cm_sdk_android_v3

import kotlin.NotImplementedError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ConsentModeMapSerializer : KSerializer<Map<ConsentType, ConsentModeStatus>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ConsentModeMap")

    override fun deserialize(decoder: Decoder): Map<ConsentType, ConsentModeStatus> {
        // A non-JSON decoder or a non-object element fails the whole decode with
        // SerializationException, unlike problems within a single entry.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("ConsentModeMapSerializer can only be used with JSON")
        val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected JSON object")
        return jsonObject.jsonObject
            .mapNotNull { (key, jsonElement) ->
                // Entries with an unknown type or an unreadable value are skipped
                try {
                    // Matching first ignores case, then strips underscores from both sides, so
                    // "AD_STORAGE", "ad_storage" and "adStorage" all find AD_STORAGE; it compares
                    // enum names, not SerialName values.
                    val generatedConsentType = ConsentType.entries.find { entry: ConsentType -> entry.name.equals(key, ignoreCase = true) || entry.name.replace("_", "").equals(key.replace("_", ""), ignoreCase = true) }

                    generatedConsentType?.let {
                        // Any text other than granted, in any case, counts as DENIED, so "unknown"
                        // or an empty value denies; a non-primitive value throws and the entry is
                        // dropped.
                        val generatedStatus = when (jsonElement.jsonPrimitive.content.lowercase()) {
                            "granted" -> ConsentModeStatus.GRANTED
                            "denied" -> ConsentModeStatus.DENIED
                            else -> ConsentModeStatus.DENIED
                        }
                        // If two keys resolve to the same type, toMap keeps the later one.
                        generatedConsentType to generatedStatus
                    }
                } catch (e: Exception) {
                    null
                }
            }.toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<ConsentType, ConsentModeStatus>) {
        throw NotImplementedError("Serializing ConsentMode map is not implemented")
    }
}
