/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.bradara.feature.landeLia.di

interface ILandeLiaObserver
