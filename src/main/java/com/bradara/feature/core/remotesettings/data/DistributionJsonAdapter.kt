/*
 * Turns a Distribution JSON object into the data class and back. fromJson collects each known key
 * into a local and uses a bit mask to record whether inAppReview appeared. After the object
 * closes, it picks either the plain constructor or a reflective default-argument constructor
 * cached in constructorRef. version and preroll must be present and non-null, while the other four
 * may be null or absent.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DistributionJsonAdapter(moshi: Moshi) : JsonAdapter<Distribution>() {

    /**
     * Filled on the first parse that lacks inAppReview and reused afterwards. Volatile makes a
     * reference stored by one thread visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Distribution>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("version", "preroll", "blacklistedLinks",
        "supportedCompetitions", "deeplinkSchema", "inAppReview")

    private val versionAdapter: JsonAdapter<Version> = moshi.adapter(Version::class.java,
        emptySet(), "version")

    private val prerollAdapter: JsonAdapter<Preroll> = moshi.adapter(Preroll::class.java,
        emptySet(), "preroll")

    /**
     * Shared by blacklistedLinks and supportedCompetitions, which have the same nullable list
     * type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "blacklistedLinks")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "deeplinkSchema")

    private val nullableInAppReviewAdapter: JsonAdapter<InAppReview?> = moshi.adapter(InAppReview::class.java,
        emptySet(), "inAppReview")

    override fun toString(): String = "GeneratedJsonAdapter(Distribution)"

    override fun fromJson(reader: JsonReader): Distribution {

        var version: Version? = null
        var preroll: Preroll? = null
        var blacklistedLinks: List<String>? = null
        var supportedCompetitions: List<String>? = null
        var deeplinkSchema: String? = null
        var inAppReview: InAppReview? = null

        reader.beginObject()
        // All bits set means every parameter that has a default still needs it. Bit 5 stands for
        // inAppReview, the sixth parameter.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // version and preroll reject an explicit null at once. A missing key is only
                // detected after endObject.
                0 -> {
                    val resolvedVersion = versionAdapter.fromJson(
                        reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    version = resolvedVersion
                }
                1 -> {
                    val resolvedPreroll = prerollAdapter.fromJson(
                        reader) ?: throw Util.unexpectedNull("preroll", "preroll", reader)
                    preroll = resolvedPreroll
                }
                // Nullable fields accept a JSON null, and a repeated key overwrites the earlier
                // value.
                2 -> {
                    val resolvedBlacklistedLinks = nullableListOfStringAdapter
                        .fromJson(reader)
                    blacklistedLinks = resolvedBlacklistedLinks
                }
                3 -> {
                    val resolvedSupportedCompetitions = nullableListOfStringAdapter
                        .fromJson(reader)
                    supportedCompetitions = resolvedSupportedCompetitions
                }
                4 -> {
                    val resolvedDeeplinkSchema = nullableStringAdapter.fromJson(reader)
                    deeplinkSchema = resolvedDeeplinkSchema
                }
                5 -> {
                    val resolvedInAppReview = nullableInAppReviewAdapter.fromJson(reader)
                    inAppReview = resolvedInAppReview
                    // Clearing bit 5 (0x20) turns -1 into -33. This records that the JSON supplied
                    // inAppReview, even when its value was null.
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Without inAppReview in the JSON, the default-argument constructor supplies its default.
        if (mask == -33) {
            // For input with version, preroll and an explicit inAppReview of null, mask is -33, so
            // this constructor receives null directly.
            val resolvedVersion = version ?: throw Util.missingProperty("version", "version", reader)
            val resolvedPreroll = preroll ?: throw Util.missingProperty("preroll", "preroll", reader)
            return Distribution(resolvedVersion, resolvedPreroll, blacklistedLinks, supportedCompetitions,
                deeplinkSchema, inAppReview)
        } else {
            // The synthetic constructor takes the six fields, the int mask and a marker argument.
            // This parameter list must match Distribution's declared fields exactly, or
            // getDeclaredConstructor throws.
            val present = constructorRef ?: Distribution::class.java.getDeclaredConstructor(Version::class.java, Preroll::class.java,
                List::class.java,
                List::class.java, String::class.java, InAppReview::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            val resolvedVersion = version ?: throw Util.missingProperty("version", "version", reader)
            val resolvedPreroll = preroll ?: throw Util.missingProperty("preroll", "preroll", reader)
            // Passing mask -1 leaves bit 5 set, so the constructor substitutes the declared
            // default null for inAppReview. The trailing null fills the marker slot.
            return present.newInstance(resolvedVersion, resolvedPreroll, blacklistedLinks, supportedCompetitions,
                deeplinkSchema, inAppReview, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Distribution?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each of the six keys is written, and the nullable ones go through their nullable
        // adapters even when the value is null.
        writer.beginObject()
        writer.name("version")

        versionAdapter.toJson(writer, value.version)

        writer.name("preroll")
        prerollAdapter.toJson(writer, value.preroll)

        writer.name("blacklistedLinks")
        nullableListOfStringAdapter.toJson(writer,
            value.blacklistedLinks)
        writer.name("supportedCompetitions")
        nullableListOfStringAdapter.toJson(writer,
            value.supportedCompetitions)
        writer.name("deeplinkSchema")
        nullableStringAdapter.toJson(writer, value.deeplinkSchema)

        writer.name("inAppReview")
        nullableInAppReviewAdapter.toJson(writer, value.inAppReview)

        writer.endObject()
    }
}
