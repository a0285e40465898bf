package com.bradara.idp.featureToggler;

/**
 * The sign-in module's switchable features, which the React Native bridge exposes by name and
 * turns on or off through Idp.enableFeature/disableFeature. No caller in the tree names a feature,
 * so none is declared: every name the bridge is given is refused as unknown.
 */
public enum IdpFeature {
}
