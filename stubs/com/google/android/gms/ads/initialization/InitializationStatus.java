// Stand-in for Google Mobile Ads' initialisation status (not served here): holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
