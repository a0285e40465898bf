/*
 * Declares an empty class that nests an empty Placeholder class.
 */
package com.bradara.feature.playerpages.models

class UrlPlaceholders {
    class Placeholder
}
