/*
 * Declares PkDividerDefaults, an empty class with no members.
 */
package com.bradara.feature.common.components.paneka.divider

public class PkDividerDefaults
