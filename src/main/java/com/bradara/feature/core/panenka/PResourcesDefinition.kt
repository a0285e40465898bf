/*
 * Groups three empty nested classes, Colors, Fonts and Bools, none with members.
 */
package com.bradara.feature.core.panenka

class PResourcesDefinition {
    class Colors
    class Fonts
    class Bools
}
