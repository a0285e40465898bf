/*
 * Rewrites a bare JSON string or integer ID into the tagged object that FlexibleId's sealed
 * serializer decodes, giving StringId or IntId; encoding is left unchanged.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

object FlexibleIdSerializer : JsonTransformingSerializer<FlexibleId>(FlexibleId.serializer()) {
   // Wraps a bare string or int primitive into a typed object for the polymorphic serializer
   override fun transformDeserialize(element: JsonElement): JsonElement {
      val type = when {
         // String is tested first, so a quoted "42" becomes StringId, not IntId.
         element is JsonPrimitive && element.jsonPrimitive.isString -> "string"
         // Decimals, booleans, null and numbers outside Int range fail here.
         element is JsonPrimitive && element.jsonPrimitive.intOrNull != null -> "int"
         else -> throw SerializationException("Invalid ID format")
      }

      // The tags must equal the @SerialName values, under the default "type" discriminator.
      return JsonObject(mapOf("type" to JsonPrimitive(type), "value" to element))
   }
}
