package com.bradara.feature.hospitality.data;

public final class R {
}
