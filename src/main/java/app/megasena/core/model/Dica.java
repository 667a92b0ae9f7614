package app.megasena.core.model;

/**
 * One tip: its numbered title and its text.
 */
public class Dica {

	private final String titulo;
	private final String descricao;

	public Dica(String titulo, String descricao) {
		this.titulo = titulo;
		this.descricao = descricao;
	}

	public String getTitulo() { return titulo; }
	public String getDescricao() { return descricao; }
}
