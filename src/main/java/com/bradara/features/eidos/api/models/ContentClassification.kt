/*
 * Groups two empty nested classes, Kind and Section, which hold no state.
 */
package com.bradara.features.eidos.api.models

class ContentClassification {
    class Kind
    class Section
}
