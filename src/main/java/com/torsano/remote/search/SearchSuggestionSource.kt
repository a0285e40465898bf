package com.torsano.remote.search

/** The search screen's suggestion lookup (SearchViewModel takes it; SearchJobRestarter calls [service]). */
class SearchSuggestionSource(val service: SearchRemoteApi)
