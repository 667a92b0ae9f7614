/*
 * Displays one tip chosen by an int extra, then requests an interstitial ad that shows itself as
 * soon as it loads. onCreate fills the title and description before starting the ad request, so
 * the tip is on screen first. The up arrow just finishes the activity.
 */
package com.bravevio.megasena.view.dica;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.megasena.core.logic.controller.DicaController;
import app.megasena.core.model.Dica;

import com.bravevio.megasena.R;
import com.bravevio.megasena.view.AdsScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DicaActivity extends AppCompatActivity implements AdsScreen {

	/**
	 * Kept in a field so the load listener can call show on this same instance.
	 */
	private InterstitialAd interstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dica);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		showDica();
		loadInterstitialAd();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Finishing returns to whichever screen started this one, instead of navigating to a
			// declared parent.
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void showDica() {
		// A missing extra falls back to id 0, which is then looked up like any other id.
		int dicaId = getIntent().getIntExtra("INTENT_DICA_ID", 0);

		TextView tituloTextView = findViewById(R.id.frame_dica_titulo_textView);
		TextView descricaoTextView = findViewById(R.id.content_dica_descricao);

		Dica dica = DicaController.getDica(dicaId);

		tituloTextView.setText(dica.getTitulo());
		descricaoTextView.setText(dica.getDescricao());
	}

	public void loadInterstitialAd() {
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		// The listener is attached before loadAd, so the ad shows the moment it finishes loading.
		this.interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		this.interstitialAd.loadAd(adRequest);
	}
}
