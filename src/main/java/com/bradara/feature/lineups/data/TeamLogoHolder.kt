/*
 * Declares an empty interface with no members for implementers to provide.
 */
package com.bradara.feature.lineups.data

interface TeamLogoHolder {}
