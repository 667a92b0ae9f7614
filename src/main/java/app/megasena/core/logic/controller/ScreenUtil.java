package app.megasena.core.logic.controller;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes that depend on the screen.
 */
public class ScreenUtil {

	/** Width of one number cell of the grid, in dp. */
	private static final int LARGURA_NUMERO_DP = 48;

	/** Columns of the number grid that fit the screen's width, at least 1. */
	public static int getQtdeColunas(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float larguraDp = metrics.widthPixels / metrics.density;
		return Math.max(1, (int) (larguraDp / LARGURA_NUMERO_DP));
	}
}
