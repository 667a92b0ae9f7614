/*
 * Stand-in for the ads SDK (not served here, and an ad service): the callbacks a screen overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
