/*
 * Fills a ListFragment with the titles from DicaDAO.getPalavras. A tap starts DicaActivity with
 * the tapped row's 0-based position. That position is the same index DicaController.getDica takes
 * into the same list.
 */
package com.bravevio.megasena.view.dica;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.bravevio.megasena.dao.DicaDAO;

/**
 * Lists the tip titles; a tap opens that tip in DicaActivity.
 */
public class DicasFragment extends ListFragment {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1,
				new DicaDAO().getPalavras()));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(getActivity(), DicaActivity.class);
		// The row position is sent unchanged, so the third title sends 2.
		intent.putExtra("INTENT_DICA_ID", position);
		startActivity(intent);
	}
}
