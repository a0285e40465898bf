package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FlexibleId {
   abstract fun asString(): String

   /**
    * Tag written by FlexibleIdSerializer as the type field.
    */
   @SerialName("string")
   @Serializable
   data class StringId(val value: String) : FlexibleId() {
      // Optional serialized fields; equality and toString only use value
      val stringValue: String = value
      /**
       * Null unless value parses as an Int, e.g. "42" gives 42, "4.2" gives null.
       */
      val intValue: Int? = value.toIntOrNull()

      override fun asString() = stringValue
   }

   @SerialName("int")
   @Serializable
   data class IntId(val value: Int) : FlexibleId() {
      // Optional serialized fields; equality and toString only use value
      val stringValue: String = value.toString()
      val intValue: Int = value

      override fun asString() = stringValue
   }
}
