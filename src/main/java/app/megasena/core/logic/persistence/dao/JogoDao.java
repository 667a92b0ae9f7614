/*
 * Maps Jogo objects to rows of the jogo table and back. toValues writes the creation time and all
 * 15 slots but never the id. buscar reads rows, ordered by id, into new Jogo instances. Every
 * public method gets the database from the helper and closes the helper in a finally block, so no
 * connection is held between calls, even after a failure.
 */
package app.megasena.core.logic.persistence.dao;

import static app.megasena.core.logic.persistence.MegaSenaDbHelper.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.megasena.core.logic.persistence.MegaSenaDbHelper;
import app.megasena.core.model.Jogo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes the saved games.
 */
public class JogoDao {

	private final MegaSenaDbHelper dbHelper;

	public JogoDao(Context context) {
		dbHelper = new MegaSenaDbHelper(context);
	}

	/** Inserts the game and sets its new id. */
	public void inserir(Jogo jogo) {
		try {
			// insertOrThrow returns the new row id as a long, which is narrowed to int. On failure
			// it throws instead of returning -1, so the game's id is only set after a successful
			// insert.
			jogo.setId((int) dbHelper.getWritableDatabase().insertOrThrow(TABELA_JOGO, null, toValues(jogo)));
		} finally {
			dbHelper.close();
		}
	}

	/** Writes the game over the one with its id. */
	public void atualizar(Jogo jogo) {
		try {
			// Only the row whose id matches is changed. If no row has that id, nothing is written
			// and no error is raised.
			dbHelper.getWritableDatabase().update(TABELA_JOGO, toValues(jogo), COLUNA_ID + " = ?",
					new String[] { String.valueOf(jogo.getId()) });
		} finally {
			dbHelper.close();
		}
	}

	/** The game with this id, or null. */
	public Jogo buscarPorId(int id) {
		List<Jogo> jogos = buscar(COLUNA_ID + " = ?", new String[] { String.valueOf(id) });
		// The id is the primary key, so at most one row can match.
		return jogos.isEmpty() ? null : jogos.get(0);
	}

	/** Every saved game, oldest first. */
	public List<Jogo> listarTodos() {
		return buscar(null, null);
	}

	private List<Jogo> buscar(String where, String[] args) {
		List<Jogo> jogos = new ArrayList<Jogo>();
		// A null selection returns every row. Ordering by the growing id gives insertion order,
		// which listarTodos reports as oldest first.
		Cursor cursor = dbHelper.getReadableDatabase().query(TABELA_JOGO, null, where, args, null, null, COLUNA_ID);
		try {
			while (cursor.moveToNext()) {
				Jogo jogo = new Jogo();
				jogo.setId(cursor.getInt(cursor.getColumnIndexOrThrow(COLUNA_ID)));
				// The stored milliseconds are turned back into a Date. This is how an edited game
				// keeps its original creation time.
				jogo.setDataCriacao(new Date(cursor.getLong(cursor.getColumnIndexOrThrow(COLUNA_DATA_CRIACAO))));
				for (int i = 0; i < Jogo.QTDE_DEZENAS; i++) {
					jogo.getDezenas()[i] = cursor.getInt(cursor.getColumnIndexOrThrow(COLUNA_DEZENA + (i + 1)));
				}
				jogos.add(jogo);
			}
		} finally {
			cursor.close();
			// The helper is closed here too, so reads leave the database closed just as the writes
			// do.
			dbHelper.close();
		}
		return jogos;
	}

	/**
	 * The id is left out, so the same values serve an insert, where the database picks the id, and
	 * an update, where the id only selects the row.
	 */
	private static ContentValues toValues(Jogo jogo) {
		ContentValues values = new ContentValues();
		values.put(COLUNA_DATA_CRIACAO, jogo.getDataCriacao().getTime());
		for (int i = 0; i < Jogo.QTDE_DEZENAS; i++) {
			values.put(COLUNA_DEZENA + (i + 1), jogo.getDezenas()[i]);
		}
		return values;
	}
}
