package app.megasena.core.logic.controller;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the newest draw from the results service (Links.getUrlResultado()).
 */
public class ResultadoLoader {

	private static final int TIMEOUT_MS = 5000;

	private static volatile int numero;
	private static volatile List<Integer> dezenas;

	/**
	 * Reads the draw in a background thread and waits for it a few seconds at most. When the
	 * service can't be read, no draw is known.
	 */
	public static void readResultadoMegaSena() {
		dezenas = null;
		Thread leitura = new Thread(new Runnable() {
			public void run() {
				try {
					ler(Links.getUrlResultado());
				} catch (Exception e) {
					System.out.println("resultado nao lido: " + e);
				}
			}
		});
		leitura.start();
		try {
			leitura.join(TIMEOUT_MS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static void ler(String url) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setConnectTimeout(TIMEOUT_MS);
		con.setReadTimeout(TIMEOUT_MS);
		try (InputStream in = con.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			JSONObject json = new JSONObject(out.toString("UTF-8"));
			JSONArray lista = json.getJSONArray("listaDezenas");
			List<Integer> lidas = new ArrayList<Integer>();
			for (int i = 0; i < lista.length(); i++) {
				lidas.add(Integer.parseInt(lista.getString(i)));
			}
			numero = json.getInt("numero");
			dezenas = lidas;
		} finally {
			con.disconnect();
		}
	}

	/** Number of the draw read, 0 before one is read. */
	public static int getNumero() { return numero; }

	/** Numbers of the draw read, null before one is read. */
	public static List<Integer> getDezenas() { return dezenas; }
}
