package com.bradara.feature.coefficients.presentation;

public final class R {}
