/*
 * Static checks that treat null as invalid and combine into filters for lists, maps and enum maps.
 * The scalar checks build on nonNull, and the builders call isValid, which calls
 * Validatable.isValid only after a null check. Each builder fills a new list or HashMap and leaves
 * its input unchanged; null input gives an empty result.
 */
package com.bradara.feature.common.datamodels.general

import java.util.EnumSet

/*
 * Purpose of this util class is to provide simple APIs for Kotlin to check the validation
 * of its internal data structures.
 */
object Validator {

    /***
     * Null-safe validator with null object check,
     * used here as the very basic methods.
     **/
    @JvmStatic
    fun nonNull(obj: Any?) = obj != null

    @JvmStatic
    fun isNull(obj: Any?) = obj == null

    @JvmStatic
    fun nonEmpty(map: Map<*, *>?) = nonNull(map) && map!!.isNotEmpty()

    @JvmStatic
    fun nonEmpty(collection: Collection<*>?) = nonNull(collection) && collection!!.isNotEmpty()

    @JvmStatic
    fun greaterThanZero(i: Int?) = nonNull(i) && i!! > 0

    /**
     * NaN is ruled out explicitly before the comparison with zero.
     */
    @JvmStatic
    fun greaterThanZero(f: Float?) = nonNull(f) && !f!!.isNaN() && f > 0

    @JvmStatic
    fun nonZero(i: Int?) = nonNull(i) && i!! != 0

    /**
     * NaN is excluded before comparing, so only a real number other than zero passes.
     */
    @JvmStatic
    fun nonZero(f: Float?) = nonNull(f) && !f!!.isNaN() && f.compareTo(0.0f) != 0

    @JvmStatic
    fun isEmpty(s: String?) = s?.isEmpty() ?: true

    @JvmStatic
    fun nonEmpty(s: String?) = !isEmpty(s)

    /**
     * An empty argument list returns false, where all would return true; nonEmpty("a", "") is
     * false because one string is empty.
     */
    @JvmStatic
    fun nonEmpty(vararg strings: String): Boolean = if (strings.isEmpty()) false else strings.all { !isEmpty(it) }

    @JvmStatic
    fun <T : Validatable> buildValidList(list: List<T>?): List<T> = mutableListOf<T>().apply {
        list?.forEach {
            if (isValid(it)) {
                add(it)
            }
        }
    }

    @JvmStatic
    fun isValid(obj: Validatable?) = nonNull(obj) && obj!!.isValid()

    @JvmStatic
    fun <O : Validatable> validOrNull(obj: O?): O? {
        return if (isValid(obj)) {
            obj
        } else {
            null
        }
    }

    /**
     * Keeps only entries whose key matches an enum constant's name exactly, case included; with
     * constants EN and DE, {"EN":"x","fr":"y"} gives {EN:"x"}.
     */
    fun <T : Enum<T>> buildValidEnumMap(map: Map<String, String>?, keyType: Class<T>): Map<T, String> {
        val validMap = HashMap<T, String>()
        val allEnumInstances = EnumSet.allOf(keyType)
        if (allEnumInstances != null && map != null) {
            allEnumInstances.forEach {
                val key = it.name
                if (map.containsKey(key) && !validMap.containsKey(it)) {
                    validMap[it] = map.getValue(key)
                }
            }
        }
        return validMap
    }

    fun <K, V : Validatable> buildValidMap(map: Map<K, V>?): MutableMap<K, V> {
        val validMap = HashMap<K, V>()
        if (map != null) {
            map.forEach { entry ->
                if (isValid(entry.value)) {
                    validMap[entry.key] = entry.value
                }
            }
        }
        return validMap
    }
}
