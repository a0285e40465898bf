/*
 * Serializable region record with a name and an address, usable wherever a Region is expected.
 */
package de.obsavo.android.play_by_ear.sdk.core.data

import de.obsavo.android.play_by_ear.sdk.core.domain.Region
import kotlinx.serialization.Serializable

@Serializable
data class JsonRegion(
    val name: String,
    val address: String,
) : Region
