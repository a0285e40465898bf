/*
 * Declares an empty class with no members or behaviour.
 */
package com.bradara.ucl.ui.bottomnavigation

@Suppress("ktlint:standard:filename")
class BottomNavigationScreenTrackingDefinitions
