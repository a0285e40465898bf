/*
 * Reads and writes MenuGroup JSON and supplies the class defaults for type and items when their
 * keys are absent. fromJson records which defaulted keys it saw in a bit mask. When both appear,
 * it calls the ordinary constructor. Otherwise it calls a constructor that it looks up by
 * reflection, which takes the mask and applies the defaults for the bits still set. id is required
 * on both paths.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuGroupJsonAdapter(moshi: Moshi) : JsonAdapter<MenuGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id","type","items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A JSON null for items is accepted and stored as null.
   */
  private val nullableListOfMenuItemAdapter: JsonAdapter<List<MenuItem>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, MenuItem::class.java), emptySet(), "items")

  /**
   * Filled on first use of the defaulting path and then reused; volatile so that reads on other
   * threads see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MenuGroup>? = null
  override fun fromJson(reader: JsonReader): MenuGroup {
    // Each parameter with a default clears its bit once it is read from the JSON
    var localMask = -1
    var id: String? = null
    var types: String? = null
    var items: List<MenuItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          types = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          localMask = localMask and 0xfffffffd.toInt()
        }
        2 -> {
          items = nullableListOfMenuItemAdapter.fromJson(reader)
          localMask = localMask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared: -1 and 0xfffffffd and 0xfffffffb gives 0xfffffff9, so both defaulted
    // values came from the JSON and types is non-null here.
    if (localMask == 0xfffffff9.toInt()) {
      return MenuGroup(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = types!!,
          items = items
      )
    }
    // The lookup lists the three property types, then the mask and the marker; it must change
    // whenever MenuGroup's constructor changes.
    val localConstructor = constructorRef ?: MenuGroup::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
      constructorRef = it
    }
    return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            types,
            items,
            localMask,
            null)
  }

  override fun toJson(writer: JsonWriter, value: MenuGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("items")
    nullableListOfMenuItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  /**
   * 31 is the exact length of the built text: 21 + 9 + 1 characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MenuGroup").append(')')
    }
}
