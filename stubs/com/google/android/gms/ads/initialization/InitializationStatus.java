package com.google.android.gms.ads.initialization;

/** Stand-in for the ads SDK's initialisation status: the stand-in has no ad networks to report. */
public final class InitializationStatus {
}
