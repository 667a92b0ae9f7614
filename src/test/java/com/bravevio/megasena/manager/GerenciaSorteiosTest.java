/*
 * Checks every row GerenciaSorteios returns against the rules its filters impose. The checks count
 * properties of each row rather than compare fixed numbers, so they hold for any random draw.
 */
package com.bravevio.megasena.manager;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class GerenciaSorteiosTest {

	@Test
	public void everyFilterHoldsInEveryGameFromSixToFifteenNumbers() {
		for (int n = 6; n <= 15; n++) {
			GerenciaSorteios gs = new GerenciaSorteios(5, n, true, true, true, true);
			int[][] jogos = gs.gerarJogos();
			assertEquals(5, jogos.length);
			for (int i = 0; i < jogos.length; i++) {
				int[] jogo = jogos[i];
				int impares = 0, laterais = 0;
				int[] quadrantes = new int[4];
				for (int j = 0; j < n; j++) {
					assertTrue(jogo[j] >= 1 && jogo[j] <= 60);
					// A gap of at least 2 proves the row is ascending, with no two consecutive
					// numbers.
					if (j > 0) assertTrue("sorted, no neighbours: " + Arrays.toString(jogo), jogo[j] - jogo[j - 1] >= 2);
					if (jogo[j] % 2 == 1) impares++;
					if (gs.isNumeroLateral(jogo[j])) laterais++;
					if (gs.isNumeroQuadrante1(jogo[j])) quadrantes[0]++;
					if (gs.isNumeroQuadrante2(jogo[j])) quadrantes[1]++;
					if (gs.isNumeroQuadrante3(jogo[j])) quadrantes[2]++;
					if (gs.isNumeroQuadrante4(jogo[j])) quadrantes[3]++;
				}
				// Parity alternating from odd gives (n + 1) / 2 odd numbers: 4 of 7, and 3 of 6.
				assertEquals("parity alternates from odd", (n + 1) / 2, impares);
				assertTrue(laterais <= 2);
				// Taking the quadrants in turn gives each one n / 4 or (n + 3) / 4 numbers. For n
				// = 6 that is 1 or 2.
				for (int q : quadrantes) assertTrue("quadrants in turn: " + Arrays.toString(jogo), q == n / 4 || q == (n + 3) / 4);
				// Each row must also differ from every earlier row of the same call.
				for (int k = 0; k < i; k++) assertFalse(Arrays.equals(jogos[k], jogo));
			}
		}
	}

	@Test
	public void withoutFiltersNumbersAreDistinctAndSorted() {
		// With every filter off, only strict ascent is checked. That also rules out repeated
		// numbers.
		int[][] jogos = new GerenciaSorteios(20, 15, false, false, false, false).gerarJogos();
		for (int[] jogo : jogos) {
			for (int j = 1; j < jogo.length; j++) assertTrue(jogo[j] > jogo[j - 1]);
		}
	}
}
