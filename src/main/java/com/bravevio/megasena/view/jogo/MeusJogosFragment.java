/*
 * Shows the saved games as text lines, each with its hits against the draw ResultadoLoader last
 * read. Two buttons open the automatic and the manual generator screens. onResume reloads every
 * game from JogoDao and rebuilds the adapter. It keeps the loaded list in a field, so a tap can
 * map the row back to a game id for editing.
 */
package com.bravevio.megasena.view.jogo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import app.megasena.core.logic.controller.ResultadoLoader;
import app.megasena.core.logic.persistence.dao.JogoDao;
import app.megasena.core.model.Jogo;

import com.bravevio.megasena.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved games with their hits on the last draw read, and opens the generator screens.
 */
public class MeusJogosFragment extends ListFragment {

	/**
	 * Holds the games in the same order as the adapter's rows. onListItemClick relies on that
	 * order to find the tapped game.
	 */
	private List<Jogo> jogos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_meus_jogos, container, false);
		view.findViewById(R.id.meus_jogos_automatico_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GerarJogoAutomaticoActivity.class));
			}
		});
		view.findViewById(R.id.meus_jogos_manual_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GerarJogoManualActivity.class));
			}
		});
		return view;
	}

	/** Reloads the list each time the fragment shows, so games saved meanwhile appear. */
	@Override
	public void onResume() {
		super.onResume();
		jogos = new JogoDao(requireContext()).listarTodos();
		// Null when no draw has been read. In that case lines carry neither a hit count nor the
		// draw line.
		List<Integer> sorteio = ResultadoLoader.getDezenas();
		List<String> linhas = new ArrayList<String>();
		for (Jogo jogo : jogos) {
			StringBuilder linha = new StringBuilder();
			int acertos = 0;
			for (int dezena : jogo.getDezenas()) {
				if (dezena != Jogo.DEZENA_VAZIA) {
					// Empty slots are skipped. Each number is zero-padded and joined with " - ",
					// so 4, 8 and 15 read "04 - 08 - 15".
					linha.append(linha.length() > 0 ? " - " : "").append(String.format("%02d", dezena));
					// Only filled slots found in the draw count. With the draw 4, 8, 15, 16, 23,
					// 42, the game 4, 8, 15, 30, 31, 50 gets 3 hits.
					if (sorteio != null && sorteio.contains(dezena)) acertos++;
				}
			}
			// The draw number is added on a second line of the same row, only when a draw is
			// known.
			if (sorteio != null) {
				linha.append("\nAcertos no concurso ").append(ResultadoLoader.getNumero()).append(": ").append(acertos);
			}
			linhas.add(linha.toString());
		}
		setListAdapter(new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, linhas));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(getActivity(), GerarJogoManualActivity.class);
		// A tapped row sends its game's id, which opens the manual screen on that game. The manual
		// button sends no id.
		intent.putExtra("EXTRA_ID_JOGO_MEGA_SENA", jogos.get(position).getId());
		startActivity(intent);
	}
}
