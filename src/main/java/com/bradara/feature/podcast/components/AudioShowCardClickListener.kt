/*
 * Declares an empty interface that implementers satisfy without providing any members.
 */
package com.bradara.feature.podcast.components

interface AudioShowCardClickListener
