/*
 * Shows one tip: it reads the "dica" string extra from the launching intent and puts it into the
 * tv_dica text view when the activity is created.
 */
package com.bravevio.megasena;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DicaResultActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dica_result_layout);
		
		TextView tvDica = findViewById(R.id.tv_dica);
		
		String dica = getIntent().getStringExtra("dica");
		
		tvDica.setText(dica);
	}

}
