/*
 * Joins collections into comma-separated text, and copies maps without null keys or values into
 * insertion-ordered maps.
 */
package com.bradara.feature.core.utils

fun Collection<*>?.joinToCommaString(): String? {
    if (this.isNullOrEmpty()) return null
    val iterator = this.iterator()
    return buildString {
        var first = true
        while (iterator.hasNext()) {
            // Null elements are skipped without leaving an empty slot, so [1, null, 2] gives
            // "1,2". A list of only nulls gives an empty string, not null.
            val element = iterator.next() ?: continue
            if (!first) {
                append(",")
            }
            first = false
            append(element.toString())
        }
    }
}

fun <K, V> Map<K?, V>.filterNullKeys(): LinkedHashMap<K, V> {
    val filteredMap = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (key != null) {
            filteredMap[key] = value
        }
    }
    return filteredMap
}

fun <K, V> Map<K, V?>.filterNullValues(): LinkedHashMap<K, V> {
    val filteredMap = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) {
            filteredMap[key] = value
        }
    }
    return filteredMap
}

fun List<*>.joinListToString(): String {
    // The fallback only runs for an empty list, and it yields an empty string.
    return this.joinToCommaString() ?: this.joinToString(",")
}

fun List<*>?.joinListSafely(): String? {
    // Joins a copy of the list, and a null receiver yields null.
    val snapshot = this?.toList()
    return snapshot.joinToCommaString()
        ?: snapshot?.joinToString(",")
        ?: this?.joinToString(",")
}

/**
 * A LinkedHashMap copy in the receiver's order.
 */
fun <K, V> Map<K, V>.toLinkedHashMap(): LinkedHashMap<K, V> = LinkedHashMap(this)
