/*
 * Converts TieBreakerRule to and from a JSON object with the keys ruleId, ruleName and enabled.
 * fromJson records in a bit mask which of the defaulted keys appeared. When both appear, it calls
 * the data class constructor directly. Otherwise it reflectively calls the Kotlin synthetic
 * defaults constructor, so the class's own defaults fill in the missing fields. That constructor
 * is looked up once and then kept in constructorRef.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TieBreakerRuleJsonAdapter(moshi: Moshi) : JsonAdapter<TieBreakerRule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ruleId", "ruleName", "enabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "ruleId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ruleName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
    /**
     * Caches the synthetic constructor. It is volatile so that a value stored by one thread is
     * seen by others. Concurrent first calls may each perform the lookup before one result is
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<TieBreakerRule>? = null

    override fun fromJson(reader: JsonReader): TieBreakerRule {
        var ruleId: Int? = null
        var ruleName: String? = null
        var enabled: Boolean? = false
        // Starts with every bit set. Reading ruleName clears bit 1 and reading enabled clears bit
        // 2, so the bits left set mark the parameters whose defaults should apply.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ruleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleId", "ruleId", reader)
                }
                1 -> {
                    // ruleName accepts a JSON null. By contrast, ruleId and enabled throw on an
                    // explicit null.
                    ruleName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if both defaulted keys appear, -1 loses bits 1 and 2 and equals 0xFFFFFFF9. If
        // only ruleId appears, the mask stays -1 and the reflective path applies the defaults null
        // and false.
        if (mask == 0xFFFFFFF9.toInt()) {
            // All parameters with defaults are set, construct the object directly
            return TieBreakerRule(
                ruleId = ruleId ?: throw Util.missingProperty("ruleId", "ruleId", reader),
                ruleName = ruleName,
                enabled = enabled!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = TieBreakerRule::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the constructor-marker parameter. ruleId has no default, so
            // it still throws if absent.
            val result = constructorRef.newInstance(
                ruleId ?: throw Util.missingProperty("ruleId", "ruleId", reader),
                ruleName,
                enabled,
                mask,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: TieBreakerRule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ruleId")
        intAdapter.toJson(writer, value.ruleId)
        writer.name("ruleName")
        nullableStringAdapter.toJson(writer, value.ruleName)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TieBreakerRule)"
}
