/*
 * Lets the user pick how many games to generate and how many numbers each game holds, plus filter
 * check boxes, then generates and stores the games. setupViews turns two seek bars into two text
 * labels, and onGerarJogos parses those labels back into ints. That makes the label text the only
 * state passed between picking and generating, and also what rotation saves and restores.
 * Generated games are inserted one at a time through JogoDao, and then the screen finishes. An
 * interstitial ad is requested only when a network is present.
 */
package com.bravevio.megasena.view.jogo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.megasena.core.logic.controller.GeradorJogos;
import app.megasena.core.logic.persistence.dao.JogoDao;
import app.megasena.core.model.Jogo;

import com.bravevio.megasena.R;
import com.bravevio.megasena.view.AdsScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GerarJogoAutomaticoActivity extends AppCompatActivity implements AdsScreen {

	/**
	 * Created only when isNetworkAvailable is true; otherwise it stays null.
	 */
	private InterstitialAd interstitialAd;
	
	/**
	 * Holds the game count as text, starting at "1"; onGerarJogos parses it with parseInt.
	 */
	private TextView qtdeJogosTextView;
	/**
	 * Holds the count of numbers per game as text, starting at "6".
	 */
	private TextView qtdeNrosTextView;

	private CheckBox quadrantesCheckBox;
	private CheckBox lateraisCheckBox;
	private CheckBox seqVerticalCheckBox;
	private CheckBox seqHorizontalCheckBox;
	private CheckBox parImparCheckBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerar_jogos);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		loadAdThenSetup();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * The views are wired at once, so onGerarJogos and onSaveInstanceState work before the ad
	 * closes or when it never loads. Online, an interstitial ad is then loaded and shown.
	 */
	public void loadAdThenSetup() {
		setupViews();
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

	public void setupViews() {
		qtdeJogosTextView = findViewById(R.id.content_gerar_jogos_qtde_jogos_result_textView);
		qtdeNrosTextView = findViewById(R.id.content_gerar_jogos_qtde_nros_result_textView);
		SeekBar seekBarQtdeJogos = findViewById(R.id.content_gerar_jogos_qtde_jogos_seekBar);
		SeekBar seekBarQtdeNros = findViewById(R.id.content_gerar_jogos_qtde_nros_seekBar);

		quadrantesCheckBox = findViewById(R.id.content_gerar_jogos_quadrantes_checkBox);
		lateraisCheckBox = findViewById(R.id.content_gerar_jogos_laterais_checkBox);
		parImparCheckBox = findViewById(R.id.content_gerar_jogos_par_impar_checkBox);
		seqVerticalCheckBox = findViewById(R.id.content_gerar_jogos_seq_vertical_checkBox);
		seqHorizontalCheckBox = findViewById(R.id.content_gerar_jogos_seq_horizontal_checkBox);

		// Setando qtde de jogos
		qtdeJogosTextView.setText("1");
		
		// Setando qtde de números
		qtdeNrosTextView.setText("6");

		// The label changes only when tracking stops, and shows the last value set by
		// onProgressChanged, or the bar's own value when it did not move. Progress 0 gives 1 game;
		// progress 4 gives 5.
		seekBarQtdeJogos.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int progressValue = seekBarQtdeJogos.getProgress() + 1;
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Somar 1, se 0 (zero) o sistema irá gerar 0 jogos
				progressValue = progress + 1;
			}
			
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Because the label updates only here, a progress change made in code changes
				// progressValue but leaves the label alone until the next touch ends.
				qtdeJogosTextView.setText(String.valueOf(progressValue));
			}
		});

		seekBarQtdeNros.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Example: progress 3 gives 9 numbers. The upper bound comes from the bar's max in the
			// layout, not from this listener.
			int progressValue = seekBarQtdeNros.getProgress() + 6;
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// +6 => 0 ganha 6, que é o mínimo para jogar
				progressValue = progress + 6;
			}
			
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Like the games label, this changes only when tracking stops.
				qtdeNrosTextView.setText(String.valueOf(progressValue));
			}
		});
		
		// Every filter starts checked each time the screen is created.
		quadrantesCheckBox.setChecked(true);
		lateraisCheckBox.setChecked(true);
		parImparCheckBox.setChecked(true);
		seqVerticalCheckBox.setChecked(true);
		seqHorizontalCheckBox.setChecked(true);
	}
	
	public void onGerarJogos(View view) {
		JogoDao dao = new JogoDao(getApplicationContext());
		// Both labels only ever hold digits written by setupViews, the seek bar listeners or
		// onRestoreInstanceState, so parseInt receives numeric text.
		int qtdeJogos = Integer.parseInt(qtdeJogosTextView.getText().toString());
		int qtdeNros = Integer.parseInt(qtdeNrosTextView.getText().toString());
		
		// The box states are passed in this order: quadrantes, laterais, seqHorizontal, parImpar.
		// The GeradorJogos constructor's parameter order must match it.
		GeradorJogos gerador = new GeradorJogos(qtdeJogos, qtdeNros,
				quadrantesCheckBox.isChecked(),
				lateraisCheckBox.isChecked(),
				seqHorizontalCheckBox.isChecked(),
				parImparCheckBox.isChecked());

		// Each generated game is a separate insert; a count of 3 gives three inserts before the
		// screen finishes.
		for (Jogo jogo : gerador.gerarJogos()) {
			dao.inserir(jogo);
		}

		// Finishing right after the inserts returns the user to the screen that launched this one.
		finish();
	}
	
	/* Keeping screen data on rotation */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	    // Save the user's current state
		savedInstanceState.putString("STATE_QTDE_JOGOS", qtdeJogosTextView.getText().toString());
		savedInstanceState.putString("STATE_QTDE_NROS", qtdeNrosTextView.getText().toString());

	    // Always call the superclass so it can save the view hierarchy state
	    super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
	    // setupViews already ran in onCreate and wrote "1" and "6"; the lines below put back the
	    // counts saved before rotation.
	    super.onRestoreInstanceState(savedInstanceState);
	    
	    qtdeJogosTextView.setText(savedInstanceState.getString("STATE_QTDE_JOGOS"));
	    qtdeNrosTextView.setText(savedInstanceState.getString("STATE_QTDE_NROS"));
	}

	private boolean isNetworkAvailable() {
		// Used only to decide whether to request an ad. A network that is still connecting also
		// counts as available.
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}
}
