/*
 * Shows a grid of records for one category, fetched as JSON from a remote address. onCreate reads
 * the ad ids from TypeLookupDatabase and sets up the toolbar, an optional banner and the grid.
 * When a network is connected, it then starts LoadMoviesTask with an address chosen by the "which"
 * extra. The task switches the views through setLoading, parses the "HOTMOV" array into the shared
 * items list and passes control to populateList, which binds a ChannelAdapter and shows the
 * not-found layout when nothing was added. A submitted search opens SearchActivity, and both back
 * and the home arrow go to ActivityHelper.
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

public class CategoryActivity extends AppCompatActivity {
    StringDecoder stringDecoder = new StringDecoder();
    /**
     * Written by every onCreate and appended to the request address, so it always holds this
     * application's package name.
     */
    public static String packageName;
    private LinearLayout notFoundLayout;
    private ProgressBar progressBar;
    String category, bannerId, adId;
    public RecyclerView moviesList;
    ChannelAdapter adapter;
    /**
     * Created once in onCreate and filled only by showResult; the adapter is bound to this same
     * list.
     */
    ArrayList<Record> items;
    TypeLookupDatabase prefs;

    @SuppressLint("StaticFieldLeak")
    private class LoadMoviesTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... strings) {
            return fetchData(strings);

        }

        @Override
        protected void onPostExecute(String s) {
            showResult(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoading(true);
        }

        protected String fetchData(String... params) {
            return NetworkUtils.downloadString(params[0]);
        }

        /**
         * Hides the spinner before checking the reply. A null or empty reply shows the not-found
         * layout and leaves items untouched. Each element must carry all five keys, because getInt
         * and getString throw on a missing one. A JSONException ends the loop, but records added
         * before it are still shown, since populateList runs after the catch. For example, if the
         * third of five elements lacks "Counter", two records appear.
         */
        protected void showResult(String result) {
            super.onPostExecute(result);
            setLoading(false);
            if (result != null && result.length() != 0) {
                try {
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("HOTMOV");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        Record obj = new Record();
                        // The adapter receives these values through the Record setters:
                        // channel_title goes into zip, rating into phone, Counter into country and
                        // the thumbnail into city.
                        obj.setId(objJson.getInt("id"));
                        obj.setZip(objJson.getString("channel_title"));
                        obj.setPhone(objJson.getString("channel_rating"));
                        obj.setCountry(objJson.getString("Counter"));
                        obj.setCity(objJson.getString("channel_thumbnail"));
                        items.add(obj);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs for an empty array too; populateList's own count check then shows the
                // not-found layout.
                populateList();
            } else {
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * true hides the list and the not-found layout behind the spinner. false shows the list but
     * leaves notFoundLayout as it is, so showResult and populateList decide whether it appears.
     */
    private void setLoading(boolean b) {
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
            moviesList.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            moviesList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new adapter on each call over the same items list, then sets notFoundLayout from
     * the adapter's count.
     */
    private void populateList() {
        adapter = new ChannelAdapter(this, items);
        moviesList.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // With CLEAR_TOP, an ActivityHelper already in the task has the activities above it
        // closed. Without SINGLE_TOP it is itself recreated. If none exists, a new one is started.
        Intent i = new Intent(CategoryActivity.this, ActivityHelper.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.catact);

        prefs = new TypeLookupDatabase(this);
        // Both ids come from TypeLookupDatabase by type key. The banner is built only when the
        // BANNER id is non-empty.
        bannerId=prefs.getIdByType("BANNER");
        adId = prefs.getIdByType("ID");
        packageName = getApplicationContext().getPackageName();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The "which" extra chooses the request address: "0" selects the first one, and any other
        // value selects the second.
        category = getIntent().getStringExtra("which");

        items = new ArrayList<>();

        notFoundLayout = findViewById(R.id.lyt_not_found);
        progressBar = findViewById(R.id.progressBar);



        // MobileAds is initialized with the "ID" value before the AdView is made. The banner
        // container becomes visible only in onAdLoaded, so a failed load leaves it as the layout
        // set it.
        if (bannerId != null && !bannerId.isEmpty()) {
            MobileAds.initialize(this, adId);
            AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(bannerId);

            mAdView.setAdSize(AdSize.SMART_BANNER);

            final RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.bannerss);
            bannerLayout.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bannerLayout.setVisibility(View.VISIBLE);
                }
            });

        }

        // Must be assigned before the task starts, because onPreExecute calls setLoading, which
        // changes this view's visibility.
        moviesList = findViewById(R.id.vertical_courses_list);

        // The column count is a resource integer, so it can differ by configuration qualifier.
        int columnCount = getResources().getInteger(R.integer.number_of_column);
        moviesList.setHasFixedSize(true);
        moviesList.setLayoutManager(new GridLayoutManager(this, columnCount));

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this, R.dimen.item_offset);
        moviesList.addItemDecoration(itemDecoration);

        // Without a network no task runs, so nothing is loaded and no message is shown.
        if (NetworkUtils.isNetworkConnected(CategoryActivity.this)) {
            // The address is a decoded prefix, picked by whether category equals "0", with
            // packageName appended.
            new LoadMoviesTask().execute(category.equals("0") ? stringDecoder.decode("\u0210\u0238\u0234\u01da\u0118\u0160\u0152\u01d8\u01b6\u01de\u01cc\u0232\u0208\u0202\u0190\u0144\u0242\u023c\u01ee\u0164\u01e0\u021e\u024c\u01ba\u01b8\u017c\u01d2\u0210\u01fc\u01a8\u01b0\u0228\u020c\u01c6\u0184\u0168\u01c8\u0232\u023a\u0174\u01de\u01c0\u0282\u0258\u020c\u01ca\u0166\u014a\u016c\u00f2\u01d6\u01d8\u024e\u0222\u01ca\u0170\u01cc\u01bc", "_de0249316ec5093ed0c6") + packageName : stringDecoder.decode("\u0210\u0238\u0234\u01da\u0118\u0160\u0152\u01d8\u01b6\u01de\u01cc\u0232\u0208\u0202\u0190\u0144\u0242\u023c\u01ee\u0164\u01e0\u021e\u024c\u01ba\u01b8\u017c\u01d2\u0210\u01fc\u01a8\u01b0\u0228\u020c\u01c6\u0184\u0168\u01c8\u0232\u023a\u0174\u01d2\u01c8\u025c\u0276\u0210\u01c6\u01b6\u01b2\u0186\u0106\u015c\u014e\u01ae\u0232\u01ea\u018c\u01ce\u020c\u0260\u01ec\u015c", "_de0249316ec5093ed0c6") + packageName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus, the item collapses and the query is cleared, so it
                // reopens empty.
                if (!hasFocus) {
                    MenuItemCompat.collapseActionView(searchItem);
                    searchView.setQuery("", false);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent i = new Intent(CategoryActivity.this, SearchActivity.class);
                i.putExtra("search", query);
                startActivity(i);
                // clearFocus triggers the focus listener above, which collapses the search item
                // after SearchActivity is started.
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
        switch (item.getItemId()) {
            // The toolbar's up arrow reuses the back behaviour, so both lead to ActivityHelper.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
