/*
 * Declares a class with no members, constructor parameters or state.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.footer

class PkSelritiaFooterDefaults
