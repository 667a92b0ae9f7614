/*
 * Holds one game as a fixed array of 15 slots, plus an id and a creation time. Every slot starts
 * at the empty marker, so a game with fewer numbers leaves its trailing slots at 99. Callers fill
 * the array in place through getDezenas. JogoDao stores each slot in its own column. The numbered
 * getters and setters reach the same array, one index each.
 */
package app.megasena.core.model;

import java.util.Arrays;
import java.util.Date;

/**
 * A saved game: up to 15 numbers, dezena1 to dezena15. A slot holding 99 is empty.
 */
public class Jogo {

	/**
	 * This value is kept apart from real numbers, so code can skip it. MeusJogosFragment leaves it
	 * out of the text and the hit count.
	 */
	public static final int DEZENA_VAZIA = 99;
	/** Slots of a game, dezena1 to dezena15. */
	public static final int QTDE_DEZENAS = 15;

	/**
	 * Stays 0 until JogoDao.inserir stores the id the database assigned. Updates select the row by
	 * this value.
	 */
	private int id;
	private final int[] dezenas = new int[QTDE_DEZENAS];
	/**
	 * Defaults to the moment the object is built. JogoDao replaces it with the stored time when it
	 * reads a game.
	 */
	private Date dataCriacao = new Date();

	public Jogo() {
		// Without this fill the slots would hold 0. A six-number game would then carry nine zeros
		// instead of nine empty slots.
		Arrays.fill(dezenas, DEZENA_VAZIA);
	}

	/** The 15 slots in order; changes to the array change the game. */
	public int[] getDezenas() { return dezenas; }

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public Date getDataCriacao() { return dataCriacao; }
	public void setDataCriacao(Date dataCriacao) { this.dataCriacao = dataCriacao; }

	/**
	 * Slot n maps to index n - 1. For example, getDezena7 reads dezenas[6].
	 */
	public int getDezena1() { return dezenas[0]; }
	public int getDezena2() { return dezenas[1]; }
	public int getDezena3() { return dezenas[2]; }
	public int getDezena4() { return dezenas[3]; }
	public int getDezena5() { return dezenas[4]; }
	public int getDezena6() { return dezenas[5]; }
	public int getDezena7() { return dezenas[6]; }
	public int getDezena8() { return dezenas[7]; }
	public int getDezena9() { return dezenas[8]; }
	public int getDezena10() { return dezenas[9]; }
	public int getDezena11() { return dezenas[10]; }
	public int getDezena12() { return dezenas[11]; }
	public int getDezena13() { return dezenas[12]; }
	public int getDezena14() { return dezenas[13]; }
	public int getDezena15() { return dezenas[14]; }

	/**
	 * The setters do no checks. Any int is accepted, including 99 to empty a slot.
	 */
	public void setDezena1(int dezena) { dezenas[0] = dezena; }
	public void setDezena2(int dezena) { dezenas[1] = dezena; }
	public void setDezena3(int dezena) { dezenas[2] = dezena; }
	public void setDezena4(int dezena) { dezenas[3] = dezena; }
	public void setDezena5(int dezena) { dezenas[4] = dezena; }
	public void setDezena6(int dezena) { dezenas[5] = dezena; }
	public void setDezena7(int dezena) { dezenas[6] = dezena; }
	public void setDezena8(int dezena) { dezenas[7] = dezena; }
	public void setDezena9(int dezena) { dezenas[8] = dezena; }
	public void setDezena10(int dezena) { dezenas[9] = dezena; }
	public void setDezena11(int dezena) { dezenas[10] = dezena; }
	public void setDezena12(int dezena) { dezenas[11] = dezena; }
	public void setDezena13(int dezena) { dezenas[12] = dezena; }
	public void setDezena14(int dezena) { dezenas[13] = dezena; }
	public void setDezena15(int dezena) { dezenas[14] = dezena; }
}
