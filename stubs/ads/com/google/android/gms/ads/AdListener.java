// Stand-in for the Google Mobile Ads listener: the callbacks the launcher overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
