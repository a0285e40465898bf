/*
 * Reads and writes an AnswersContentItem as a JSON object whose single key "_json" holds its list
 * of AnswerItem values. The list itself is handed to a Moshi list adapter built once in the
 * constructor.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AnswersContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<AnswersContentItem>() {
 
 private val options: JsonReader.Options = JsonReader.Options.of("_json")
 private val answersAdapter: JsonAdapter<List<AnswerItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, AnswerItem::class.java), emptySet(), "answers")
 
 override fun fromJson(reader : JsonReader) : AnswersContentItem? {
  reader.beginObject()
  var answers : List<AnswerItem>? = null
  
  // Keys other than "_json" get -1 from selectName and are skipped, name and value, so the reader
  // stays on the next key.
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    -1 -> {
     reader.skipName()
     reader.skipValue()
    }
    0 -> {
     answers = answersAdapter.fromJson(reader)
     if (answers == null) {
      throw Util.unexpectedNull("answers", "_json", reader)
     }
    }
   }
  }
  reader.endObject()
  // Reached when "_json" never appeared. An explicit null was already rejected inside the loop, so
  // both cases throw.
  if (answers == null) {
   throw Util.missingProperty("answers", "_json", reader)
  }
  return AnswersContentItem(answers = answers)
 }
 
 override fun toJson(writer : JsonWriter, value_ : AnswersContentItem?) {
  if (value_ == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("_json")
  answersAdapter.toJson(writer, value_.answers)
  writer.endObject()
 }
 
 override fun toString() : String = buildString(40) { append("GeneratedJsonAdapter(AnswersContentItem)") }
 
}
