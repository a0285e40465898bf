package com.bradara.feature.hospitality.presentation;

public final class R {
}
