package com.bradara.feature.coefficients.components;

public final class R {}
