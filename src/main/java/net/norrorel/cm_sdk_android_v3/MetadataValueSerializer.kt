/*
 * Rewrites any raw JSON value into the {type, value} object that the sealed MetadataValue
 * serializer expects, so plain strings, numbers, booleans and nulls can all be decoded as
 * metadata. Only decoding is transformed here. Encoding uses the default identity step of
 * JsonTransformingSerializer.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.booleanOrNull

internal class MetadataValueSerializer : JsonTransformingSerializer<MetadataValue>(MetadataValue.serializer()) {
    internal companion object {
        @JvmField
        val instance: MetadataValueSerializer = MetadataValueSerializer()
    }

    override fun transformDeserialize(element: JsonElement): JsonElement {
        return try {
            // Strings stay "string". Booleans become "int" 1 or 0. Other numeric primitives become
            // "int" truncated by toInt(), e.g. 3.9 gives 3 and 1e10 clamps to 2147483647. JsonNull
            // gets type "string", since its content "null" is neither boolean nor numeric, and its
            // value becomes "".
            return JsonObject(mapOf(
                "type" to JsonPrimitive(if (element is JsonPrimitive && element.isString) "string" else if (element is JsonPrimitive && element.booleanOrNull != null) "int" else if (element is JsonPrimitive && element.content.toDoubleOrNull() != null) "int" else "string"),
                "value" to if (element is JsonPrimitive && !element.isString && element.booleanOrNull != null)
                    JsonPrimitive(if (element.booleanOrNull == true) 1 else 0)
                else if (element is JsonPrimitive && !element.isString && element.content.toDoubleOrNull() != null)
                    JsonPrimitive(element.content.toDouble().toInt())
                else if (element is JsonNull)
                    JsonPrimitive("")
                else
                    element))
        } catch (e: Exception) {
            // Any exception while building the object yields an empty StringValue.
            JsonObject(mapOf("type" to JsonPrimitive("string"), "value" to JsonPrimitive("")))
        }
    }
}
