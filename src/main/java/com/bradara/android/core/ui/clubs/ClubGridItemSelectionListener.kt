/*
 * Declares ClubGridItemSelectionListener as an interface with no members to implement.
 */
package com.bradara.android.core.ui.clubs

interface ClubGridItemSelectionListener
