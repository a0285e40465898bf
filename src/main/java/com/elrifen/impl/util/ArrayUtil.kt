/*
 * Helpers that treat any List as an array and any Map's keys as property names.
 */
package com.elrifen.impl.util

object ArrayUtil {
    fun ensureArray(o: Any?): Collection<Any?> {
        // Null or non-list input becomes a one-element list.
        return if (isArray(o)) o as List<Any?> else listOf(o)
    }

    fun getPropertiesFromObject(o: Any?): Collection<String> {
        return if (o is Map<*, *>) o.keys.map { it.toString() } else emptyList()
    }

    fun isArray(o: Any?): Boolean {
        return o is List<*>
    }
}
