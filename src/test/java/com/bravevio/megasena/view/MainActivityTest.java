/*
 * Drives MainActivity under Robolectric through its drawer, the saved-games list, the tips list,
 * the link items and the back button. It checks the views shown and the intents each action
 * starts. Before each test the results URL points at a local port with nothing to answer, so no
 * draw is read unless a test starts a ResultadoServer and points the property at it. That property
 * must be set before the activity launches, as the test with hits shows. @After stops any server
 * and clears the property, so the tests do not affect each other.
 */
package com.bravevio.megasena.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.megasena.core.logic.controller.Links;
import app.megasena.core.logic.persistence.dao.JogoDao;
import app.megasena.core.model.Jogo;

import com.bravevio.megasena.R;
import com.bravevio.megasena.view.dica.DicaActivity;
import com.bravevio.megasena.view.dica.DicasFragment;
import com.bravevio.megasena.view.jogo.GerarJogoAutomaticoActivity;
import com.bravevio.megasena.view.jogo.GerarJogoManualActivity;
import com.bravevio.megasena.view.jogo.MeusJogosFragment;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import host.ResultadoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Only the test that needs a results service sets this. pararServidor checks for null.
	 */
	private HttpServer server;

	@Before
	public void semServidor() {
		// Port 1 is used so that reading the draw fails. getDezenas then stays null, and lines
		// show no hits.
		System.setProperty("megasena.resultado.url", "http://127.0.0.1:1/");
	}

	@After
	public void pararServidor() {
		// stop(0) closes the server without waiting for exchanges still in progress.
		if (server != null) server.stop(0);
		// Clearing the property brings getUrlResultado back to its default for any later code in
		// the same JVM.
		System.clearProperty("megasena.resultado.url");
	}

	private MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Running the main looper lets posted work, such as fragment transactions, finish before
		// the test looks at views.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Fills the first slots in order and leaves the rest at 99, the way generated games are built.
	 */
	private static Jogo jogo(int... dezenas) {
		Jogo jogo = new Jogo();
		System.arraycopy(dezenas, 0, jogo.getDezenas(), 0, dezenas.length);
		return jogo;
	}

	private Intent select(MainActivity activity, int itemId) {
		NavigationView nav = activity.findViewById(R.id.nav_view);
		// performIdentifierAction runs the item's handler as a tap would. The next started
		// activity is returned, or null if the item only swaps the fragment.
		nav.getMenu().performIdentifierAction(itemId, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsToolbarDrawerAndMeusJogos() {
		MainActivity activity = launch();
		assertEquals("Mega-Sena", activity.getSupportActionBar().getTitle());
		Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
		// Seven items, one per navigation id checked below.
		assertEquals(7, menu.size());
		for (int id : new int[] { R.id.nav_meus_jogos, R.id.nav_ultimo_sorteio, R.id.nav_apps, R.id.nav_dicas,
				R.id.nav_avaliar, R.id.nav_share, R.id.nav_facebook }) {
			assertNotNull(menu.findItem(id));
		}
		// The saved-games fragment is the one placed in content_main at start.
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof MeusJogosFragment);
	}

	@Test
	public void meusJogosListsGamesWithHitsAndOpensScreens() throws Exception {
		// The expected lines below show 2750 as the draw number and 4, 8, 15, 16, 23, 42 as its
		// numbers.
		server = ResultadoServer.start(0, "2750", "4", "8", "15", "16", "23", "42");
		// Set before launch, so the draw read during start-up comes from this server.
		System.setProperty("megasena.resultado.url", ResultadoServer.url(server));
		JogoDao dao = new JogoDao(RuntimeEnvironment.getApplication());
		Jogo primeiro = jogo(4, 8, 15, 30, 31, 50);
		// inserir sets primeiro's id, which the row click below must send.
		dao.inserir(primeiro);
		dao.inserir(jogo(1, 2, 3, 5, 6, 7, 9));

		MainActivity activity = launch();
		ListView lista = activity.findViewById(android.R.id.list);
		assertEquals(2, lista.getCount());
		// 4, 8 and 15 are in the draw, so 3 hits. 30, 31 and 50 are not.
		assertEquals("04 - 08 - 15 - 30 - 31 - 50\nAcertos no concurso 2750: 3", lista.getItemAtPosition(0));
		// None of the seven numbers is drawn, so 0 hits. Seven numbers show that lines are not
		// limited to six.
		assertEquals("01 - 02 - 03 - 05 - 06 - 07 - 09\nAcertos no concurso 2750: 0", lista.getItemAtPosition(1));

		// Row 0 is the first inserted game, because listarTodos orders by id.
		lista.performItemClick(null, 0, 0);
		Intent editar = shadowOf(activity).getNextStartedActivity();
		assertEquals(GerarJogoManualActivity.class.getName(), editar.getComponent().getClassName());
		assertEquals(primeiro.getId(), editar.getIntExtra("EXTRA_ID_JOGO_MEGA_SENA", -1));

		activity.findViewById(R.id.meus_jogos_automatico_button).performClick();
		assertEquals(GerarJogoAutomaticoActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.meus_jogos_manual_button).performClick();
		Intent novo = shadowOf(activity).getNextStartedActivity();
		assertEquals(GerarJogoManualActivity.class.getName(), novo.getComponent().getClassName());
		// A new game is started without an id, so the manual screen does not load a stored game.
		assertFalse(novo.hasExtra("EXTRA_ID_JOGO_MEGA_SENA"));
	}

	@Test
	public void meusJogosWithoutServerShowsGamesWithoutHitsAndReloads() {
		// No server here: the property still points at the port from @Before, so the line carries
		// no hit count.
		JogoDao dao = new JogoDao(RuntimeEnvironment.getApplication());
		dao.inserir(jogo(10, 20, 30, 40, 50, 60));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ListView lista = controller.get().findViewById(android.R.id.list);
		assertEquals(1, lista.getCount());
		assertEquals("10 - 20 - 30 - 40 - 50 - 60", lista.getItemAtPosition(0));

		dao.inserir(jogo(1, 3, 5, 7, 9, 11));
		// Pausing and resuming runs onResume again. It reloads from the database and picks up the
		// game inserted after launch.
		controller.pause().resume();
		assertEquals(2, lista.getCount());
	}

	@Test
	public void dicasListsTitlesAndOpensTip() {
		MainActivity activity = launch();
		select(activity, R.id.nav_dicas);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof DicasFragment);
		ListView lista = activity.findViewById(android.R.id.list);
		// Ten tip titles are listed.
		assertEquals(10, lista.getCount());

		// Position 2 is the third tip. Its title starts with "3)", matching the 0-based index plus
		// one.
		lista.performItemClick(null, 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(2, intent.getIntExtra("INTENT_DICA_ID", -1));
		// The started intent is fed to a fresh DicaActivity, checking that the extra selects the
		// right title and text.
		DicaActivity dica = Robolectric.buildActivity(DicaActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3) Números com final 9 ou 0 saem menos",
				((TextView) dica.findViewById(R.id.frame_dica_titulo_textView)).getText().toString());
		assertTrue(((TextView) dica.findViewById(R.id.content_dica_descricao)).getText().toString()
				.startsWith("Paulo também indica"));
	}

	@Test
	public void linksOpenTheirPagesAndShareOpensChooser() {
		MainActivity activity = launch();
		int[] itens = { R.id.nav_ultimo_sorteio, R.id.nav_apps, R.id.nav_avaliar, R.id.nav_facebook };
		String[] urls = { Links.URL_ULTIMO_SORTEIO, Links.URL_APPS, Links.URL_AVALIAR, Links.URL_FACEBOOK_PAGE };
		// Each link item must start a view intent for its exact address in Links, in the same
		// order as itens.
		for (int i = 0; i < itens.length; i++) {
			Intent intent = select(activity, itens[i]);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(urls[i], intent.getDataString());
		}

		Intent chooser = select(activity, R.id.nav_share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share item starts a chooser, so the real send intent travels inside it as
		// EXTRA_INTENT.
		Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		assertEquals("text/plain", envio.getType());
		assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).contains(Links.URL_AVALIAR));
	}

	@Test
	public void backOpensDrawerThenAsksToExit() {
		MainActivity activity = launch();
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		// With the drawer closed, the first back press opens it rather than asking to exit.
		activity.onBackPressed();
		// Robolectric draws no frames: let the slide finish, then run one frame's scroll step.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		drawer.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(drawer.isDrawerOpen(Gravity.START));

		// With the drawer open, the next back press shows the exit confirmation.
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Deseja sair do aplicativo?",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative answer dismisses the dialog and leaves the activity running.
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
