/*
 * Turns a JSON object into CardData and back. id and be_played may be absent and then take the
 * defaults that CardData declares, while start_date is required. fromJson tracks in a bit mask
 * which defaulted fields were read. When both were read, it calls the constructor directly;
 * otherwise it uses reflection to call the constructor that takes the mask and applies the
 * defaults itself. That reflective constructor is looked up once and kept in a shared field.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [CardData].
 */
class CardDataJsonAdapter(moshi: Moshi) : JsonAdapter<CardData>() {

    /**
     * Volatile makes a constructor found on one thread visible to others. If two threads race,
     * both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardData>? = null

    private val options = JsonReader.Options.of("id", "be_played", "start_date")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "bePlayed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "startDate")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("CardData").append(')') }

    override fun fromJson(reader: JsonReader): CardData {
      // These starting values matter only on the direct path, where both keys were read and
      // overwrote them. On the reflective path, the constructor uses the declared default for any
      // bit that is still set.
      var id: Int = 0
      var bePlayed: Boolean = false
      var startDate: String? = null
      // Bits still set tell the default-arguments constructor which parameters take their default value.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            // Clears bit 0 to mark id as given: -1 becomes -2.
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            bePlayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bePlayed", "be_played", reader)
            // Clears bit 1 for bePlayed. With both fields read, -1 and not 1 and not 2 gives -4.
            mask0 = mask0 and 2.inv()
          }
          // start_date has no mask bit because it has no default; its presence is checked
          // separately.
          2 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "start_date", reader)
          -1 -> { // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      if (mask0 == -4) {
        // Every parameter with a default was present, so call the constructor directly.
        return CardData(id = id, bePlayed = bePlayed, startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader))
      }
      // The parameters are id, bePlayed, startDate, the mask, and a marker type that sets this
      // constructor apart from the direct one.
      val localConstructor: Constructor<CardData> = this.constructorRef
        ?: CardData::class.java.getDeclaredConstructor(Int::class.java, Boolean::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, if only id was read, mask0 is -2, so bit 1 stays set and bePlayed takes its
      // default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(id, bePlayed, startDate ?: throw Util.missingProperty("startDate", "start_date", reader), mask0, null)
    }

    /**
     * Writes all three keys every time, including id and be_played when they hold their defaults.
     */
    override fun toJson(writer: JsonWriter, value: CardData?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value.id)
      writer.name("be_played")
      booleanAdapter.toJson(writer, value.bePlayed)
      writer.name("start_date")
      stringAdapter.toJson(writer, value.startDate)
      writer.endObject()
    }
}
