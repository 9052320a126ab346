/*
 * Shows search results in a grid. The query comes from the search extra: spaces become '*', and
 * the result is URL-encoded and appended to a decoded address, followed by muveehd set to the
 * package name. SearchTask downloads the JSON and turns each HOTMOV entry into a Record in items.
 * bindAdapter then attaches a new ChannelAdapter and shows the not-found layout when items is
 * empty. A banner ad is always requested here. A search submitted from this screen starts another
 * SearchActivity.
 */
package hottest.moviered;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.adapter.ChannelAdapter;
import services.database.TypeLookupDatabase;
import services.model.Record;
import services.util.NetworkUtils;
import services.util.SpacingItemDecoration;

public class SearchActivity extends AppCompatActivity  {

	public static String packageName;

	public RecyclerView courseList;
	ChannelAdapter adapter;
	String searchQuery;
	ArrayList<Record> items;

	private LinearLayout emptyLayout;
	private ProgressBar progressBar;
	TypeLookupDatabase dbHelper;


	String bannerId;

	String adId;

	StringDecoder helper = new StringDecoder();

	/**
	 * Hiding the spinner does not touch emptyLayout; the empty-response branch or bindAdapter
	 * decides its visibility afterwards.
	 */
	private void showLoading(boolean show) {
		if (show) {
			progressBar.setVisibility(View.VISIBLE);
			courseList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
			courseList.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds a new adapter over the shared items list, so the empty check reflects everything
	 * parsed so far.
	 */
	private void bindAdapter() {
		adapter = new ChannelAdapter(this, items);
		courseList.setAdapter(adapter);
		if (adapter.getItemCount() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(SearchActivity.this, ActivityHelper.class);
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.catact);
		dbHelper = new TypeLookupDatabase(this);

		packageName = getApplicationContext().getPackageName();

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.menu_search));

		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}

		// The search extra must be present; both ActivityHelper and this activity's submit handler
		// set it. For example, "star wars" becomes "star*wars", and Uri.encode leaves '*'
		// unescaped.
		searchQuery = getIntent().getStringExtra("search").replace(" ", "*");

		items = new ArrayList<Record>();

		emptyLayout = (LinearLayout) findViewById(R.id.lyt_not_found);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		courseList = (RecyclerView) findViewById(R.id.vertical_courses_list);
		int spanCount = getResources().getInteger(R.integer.number_of_column);
		courseList.setHasFixedSize(true);
		courseList.setLayoutManager(new GridLayoutManager(this, spanCount));
		SpacingItemDecoration decoration = new SpacingItemDecoration(this, R.dimen.item_offset);
		courseList.addItemDecoration(decoration);


		bannerId = dbHelper.getIdByType("BANNER");
		adId = dbHelper.getIdByType("ID");


		// The Mobile Ads SDK is initialized with the stored app id before the banner request.
		// Unlike the main screen, the banner is requested without a connectivity check.
		MobileAds.initialize(this, adId);

		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(bannerId);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		final RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.bannerss);
		bannerLayout.addView(mAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mAdView.setAdListener(new AdListener() {
			public void onAdLoaded() {
				bannerLayout.setVisibility(View.VISIBLE);
			}
		});

		// Offline, no task runs, so neither the spinner nor the not-found layout is changed.
		if (NetworkUtils.isNetworkConnected(this)) {
			SearchTask task = new SearchTask();
			// The address ends with the URL-encoded query followed by the muveehd parameter set to
			// the package name.
			task.execute(helper.decode("\u0210\u01e0\u01d4\u01e4\u011e\u0166\u01a4\u023c\u01be\u023c\u01ce\u022e\u0204\u0268\u0182\u014e\u0244\u023e\u024c\u010e\u01de\u01ca\u01ee\u015e\u021c\u01e2\u01d4\u0268\u0262\u0208\u01aa\u0224\u01aa\u01cc\u01f0\u01c0\u0220\u01d8\u01dc\u017e\u0190\u01ca\u0262\u0274\u018c\u021c\u01ce",
					"_85557be5efa3c28fe") + Uri.encode(searchQuery) + "&muveehd=" + packageName);
		}
	}

	@SuppressLint("StaticFieldLeak")
	private class SearchTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return NetworkUtils.downloadString(params[0]);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showLoading(true);
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			showLoading(false);

			if (response == null || response.length() == 0) {
				// An empty response shows the not-found layout without binding an adapter, so the
				// list stays empty.
				emptyLayout.setVisibility(View.VISIBLE);
				return;
			}

			try {

				JSONObject json = new JSONObject(response);

				JSONArray result = json.getJSONArray("HOTMOV");


				for (int i = 0; i < result.length(); i++) {

					JSONObject c = result.getJSONObject(i);

					// The JSON fields go into Record setters with different names: title into zip,
					// rating into phone, Counter into country and thumbnail into city. Code that
					// reads these Records must use the same mapping.
					Record obj = new Record();
					obj.setId(c.getInt("id"));
					obj.setZip(c.getString("channel_title"));
					obj.setPhone(c.getString("channel_rating"));
					obj.setCountry(c.getString("Counter"));
					obj.setCity(c.getString("channel_thumbnail"));

					items.add(obj);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			bindAdapter();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.menu_main, menu);
		final MenuItem searchItem = menu.findItem(R.id.search);
		final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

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

				// Each new search opens a fresh SearchActivity on top of this one rather than
				// reloading this one's results.
				Intent intent = new Intent(SearchActivity.this, SearchActivity.class);

				intent.putExtra("search", query1);
				startActivity(intent);

				searchView.clearFocus();
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result;

		switch (item.getItemId()) {
			case android.R.id.home:
				// Up behaves like back and returns to the existing main screen.
				onBackPressed();
				result=true;
				break;
			default:
				result = super.onOptionsItemSelected(item);

		}
		return result;
	}

}
