/*
 * Immutable pair of flags, loading and empty, with value equality, so two instances with the same
 * flags compare equal and hash alike.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory;

public final class ClipsState {
	public final boolean isEmpty;
	public final boolean isLoading;

	/**
	 * No-argument form starts with both flags false.
	 */
	public ClipsState() {
		this(false, false);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("ClipsState(isLoading=");
		sb.append(isLoading);
		sb.append(", isEmpty=");
		return sb.append(isEmpty).append(')').toString();
	}

	/**
	 * Arguments come loading first, then empty, which is the reverse of the field order.
	 */
	public ClipsState(boolean isLoading, boolean isEmpty) {
		this.isLoading = isLoading;
		this.isEmpty = isEmpty;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ClipsState)) {
			return false;
		}
		ClipsState clipsState = (ClipsState) obj;
		if (isLoading != clipsState.isLoading) {
			return false;
		}
		return isEmpty == clipsState.isEmpty;
	}

	public final int hashCode() {
		// The hash is isLoading*31 + isEmpty, so only 0, 1, 31 or 32 can result; loading and not
		// empty gives 31.
		return (isLoading ? 1 : 0) * 31 + (isEmpty ? 1 : 0);
	}
}
