/*
 * Builds each activity through Robolectric's full setup and checks one visible result: the action
 * bar title of the settings screen, and a text view filled from an extra.
 */
package com.bravevio.megasena;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.bravevio.megasena.view.configuracao.ConfiguracaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens that nothing in the app starts: they open by intent. */
@RunWith(RobolectricTestRunner.class)
public class IntentScreensTest {

	@Test
	public void configuracaoOpensWithToolbar() {
		ConfiguracaoActivity activity = Robolectric.buildActivity(ConfiguracaoActivity.class).setup().get();
		assertEquals("Configurações", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void dicaResultShowsItsExtra() {
		// The value under the "dica" extra must be shown unchanged as the text of tv_dica.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DicaResultActivity.class).putExtra("dica", "Acredite");
		DicaResultActivity activity = Robolectric.buildActivity(DicaResultActivity.class, intent).setup().get();
		assertEquals("Acredite", ((TextView) activity.findViewById(R.id.tv_dica)).getText().toString());
	}
}
