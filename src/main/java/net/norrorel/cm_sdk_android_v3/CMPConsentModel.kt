package net.norrorel.cm_sdk_android_v3

import android.util.Log
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Consent-Daten des CMP, wie sie aus dem JSON deserialisiert werden.
 * Alle Properties sind optional und standardmäßig `null`.
 */
@Suppress("unused")
@Keep
@kotlinx.serialization.Serializable
data class CMPConsentModel(
    /**
     * CMP-String (Base64-kodiert).
     * */
    @SerialName ("cmpString")
    val cmpStringBase64Encoded: String? = null,
    /**
     * AC Google Consent-String.
     * */
    @SerialName ("addtlConsent")
    val googleAdditionalConsent: String? = null,
    /**
     * Consent-String.
     * */
    @SerialName("consentstring")
    val consentString: String? = null,
    /**
     * Ob die Region gdpr ist.
     * */
    val gdprApplies: Boolean? = null,
    /**
     * AC Vendor + Granted
     * */
    val googleVendorConsents: Map<String, Boolean>? = null,
    /**
     * Ob ein globaler Scope gilt.
     * */
    val hasGlobalScope: Boolean? = null,
    /**
     * Ländercode des Publishers
     * */
    val publisherCC: String? = null,
    /**
     * Welche Region
     * */
    val regulation: Int? = null,
    /**
     * Key der Regulation
     * */
    val regulationKey: String? = null,
    /**
     *  Ob der String TCF-konform ist
     * */
    @SerialName("tcfcompliant")
    val tcfCompliant: Boolean? = null,
    /**
     * TCF-Version
     * */
    @SerialName("tcfversion")
    val tcfVersion: Int? = null,
    /**
     * Zuletzt ausgelöstes Button-Event des Nutzers.
     * */
    val lastButtonEvent: Int? = null,
    /**
     * TCF-CA-Version
     * */
    @SerialName("tcfcaversion")
    val tcfcaVersion: Int? = null,
    /**
     * Die GPP-Versionen.
     * */
    @SerialName("gppversions")
    val gppVersions: List<String>? = null,
    /**
     * US-Privacy-String
     * */
    @SerialName("uspstring")
    val uspString: String? = null,

    /**
     * Alle Vendors der Region.
     * */
    val vendorsList: List<Vendor>? = null,
    /**
     * Alle Purposes der Region.
     * */
    val purposesList: List<Purpose>? = null,
    /**
     * Legitimate Interest je Purpose
     * */
    val purposeLI: Map<String, Boolean>? = null,
    /**
     * Legitimate Interest je Vendor
     * */
    val vendorLI: Map<String, Boolean>? = null,
    /**
     * Vendors + Grant allgemein
     * */
    val vendorConsents: Map<String, Boolean>? = null,
    /**
     * Purpose + Grant allgemein
     * */
    val purposeConsents: Map<String, Boolean>? = null,
    /**
     * Metadaten des CMP
     * */
    val metadata: List<CmpMetadata>? = null,
    /**
     * Ob der Nutzer bereits eine Wahl getroffen hat.
     * */
    val userChoiceExists: Boolean? = null,
    /**
     * Purpose Mode Property
     * */
    val purModeActive: Boolean? = null,
    /**
     * Purpose Mode Login Property
     * */
    val purModeLoggedIn: Boolean? = null,
    /**
     * Purpose Mode Logic Property
     * */
    val purModeLogic: Int? = null,
    /**
     * Gibt es einen Consent Data
     * */
    val consentExists: Boolean? = null,
    /**
     * Entirely consent-mode as Map() on highlevel
     * */
    @SerialName("consentmode")
    @Serializable(with = ConsentModeMapSerializer::class)
    val consentMode: Map<ConsentType, ConsentModeStatus>? = null,
    /**
     * GPP-Daten
     * */
    val gppdata: GPPData? = null
) {
    companion object {
        /**
         * A single configured instance is reused by every fromJson call instead of being rebuilt
         * each time.
         */
        private val json = Json {
            // If unknown keys were rejected, a single added server field would send every parse
            // into the catch block and yield an empty model.
            ignoreUnknownKeys = true   // ✅ JSON darf neue Felder haben, ohne Fehler zu werfen
            // Lenient mode also accepts unquoted keys and string values, so input that strict JSON
            // would reject can still produce a model.
            isLenient = true           // ✅ Erlaubt leicht fehlerhaftes JSON (z. B. nicht gequotete Strings)
            // Every property here is nullable and defaults to null, so any value replaced by
            // coercion becomes null rather than a meaningful fallback.
            coerceInputValues = true   // ✅ Falls ein Feld `null` ist, wird ein Default-Wert verwendet
        }

        /**
         * Erstellt ein CMPConsentModel aus einem JSON-String.
         * Bei einem Fehler wird ein leeres Model zurückgegeben.
         * */
        fun fromJson(jsonString: String): CMPConsentModel? {
            // Catching Exception covers both serialization errors and the IllegalArgumentException
            // decodeFromString throws for input that doesn't match the model. Parsing never throws
            // to the caller.
            return try {
                // Because the serializer is wrapped in nullable, the JSON literal null decodes to
                // a null result rather than an empty model. Callers therefore see null for that
                // input and an empty model for broken input.
                json.decodeFromString(serializer().nullable, jsonString)
            } catch (e: Exception) {
                Log.e("CMPConsentModel", "Error parsing JSON: ${e.message}", e)
                // In the empty model every property is null. As a result, hasUserChoice() is
                // false, exportCMPInfo() returns "", and both status lookups return
                // CHOICE_DOESNT_EXIST.
                CMPConsentModel() // ✅ Falls Fehler, gibt mindestens ein leeres Model zurück
            }
        }
    }

    /**
     * Exportiert die CMP-Info.
     * Hier wird der `cmpString` (Base64 codiert) verwendet.
     *
     * @return String (Base64 kodiert), leer falls nicht vorhanden
     **/
    fun exportCMPInfo(): String {
        // An absent cmpString and a present empty one both come out as "", so callers can't tell
        // them apart from this value.
        return cmpStringBase64Encoded ?: ""
    }

    /**
     * IDs aller Purposes.
     * */
    val allPurposesIDs: List<String> get() = this.purposesList?.map { el -> el.id.asString() } ?: listOf()

    /**
     * IDs aller Vendors.
     * */
    val allVendorsIDs: List<String> get() = this.vendorsList?.map { el -> el.id.asString() } ?: listOf()

    /**
     * Gibt alle deaktivierten Purposes zurück
     * */
    val disabledPurposesIDs: List<String>
        get() = allPurposesIDs.toSet().minus(enabledPurposesIDs.toSet()).toList()

    /**
     * Gibt alle deaktivierten Vendors zurück
     * */
    val disabledVendorsIDs: List<String>
        get() = allVendorsIDs.toSet().minus(enabledVendorsIDs.toSet()).toList()

    /**
     * Gibt alle aktivierten Purposes zurück
     * */
    val enabledPurposesIDs: List<String> get() = this.purposeConsents?.filterValues { it }?.keys?.toList() ?: listOf()

    /**
     * Gibt alle aktivierten Vendors zurück
     * */
    val enabledVendorsIDs: List<String> get() = this.vendorConsents?.filterValues { it }?.keys?.toList() ?: listOf()

    /**
     * Liefert den Status eines Purposes
     * */
    internal fun getStatusForPurpose(id: String): ConsentStatus =
        purposeConsents?.let { consent ->
            if (consent[id.lowercase()] == true) ConsentStatus.GRANTED else ConsentStatus.DENIED
        } ?: ConsentStatus.CHOICE_DOESNT_EXIST

    /**
     * Liefert den Status eines Vendors
     * */
    internal fun getStatusForVendor(id: String): ConsentStatus =
        vendorConsents?.let { consent ->
            if (consent[id.lowercase()] == true) ConsentStatus.GRANTED else ConsentStatus.DENIED
        } ?: ConsentStatus.CHOICE_DOESNT_EXIST

    /**
     * Gibt zurück, ob der Nutzer für einen bestimmten Purpose eine Zustimmung erteilt hat.
     *
     * @param id Die ID des Purposes, für den die Consent geprüft werden soll.
     * @return `true`, wenn der Nutzer eine Zustimmung für den Purpose gegeben hat, ansonsten `false`.
     */
    fun hasPurposeConsent(id: String): Boolean =
        getStatusForPurpose(id).toBoolean()


    /**
     * Gibt zurück, ob der Nutzer überhaupt eine Einwilligung getroffen hat.
     *
     * @return `true`, wenn ein Consent-String vorhanden ist, ansonsten `false`.
     */
    fun hasUserChoice(): Boolean =
        !consentString.isNullOrEmpty()

    /**
     * Gibt zurück, ob der Nutzer für einen bestimmten Vendor eine Zustimmung erteilt hat.
     *
     * @param id Die ID des Vendors, für den die Consent geprüft werden soll.
     * @return `true`, wenn der Nutzer eine Zustimmung für den Vendor gegeben hat, ansonsten `false`.
     */
    fun hasVendorConsent(id: String): Boolean =
        getStatusForVendor(id).toBoolean()
}
