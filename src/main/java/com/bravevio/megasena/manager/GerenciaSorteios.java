package com.bravevio.megasena.manager;

import java.util.Arrays;

/**
 * Generates qtde_sorteio games of qtde_num numbers from 1 to 60 each, optionally filtered by the
 * quadrant, lateral, neighbour and parity rules.
 */
public class GerenciaSorteios {

	// quantidade de sorteios
	int qtde_sorteio = 0;
	// quantidade de numeros de cada sorteio
	int qtde_num = 0;
	// matrix pra armazenar os jogos
	int sorteados[][];
	// verifica se deve usar quadrante (distribuir os numeros entre os quadrantes)
	boolean quadrante;
	// verifica se deve usar lateral (pegar no maximo 2 numeros da lateral)
	boolean lateral;
	// verifica se deve usar sequencia/vizinhos
	boolean seqHorizontal;
	// verifica se deve usar pares/impares
	boolean parImpar;
	// contador de numeros laterais
	int qtde_lateral = 0;
	// controle de quadrantes disponiveis
	boolean quad1, quad2, quad3, quad4;
	// sorteios sem sucesso de um numero antes de sortear o jogo de novo
	static final int MAX_TENTATIVAS = 1000;

	public GerenciaSorteios(int qtde_sorteio, int qtde_num, boolean quadrante, boolean lateral, boolean seqHorizontal, boolean parImpar) {
		this.qtde_sorteio = qtde_sorteio;
		this.qtde_num = qtde_num;
		this.quadrante = quadrante;
		this.lateral = lateral;
		this.seqHorizontal = seqHorizontal;
		this.parImpar = parImpar;
		// Slots start at 0, which is never drawn, so an unfilled slot never matches a candidate in
		// isNumeroExiste.
		sorteados = new int[qtde_sorteio][qtde_num];
	}

