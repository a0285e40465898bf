/*
 * Converts Login objects to and from JSON objects keyed id_token, access_token and grant_type,
 * with one String adapter for all three. fromJson drops unknown keys, fails on a JSON null and
 * requires both tokens. When grant_type is missing, it calls a reflected constructor that takes a
 * bit mask so Login's "ping" default applies. toJson writes all three keys in a fixed order,
 * including the grant type that was defaulted, and rejects a null Login.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Login>() {
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Login").append(')')
    }

    /**
     * selectName returns the position in this list: 0 id_token, 1 access_token, 2 grant_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id_token", "access_token", "grant_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "idToken")

    /**
     * Caches the mask-taking constructor after the first message that lacks grant_type; volatile
     * so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<Login>? = null

    public override fun fromJson(reader: JsonReader): Login {
        var idToken: String? = null
        var accessToken: String? = null
        var grantType: String? = null
        reader.beginObject()
        // All bits start set; only bit 2 (value 4, the grantType parameter) is ever cleared,
        // because grantType is the only parameter with a default.
        var mask1 = -1
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    idToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("idToken", "id_token", reader)
                }
                1 -> {
                    accessToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accessToken", "access_token", reader)
                }
                2 -> {
                    grantType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("grantType", "grant_type", reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                else -> {
                    // Unknown name, skip it.
                }
            }
        }
        reader.endObject()
        // -1 and 0xfffffffb gives 0xfffffffb only when grant_type was read, so the direct
        // constructor gets a non-null value and the cast cannot fail.
        if (mask1 == 0xfffffffb.toInt()) {
            return Login(
                    idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
                    accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
                        reader),
                    grantType = grantType as String
                )
        }
        val localConstructor: Constructor<Login> = this.constructorRef ?:
                Login::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Here grantType is null and mask1 is -1; the set bit 2 makes the constructor use "ping"
        // in place of the null, and the last null fills the marker parameter.
        return localConstructor.newInstance(
            idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
            accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            grantType,
            mask1,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Login?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_token")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("grant_type")
        stringAdapter.toJson(writer, value_.grantType)
        writer.endObject()
    }
}
