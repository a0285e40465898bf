/*
 * Names four states for an edit action, visible only inside this module.
 */
package com.bradara.calmetra.predictor.core.screens

internal enum class EditActionState { Normal, Edit, Loading, Done }