	/*
	 * metodo responsavel por gerar os sorteios.
	 */
	public int[][] gerarJogos() {
		int numero = 0;
		
		// laco externo responsavel pelo controle da quantidade de sorteios
		jogos:
		for (int i = 0; i < qtde_sorteio; i++) {

			// inicializacao das variaveis de controle dos quadrantes
			quad1 = true;
			quad2 = true;
			quad3 = true;
			quad4 = true;
			
			// Flipped before every pick, so the first number is odd and parity alternates; with 6
			// numbers that gives 3 odd and 3 even. The == comparisons hold only because every
			// value here is one of these same literals.
			String parImpar = "p";
			// quantidade de laterais zerada
			qtde_lateral = 0;
			
			// laco interno. Gerar a quantidade de numeros por sorteio
			for (int j = 0; j < qtde_num; j++) {

				// forca a utilizacao de Par e Impar
				parImpar = (parImpar == "p" ? "i" : "p"); 
				// para o loop do WHILE funcionar
				boolean status = true;
				int tentativas = 0;
				// loop responsavel por escolher o numero
				while (status) {
					// Every rule that rejects the number sets status back to true and a new number
					// is drawn. When no number fits within MAX_TENTATIVAS draws, the game is drawn
					// again from its start: the loop's i++ brings i back to this row.
					if (++tentativas > MAX_TENTATIVAS) {
						Arrays.fill(sorteados[i], 0);
						i = i - 1;
						continue jogos;
					}
					status = false;
					// pegar um numero
					numero = gerarNumero();
					// testar escolha de numeros (API pra escolha dos numeros)
					if (this.parImpar) {
						if (parImpar == "p" && isNumeroPar(numero) == false)
							status = true;
						if (parImpar == "i" && isNumeroImpar(numero) == false)
							status = true;
					}

					// verificar se alguma regra foi ativada para conferir se o numero esta de acordo
					if (status == false && j > 0) {
						// Skipped at j == 0 because the row holds no numbers from this game yet.
						if (isNumeroExiste(i, numero) == true)
							status = true;
						if (seqHorizontal) {
							if (isSequenciaNumerosExiste(i, numero) == true)
								status = true;
						}
					}
					
					// regra de sorteio de numeros laterais
					if (status == false && lateral) {
						if (isNumeroLateral(numero) == true) {
							// Caps a game at 2 lateral numbers; qtde_lateral is reset per game, and
							// counts a number only once it is taken.
							if (qtde_lateral == 2)
								status = true;
						}
					}

					// regra para escolha de quadrantes
					if (quadrante) {
						
						// resetar quadrantes (se todos forem utilizados, eles ficam como false)
						if (quad1 == false && quad2 == false && quad3 == false && quad4 == false) {
							// Each number falls in exactly one of the four 15-number quadrants, so
							// a game uses every quadrant once before any repeats. With 6 numbers
							// that is 4 distinct quadrants, then 2 more distinct ones.
							quad1 = true;
							quad2 = true;
							quad3 = true;
							quad4 = true;
						}

						// se status já for true, não precisa ver quadrantes
						if (status == false) {

							// regra de escolha do quadrante 1
							if (isNumeroQuadrante1(numero)) {
								if (quad1 == true)
									quad1 = false;
								else
									status = true;
							}

							// regra de escolha do quadrante 2
							if (isNumeroQuadrante2(numero)) {
								if (quad2 == true)
									quad2 = false;
								else
									status = true;
							}

							// regra de escolha do quadrante 3
							if (isNumeroQuadrante3(numero)) {
								if (quad3 == true)
									quad3 = false;
								else
									status = true;
							}

							// regra de escolha do quadrante 4
							if (isNumeroQuadrante4(numero)) {
								if (quad4 == true)
									quad4 = false;
								else
									status = true;
							}
						}
					}
				}
				
				// tudo funcionou e o numero pode ser inserido no sorteio
				if (lateral && isNumeroLateral(numero))
					qtde_lateral++;
				sorteados[i][j] = numero;
			}
			
			// ordenar os numero do jogo para ficar de forma crescente
			ordenarNumeros(i);
			
			// evitar que fique gerando jogos que ja existem
			if (i > 0 && isSequenciaJogosDuplicadoExiste(i)) {
				// The row is cleared and the loop's i++ brings i back to it, so the game is drawn again.
				Arrays.fill(sorteados[i], 0);
				i = i - 1;
				System.out.println("sequencia de numeros repetidos");
			}
			
			
		}
		
		return sorteados;
	}

	/*
	 * método responsável por gerar um número aleatoriamente
	 */
	public int gerarNumero() {
		
		// pegar um numero
		int numero = (int) (Math.random() * 60) + 1;
		
		return numero;
	}

	/*
	 * método responsável por verificar se existe numero repetido na mesma linha
	 */
	public boolean isNumeroExiste(int linha, int num) {
		
		// loop principal para varrer a matriz dos sorteios
		for (int i = 0; i < qtde_num; i++) {
			if (sorteados[linha][i] == num)
				return true;
		}
		
		return false;
	}

	/*
	 * método responsável por verificar se o numero esta no quadrante 1
	 * numeros = (1,2,3,4,5, 11,12,13,14,15, 21,22,23,24,25)
	 * 
	 */
	public boolean isNumeroQuadrante1(int num) {
		int vet[] = { 1, 2, 3, 4, 5, 11, 12, 13, 14, 15, 21, 22, 23, 24, 25 };

		for (int i = 0; i < vet.length; i++) {
			if (vet[i] == num)
				return true;
		}

		return false;
	}

	/*
	 * método responsável por verificar se o numero esta no quadrante 2
	 * numeros = (6,7,8,9,10, 16,17,18,19,20, 26,27,28,29,30)
	 * 
	 */
	public boolean isNumeroQuadrante2(int num) {
		int vet[] = { 6, 7, 8, 9, 10, 16, 17, 18, 19, 20, 26, 27, 28, 29, 30 };

		for (int i = 0; i < vet.length; i++) {
			if (vet[i] == num)
				return true;
		}

		return false;
	}

