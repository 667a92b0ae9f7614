package app.megasena.core.logic.controller;

/**
 * Addresses that the app opens or reads.
 */
public class Links {

	public static final String PACKAGE = "com.bravevio.megasena";

	public static final String URL_ULTIMO_SORTEIO = "https://loterias.caixa.gov.br/Paginas/Mega-Sena.aspx";
	public static final String URL_APPS = "https://play.google.com/store/apps/developer?id=Bravevio";
	public static final String URL_AVALIAR = "https://play.google.com/store/apps/details?id=" + PACKAGE;
	public static final String URL_FACEBOOK_PAGE = "https://www.facebook.com/bravevio";

	/** Results service: the newest draw as JSON; the system property megasena.resultado.url replaces it. */
	public static final String URL_RESULTADO = "https://servicebus2.caixa.gov.br/portaldeloterias/api/megasena";

	public static String getUrlResultado() {
		return System.getProperty("megasena.resultado.url", URL_RESULTADO);
	}
}
