/*
 * Turns each int[] row returned by GerenciaSorteios into a Jogo. The constructor fixes the count,
 * size and filter options once. Each gerarJogos call then copies the rows it receives into the
 * first slots of new games. Slots the row does not reach stay at the empty marker.
 */
package app.megasena.core.logic.controller;

import app.megasena.core.model.Jogo;

import com.bravevio.megasena.manager.GerenciaSorteios;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the games through GerenciaSorteios and turns each row into a Jogo.
 */
public class GeradorJogos {

	private final GerenciaSorteios sorteios;

	public GeradorJogos(int qtdeJogos, int qtdeNros, boolean quadrantes, boolean laterais,
			boolean seqHorizontal, boolean parImpar) {
		sorteios = new GerenciaSorteios(qtdeJogos, qtdeNros, quadrantes, laterais, seqHorizontal, parImpar);
	}

	public List<Jogo> gerarJogos() {
		List<Jogo> jogos = new ArrayList<Jogo>();
		for (int[] linha : sorteios.gerarJogos()) {
			Jogo jogo = new Jogo();
			// A row longer than the 15 slots makes System.arraycopy throw
			// IndexOutOfBoundsException. A shorter row leaves its trailing slots at 99.
			System.arraycopy(linha, 0, jogo.getDezenas(), 0, linha.length);
			jogos.add(jogo);
		}
		return jogos;
	}
}
