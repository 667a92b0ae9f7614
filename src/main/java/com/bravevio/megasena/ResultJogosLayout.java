/*
 * Builds and shows the generated games and lets the user mark rows. onCreate reads the counts and
 * flags from the intent, asks GerenciaSorteios for a matrix of games, formats each game as a
 * numbered dash-joined line and hands the strings to a list adapter. Marked rows are kept as
 * positions in selecionados, which both the click listener and the adapter's getView read, so the
 * highlight follows the position when row views are recycled.
 */
package com.bravevio.megasena;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.bravevio.megasena.manager.GerenciaSorteios;

import java.util.ArrayList;

public class ResultJogosLayout extends Activity{
	
	int qtde_sorteio = 0;
	int qtde_num = 0;
	boolean quadrante,lateral,seqHorizontal,parImpar;
	
	ListView listaJogos;
	
	
	/**
	 * Positions of marked rows in click order; a position appears at most once because clicking a
	 * listed position removes it.
	 */
	ArrayList<Integer> selecionados = new ArrayList<Integer>();
	
	Button btnRemover;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.result_jogos_layout);
		
		listaJogos = findViewById(R.id.lv_jogos);
		
		/**
		 * LOCALIZA PARAMETROS DE CONFIGURACOES
		 */
		Bundle extras = getIntent().getExtras();	
		// getExtras assumes the activity was started with extras; getInt and getBoolean fall back
		// to 0 and false for absent keys.
		qtde_num = extras.getInt("numero");
		qtde_sorteio = extras.getInt("jogo");
		quadrante = extras.getBoolean("quadrante");
		lateral = extras.getBoolean("lateral");
		seqHorizontal = extras.getBoolean("seqHorizontal");
		parImpar = extras.getBoolean("parImpar");
		
		//GERENCIA REGRAS E JOGOS
		GerenciaSorteios gs = new GerenciaSorteios(qtde_sorteio, qtde_num,quadrante,lateral,seqHorizontal,parImpar);
		// The indexing below needs at least qtde_sorteio rows holding at least qtde_num values
		// each.
		int [][] sorteios = gs.gerarJogos();
		
		//CRIA MASCARA PARA JOGOS
		String[] jogos = new String[qtde_sorteio];
		
		// Each line reads like "1) 4-15-23-30-41-58": the 1-based game index, then the numbers
		// joined by dashes with no trailing dash.
		for(int i=0; i<qtde_sorteio; i++){
			
			StringBuilder result = new StringBuilder();
			
			result.append(i+1);
			result.append(") ");
			
			for(int j=0; j<qtde_num; j++){
				if(j>0){
					result.append("-");
				}
				
				result.append(sorteios[i][j]);
				
			}
			
			jogos[i] = result.toString();
		}
		
		//MONTA LISTA PARA VISAO
		// Row views are reused while scrolling, so each row gets the background of its own position.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,android.R.id.text1,jogos){
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				view.setBackgroundColor(selecionados.contains(position) ? Color.GRAY : Color.TRANSPARENT);
				return view;
			}
		};
		listaJogos.setAdapter(adapter);

		//CAPTURA ELEMENTO SELECIONADO
		listaJogos.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				boolean status = false;
				int index = -1;
				
				// Finds where this position sits in selecionados; index keeps the list slot, not
				// the row position.
				for(int i=0; i<selecionados.size();i++){
					if(selecionados.get(i).equals(position)){
						status = true;
						index = i;
					}
				}
				
				if(status){
					view.setBackgroundColor(Color.TRANSPARENT);
					// index is an int, so remove drops the element at that slot rather than
					// searching for an equal Integer.
					selecionados.remove(index);
				} 
				else{
					view.setBackgroundColor(Color.GRAY);
					// Autoboxed to Integer; the contains check in getView depends on this value
					// equality.
					selecionados.add(position);
				}  
								
			}
		});

		
	}
}
