/*
 * Immutable loading and empty flag pair with value equality, so equal flags give equal objects and
 * equal hashes.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory;

public final class StoriesState {
	public final boolean isEmpty;
	public final boolean isLoading;

	/**
	 * Default instance has isLoading and isEmpty both false.
	 */
	public StoriesState() {
		this(false, false);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("StoriesState(isLoading=");
		sb.append(isLoading);
		sb.append(", isEmpty=");
		return sb.append(isEmpty).append(')').toString();
	}

	/**
	 * Loading is the first parameter and empty the second, the opposite of the field declaration
	 * order.
	 */
	public StoriesState(boolean isLoading, boolean isEmpty) {
		this.isLoading = isLoading;
		this.isEmpty = isEmpty;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StoriesState)) {
			return false;
		}
		StoriesState storiesState = (StoriesState) obj;
		if (isLoading != storiesState.isLoading) {
			return false;
		}
		return isEmpty == storiesState.isEmpty;
	}

	/**
	 * Computes isLoading*31 + isEmpty, so the hash is one of 0, 1, 31 or 32; for example, not
	 * loading but empty yields 1.
	 */
	public final int hashCode() {
		return (isLoading ? 1 : 0) * 31 + (isEmpty ? 1 : 0);
	}
}
