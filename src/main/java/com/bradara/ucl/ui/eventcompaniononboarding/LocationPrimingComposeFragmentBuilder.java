/*
 * Declares an empty final builder class with no fields or methods.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

public final class LocationPrimingComposeFragmentBuilder {
}
