/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.bradara.feature.common.components.snackbar

interface SnackbarControllerCallback
