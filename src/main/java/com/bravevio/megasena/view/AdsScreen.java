package com.bravevio.megasena.view;

/**
 * Marks the screens that show an interstitial ad.
 */
public interface AdsScreen {
}
