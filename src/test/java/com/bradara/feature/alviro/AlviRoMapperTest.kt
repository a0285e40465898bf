/*
 * Builds Benefit fixtures from positional constructor arguments and maps them through
 * mapBenefitRow, checking the row's subtitle, title, city and cardinality. One shared validity,
 * with a single location named only in English, sits inside each benefit and is also passed to the
 * mapper. The validity lambda returns a fixed model that no test inspects.
 */
package com.bradara.feature.alviro

import androidx.compose.ui.graphics.Color
import com.bradara.feature.alviro.api.models.Benefit
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** A fan pass benefit row: its subtitle falls back to the place and city of the row's validity. */
class AlviRoMapperTest {

    private val validity = Benefit.Validity(
        null, 2, null,
        listOf(Benefit.Location(mapOf("en" to "Fan zone"), null, mapOf("en" to "Munich"))), null, null,
    )

    private fun benefit(description: Map<String, String>?) = Benefit(
        "tag", null, description, "icon", null, "b1", null, null, null, null,
        mapOf("en" to "Free drink"), null, listOf(validity), null,
    )

    /**
     * The row helper passes the shared validity as the mapper's last argument, while the second
     * test passes null there.
     */
    private fun row(benefit: Benefit) = mapBenefitRow(
        benefit, "en", "icon", { BenefitRowUiModel.ValidityUiModel("", Color.Red, null, null) }, false, validity,
    )

    @Test
    fun `a benefit without a description in the language shows its place and city`() {
        // Only a German description exists, so the English lookup misses and the subtitle joins
        // the location's place and city with " - ".
        val row = row(benefit(mapOf("de" to "Gratis")))
        assertEquals("Fan zone - Munich", row.subtitle)
        assertEquals("Munich", row.cityName)
        assertEquals("Free drink", row.title)
        // Cardinality 2 comes from the validity's second constructor argument.
        assertEquals(2, row.cardinality)
    }

    @Test
    fun `a benefit without a description or a validity shows an empty subtitle`() {
        val benefit = benefit(null)
        // With no description and a null validity, there is no place or city to fall back to, so
        // the subtitle is empty.
        assertEquals("", mapBenefitRow(benefit, "en", "icon", { BenefitRowUiModel.ValidityUiModel("", Color.Red, null, null) }, false, null).subtitle)
    }

    @Test
    fun `a benefit with a description in the language shows it`() {
        assertEquals("One drink", row(benefit(mapOf("en" to "One drink"))).subtitle)
    }
}
