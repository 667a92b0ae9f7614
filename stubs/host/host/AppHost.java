/*
 * The host's part of the README's start command (not a test): starts the results stand-in with
 * the draw given as arguments (default: 2750 4 8 15 16 23 42), launches the manifest's launcher
 * activity under Robolectric and prints what the main screen shows.
 */
package host;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

	public static void main(String[] args) throws Exception {
		if (args.length == 0) args = new String[] { "2750", "4", "8", "15", "16", "23", "42" };
		HttpServer server = ResultadoServer.start(0, args[0], java.util.Arrays.copyOfRange(args, 1, args.length));
		System.setProperty("megasena.resultado.url", ResultadoServer.url(server));
		Result result = JUnitCore.runClasses(AppHost.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		server.stop(0);
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends AppCompatActivity> launcher = (Class<? extends AppCompatActivity>) Class.forName(intent.getComponent().getClassName());
		AppCompatActivity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + launcher.getName());
		System.out.println("toolbar: " + activity.getSupportActionBar().getTitle());
		ListView jogos = activity.findViewById(android.R.id.list);
		System.out.println("meus jogos: " + jogos.getCount() + " jogo(s)");
		for (int i = 0; i < jogos.getCount(); i++) {
			System.out.println("  " + jogos.getItemAtPosition(i));
		}
	}
}
