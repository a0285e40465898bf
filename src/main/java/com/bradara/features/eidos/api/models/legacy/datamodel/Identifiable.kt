package com.bradara.features.eidos.api.models.legacy.datamodel

// Marker interface
interface Identifiable
