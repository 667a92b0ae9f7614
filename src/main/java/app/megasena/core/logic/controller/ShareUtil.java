/*
 * Shares a plain-text message holding Links.URL_AVALIAR through a send intent wrapped in a system
 * chooser, so the user picks the app that sends it.
 */
package app.megasena.core.logic.controller;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares the app's store link.
 */
public class ShareUtil {

	public static void shareApp(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "Gere seus jogos da Mega-Sena: " + Links.URL_AVALIAR);
		activity.startActivity(Intent.createChooser(intent, "Compartilhar"));
	}
}
