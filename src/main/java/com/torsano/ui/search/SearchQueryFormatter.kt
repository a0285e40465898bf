/*
 * Serializes a search filter's content type and date filter into a query string.
 */
package com.torsano.ui.search

internal fun SearchFilter.buildFilterQuery(): String =
    "contentType=${contentType.serializedValue}&datePosted=${dateFilter.value}"
