/*
 * Shows the settings layout and sets its toolbar as the action bar; it adds no menu or up-arrow
 * handling of its own.
 */
package com.bravevio.megasena.view.configuracao;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bravevio.megasena.R;

/**
 * Controller da Tela de Configurações
 */
public class ConfiguracaoActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_configuracao);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
	}

}
