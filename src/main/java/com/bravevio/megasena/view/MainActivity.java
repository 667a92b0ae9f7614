/*
 * Hosts the main screen: a navigation drawer whose items either swap a fragment into the content
 * area or open a link or a share action. onCreate calls the result loader, then setupDrawer, then
 * initializes ads. setupDrawer wires the toolbar toggle, registers this activity as the item
 * listener and shows the games fragment first. handleNavigation is the single dispatch point for
 * that first screen and for every later drawer tap, and it ends by closing the drawer. The
 * exitPending flag is shared by onBackPressed and onNavigationItemSelected and is true only after
 * back opened the drawer and before any item was chosen.
 */
package com.bravevio.megasena.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.megasena.core.logic.controller.Links;
import app.megasena.core.logic.controller.ResultadoLoader;
import app.megasena.core.logic.controller.ShareUtil;

import com.bravevio.megasena.R;
import com.bravevio.megasena.view.dica.DicasFragment;
import com.bravevio.megasena.view.jogo.MeusJogosFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdsScreen {

	/**
	 * Assigned in setupDrawer before handleNavigation runs, because handleNavigation and
	 * onBackPressed both call methods on it.
	 */
	private DrawerLayout drawerLayout;
	private boolean exitPending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ResultadoLoader.readResultadoMegaSena();

		setupDrawer();

		initAdMob();
	}

	public void initAdMob() {
		// Reads the app id from string resources; this runs after the drawer and the first
		// fragment are already in place.
		MobileAds.initialize(this, getString(R.string.admob_app_id));
	}

	public void setupDrawer() {
		// Reset on every setup, so a recreated activity starts with no pending exit.
		exitPending = false;

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		drawerLayout = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawerLayout.addDrawerListener(toggle);
		// syncState sets the toggle icon to match the drawer's current open or closed state.
		toggle.syncState();

		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		// Fragment inicial
		handleNavigation(R.id.nav_meus_jogos);
	}

	@Override
	public void onBackPressed() {
		// With the drawer closed, back opens it instead of leaving. With the drawer open, back
		// asks for confirmation. Example: back once opens the drawer and sets exitPending; back
		// again shows the dialog.
		if (!drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.openDrawer(Gravity.START);
			exitPending = true;
		} else {
			// Whatever exitPending holds, an open drawer leads to the same confirmation dialog.
			// Yes finishes the activity, and the null Cancel listener only dismisses the dialog,
			// leaving the drawer open.
			if (exitPending) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.msg_sair_app);
				builder.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				builder.setNegativeButton(R.string.cancelar, null);
				builder.show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.msg_sair_app);
				builder.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				builder.setNegativeButton(R.string.cancelar, null);
				builder.show();
			}
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Clearing the flag records that the user chose a screen after opening the drawer.
		// Returning true marks the item as handled, so the view shows it as selected.
		handleNavigation(item.getItemId());
		exitPending = false;
		return true;
	}

	/**
	 * Maps a menu id to an action. Two ids create fragments, the share id calls ShareUtil, and the
	 * others start an ACTION_VIEW intent for a URL from Links. An id that matches nothing only
	 * closes the drawer.
	 */
	private void handleNavigation(int id) {
		// Handle navigation view item clicks here.
		Fragment fragment = null;
		Intent intent;

		if (id == R.id.nav_meus_jogos) {
			fragment = new MeusJogosFragment();
		} else if (id == R.id.nav_ultimo_sorteio) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Links.URL_ULTIMO_SORTEIO));
			startActivity(intent);
		} else if (id == R.id.nav_apps) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Links.URL_APPS));
			startActivity(intent);
		} else if (id == R.id.nav_dicas) {
			fragment = new DicasFragment();
		} else if (id == R.id.nav_avaliar) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Links.URL_AVALIAR));
			startActivity(intent);
		} else if (id == R.id.nav_share) {
			ShareUtil.shareApp(this);
		} else if (id == R.id.nav_facebook) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Links.URL_FACEBOOK_PAGE));
			startActivity(intent);
		}

		// Only fragment items replace the content. Link and share items leave the current fragment
		// where it is, and replace removes whatever fragment content_main held before.
		if (fragment != null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.content_main, fragment);
			fragmentTransaction.commit();
		}

		// Fecha o painel (drawer)
		drawerLayout.closeDrawer(Gravity.START);
	}

}
