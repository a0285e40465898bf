/*
 * Decodes a list of purpose strings and removes JSON null entries from an array before the wrapped
 * string-list serializer reads it, e.g. ["a", null, "b"] yields ["a", "b"]. The shared instance
 * wraps ListSerializer(String.serializer()).
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonTransformingSerializer

internal class PurposesListSerializer(serializer: KSerializer<List<String>>): JsonTransformingSerializer<List<String>>(serializer) {
    internal companion object {
        @JvmField
        val instance: PurposesListSerializer = PurposesListSerializer(ListSerializer(String.serializer()))
    }

    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Input that is not an array passes through unchanged to the base serializer.
        return if (element is JsonArray) {
            JsonArray(element.filter { it !is JsonNull })
        } else element
    }
}
