/*
 * Empty class with no members or state.
 */
package com.bradara.features.playerstatus.di

class PlayerStatusConstants
