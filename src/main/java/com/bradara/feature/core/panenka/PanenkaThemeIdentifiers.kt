/*
 * Declares an empty class that carries no fields or methods.
 */
package com.bradara.feature.core.panenka

class PanenkaThemeIdentifiers