	/*
	 * método responsável por verificar se o numero esta no quadrante 3
	 * numeros = (31,32,33,34,35, 41,42,43,44,45, 51,52,53,54,55)
	 * 
	 */
	public boolean isNumeroQuadrante3(int num) {
		int vet[] = { 31, 32, 33, 34, 35, 41, 42, 43, 44, 45, 51, 52, 53, 54, 55 };

		for (int i = 0; i < vet.length; i++) {
			if (vet[i] == num)
				return true;
		}

		return false;
	}

	/*
	 * método responsável por verificar se o numero esta no quadrante 4
	 * numeros = (36,37,38,39,40, 46,47,48,49,50, 56,57,58,59,60)
	 * 
	 */
	public boolean isNumeroQuadrante4(int num) {
		int vet[] = { 36, 37, 38, 39, 40, 46, 47, 48, 49, 50, 56, 57, 58, 59, 60 };

		for (int i = 0; i < vet.length; i++) {
			if (vet[i] == num)
				return true;
		}

		return false;
	}

	/*
	 * método responsável por verificar se o numero esta nas laterais
	 * numeros = (1,2,3,4,5,6,7,8,9,10, 11, 20,21, 30,31, 40,41, 50,51,52,53,54,55,56,57,58,59,60)
	 * 
	 */
	public boolean isNumeroLateral(int num) {
		int vet[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 20, 21, 30, 31, 40, 41, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60 };

		for (int i = 0; i < vet.length; i++) {
			if (vet[i] == num)
				return true;
		}

		return false;
	}

	/*
	 * método responsável por verificar se o numero é par
	 */
	public boolean isNumeroPar(int num) {
		return (num % 2 == 0);
	}

	/*
	 * método responsável por verificar se o numero é impar
	 */
	public boolean isNumeroImpar(int num) {
		return (num % 2 == 1);
	}

	/*
	 * método responsável por ver se um número é vizinho de algum outro ja sorteado na mesma linha.
	 */
	public boolean isSequenciaNumerosExiste(int linha, int num) {
		
		// loop principal para varrer a matriz dos sorteios; unfilled slots hold 0 and are skipped
		for (int i = 0; i < qtde_num; i++) {
			if (sorteados[linha][i] != 0 && (sorteados[linha][i] == num + 1 || sorteados[linha][i] == num - 1))
				return true;
		}
		
		return false;
	}

	/*
	 * método responsável por ordenar numeros do de um jogo, por ordem crescente.
	 */
	public void ordenarNumeros(int linha) {
		boolean entrar = true;

		// verifica se ta na ordem crescente
		while (entrar) {
			entrar = false;
			// varre um jogo e se tiver fora da ordem, retorna TRUE para reiniciar
			for (int j = 0; j < qtde_num - 1; j++) {
				// Bubble sort: passes repeat until one makes no swap.
				if (sorteados[linha][j] > sorteados[linha][j + 1]) {
					// jogar o atual pra variavel de trabalho
					int aux = sorteados[linha][j];
					// jogar o proximo na posicao atual
					sorteados[linha][j] = sorteados[linha][j + 1];
					// jogar o menor na proxima posicao
					sorteados[linha][j + 1] = aux;
					// retornar para iniciar o loop novamente
					entrar = true;
				}
			}
		}
	}

	/*
	 * método responsável por verificar se tem algum jogo duplicado, que ja existe em outra linha
	 */
	public boolean isSequenciaJogosDuplicadoExiste(int linha) {
		
		int qtde = 0;
		
		// Compares position by position, which detects equal sets only because ordenarNumeros has
		// already sorted both rows ascending.
		for (int i = 0; i < linha; i++) {
			
			for (int j = 0; j < qtde_num; j++) {
				if (sorteados[linha][j] == sorteados[i][j])
					qtde++;
			}

			if (qtde == qtde_num)
				return true;
			
			// The count is per earlier row, so it restarts before the next comparison.
			qtde = 0;
		}
		
		return false;
	}
}
