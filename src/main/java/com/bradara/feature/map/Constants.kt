/*
 * Declares an empty internal class with no members or companion.
 */
package com.bradara.feature.map

internal class Constants
