/*
 * Collects the settings for generating games and launches ResultJogosLayout with them. Two seek
 * bars hold the game and number counts; the plus and minus buttons move the bars, and each bar's
 * change listener then turns the progress into the jogo or numero field and its label. The
 * checkboxes start checked and are read only when the generate button is pressed, after which the
 * counts and four flags travel to the result screen as intent extras.
 */
package com.bravevio.megasena;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class GerarJogosActivity extends Activity{
	
	SeekBar seekBarJogo;
	SeekBar seekBarNumero;
	TextView textQtdeJogo;
	TextView textQtdeNum;
	/**
	 * Defaults match the bars' starting progress of 0, which the listeners map to 1 game and 6
	 * numbers.
	 */
	int jogo = 1; //quantidade de jogos
	int numero = 6; //quantidade de numero
	/**
	 * Snapshots of the checkboxes, filled in on the generate click.
	 */
	boolean quadrante,lateral,seqHorizontal,parImpar;
	
	
	CheckBox cbQuadrante;
	CheckBox cbLateral;
	CheckBox cbSeqHorizontal;
	CheckBox cbParImpar;
	CheckBox cbSeqVertical;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gerar_jogos_layout);
		
		textQtdeJogo = findViewById(R.id.tv_qtde_jogos);
		textQtdeJogo.setText("Quantidade de jogos: 1");
		seekBarJogo = findViewById(R.id.seekBar_qtde_jogos);
		// Progress 0..99 maps to 1..100 games through progress+1 in the listener below.
		seekBarJogo.setMax(99);
		
		textQtdeNum = findViewById(R.id.tv_qtde_num);
		textQtdeNum.setText("Quantidade de números: 6");
		seekBarNumero = findViewById(R.id.seekBar_qtde_numeros);
		// Progress 0..4 maps to 6..10 numbers through progress+6 in the listener below.
		seekBarNumero.setMax(4);
		
		cbQuadrante = findViewById(R.id.cb_quadrante);
		cbQuadrante.setChecked(true);
		
		cbLateral = findViewById(R.id.cb_laterais);
		cbLateral.setChecked(true);
		
		cbSeqHorizontal = findViewById(R.id.cb_seq_horizontal);
		cbSeqHorizontal.setChecked(true);
		
		cbParImpar = findViewById(R.id.cb_par_impar);
		cbParImpar.setChecked(true);
		
		cbSeqVertical = findViewById(R.id.cb_seq_vertical);
		cbSeqVertical.setChecked(true);
		
		Button buttonMaisJogos = findViewById(R.id.buttonmaisjogo);
        Button buttonMenosJogos = findViewById(R.id.buttonmenosjogo);
        Button buttonMaisNumeros = findViewById(R.id.buttonmaisnum);
        Button buttonMenosNumeros = findViewById(R.id.buttonmenosnum);
        
        buttonMaisJogos.setOnClickListener(new View.OnClickListener()
        {       
            @Override
            public void onClick(View view) {
            	// The value written to jogo here is the new progress, not the game count;
            	// setProgress fires onProgressChanged, which then sets jogo to progress+1.
            	// Example: at 1 game (progress 0) a click sets progress 1 and the listener makes
            	// jogo 2.
            	if(jogo<100){ //limite de jogos
            		jogo = seekBarJogo.getProgress() + 1;
            		seekBarJogo.setProgress(jogo);
            	}
            }
        });
        
        buttonMenosJogos.setOnClickListener(new View.OnClickListener()
        {       
            @Override
            public void onClick(View view) {
                // Same pattern downward: from 3 games (progress 2) progress becomes 1 and the
                // listener sets jogo to 2; at 1 game the guard ignores the click.
                if(jogo>1){ //limite do jogo
            		jogo = seekBarJogo.getProgress() - 1;
            		seekBarJogo.setProgress(jogo);
            	}
            }
        });
        
        buttonMaisNumeros.setOnClickListener(new View.OnClickListener()
        {       
            @Override
            public void onClick(View view) {
                // Guard on the count 10 (progress 4); the temporary numero is progress+1 and the
                // listener rewrites it as progress+6, so from 6 numbers a click gives progress 1
                // and 7 numbers.
                if(numero<10){
                	numero = seekBarNumero.getProgress() + 1;
            		seekBarNumero.setProgress(numero);
                }
            }
        });
        
        buttonMenosNumeros.setOnClickListener(new View.OnClickListener()
        {       
            @Override
            public void onClick(View view) {
                // Stops at 6 numbers, which is progress 0; otherwise progress drops by one and the
                // listener recomputes numero.
                if(numero>6){
                	numero = seekBarNumero.getProgress() - 1;
            		seekBarNumero.setProgress(numero);
            	}
            }
        });
		
		seekBarJogo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
					// Runs for user drags and for the buttons' setProgress calls alike, so this
					// offset decides the value the field finally holds.
					jogo = progress+1;
					textQtdeJogo.setText("Quantidade de jogos: "+jogo);
					
			}
		});
		
		
		seekBarNumero.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				numero = progress+6;
				textQtdeNum.setText("Quantidade de números: "+numero);
			}
		});
		
		Button btGerarJogos = findViewById(R.id.bt_gerar_jogos);
		btGerarJogos.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				
				
				// Read at click time so checkbox changes made after onCreate are picked up.
				quadrante = cbQuadrante.isChecked();
				seqHorizontal = cbSeqHorizontal.isChecked();
				lateral = cbLateral.isChecked();
				parImpar = cbParImpar.isChecked();
				
				/**
				 * ENVIA PARAMETROS PARA JANELA DE RESULTADO DE JOGOS
				 */
				Intent i = new Intent(GerarJogosActivity.this,ResultJogosLayout.class);
				
				// Keys must match the getInt and getBoolean calls in ResultJogosLayout; a key
				// missing there reads as 0 or false.
				i.putExtra("numero", numero);
				i.putExtra("jogo", jogo);
				i.putExtra("quadrante", quadrante);
				i.putExtra("lateral", lateral);
				i.putExtra("seqHorizontal", seqHorizontal);
				i.putExtra("parImpar", parImpar);
				
				startActivity(i);
				
			}
		});
		
	}
	
	/**
	 * MENSAGEM PARA TELA
	 */
	public void mensagem(String msg){
		// Shows msg as a long-duration toast in this activity's context.
		Toast toast = Toast.makeText(this,msg,Toast.LENGTH_LONG);
		toast.show();
		
	}
}
