package com.bradara.calmetra.bracket.core.model

import androidx.room.TypeConverter
import org.json.JSONArray

/**
 * Stores a rule's qualification selections, a list of lists of slot team ids, as JSON text:
 * [[1,2],[3]].
 */
class SelectionsTypeConverter {
    @TypeConverter
    fun getIntList(selections: String): List<List<Int>> {
        val outer = JSONArray(selections)
        return List(outer.length()) { i ->
            val inner = outer.getJSONArray(i)
            List(inner.length()) { j -> inner.getInt(j) }
        }
    }

    @TypeConverter
    fun saveIntList(selections: List<List<Int>>): String =
        JSONArray(selections.map { JSONArray(it) }).toString()
}
