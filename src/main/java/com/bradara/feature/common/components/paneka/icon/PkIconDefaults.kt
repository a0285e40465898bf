/*
 * Empty class; its internal constructor limits instantiation to this module.
 */
package com.bradara.feature.common.components.paneka.icon

public class PkIconDefaults internal constructor()
