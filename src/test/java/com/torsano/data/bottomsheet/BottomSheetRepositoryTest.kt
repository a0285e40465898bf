/*
 * Checks how the bottom sheet repository turns what its port loads into a model. A sent height of
 * 50 opens the sheet at half height, and a missing or other height opens it full. A null result, a
 * blank URL or a load that throws all yield null instead of an exception.
 */
package com.torsano.data.bottomsheet

import com.torsano.data.bottomsheet.ports.BottomSheetPort
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.bottomsheet.entities.BottomSheetModel
import com.torsano.remote.bottomsheet.BottomSheetsDto
import com.torsano.ui.bottomsheet.SheetHeight
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BottomSheetRepositoryTest {

    /**
     * Builds a repository around a port that returns whatever the lambda gives, or throws what it
     * throws, and fetches "sheet" synchronously.
     */
    private fun fetch(load: () -> BottomSheetsDto?) = runBlocking {
        BottomSheetRepository(
            object : BottomSheetPort {
                override suspend fun loadBottomSheet(bottomSheetId: String) = load()
            },
            object : BaseLogger() {},
        ).fetch("sheet")
    }

    @Test
    fun aSentSheetOpensAtItsHeightOrFull() {
        assertEquals(
            BottomSheetModel("https://sheet", "sheet", "Title", SheetHeight.HALF),
            fetch { BottomSheetsDto(id = "sheet", url = "https://sheet", title = "Title", sheetHeight = 50) },
        )
        // With no sheetHeight sent, the sheet opens at full height.
        assertEquals(SheetHeight.FULL, fetch { BottomSheetsDto(url = "https://sheet") }?.sheetHeight)
        // 30 does not map to half like 50 does; it falls back to full.
        assertEquals(SheetHeight.FULL, fetch { BottomSheetsDto(url = "https://sheet", sheetHeight = 30) }?.sheetHeight)
    }

    /** The instant sheet shows its error sheet on null: a failed call must not throw out of the fetch. */
    @Test
    fun noSheetNoUrlOrAFailedCallGiveNull() {
        assertNull(fetch { null })
        // A URL of only a space counts as no URL, so no model is built even though an id is
        // present.
        assertNull(fetch { BottomSheetsDto(id = "sheet", url = " ") })
        assertNull(fetch { throw IllegalStateException("offline") })
    }
}
