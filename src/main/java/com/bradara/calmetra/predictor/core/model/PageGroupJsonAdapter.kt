/*
 * Converts PageGroup to and from JSON. The "type" key may be absent, in which case the
 * constructor's default is used, and "items" is assigned as a property after construction.
 * fromJson records in a bit mask whether type was read. If it was, fromJson calls the constructor
 * directly; otherwise it calls Kotlin's synthetic defaults constructor through reflection and
 * caches that Constructor in a volatile field. content is the only nullable property. id,
 * block_name, identifier and order are required, and items keeps the object's own value when the
 * key is absent.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PageGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "block_name", "content",
      "identifier", "order", "type", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "blockName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * The parameterized List type lets Moshi resolve an element-aware adapter for List<PageItem>.
   */
  private val listOfPageItemAdapter: JsonAdapter<List<PageItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PageItem::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<PageGroup>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PageGroup").append(')') }

  public override fun fromJson(reader: JsonReader): PageGroup {
    var id: Int? = null
    var blockName: String? = null
    var content: String? = null
    var identifier: String? = null
    var order: Int? = null
    var type: String? = null
    var items: List<PageItem>? = null
    // A set bit i tells the defaults constructor to use the default for parameter i. type is
    // parameter 5, so its bit is 0x20 (1 shl 5). Starting from -1, with all bits set, and clearing
    // bit 5 when type is read gives 0x20.inv() = -33, the value tested below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          blockName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockName", "block_name",
              reader)
        }
        2 -> {
          // A JSON null and an absent key both leave content null, and that null reaches the
          // constructor either way.
          content = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier",
              reader)
        }
        4 -> {
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
        }
        5 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // type is the only key tracked in the mask. A repeated type key clears the same bit
          // again, with no further effect.
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // A JSON null for items fails here, unlike an absent key, which falls back to the
          // object's existing value.
          items = listOfPageItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        }
      }
    }
    reader.endObject()
    val result: PageGroup
    // All defaulted parameters were read: call the primary constructor directly,
    // otherwise go through the synthetic defaults constructor with the bit mask.
    if (mask0 == 0x20.inv()) {
      // This branch is reached only after a non-null type has been stored, so the "type as String"
      // cast below cannot fail.
      result = PageGroup(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          blockName = blockName ?: throw Util.missingProperty("blockName", "block_name", reader),
          content = content,
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          order = order ?: throw Util.missingProperty("order", "order", reader),
          type = type as String,
      )
    } else {
      // The parameter types list the six constructor parameters, followed by the Int mask and the
      // marker type that the defaults constructor takes.
      val localConstructorRef: Constructor<PageGroup> = this.constructorRef
          ?: PageGroup::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For {"id":1,"block_name":"b","identifier":"i","order":2}, mask0 stays -1 and type is
      // passed as null, so the defaults constructor substitutes PageGroup's default for type. The
      // trailing null fills the marker parameter.
      result = localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          blockName ?: throw Util.missingProperty("blockName", "block_name", reader),
          content,
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          order ?: throw Util.missingProperty("order", "order", reader),
          type,
          mask0,
          null,
      )
    }
    // items is not a constructor parameter, so it is assigned here. When the key was absent, the
    // value the new object already holds is kept.
    result.items = items ?: result.items
    return result
  }

  public override fun toJson(writer: JsonWriter, value: PageGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("block_name")
    stringAdapter.toJson(writer, value.blockName)
    writer.name("content")
    // With Moshi's default writer settings, a null content drops the "content" name as well,
    // unless serializeNulls is enabled on the writer.
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("items")
    listOfPageItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
