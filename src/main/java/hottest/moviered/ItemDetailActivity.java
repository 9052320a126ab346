/*
 * Shows a grid of records for one item picked on another screen. onCreate reads the "Id" and
 * "name" extras and sets up the toolbar, the grid and a banner ad. If a network is available, it
 * starts LoadMoviesTask with a URL built from a decoded prefix, the id and the package name. The
 * task downloads the body in the background, then on the main thread parses the "HOTMOV" array
 * into Record objects in the shared movies list and calls showMovies to attach a ChannelAdapter.
 * Search submissions open SearchActivity, and back or the up arrow return to ActivityHelper.
 */
package hottest.moviered;

import android.annotation.SuppressLint;
import android.content.Intent;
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

public class ItemDetailActivity extends AppCompatActivity {
    /**
     * Used once, in onCreate, to turn the encoded URL prefix into text before the id and package
     * name are appended.
     */
    StringDecoder decoder = new StringDecoder();
    public RecyclerView recyclerView;
    /**
     * This static is set in onCreate from the application context and sent as the muveehd query
     * parameter.
     */
    public static String packageName;
    String bannerAdUnitId;
    String appId;
    /**
     * Created empty in onCreate before the task can start. It is appended to only by parseMovies
     * and handed whole to ChannelAdapter in showMovies.
     */
    ArrayList<Record> movies;
    ChannelAdapter movieAdapter;
    String movieId, movieName;
    private ProgressBar progressBar;
    private LinearLayout notFoundLayout;
    TypeLookupDatabase config;

    @SuppressLint("StaticFieldLeak")
    private class LoadMoviesTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {
            return fetch(voids);
        }

        protected String fetch(String... strings) {
            return NetworkUtils.downloadString(strings[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(true);
        }

        @Override
        protected void onPostExecute(String result) {
            parseMovies(result);
        }

        /**
         * A null or empty body shows the not-found panel and leaves the list untouched. If a
         * JSONException occurs partway, the records parsed before it stay in the list and
         * showMovies still runs. For example, if element 3 lacks "Counter", elements 0 to 2 are
         * shown.
         */
        private void parseMovies(String json) {
            super.onPostExecute(json);
            ItemDetailActivity.this.showLoading(false);
            if (json != null && json.length() != 0) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray array = jsonObject.getJSONArray("HOTMOV");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Record movie = new Record();
                        // Keys map to differently named setters: channel_title goes to zip,
                        // channel_rating to phone, channel_trailer to address, Counter to country
                        // and channel_thumbnail to city. getInt and getString throw when a key is
                        // missing or has the wrong type, which ends the loop.
                        movie.setId(obj.getInt("id"));
                        movie.setZip(obj.getString("channel_title"));
                        movie.setPhone(obj.getString("channel_rating"));
                        movie.setAddress(obj.getString("channel_trailer"));
                        movie.setCountry(obj.getString("Counter"));
                        movie.setCity(obj.getString("channel_thumbnail"));
                        ItemDetailActivity.this.movies.add(movie);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ItemDetailActivity.this.showMovies();
            } else {
                ItemDetailActivity.this.notFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passing false shows the list again but leaves the not-found panel as it was. parseMovies and
     * showMovies set that panel right after this call.
     */
    private void showLoading(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showMovies() {
        movieAdapter = new ChannelAdapter(this, movies);
        recyclerView.setAdapter(movieAdapter);
        // A valid body whose HOTMOV array is empty gives zero items, so the not-found panel is
        // shown over an empty grid.
        if (movieAdapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Opens ActivityHelper instead of finishing this screen. CLEAR_TOP with SINGLE_TOP reuses
        // an existing ActivityHelper instance in the task and removes the activities above it,
        // this one included.
        Intent to = new Intent(this, ActivityHelper.class);
        to.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(to);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catact);
        config = new TypeLookupDatabase(this);
        packageName = this.getApplicationContext().getPackageName();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Intent getData = getIntent();
        movieId = getData.getStringExtra("Id");
        movieName = getData.getStringExtra("name");
        setTitle(movieName);
        movies = new ArrayList<>();
        notFoundLayout = (LinearLayout) findViewById(R.id.lyt_not_found);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.vertical_courses_list);
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        int mNoOfColumns = this.getResources().getInteger(R.integer.number_of_column);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, mNoOfColumns));
        SpacingItemDecoration decoration = new SpacingItemDecoration(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(decoration);
        // Both ad ids are looked up by type key in TypeLookupDatabase. MobileAds is initialized
        // with the app id before the banner is created and loaded.
        bannerAdUnitId = config.getIdByType("BANNER");
        appId = config.getIdByType("ID");
        MobileAds.initialize(this, appId);
        final AdView adView = new AdView(this);
        adView.setAdUnitId(bannerAdUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        final RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.bannerss);
        bannerLayout.addView(adView);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // The banner container becomes visible only when onAdLoaded fires. If no ad loads, the
        // container keeps the visibility the layout gives it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLayout.setVisibility(View.VISIBLE);
            }
        });
        // With no network, no task starts and the spinner never shows. The URL is the decoded
        // prefix, then movieId, then "&muveehd=" and the package name.
        if (NetworkUtils.isNetworkConnected(ItemDetailActivity.this)) {
            new ItemDetailActivity.LoadMoviesTask().execute(decoder.decode("\u0210\u01de\u01d8\u01e0\u0116\u0164\u01aa\u01e2\u01b8\u0234\u01ce\u0236\u020a\u0208\u0184\u01a2\u01e0\u01dc\u01fc\u010a\u01d4\u01c0\u01e4\u01ae\u01c6\u0186\u01d0\u0200\u0202\u0210\u01b4\u01c2\u0208\u0228\u01ee\u0162\u01c8\u01ce\u0236\u017c\u016e\u01c2\u0230\u01e4\u018e\u01aa\u01c0", "_77316e82afe633b4476000") + movieId + "&muveehd=" + packageName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu searchMenu) {
        getMenuInflater().inflate(R.menu.menu_main, searchMenu);

        // Retrieve the SearchView from the search menu item
        final MenuItem item = searchMenu.findItem(R.id.search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        // When the search field loses focus, the item collapses and its text is cleared without
        // submitting.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    MenuItemCompat.collapseActionView(item);
                    searchView.setQuery("", false);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query goes to SearchActivity under the "search" extra. clearFocus then
                // triggers the focus listener above, which collapses the view. Returning false
                // leaves SearchView's default submit handling in place.
                Intent intent = new Intent(ItemDetailActivity.this, SearchActivity.class);
                intent.putExtra("search", query);
                startActivity(intent);
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(searchMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so it also lands on ActivityHelper.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
