/*
 * Parses a reporter JSON string into SelriTiaReporter, creating a fresh Moshi instance on each
 * call. A null input string gives null.
 */
package com.bradara.android.core.rest.selritia.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaReporter

class SelriTiaInfoResponseMapper {
    companion object {
        @JvmStatic
        fun parseReporter(reporterMeta: String?): SelriTiaReporter? {
            val moshi = Moshi.Builder()
                .build()
            val adapter: JsonAdapter<SelriTiaReporter> = moshi.adapter(SelriTiaReporter::class.java)
            // fromJson also returns null for a JSON null literal and throws on malformed JSON.
            return reporterMeta?.let { adapter.fromJson(it) }
        }
    }
}
