/*
 * Runs the main screen: a navigation drawer swaps fragments into the Container view, and a toolbar
 * search box forwards submitted queries to SearchActivity. onCreate reads the banner, app and
 * interstitial ad ids from TypeLookupDatabase by the same type keys that SplashActivity stores. It
 * then prepares a reloading interstitial, plus a banner when a network is present. The
 * interstitial lives in static fields so the static showInter can reach it, which means
 * loadInterstitial has to run before showInter. Back presses never leave directly; they open a
 * dialog that asks the user to rate the app and then finishes on either answer.
 */
package hottest.moviered;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import services.database.TypeLookupDatabase;
import services.fragments.CategoryFragment;
import services.fragments.GridFragment;
import services.fragments.HomeFragment;
import services.fragments.MovieFragment;
import services.util.NetworkUtils;

public class ActivityHelper extends AppCompatActivity {

	private DrawerLayout drawerLayout;

	private FragmentManager fragmentManager;

	/**
	 * Shared through a static field so the static showInter can use it; loadInterstitial assigns
	 * it, and each call replaces the previous instance.
	 */
	static InterstitialAd interstitialAd;

	TypeLookupDatabase dbHelper;

	String bannerId;

	String adId;

	/**
	 * Static so loadInterstitial can read it; onCreate sets it before calling loadInterstitial.
	 */
	static String intadId;

	/**
	 * Shows the ad only once a load has completed; if it is still loading, nothing happens, so the
	 * screen change that triggered it goes ahead without an ad.
	 */
	public static void showInter()
	{
		{

			if (interstitialAd.isLoaded()) {

				interstitialAd.show();
			}
		}

	}

	private void shareApp(){

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// The package name is appended with no separator, so share_msg must carry any spacing or
		// link prefix itself.
		sendIntent.putExtra(Intent.EXTRA_TEXT,  getResources().getString(R.string.share_msg) + getPackageName() );
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}

	private void rateApp(){

		final String appPackageName = getPackageName();
		try {
			// The market: scheme is handled by a store app; when no activity can handle it,
			// ActivityNotFoundException falls through to the web address in a browser.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}

	/**
	 * Both buttons finish the activity, and Yes first opens the store listing using the same
	 * market-then-web fallback as rateApp. Cancelling the dialog without pressing a button leaves
	 * the activity open.
	 */
	private void showCancelDialog(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		LayoutInflater inflater = LayoutInflater.from(this);
		// The view is inflated with a null parent because the dialog supplies its own container;
		// the annotation silences the lint warning about that.
		@SuppressLint("InflateParams") View adview = inflater.inflate(R.layout.alertact, null);
		ImageButton imb = (ImageButton) adview.findViewById(R.id.image);
		imb.setImageResource(R.mipmap.ic_launcher);

		alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				final String appPackageName = getPackageName();
				Uri uri = Uri.parse("market://details?id=" + appPackageName);
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				try {
					startActivity(goToMarket);
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
				}
				dialog.dismiss();
				finish();
			}
		});

		alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		alert.setView(adview);
		alert.show();

	}

	public void loadInterstitial(){

		// Each call builds a fresh instance and overwrites the static field, so showInter always
		// uses the ad from the most recent call.
		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(intadId );

		AdRequest adIRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adIRequest);

		// Requests a new ad whenever one is closed, so later calls to showInter have an ad ready
		// again.
		interstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {

				AdRequest adIRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adIRequest);

			}
		});
	}

	RelativeLayout bannerLayout;

	@Override
	public void onBackPressed() {
		// Back is fully replaced by the exit dialog, so the activity closes only through its
		// buttons.
		showCancelDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.mainact);

		dbHelper = new TypeLookupDatabase(this);

		// These type keys match the Tipe values that SplashActivity inserts.
		bannerId = dbHelper.getIdByType("BANNER");
		adId = dbHelper.getIdByType("ID");
		intadId = dbHelper.getIdByType("INTERSTITIAL");

		bannerLayout = (RelativeLayout)findViewById(R.id.banner1);


		// With the Notification option, OneSignal messages appear as system notifications even
		// while the app is in the foreground.
		OneSignal.startInit(this)
				.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
				.init();

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		fragmentManager = getSupportFragmentManager();

		HomeFragment fragment =new HomeFragment();

		// Home is the starting fragment, matching what the Home drawer item shows.
		fragmentManager.beginTransaction()
				.replace(R.id.Container,fragment)
				.commit();

		NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);


		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);



		loadInterstitial();

		navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(MenuItem menuItem) {

				// The drawer closes first for every item, including the ones that open another
				// activity.
				drawerLayout.closeDrawers();

				int id = menuItem.getItemId();

				switch (id) {

					case R.id.menu_go_home:
						toolbar.setTitle(getString(R.string.menu_home));
						HomeFragment fragment =new HomeFragment();

						fragmentManager.beginTransaction().replace(R.id.Container,fragment).commit();
						break;

					case R.id.menu_go_latest:
						toolbar.setTitle(getString(R.string.menu_latest));

						MovieFragment regFragment =new MovieFragment();
						fragmentManager.beginTransaction().replace(R.id.Container,regFragment).commit();

						// Only the Latest item shows the interstitial.
						showInter();
						break;

					case R.id.menu_go_category:
						toolbar.setTitle(getString(R.string.menu_category));

						CategoryFragment conFragment =new CategoryFragment();
						fragmentManager.beginTransaction().replace(R.id.Container,conFragment).commit();
						break;
					case R.id.menu_go_favourite:
						toolbar.setTitle(getString(R.string.menu_favourite));

						GridFragment fraagment =new GridFragment();
						fragmentManager.beginTransaction().replace(R.id.Container,fraagment).commit();
						break;
					// Privacy, rate and share leave the toolbar title and the current fragment
					// unchanged.
					case R.id.menu_go_privacy:
						Intent intent = new Intent(ActivityHelper.this, PrivacyActivity.class);
						startActivity(intent);
						break;

					case R.id.menu_go_rate:
						rateApp();
						break;

					case R.id.menu_go_share:
						shareApp();
						break;

				}

				// Returning true marks the tapped item as handled and selected, whichever case
				// ran.
				return true;
			}
		});

		// Offline, no banner is added and bannerLayout keeps its layout visibility; when online,
		// it becomes visible only after onAdLoaded fires.
		if (NetworkUtils.isNetworkConnected(this)) {
			AdView mAdView = new AdView(this);
			mAdView.setAdUnitId(bannerId);
			mAdView.setAdSize(AdSize.SMART_BANNER);
			bannerLayout.addView(mAdView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			mAdView.setAdListener(new AdListener() {
				public void onAdLoaded() {
					bannerLayout.setVisibility(View.VISIBLE);
				}
			});
		}

		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,toolbar,
				R.string.drawer_open, R.string.drawer_close){

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
			}
		};


		drawerLayout.setDrawerListener(actionBarDrawerToggle);
		// syncState matches the toolbar's drawer icon to the drawer's current open or closed
		// state.
		actionBarDrawerToggle.syncState();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.menu_main, menu);
		final MenuItem searchItem = menu.findItem(R.id.search);
		final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

		// When the search field loses focus, it collapses and its text is cleared, so it reopens
		// empty.
		searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean arg1) {
				if(!arg1){
					MenuItemCompat.collapseActionView(searchItem);
					searchView.setQuery("",false);

				}
			}
		});
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query1) {

				Intent intent = new Intent(ActivityHelper.this, SearchActivity.class);

				intent.putExtra("search", query1);
				startActivity(intent);

				// Clearing focus fires the listener above, which collapses the search view after
				// the new activity starts.
				searchView.clearFocus();
				// Returning false leaves the SearchView's own submit handling in place as well.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}
}
