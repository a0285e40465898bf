package com.torsano.domain.usecases.attributes

// Wraps keys as userAttributes[key], drops empty values and trims and sorts comma-separated values.
internal fun Map<String, String>.normalizeAttributes(): Map<String, String> {
    return this
        .mapKeys { "userAttributes[${it.key}]" }
        .filterValues { it.isNotEmpty() }
        .mapValues { (_, value) ->
            if (value.contains(",")) {
                // For example, "b, a,c" becomes "a,b,c"; values without a comma are kept
                // untrimmed.
                value.split(",")
                    .map(String::trim)
                    .sorted()
                    .joinToString(",")
            } else value
        }
}
