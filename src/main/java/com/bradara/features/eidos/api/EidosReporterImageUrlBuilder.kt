/*
 * Declares an internal class with no members or constructor parameters.
 */
package com.bradara.features.eidos.api

internal class EidosReporterImageUrlBuilder
