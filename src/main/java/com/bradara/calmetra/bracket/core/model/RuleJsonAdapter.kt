/*
 * Converts Rule to and from a JSON object whose keys type, rules and qualification_rules fill the
 * properties type, rule and rulesQualification. fromJson collects each value into a local and
 * records in a bit mask which defaultable properties were present, then picks a constructor from
 * that mask. When both were read it calls the plain constructor. Otherwise it calls, through
 * reflection, the constructor that also takes the mask, and caches it in constructorRef. toJson
 * writes all three keys in a fixed order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rule>() {
    private val options = JsonReader.Options.of("type", "rules", "qualification_rules")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "type"
    )
    private val nullableRuleTransferAdapter: JsonAdapter<RuleTransfer?> = moshi.adapter(
        RuleTransfer::class.java, kotlin.collections.emptySet(), "rule"
    )
    private val listOfRuleQualificationAdapter: JsonAdapter<List<RuleQualification>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, RuleQualification::class.java
    ), kotlin.collections.emptySet(), "rulesQualification")

    override fun toString(): String =
        buildString(26) { append("GeneratedJsonAdapter(Rule)") }

    override fun fromJson(reader: JsonReader): Rule {
        var type: String? = null
        var rule: RuleTransfer? = null
        var rulesQualification: List<RuleQualification>? = null
        // A cleared bit marks a parameter with a default value that was read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                1 -> {
                    // Unlike type, a null result is stored without error. Bit 2 is cleared either
                    // way, so an explicit null counts as present and bypasses rule's default.
                    rule = nullableRuleTransferAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    rulesQualification = listOfRuleQualificationAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("rulesQualification", "qualification_rules", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 2 and 4 cleared, meaning both rules and qualification_rules were
        // read. Example: input with only type and rules gives mask -1 and ~2 = -3, so the
        // reflective path runs and rulesQualification gets its default.
        if (mask == -7) {
            @Suppress("UNCHECKED_CAST")
            return Rule(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                rule = rule,
                rulesQualification = rulesQualification as List<RuleQualification>
            )
        } else {
            // After the first lookup stores the constructor, later calls reuse it. Its parameter
            // list must match Rule's parameters in order, plus the Int mask and the marker, or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<Rule> = this.constructorRef ?:
            Rule::class.java.getDeclaredConstructor(
                String::class.java, RuleTransfer::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // type is checked before the reflective call, so a missing type fails with
            // missingProperty on this path too. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                rule, rulesQualification, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Rule?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("rules")
        nullableRuleTransferAdapter.toJson(writer, value_.rule)
        writer.name("qualification_rules")
        listOfRuleQualificationAdapter.toJson(writer, value_.rulesQualification)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Rule>? = null
}
