package app.megasena.core.logic.controller;

import app.megasena.core.model.Dica;

import com.bravevio.megasena.dao.DicaDAO;

/**
 * Reads the tips from DicaDAO.
 */
public class DicaController {

	/** The tip at position id (0-based) of DicaDAO's list. */
	public static Dica getDica(int id) {
		DicaDAO dao = new DicaDAO();
		return new Dica(dao.getPalavras()[id], dao.getDicaPosition(id));
	}
}
