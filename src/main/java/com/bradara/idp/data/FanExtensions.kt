package com.bradara.idp.data

/* Ignore zero and convert id to string */
fun List<Int>?.filterNonZeroAsStrings(): List<String>? =
    this?.filter { it != 0 }?.map { it.toString() }

/**
 * Returns a copy of this list if it is not null, not empty, and different from [fan].
 * Otherwise returns null when this list is null, or an empty list.
 */
fun <T> List<T>?.copyIfNonEmptyAndDifferent(fan: List<T>?): List<T>? =
    this?.toList()?.takeIf { !it.isNullOrEmpty() && it != fan } ?: if (this == null) null else emptyList()

/**
 * Returns this string if it is not null, not empty, and different from [fan].
 * Otherwise returns null when this string is null, or an empty string.
 */
fun String?.nonEmptyIfDifferent(fan: String?) =
    takeIf { !it.isNullOrEmpty() && it != fan } ?: if (this == null) null else ""
