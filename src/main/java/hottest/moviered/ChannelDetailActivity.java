/*
 * Shows the details of one record, named by the "Id" extra, and lets the user play it, share the
 * app, toggle it as a favourite or open its trailer. onCreate reads the extras and ad ids, sets up
 * the banner, the toolbar and the button listeners, then starts LoadDetailTask when a network is
 * connected. parseDetails fills channels, relatedItems and the two subtitle lists. showDetails
 * then takes the first record as channel, derives the parallel quality and URL lists from its
 * channel_url, loads the image and puts related items into a RelatedFragment. The play, download
 * and favourite-add handlers do nothing until showDetails has assigned channel.
 */
package hottest.moviered;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.database.FavouritesDatabase;
import services.database.TypeLookupDatabase;
import services.fragments.RelatedFragment;
import services.model.Record;
import services.util.NetworkUtils;

public class ChannelDetailActivity extends AppCompatActivity {
    StringDecoder stringDecoder = new StringDecoder();
    TypeLookupDatabase prefs;
    private FragmentManager fragmentManager;
    /**
     * Set in onCreate and sent as the "muveehd" query parameter of the detail request.
     */
    public static String packageName;
    String imageUrl, movieId, channelName, bannerId, interstitialId;
    ImageView channelImage, playButton, shareButton, favouriteButton, downloadButton;
    TextView channelNameView, detailsView;
    ProgressBar progressBar;
    ArrayList<Record> channels;
    ArrayList<Record> moreChannels;
    FavouritesDatabase favouritesDb;
    public AdView adView;
    public RelativeLayout adContainer;
    public RelativeLayout topLayout;
    LinearLayout mayLikeLayout;
    /**
     * Null until showDetails runs; the click handlers test it before using it.
     */
    Record channel;
    ArrayList<Record> relatedItems;
    /**
     * Parallel lists: the label at index i names the address at index i. showDetails fills both,
     * and the play button sends both to PlayerActivity.
     */
    public ArrayList<String> filmQualities = new ArrayList<>();
    public ArrayList<String> filmUrls = new ArrayList<>();
    ScrollView scrollView;
    /**
     * Parallel like the film lists. parseDetails puts an "Off" entry at index 0 of both for each
     * element, so the lists stay aligned.
     */
    ArrayList<String> subtitleNames = new ArrayList<>();
    ArrayList<String> subtitleUrls = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    private class LoadDetailTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... strings) {
            return fetchData(strings);
        }

        @Override
        protected void onPostExecute(String s) {
            parseDetails(s);
        }

        protected String fetchData(String... params) {
            return NetworkUtils.downloadString(params[0]);
        }

        /**
         * The report toast shows on every result, before the result is checked. Each element must
         * have the keys used below, including the "related" and "subtitles" arrays. A missing key
         * ends parsing; showDetails runs when a record was added, else nodata is shown, as for an
         * empty or missing reply.
         */
        protected void parseDetails(String result) {
            super.onPostExecute(result);
            // The spinner is hidden and the scroll view shown before the reply is checked, so a
            // failed load still reveals the detail area.
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            TastyToast.makeText(ChannelDetailActivity.this , getString(R.string.report_channel), 0, 4);
            if (result != null && result.length() != 0) {
                try {
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("HOTMOV");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        Record obj = new Record();
                        obj.setId(objJson.getInt("id"));
                        obj.setName(objJson.getString("channel_url"));
                        obj.setNotes(objJson.getString("channel_desc"));
                        obj.setEmail(objJson.getString("channel_subtitle"));
                        // The star is part of the stored string, so the favourite row's "rating"
                        // column holds it too.
                        obj.setPhone("★ " + objJson.getString("channel_rating"));
                        obj.setAddress(objJson.getString("channel_trailer"));
                        obj.setCountry(objJson.getString("Counter"));
                        // true only when channel_type is exactly "live_url"; the play button uses
                        // this to pick PlayerActivity over WebViewActivity.
                        obj.setActive(objJson.getString("channel_type").equals("live_url"));

                        channels.add(obj);

                        // Related entries from every element go into the one relatedItems list, in
                        // reply order.
                        JSONArray objArray = objJson.getJSONArray("related");
                        if (objArray.length() != 0) {
                            for (int j = 0; j < objArray.length(); j++) {
                                JSONObject objJson2 = objArray.getJSONObject(j);
                                Record obj2 = new Record();
                                obj2.setId(objJson2.getInt("rel_id"));
                                obj2.setZip(objJson2.getString("rel_channel_title"));
                                obj2.setPhone(objJson2.getString("rel_channel_rating"));
                                obj2.setCountry(objJson2.getString("rel_Counter"));
                                obj2.setCity(objJson2.getString("rel_channel_thumbnail"));
                                relatedItems.add(obj2);
                            }
                        }

                        JSONArray objArray1 = objJson.getJSONArray("subtitles");
                        // With one element carrying two subtitles, for example, the names become
                        // [Off, first sub_cc, second sub_cc], and the URLs line up index for
                        // index.
                        subtitleNames.add("Off");
                        subtitleUrls.add("https://pastebin.com/raw/");
                        for (int j = 0; j < objArray1.length(); j++) {
                            JSONObject objJson1 = objArray1.getJSONObject(j);
                            subtitleNames.add(objJson1.getString("sub_cc"));
                            subtitleUrls.add(objJson1.getString("sub_url"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Empty when the reply was null or empty, had no "HOTMOV" array, or the first element
            // failed to parse.
            if (channels.isEmpty()) {
                TastyToast.makeText(ChannelDetailActivity.this , getString(R.string.nodata), 1, 3);
            } else {
                showDetails();
            }
        }
    }

    private void showDetails() {
        // Only the first parsed record is used, even when several were added.
        channel = channels.get(0);
        // The title comes from the "ChannelName" extra, not from the reply. The description, from
        // channel_desc, is rendered as HTML.
        channelNameView.setText(channelName);
        detailsView.setText(Html.fromHtml(channel.getNotes()));

        String url = channel.getName();
        char[] urlc = url.toCharArray();
        // The last two characters of the URL are a format code that decides which qualities are offered
        String quality ="" + urlc[urlc.length - 2] + urlc[urlc.length - 1];
        // Example: a URL ending in "22" gives the qualities [720, 360] and the URLs [base+"22",
        // base+"18"], where base is the URL without its last two characters. "37" adds 1080 in
        // front, and "18" gives only 360. Any other ending gives a single "HD" entry with the
        // unchanged URL.
        switch (quality) {
            case "37":
                filmQualities.add("1080");
                filmQualities.add("720");
                filmQualities.add("360");
                StringBuilder addressCharBuilder1 = new StringBuilder();
                // Copies every character except the last two; string concatenation below then
                // appends each new code to this prefix.
                for(int i=0; i<urlc.length - 2; i++) {
                    addressCharBuilder1.append(urlc[i]);
                }
                filmUrls.add(addressCharBuilder1 + "37");
                filmUrls.add(addressCharBuilder1 + "22");
                filmUrls.add(addressCharBuilder1 + "18");
                break;
            case "22":
                filmQualities.add("720");
                filmQualities.add("360");
                StringBuilder addressCharBuilder2 = new StringBuilder();
                for(int i=0; i<urlc.length - 2; i++) {
                    addressCharBuilder2.append(urlc[i]);
                }
                filmUrls.add(addressCharBuilder2 + "22");
                filmUrls.add(addressCharBuilder2 + "18");
                break;
            case "18":
                filmQualities.add("360");
                StringBuilder addressCharBuilder3 = new StringBuilder();
                for(int i=0; i<urlc.length - 2; i++) {
                    addressCharBuilder3.append(urlc[i]);
                }
                filmUrls.add(addressCharBuilder3 + "18");
                break;
            default:
                filmQualities.add("HD");
                filmUrls.add(url);
                break;
        }

        // The image address is a decoded prefix plus the "Image" extra, passed through
        // NetworkUtils.route. fit() waits for the ImageView's size, and the primary colour shows
        // while the image loads.
        Picasso.with(ChannelDetailActivity.this).load(NetworkUtils.route(stringDecoder.decode("\u0210\u01d0\u01ca\u0238\u0192\u01d6\u019e\u01d2\u01b4\u0230\u0162\u01cc\u025c\u0280\u01fc\u019c\u01d8\u01d4\u024c\u00fe\u01d4\u021e\u0262\u01ce\u0226\u017a\u01b4\u0268\u01f0\u01a2\u019e", "_00_oo_00") + imageUrl)).fit().placeholder(R.color.colorPrimary).into(channelImage);

        // Related items replace whatever is in the Container view. Without any, the whole "may
        // like" section is hidden.
        if (!relatedItems.isEmpty()) {
            RelatedFragment itemInfoFragment = RelatedFragment.newInstance(relatedItems);
            fragmentManager.beginTransaction().replace(R.id.Container, itemInfoFragment).commit();
        } else {
            mayLikeLayout.setVisibility(View.GONE);
        }

    }

    private void shareChannel() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Shares the share_msg text followed by the app's package name, not anything about this
        // record.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getPackageName());
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    private void updateFavouriteIcon() {
        // The icon follows whether the favourites database holds movieId. It is called once, at
        // the end of onCreate.
        if (favouritesDb.isFavourite(movieId)) {
            favouriteButton.setImageResource(R.drawable.btn_favourite_hover);
        } else {
            favouriteButton.setImageResource(R.drawable.btn_favourite);
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, ActivityHelper.class);
        // CLEAR_TOP with SINGLE_TOP closes the activities above an existing ActivityHelper and
        // hands it this intent instead of recreating it; if none exists, a new one starts.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.movplayact);

        fragmentManager = getSupportFragmentManager();

        Intent intent = getIntent();
        // movieId serves both as the detail request parameter and as the key of the favourites
        // row.
        movieId = intent.getStringExtra("Id");
        channelName = intent.getStringExtra("ChannelName");
        imageUrl = intent.getStringExtra("Image");

        prefs = new TypeLookupDatabase(getApplicationContext());
        packageName = getApplicationContext().getPackageName();

        favouritesDb = new FavouritesDatabase(getApplicationContext());
        // Ad ids come from TypeLookupDatabase by type key.
        bannerId = prefs.getIdByType("BANNER");
        interstitialId = prefs.getIdByType("INTERSTITIAL");
        // topLayout is hidden when there is no network.
        topLayout = findViewById(R.id.atas);

        scrollView = findViewById(R.id.scrollView);
        progressBar = findViewById(R.id.progressBar1);
        mayLikeLayout = findViewById(R.id.lyt_may_you);
        channels = new ArrayList<>();
        moreChannels = new ArrayList<>();
        relatedItems = new ArrayList<>();
        channelImage = findViewById(R.id.img_channel);
        playButton = findViewById(R.id.img_play);
        shareButton = findViewById(R.id.image_share);
        favouriteButton = findViewById(R.id.image_favourite);
        downloadButton = findViewById(R.id.image_downl2);
        channelNameView = findViewById(R.id.txt_channelname);
        detailsView = findViewById(R.id.txt_details);

        // The banner is built without an id check, and its container becomes visible only once an
        // ad has loaded.
        this.adView = new AdView(this);
        adView.setAdUnitId(bannerId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adContainer = (RelativeLayout) findViewById(R.id.bannerss);
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar title is hidden; the record's name appears in channelNameView instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // channel is assigned only in showDetails; until then the button does nothing. Live
        // records pass the quality and subtitle lists; others pass channel_url and
        // channel_subtitle to the web view.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (channel == null) {
                    return;
                }
                if (channel.isActive()) {
                    // Live records open PlayerActivity with the title, both subtitle lists and
                    // both film lists.
                    Intent intent = new Intent(ChannelDetailActivity.this, PlayerActivity.class);
                    intent.putExtra("title", channelName);
                    intent.putExtra("subs", subtitleNames);
                    intent.putExtra("subs_url", subtitleUrls);
                    intent.putExtra("film", filmQualities);
                    intent.putExtra("film_url", filmUrls);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ChannelDetailActivity.this, WebViewActivity.class);
                    // name holds channel_url and email holds channel_subtitle, as set in
                    // parseDetails.
                    intent.putExtra("url", channel.getName());
                    intent.putExtra("subtitle", channel.getEmail());
                    startActivity(intent);
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareChannel();
            }
        });

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentValues cv;
                cv = new ContentValues();
                // Toggles the row keyed by movieId in "favouritesz". Both branches update the icon
                // directly instead of calling updateFavouriteIcon. A row is added only once the
                // record has loaded.
                if (favouritesDb.isFavourite(movieId)) {
                    favouritesDb.removeFavourite(movieId);
                    favouriteButton.setImageResource(R.drawable.btn_favourite);
                    TastyToast.makeText(ChannelDetailActivity.this,getString(R.string.favourite_remove),1,1);
                } else if (channel != null) {
                    cv.put("id", movieId);
                    cv.put("title", channelName);
                    // "rating" stores the star-prefixed rating, "liat" the Counter value, and
                    // "image" the "Image" extra rather than anything from the reply.
                    cv.put("rating", channel.getPhone());
                    cv.put("liat", channel.getCountry());
                    cv.put("image", imageUrl);
                    favouritesDb.insertRow("favouritesz", cv, null);
                    favouriteButton.setImageResource(R.drawable.btn_favourite_hover);
                    TastyToast.makeText(ChannelDetailActivity.this,getString(R.string.favourite_add),1,1);
                }
            }
        });

        // The request address is a decoded prefix, then movieId, then "&muveehd=" and the package
        // name.
        if (NetworkUtils.isNetworkConnected(ChannelDetailActivity.this)) {
            new LoadDetailTask().execute(stringDecoder.decode("\u0210\u01d0\u01ca\u0238\u0192\u01d6\u019e\u01d2\u01b4\u0230\u0162\u01cc\u025c\u0280\u01fc\u019c\u01d8\u01d4\u024c\u00fe\u01d4\u021e\u0262\u01ce\u0216\u0178\u01ca\u025c\u01f6\u01a6\u0202\u023c\u0224\u021a\u0184\u0156\u0220\u01c8\u01d2\u01d2\u01e4\u0240\u025c\u0202\u0198\u020a\u01c0\u01a0\u022a\u01e6\u01f2", "_00_oo_00") + movieId + "&muveehd=" + packageName);
        } else {
            // Offline, no task starts: the top section is hidden and a connection message is
            // toasted.
            topLayout.setVisibility(View.GONE);
            TastyToast.makeText(ChannelDetailActivity.this , getString(R.string.conne_msg1), 1, 3);
        }

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the channel_trailer address in an outside app, then asks ActivityHelper
                // for an interstitial. Before the record has loaded it does nothing.
                if (channel == null) {
                    return;
                }
                // ACTION_VIEW lets the system pick an app able to open the channel_trailer
                // address.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getAddress()));
                startActivity(i);
                ActivityHelper.showInter();
            }
        });

        // Runs last, after favouritesDb and favouriteButton are both assigned, which this method
        // needs.
        updateFavouriteIcon();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem searchItem = menu.findItem(R.id.search);
        // The cast assumes the search item in menu_main has a SearchView as its action view.
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Losing focus collapses the item and clears the query. clearFocus in
                    // onQueryTextSubmit triggers this after SearchActivity starts.
                    MenuItemCompat.collapseActionView(searchItem);
                    searchView.setQuery("", false);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent i = new Intent(ChannelDetailActivity.this, SearchActivity.class);
                i.putExtra("search", query);
                startActivity(i);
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
            // The up arrow reuses onBackPressed, so it also returns to ActivityHelper.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
