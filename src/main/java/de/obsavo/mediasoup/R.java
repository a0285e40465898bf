package de.obsavo.mediasoup;

public final class R {
}
