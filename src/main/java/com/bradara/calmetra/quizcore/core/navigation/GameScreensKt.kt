@file:JvmName("GameScreensKt")

package com.bradara.calmetra.quizcore.core.navigation

import androidx.navigation.NamedNavArgument

/**
 * Builds the full route from [route] and its arguments.
 *
 * Arguments without a default value are appended as path placeholders (`/{name}`), arguments
 * with a default value as query placeholders (`?name={name}&...`). An empty group adds nothing.
 */
internal fun appendArguments(
    route: String,
    namedNavArguments: List<NamedNavArgument>,
): String {
    fun toPathPlaceholder(argument: NamedNavArgument) = "{${argument.name}}"
    fun toQueryPlaceholder(argument: NamedNavArgument) = "${argument.name}={${argument.name}}"

    // Both filters use the same test, so each argument lands in exactly one group and keeps its
    // order.
    val pathParams = namedNavArguments.filterNot { it.argument.defaultValue != null }
    val queryParams = namedNavArguments.filter { it.argument.defaultValue != null }
    val path = pathParams.takeIf { it.isNotEmpty() }?.joinToString("/", prefix = "/", transform = ::toPathPlaceholder)
    val query = queryParams.takeIf { it.isNotEmpty() }?.joinToString("&", prefix = "?", transform = ::toQueryPlaceholder)
    // Path comes before query: route "/a", with x undefaulted and y defaulted, gives
    // "/a/{x}?y={y}".
    return route + (path ?: "") + (query ?: "")
}
