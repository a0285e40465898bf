package com.bradara.feature.lineups.presentation.di

/**
 * Declares no members, so implementers need to provide nothing.
 */
interface IMatchServiceResolver
