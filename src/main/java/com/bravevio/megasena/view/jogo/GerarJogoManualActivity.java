/*
 * Lets the user pick numbers on a 1–60 grid and save them as a new game or as an edit of an
 * existing one. An int extra carries the game id, and -1 means a new game. populateNumeros builds
 * a map from each number to its selected flag, marking the stored game's numbers when editing. The
 * adapter toggles entries in that same map instance on tap, and saveJogo reads it in ascending key
 * order. After a valid save, the id and game are cleared and the grid is rebuilt empty, so the
 * next save inserts a new game.
 */
package com.bravevio.megasena.view.jogo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.megasena.core.logic.controller.ScreenUtil;
import app.megasena.core.logic.persistence.dao.JogoDao;
import app.megasena.core.model.Jogo;

import com.bravevio.megasena.R;
import com.bravevio.megasena.view.AdsScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class GerarJogoManualActivity extends AppCompatActivity implements AdsScreen {

	private InterstitialAd interstitialAd;
	/**
	 * -1 selects new-game mode; any other value is the id loaded for editing, until a successful
	 * save resets it.
	 */
	private int jogoId;
	/**
	 * Loaded in populateNumeros when editing; saveJogo copies its creation date into the updated
	 * game.
	 */
	private Jogo jogo;
	/**
	 * Keys 1 to 60 map to a selected flag; it is the same object the adapter changes on each tap.
	 */
	Map<Integer, Boolean> numerosSelecionados;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerar_jogo);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		readIntentExtras();
		loadInterstitialAd();
	}

	private void readIntentExtras() {
		// -1 when the extra is absent, which selects new-game mode.
		jogoId = getIntent().getIntExtra("EXTRA_ID_JOGO_MEGA_SENA", -1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_gerar_jogo, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.action_save_novo_jogo:
			// The save item validates and persists, and the activity stays open afterward for
			// another game.
			saveJogo();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * The grid is built at once, so it shows and saves before the ad closes or when it never
	 * loads. Online, an interstitial ad is then loaded and shown.
	 */
	public void loadInterstitialAd() {
		reloadNumeros();
		if (isNetworkAvailable()) {
			this.interstitialAd = new InterstitialAd(this);
			this.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
			AdRequest adRequest = new AdRequest.Builder().build();

			// Preload an intersitial ad.
			this.interstitialAd.loadAd(adRequest);

			this.interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					interstitialAd.show();
				}
			});
		}
	}

	/**
	 * Carrega TODOS os números da Mega-Sena
	 */
	public void reloadNumeros() {
		populateNumeros();
	}

	/**
	 * Carrega TODOS os números da Mega-Sena para o usuário escolher
	 */
	private void populateNumeros() {
		// A HashMap has no order, so later code reads it by key from 1 upward instead of iterating
		// its entries.
		Map<Integer, Boolean> dezenas = new HashMap<Integer, Boolean>();

		// Adicionando todas as dezenas da Mega-Sena 
		for (int i=1; i<=60; i++) {
			dezenas.put(i, false);
		}

		// Marcando as dezenas do jogo recebido (se for informado), sem as dezenas vazias
		if (jogoId != -1) {
			JogoDao jogoDao = new JogoDao(this);
			jogo = jogoDao.buscarPorId(jogoId);
			if (jogo.getDezena1() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena1(), true);
			if (jogo.getDezena2() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena2(), true);
			if (jogo.getDezena3() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena3(), true);
			if (jogo.getDezena4() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena4(), true);
			if (jogo.getDezena5() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena5(), true);
			if (jogo.getDezena6() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena6(), true);
			if (jogo.getDezena7() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena7(), true);
			if (jogo.getDezena8() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena8(), true);
			if (jogo.getDezena9() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena9(), true);
			if (jogo.getDezena10() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena10(), true);
			if (jogo.getDezena11() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena11(), true);
			if (jogo.getDezena12() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena12(), true);
			if (jogo.getDezena13() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena13(), true);
			if (jogo.getDezena14() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena14(), true);
			if (jogo.getDezena15() != Jogo.DEZENA_VAZIA) dezenas.put(jogo.getDezena15(), true);
		}

		// Assigned before the adapter is built, so taps and saveJogo work on this same map.
		numerosSelecionados = dezenas;

		RecyclerView rvNumeros = findViewById(R.id.content_gerar_jogo_numeros);
		// The grid has one item per map key and nothing adds items while it is shown.
		rvNumeros.setHasFixedSize(true);
		NumeroAdapter adapter = new NumeroAdapter(getApplicationContext(), dezenas);
		rvNumeros.setAdapter(adapter);

		// The column count comes from ScreenUtil. With 6 columns, the 60 numbers make 10 rows.
		int qtdeColunas = ScreenUtil.getQtdeColunas(this.getApplicationContext());
		LinearLayoutManager lm = new GridLayoutManager(getApplicationContext(), qtdeColunas);
		lm.setOrientation(LinearLayoutManager.VERTICAL);
		rvNumeros.setLayoutManager(lm);
	}

	/**
	 * Shows one item per map entry and converts a position to a number as position + 1, so
	 * position 0 is number 1 and position 59 is number 60.
	 */
	public class NumeroAdapter extends RecyclerView.Adapter<NumeroAdapter.NumeroViewHolder> {

		private Map<Integer, Boolean> numeros;
		private LayoutInflater inflater;

		public NumeroAdapter(Context context, Map<Integer, Boolean> numeros) {
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.numeros = numeros;
		}

		@Override
		public int getItemCount() {
			// A null map gives an empty grid.
			return numeros == null ? 0 : numeros.size();
		}

		@Override
		public void onBindViewHolder(NumeroAdapter.NumeroViewHolder holder, int position) {
			final int numero = position + 1;
			holder.numeroTextView.setText(String.valueOf(numero));
			// Unboxing needs a key for every number from 1 to getItemCount; populateNumeros
			// provides this by seeding all 60 keys with false.
			boolean jaSelecionado = numeros.get(numero);
			if (jaSelecionado) {
				holder.numeroTextView.setBackgroundResource(R.drawable.background_circle_green);
			} else {
				holder.numeroTextView.setBackgroundResource(R.drawable.background_circle_gray);
			}
		}

		@Override
		public NumeroAdapter.NumeroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Passing false for attachToRoot lets the RecyclerView attach the view itself.
			View view = this.inflater.inflate(R.layout.item_numero, parent, false);
			NumeroViewHolder viewHolder = new NumeroViewHolder(view);

			return viewHolder;
		}

		public class NumeroViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

			private TextView numeroTextView;

			public NumeroViewHolder(View itemView) {
				super(itemView);
				// The listener goes on the whole item view, so a tap anywhere on the cell counts,
				// not only on the text.
				itemView.setOnClickListener(this);
				numeroTextView = itemView.findViewById(R.id.frame_numero_item_textView);
			}

			@Override
			public void onClick(View view) {
				// Uses the same position-to-number rule as onBindViewHolder: tapping position 4
				// toggles number 5.
				final int numero = getAdapterPosition() + 1;

				if (numeros.get(numero)) {
					numeros.put(numero, false);
				}
				else {
					numeros.put(numero, true);
				}
				
				// Rebinds only this item, which swaps its background between green and gray.
				NumeroAdapter.this.notifyItemChanged(getAdapterPosition(), null);
				
				// Atualizar o Objeto map no Controller, que será usado posteriormente para salvar o jogo
				GerarJogoManualActivity.this.numerosSelecionados = numeros;
			}

			@Override
			public boolean onLongClick(View view) {
				return false;
			}
		}
	}

	/**
	 * Salva o jogo com as dezenas marcadas pelo usuário
	 */
	private void saveJogo() {
		Jogo jogoNovo = new Jogo();
		
		// Counts the selected numbers and fills slots in ascending order. Example: selecting 7, 3
		// and 40 stores 3 in slot 1, 7 in slot 2 and 40 in slot 3.
		int dezenasDoJogo = 0;
		// The bound is the map size, 60 here, so keys 1 through 60 are looked up.
		for (int i=1; i<=numerosSelecionados.size(); i++) {
			boolean selecionado = numerosSelecionados.get(i);
			
			if (selecionado) {
				dezenasDoJogo++;
				// After the fifteenth selection no case matches, so further numbers are counted
				// but not stored, and the count check below refuses the save.
				switch(dezenasDoJogo) {
				case 1:
					jogoNovo.setDezena1(i);
					break;
				case 2:
					jogoNovo.setDezena2(i);
					break;
				case 3:
					jogoNovo.setDezena3(i);
					break;
				case 4:
					jogoNovo.setDezena4(i);
					break;
				case 5:
					jogoNovo.setDezena5(i);
					break;
				case 6:
					jogoNovo.setDezena6(i);
					break;
				case 7:
					jogoNovo.setDezena7(i);
					break;
				case 8:
					jogoNovo.setDezena8(i);
					break;
				case 9:
					jogoNovo.setDezena9(i);
					break;
				case 10:
					jogoNovo.setDezena10(i);
					break;
				case 11:
					jogoNovo.setDezena11(i);
					break;
				case 12:
					jogoNovo.setDezena12(i);
					break;
				case 13:
					jogoNovo.setDezena13(i);
					break;
				case 14:
					jogoNovo.setDezena14(i);
					break;
				case 15:
					jogoNovo.setDezena15(i);
					break;
				}
			}
		}
		
		// Only 6 to 15 selected numbers are saved. Any other count shows a short message and keeps
		// the selection, so the user can adjust it.
		if (dezenasDoJogo < 6) {
			Toast.makeText(this, "O jogo tem menos de 6 números", Toast.LENGTH_SHORT).show();
		} else if (dezenasDoJogo > 15) {
			Toast.makeText(this, "O jogo tem mais de 15 números", Toast.LENGTH_SHORT).show();
		} else {
			// Salvar no BD
			JogoDao jogoDao = new JogoDao(GerarJogoManualActivity.this);
			
			// Jogo novo, executar o insert do jogo.
			// Caso contrário update o jogo à campos do jogo recebido.
			if (jogoId == -1) {
				jogoDao.inserir(jogoNovo);
				Toast.makeText(getApplicationContext(), "Jogo salvo com sucesso!", Toast.LENGTH_SHORT).show();
			} else {
				// Editing reuses the loaded id and the original creation date, so atualizar
				// receives the same id with the new numbers.
				jogoNovo.setId(jogoId);
				jogoNovo.setDataCriacao(jogo.getDataCriacao());
				jogoDao.atualizar(jogoNovo);
				Toast.makeText(getApplicationContext(), "Jogo atualizado com sucesso!", Toast.LENGTH_SHORT).show();
			}
			
			/* Após a gravação no BD, inicializa o array de dezenas marcadas (Dezena.marcada = false) e
			 apaga a variável jogo */
			jogoId = -1;
			jogo = null;
			// Builds a fresh all-false map and a new adapter, so the grid no longer references the
			// previous map.
			populateNumeros();
		}
	}

	private boolean isNetworkAvailable() {
		// Used only to decide whether to request an ad. A network that is still connecting also
		// counts as available.
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

}
