/*
 * Declares an interface with no members, so implementing it adds no required methods.
 */
package com.torsano.cliprefactoring.domain.providers;

public interface ClipProvider {
}
