/*
 * Declares an empty class with no members in this package.
 */
package com.bradara.features.broadcasters.di

class BroadcastConstants {
}
