/*
 * Reads and writes ActionablePrompt as a JSON object with the keys enabled, allowedTheme and
 * content, handing each value to an adapter taken from the supplied Moshi. fromJson collects the
 * fields in any key order and then picks a constructor. When allowedTheme appeared, it calls the
 * ordinary constructor. Otherwise it calls Kotlin's defaults constructor through reflection,
 * caching it in constructorRef, so the class's own default for allowedTheme applies. toJson writes
 * the three keys in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionablePromptJsonAdapter(moshi: Moshi) : JsonAdapter<ActionablePrompt>() {
    /**
     * The position of each name in this list is what selectName returns, so the when branches 0, 1
     * and 2 in fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "allowedTheme", "content")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "allowedTheme")
    private val actionablePromptContentAdapter: JsonAdapter<ActionablePromptContent> = moshi.adapter(ActionablePromptContent::class.java, emptySet(), "content")
    @Volatile
    private var constructorRef: Constructor<ActionablePrompt>? = null

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(").append("ActionablePrompt").append(')') }
    }

    override fun fromJson(reader: JsonReader): ActionablePrompt {
        reader.beginObject()
        var enabled: Boolean? = null
        // This is the bit mask for the defaults constructor: -1 has every bit set, meaning use
        // defaults, and clearing bit 1 (-1 becomes -3) marks allowedTheme as supplied.
        var mask: Int = -1
        var allowedTheme: String? = null
        var content: ActionablePromptContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }
                1 -> {
                    // An explicit JSON null still counts as supplied: mask becomes -3, and null is
                    // passed instead of the default.
                    allowedTheme = nullableStringAdapter.fromJson(reader)
                    mask = -3
                }
                2 -> {
                    content = actionablePromptContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        if (mask == -3) {
            val enabledValue = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
            return ActionablePrompt(enabledValue, allowedTheme, content ?: throw Util.missingProperty("content", "content", reader))
        }
        // This is reached only when allowedTheme was absent; the trailing Int and marker
        // parameters select the defaults constructor, and mask -1 tells it to use allowedTheme's
        // default.
        val declaredConstructor = this.constructorRef ?: ActionablePrompt::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            String::class.java,
            ActionablePromptContent::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // enabled and content are still required: a missing key throws missingProperty here, while
        // an explicit null already threw unexpectedNull during the read loop.
        val enabledValue = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        return declaredConstructor.newInstance(
            enabledValue, allowedTheme, content ?: throw Util.missingProperty("content", "content", reader), Integer.valueOf(mask), null
        )
    }

    override fun toJson(writer: JsonWriter, obj: ActionablePrompt?) {
        val prompt = obj
        // Nullable values must go through nullSafe(), so a bare null here throws instead of
        // writing JSON null.
        if (prompt == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, prompt.enabled)
        writer.name("allowedTheme")
        this.nullableStringAdapter.toJson(writer, prompt.allowedTheme)
        writer.name("content")
        this.actionablePromptContentAdapter.toJson(writer, prompt.content)
        writer.endObject()
    }
}
