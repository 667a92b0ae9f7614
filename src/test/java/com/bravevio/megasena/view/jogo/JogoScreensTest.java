/*
 * Exercises the game screens under Robolectric: the automatic generator, the manual number grid,
 * and an older two-screen generator. Some tests clear the active network through offline(). Others
 * stop at resume so the looper never runs ad callbacks. Both kinds must still save games. Saved
 * games are checked by reading them back through JogoDao. Counts of filled slots ignore the 99
 * marker.
 */
package com.bravevio.megasena.view.jogo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.megasena.core.logic.persistence.dao.JogoDao;
import app.megasena.core.model.Jogo;

import com.bravevio.megasena.GerarJogosActivity;
import com.bravevio.megasena.R;
import com.bravevio.megasena.ResultJogosLayout;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JogoScreensTest {

	/**
	 * The application context that JogoDao uses, so a test reads the same database the screens
	 * write.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	private void offline() {
		// Null active network info is how the shadowed ConnectivityManager reports having no
		// connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags a seek bar to this progress, as the user would. */
	private static void arrastar(SeekBar seekBar, int progress) {
		// Wrapping setProgress in the listener's start and stop calls gives the same callback
		// order a touch drag produces.
		SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(seekBar);
		seekBar.setProgress(progress);
		listener.onStopTrackingTouch(seekBar);
	}

	/**
	 * Sets both bars, presses generate and returns everything saved. The screen is expected to
	 * finish right after the press.
	 */
	private static List<Jogo> gerar(GerarJogoAutomaticoActivity activity, int jogosProgress, int nrosProgress) {
		arrastar(activity.findViewById(R.id.content_gerar_jogos_qtde_jogos_seekBar), jogosProgress);
		arrastar(activity.findViewById(R.id.content_gerar_jogos_qtde_nros_seekBar), nrosProgress);
		activity.findViewById(R.id.content_gerar_jogos_button).performClick();
		assertTrue(activity.isFinishing());
		return new JogoDao(activity).listarTodos();
	}

	private static int preenchidas(Jogo jogo) {
		// Counts slots holding a number, so a six-number game gives 6 whatever the other nine
		// slots hold.
		return (int) Arrays.stream(jogo.getDezenas()).filter(d -> d != Jogo.DEZENA_VAZIA).count();
	}

	@Test
	public void automaticoOfflineSavesGamesAndCloses() {
		offline();
		GerarJogoAutomaticoActivity activity = Robolectric.buildActivity(GerarJogoAutomaticoActivity.class).setup().get();
		List<Jogo> jogos = gerar(activity, 0, 2); // the games' bar is touched but not moved
		assertEquals(1, jogos.size());
		// Progress 2 on the numbers bar gives 8 numbers and progress 0 on the games bar gives 1
		// game. So the bars map to 6 numbers and 1 game at zero.
		assertEquals(8, preenchidas(jogos.get(0)));
	}

	@Test
	public void automaticoOnlineWorksBeforeTheAdClosesAndKeepsCountsOnRecreate() {
		// Without visible(), the looper is not run, so the ad is neither loaded nor closed.
		ActivityController<GerarJogoAutomaticoActivity> controller =
				Robolectric.buildActivity(GerarJogoAutomaticoActivity.class).create().start().resume();
		TextView qtdeNros = controller.get().findViewById(R.id.content_gerar_jogos_qtde_nros_result_textView);
		// At progress 0 the label shows 6, the smallest game.
		assertEquals("6", qtdeNros.getText().toString());

		arrastar(controller.get().findViewById(R.id.content_gerar_jogos_qtde_nros_seekBar), 9);
		// recreate destroys and rebuilds the activity. The label still reading 15, both at once
		// and after queued work runs, shows the chosen count survives.
		controller.recreate();
		qtdeNros = controller.get().findViewById(R.id.content_gerar_jogos_qtde_nros_result_textView);
		assertEquals("15", qtdeNros.getText().toString());
		idle();
		assertEquals("15", qtdeNros.getText().toString());

		List<Jogo> jogos = gerar(controller.get(), 2, 9);
		// Progress 2 gives 3 games and progress 9 gives 15 numbers each.
		assertEquals(3, jogos.size());
		for (Jogo jogo : jogos) assertEquals(15, preenchidas(jogo));
	}

	private static void tocar(GerarJogoManualActivity activity, int... numeros) {
		RecyclerView grade = activity.findViewById(R.id.content_gerar_jogo_numeros);
		for (int numero : numeros) {
			// Grid positions are 0-based, so number n sits at position n - 1. Each click toggles
			// that number.
			grade.findViewHolderForAdapterPosition(numero - 1).itemView.performClick();
		}
	}

	private static void salvar(GerarJogoManualActivity activity) {
		shadowOf(activity).clickMenuItem(R.id.action_save_novo_jogo);
	}

	@Test
	public void manualSavesOnlySixToFifteenNumbers() {
		offline();
		GerarJogoManualActivity activity = Robolectric.buildActivity(GerarJogoManualActivity.class).setup().get();
		idle();
		tocar(activity, 1, 2, 3, 4, 5);
		salvar(activity);
		// Five numbers are refused, and nothing is stored.
		assertEquals("O jogo tem menos de 6 números", ShadowToast.getTextOfLatestToast());

		// Touching 3 again clears it. That leaves 1, 2, 4, 5, 30 and 45: six numbers, which can be
		// saved.
		tocar(activity, 3, 30, 45);
		salvar(activity);
		assertEquals("Jogo salvo com sucesso!", ShadowToast.getTextOfLatestToast());
		List<Jogo> jogos = new JogoDao(app).listarTodos();
		assertEquals(1, jogos.size());
		// Saved numbers fill the slots in ascending order, and the seventh slot stays 99.
		assertArrayEquals(new int[] { 1, 2, 4, 5, 30, 45, 99 }, Arrays.copyOf(jogos.get(0).getDezenas(), 7));

		idle();
		tocar(activity, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
		salvar(activity);
		// Sixteen numbers are refused, and the stored count stays at one.
		assertEquals("O jogo tem mais de 15 números", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new JogoDao(app).listarTodos().size());
	}

	@Test
	public void manualOnlineShowsGridAndSavesBeforeTheAdCloses() {
		// Without visible(), the looper is not run, so the ad is neither loaded nor closed.
		GerarJogoManualActivity activity = Robolectric.buildActivity(GerarJogoManualActivity.class).create().start().resume().get();
		RecyclerView grade = activity.findViewById(R.id.content_gerar_jogo_numeros);
		// One grid cell per number, 1 to 60.
		assertEquals(60, grade.getAdapter().getItemCount());
		// With nothing selected, saving is refused even before the ad has been loaded or closed.
		salvar(activity);
		assertEquals("O jogo tem menos de 6 números", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void manualEditsGameKeepingIdAndDate() {
		offline();
		JogoDao dao = new JogoDao(app);
		Jogo jogo = new Jogo();
		System.arraycopy(new int[] { 3, 9, 17, 26, 38, 47 }, 0, jogo.getDezenas(), 0, 6);
		// A fixed old date lets the test see that editing keeps the creation time instead of
		// stamping a new one.
		jogo.setDataCriacao(new Date(1000000L));
		dao.inserir(jogo);

		Intent intent = new Intent(app, GerarJogoManualActivity.class).putExtra("EXTRA_ID_JOGO_MEGA_SENA", jogo.getId());
		GerarJogoManualActivity activity = Robolectric.buildActivity(GerarJogoManualActivity.class, intent).setup().get();
		idle();
		for (int n = 1; n <= 60; n++) {
			// After loading the stored game, exactly its six numbers must be marked selected among
			// 1 to 60.
			assertEquals(Arrays.asList(3, 9, 17, 26, 38, 47).contains(n), activity.numerosSelecionados.get(n));
		}
		// Touching 9 deselects it and touching 10 selects it, so the game becomes 3, 10, 17, 26,
		// 38, 47.
		tocar(activity, 9, 10);
		salvar(activity);
		assertEquals("Jogo atualizado com sucesso!", ShadowToast.getTextOfLatestToast());

		List<Jogo> jogos = dao.listarTodos();
		assertEquals(1, jogos.size());
		// The edit updates the same row: still one game, with the same id and the original date.
		assertEquals(jogo.getId(), jogos.get(0).getId());
		assertEquals(new Date(1000000L), jogos.get(0).getDataCriacao());
		assertArrayEquals(new int[] { 3, 10, 17, 26, 38, 47, 99 }, Arrays.copyOf(jogos.get(0).getDezenas(), 7));
	}

	@Test
	public void olderGeneratorListsGamesAndMarksRows() {
		GerarJogosActivity activity = Robolectric.buildActivity(GerarJogosActivity.class).setup().get();
		// Two presses on more games and one on fewer leave 2 games. One press on more numbers
		// gives 7. So the counters start at 1 game and 6 numbers.
		activity.findViewById(R.id.buttonmaisjogo).performClick();
		activity.findViewById(R.id.buttonmaisjogo).performClick();
		activity.findViewById(R.id.buttonmenosjogo).performClick();
		activity.findViewById(R.id.buttonmaisnum).performClick();
		assertEquals("Quantidade de jogos: 2", ((TextView) activity.findViewById(R.id.tv_qtde_jogos)).getText().toString());
		assertEquals("Quantidade de números: 7", ((TextView) activity.findViewById(R.id.tv_qtde_num)).getText().toString());
		activity.findViewById(R.id.bt_gerar_jogos).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		ResultJogosLayout result = Robolectric.buildActivity(ResultJogosLayout.class, intent).setup().get();
		ListView lista = result.findViewById(R.id.lv_jogos);
		assertEquals(2, lista.getCount());
		for (int i = 0; i < 2; i++) {
			// Each row reads as its 1-based index, a parenthesis and seven numbers joined by
			// hyphens, such as "2) 3-9-17-26-38-47-55".
			assertTrue(((String) lista.getItemAtPosition(i)).matches((i + 1) + "\\) \\d+(-\\d+){6}"));
		}
		View linha = new View(result);
		// Clicking a row toggles the clicked view's background between gray and transparent.
		lista.performItemClick(linha, 1, 1);
		assertEquals(Color.GRAY, ((ColorDrawable) linha.getBackground()).getColor());
		lista.performItemClick(linha, 1, 1);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) linha.getBackground()).getColor());

		// A marked row scrolled out of sight lends its view to another game, which must not look marked.
		intent.putExtra("jogo", 40);
		// Raising the "jogo" extra to 40 gives enough rows that scrolling reuses row views.
		result = Robolectric.buildActivity(ResultJogosLayout.class, intent).setup().get();
		lista = result.findViewById(R.id.lv_jogos);
		// Marks row 0 through its own child view.
		lista.performItemClick(lista.getChildAt(0), 0, 0);
		lista.setSelection(30); // the first rows' views are set aside for reuse
		idle();
		lista.setSelection(10);
		idle();
		// The list must really have scrolled to row 10 for the reuse check below to mean anything.
		assertEquals(10, lista.getFirstVisiblePosition());
		for (int i = 0; i < lista.getChildCount(); i++) {
			// Every visible row from 10 on must be transparent, even one that reuses row 0's view.
			assertEquals(Color.TRANSPARENT, ((ColorDrawable) lista.getChildAt(i).getBackground()).getColor());
		}
		lista.setSelection(0);
		idle();
		// Back at the top, row 0 shows its mark again, so the mark follows the game rather than
		// the view.
		assertEquals(Color.GRAY, ((ColorDrawable) lista.getChildAt(0).getBackground()).getColor());
	}
}
