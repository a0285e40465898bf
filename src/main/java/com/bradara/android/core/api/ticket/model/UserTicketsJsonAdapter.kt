/*
 * Reads and writes UserTickets as a JSON object through Moshi. fromJson reads keys in any order
 * into nullable locals and requires owned, purchased, userBenefits and isTicketHolder to be
 * present and non-null. Only after those checks does it build the object, and toJson writes all
 * ten keys in the Options order. Adapters of equal type are created once and reused for several
 * keys.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.alviro.api.models.Benefit

class UserTicketsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTickets>() {
    /**
     * Positions must match the when branches in fromJson: 0 is owned, 8 is isTicketHolder and 9 is
     * isBanned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owned", "purchased", "userBenefits",
        "extraBenefits", "pendingBenefits", "deniedBenefits", "qrPayload", "walletUrls",
        "isTicketHolder", "isBanned")

    /**
     * Shared by owned and purchased; each element goes through whatever adapter this Moshi
     * instance provides for RealTicket.
     */
    private val ownedAdapter: JsonAdapter<List<RealTicket>> = moshi.adapter<List<RealTicket>>(Types.newParameterizedType(List::class.java,
        RealTicket::class.java), emptySet(), "owned")

    /**
     * Same list type as extraBenefitsAdapter; only the checks in fromJson make userBenefits
     * required.
     */
    private val userBenefitsAdapter: JsonAdapter<List<Benefit>> = moshi.adapter<List<Benefit>>(Types.newParameterizedType(List::class.java,
        Benefit::class.java), emptySet(), "userBenefits")

    /**
     * Used for extraBenefits, pendingBenefits and deniedBenefits, where a JSON null or an absent
     * key leaves the field null.
     */
    private val extraBenefitsAdapter: JsonAdapter<List<Benefit>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Benefit::class.java), emptySet(), "extraBenefits")

    private val qrPayloadAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "qrPayload")

    private val walletUrlsAdapter: JsonAdapter<WalletUrls?> = moshi.adapter(WalletUrls::class.java, emptySet(), "walletUrls")

    /**
     * Boolean::class.java is the primitive boolean type, whereas isBannedAdapter below uses the
     * boxed type so that isBanned can hold null.
     */
    private val isTicketHolderAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isTicketHolder")

    private val isBannedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isBanned")

    /**
     * Locals stay null until their key is seen. A repeated key overwrites the earlier value, and a
     * null for a required key fails here rather than at the final check.
     */
    override fun fromJson(reader: JsonReader): UserTickets? {
        var isBanned: Boolean? = null
        var owned: List<RealTicket>? = null
        var purchased: List<RealTicket>? = null
        var userBenefits: List<Benefit>? = null
        var extraBenefits: List<Benefit>? = null
        var pendingBenefits: List<Benefit>? = null
        var deniedBenefits: List<Benefit>? = null
        var qrPayload: String? = null
        var walletUrls: WalletUrls? = null
        var isTicketHolder: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    owned = this.ownedAdapter.fromJson(reader)
                    if (owned == null) {
                        throw Util.unexpectedNull("owned", "owned", reader)
                    }
                }

                1 -> {
                    purchased = this.ownedAdapter.fromJson(reader)
                    if (purchased == null) {
                        throw Util.unexpectedNull("purchased", "purchased", reader)
                    }
                }

                2 -> {
                    userBenefits = this.userBenefitsAdapter.fromJson(reader)
                    if (userBenefits == null) {
                        throw Util.unexpectedNull("userBenefits", "userBenefits", reader)
                    }
                }

                // The three optional benefit lists accept null and absence alike.
                3 -> extraBenefits = this.extraBenefitsAdapter.fromJson(reader)

                4 -> pendingBenefits = this.extraBenefitsAdapter.fromJson(reader)

                5 -> deniedBenefits = this.extraBenefitsAdapter.fromJson(reader)

                6 -> qrPayload = this.qrPayloadAdapter.fromJson(reader)

                // A missing walletUrls key leaves this null, and UserTickets.androidUri is then
                // null as well.
                7 -> walletUrls = this.walletUrlsAdapter.fromJson(reader)

                8 -> {
                    isTicketHolder = this.isTicketHolderAdapter.fromJson(reader)
                    if (isTicketHolder == null) {
                        throw Util.unexpectedNull("isTicketHolder", "isTicketHolder", reader)
                    }
                }

                9 -> isBanned = this.isBannedAdapter.fromJson(reader)

                -1 -> {
                    // Keys outside the Options table, such as a "version" field, are skipped along
                    // with their whole value so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For instance, {"owned":[],"purchased":[],"userBenefits":[]} with no isTicketHolder
        // throws missingProperty; adding "isTicketHolder":false yields a UserTickets whose
        // optional fields are null.
        return UserTickets(
            owned = owned ?: throw Util.missingProperty("owned", "owned", reader),
            purchased = purchased ?: throw Util.missingProperty("purchased", "purchased", reader),
            userBenefits = userBenefits ?: throw Util.missingProperty("userBenefits", "userBenefits",
                reader),
            extraBenefits = extraBenefits,
            pendingBenefits = pendingBenefits,
            deniedBenefits = deniedBenefits,
            qrPayload = qrPayload,
            walletUrls = walletUrls,
            isTicketHolder = isTicketHolder ?: throw Util.missingProperty("isTicketHolder",
                "isTicketHolder", reader),
            isBanned = isBanned,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserTickets?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All ten keys go out in Options order, with owned and purchased through the same list
        // adapter, and nullable fields are handed to their adapters even when null.
        writer.name("owned")
        this.ownedAdapter.toJson(writer, value.owned)
        writer.name("purchased")
        this.ownedAdapter.toJson(writer, value.purchased)
        writer.name("userBenefits")
        this.userBenefitsAdapter.toJson(writer, value.userBenefits)
        writer.name("extraBenefits")
        this.extraBenefitsAdapter.toJson(writer, value.extraBenefits)
        writer.name("pendingBenefits")
        this.extraBenefitsAdapter.toJson(writer, value.pendingBenefits)
        writer.name("deniedBenefits")
        this.extraBenefitsAdapter.toJson(writer, value.deniedBenefits)
        writer.name("qrPayload")
        this.qrPayloadAdapter.toJson(writer, value.qrPayload)
        writer.name("walletUrls")
        this.walletUrlsAdapter.toJson(writer, value.walletUrls)
        writer.name("isTicketHolder")
        this.isTicketHolderAdapter.toJson(writer, value.isTicketHolder)
        writer.name("isBanned")
        this.isBannedAdapter.toJson(writer, value.isBanned)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserTickets)"
}
