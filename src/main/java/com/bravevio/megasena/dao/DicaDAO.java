/*
 * Holds a fixed table of lottery tips and serves it by title, by index or as one text block. Each
 * row of palavras is a pair: column 0 is a numbered title and column 1 the full tip text, and
 * every method reads just these two columns.
 */
package com.bravevio.megasena.dao;

public class DicaDAO{
	 
	/**
	 * Row order sets the order returned by getPalavras and the index expected by getDicaPosition,
	 * 0 to 9 for the ten rows.
	 */
	String [][] palavras = {
			{"1) Faça jogos com mais dezenas","Segundo um dos criadores da Mega Sena, o gerente de produtos da Caixa, Carlos Mendes, um jogo feito com seis dezenas, o padrão do sorteio, tem a probabilidade média  de acerto de 1 para 50 milhões. Já uma aposta com sete dezenas faz a probabilidade cair para 1 para 7 milhões. Vale lembrar que as apostas com mais números são mais caras, mas segundo Carlos, se há a condição de pagar, vale a pena arriscar."},
			{"2) Faça o bolão programado","O matemático Paulo R. Lima escreveu em 2003 o livro  O segredo das Loterias e diz já ter ganho 40 vezes na Mega Sena. Uma de suas sugestões, é o bolão programado. Se você tem condição de jogar R$ 10 por dia, junte esse dinheiro por 30 dias e combine com mais dez amigos para fazerem o mesmo. Façam um bolão com R$ 3.000, explica o matemático. Segundo, ele, desta maneira, as chances caem de 50 milhões para um para 270 mil para um."},
			{"3) Números com final 9 ou 0 saem menos","Paulo também indica que na hora de escolher números aleatórios, opte por aqueles que não sejam terminados em 9 ou 0, já que eles, segundo estatísticas, saem menos no sorteio."},
			{"4) Arrisque fazer um jogo com 12 dezenas","Jogos com 12 dezenas são caros, segundo Paulo, mas se for arriscar um bolão, vale a pena dividir com os amigos o custo, já que a probabilidade de acerto aumenta bastante."},
			{"5) Evite os números que raramente são sorteados","Segundo as análises de Paulo, os números 01, 02, 03, 11, 22, 44, 55, 48 e 57 dificilmente são sorteados. Evite-os."},
			{"6) Não jogue números seguidos","É muito raro que números em sequência sejam sorteados. Paulo indica para que sejam evitadas este tipo de aposta."},
			{"7) Evite apostar em números que estejam na mesma linha vertical","Evite jogos que estejam na mesma linha do cartão. Por exemplo, na mesma aposta: 01, 11, 21, 31, 41 e 51. Para Paulo, é difícil estes números saírem no mesmo sorteio."},
			{"8) Aposte a mesma quantidade de números pares e ímpares"," Segundo Paulo, há uma constante no número de dezenas pares e ímpares sorteadas. Tente coloca-las no mesmo número na aposta, por exemplo: 02, 12, 18, 23, 29 e 41."},
			{"9) Um cartão com mais de seis dezenas é melhor que vários com seis delas","Seguindo uma das dicas anteriores, Paulo recomenda apostar em um cartão com várias dezenas do que apostar em vários com apenas seis."},
			{"10) Acredite na sua sorte","Está se sentindo sortudo? Não tenha medo de arriscar. A chance de ganhar só é dada para quem aposta."}
	};
	
	//retorna palavras da dica
	public String[] getPalavras(){
		// Builds a new array of titles only, with the same length and order as the table.
		String[] result = new String[palavras.length];
		
		 for(int i=0; i<palavras.length; i++){
			 result[i] = palavras[i][0];
		 }
		
		return result;
	}
	
	//retorna dica
	public String getDica(String palavra){
		// Stays null when no title matches.
		String result = null;
		
		for (int i=0; i<palavras.length; i++){
			// Case-insensitive match on the whole title including its number prefix, so "1) faça
			// jogos com mais dezenas" matches row 0; the loop never stops early, so a later
			// duplicate title would win, and palavra must be non-null because the method is called
			// on it.
			if(palavra.equalsIgnoreCase(palavras[i][0])){
				result = palavras[i][1];
			}
		}
		
		return result;
	}
	
	@Override
	public String toString(){
		 // Concatenates each row as "title - text" followed by a newline, in table order.
		 String result = "";
		 for(int i=0; i<palavras.length; i++){
			 result += palavras[i][0];
			 result += " - ";
			 result += palavras[i][1];
			 result += "\n";
		 }
		 
		return result; 
		
	}
	
	//retorna a dica passando um indice
	public String getDicaPosition(int index){
		// No range check: an index outside 0..palavras.length-1 throws
		// ArrayIndexOutOfBoundsException.
		return palavras[index][1];
	}

	
}
