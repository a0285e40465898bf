/*
 * Empty class that only code in this module can instantiate.
 */
package com.bradara.feature.common.components.paneka.identifier

public class PkIdentifierDefaults internal constructor()
