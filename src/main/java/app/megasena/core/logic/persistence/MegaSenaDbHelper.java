/*
 * Creates and opens the SQLite file of saved games through SQLiteOpenHelper, which calls onCreate
 * the first time the file is opened. The table is built from the same column constants that
 * JogoDao reads and writes, so the names stay in step.
 */
package app.megasena.core.logic.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.megasena.core.model.Jogo;

/**
 * The app's SQLite database: one table of saved games.
 */
public class MegaSenaDbHelper extends SQLiteOpenHelper {

	public static final String TABELA_JOGO = "jogo";
	public static final String COLUNA_ID = "id";
	public static final String COLUNA_DATA_CRIACAO = "data_criacao";
	/** Column of dezena n (1 to 15) is "dezena" + n. */
	public static final String COLUNA_DEZENA = "dezena";

	private static final String NOME_BD = "megasena.db";
	private static final int VERSAO_BD = 1;

	public MegaSenaDbHelper(Context context) {
		super(context, NOME_BD, null, VERSAO_BD);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The id is assigned by the database and grows with each insert. The creation time is
		// stored as a long, which JogoDao fills with milliseconds.
		StringBuilder sql = new StringBuilder("CREATE TABLE " + TABELA_JOGO + " (" + COLUNA_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUNA_DATA_CRIACAO + " INTEGER NOT NULL");
		// Adds one NOT NULL integer column per slot, so the 15 slots give dezena1 through
		// dezena15. Unused slots are stored as 99, not as null.
		for (int i = 1; i <= Jogo.QTDE_DEZENAS; i++) {
			sql.append(", ").append(COLUNA_DEZENA).append(i).append(" INTEGER NOT NULL");
		}
		db.execSQL(sql.append(")").toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
