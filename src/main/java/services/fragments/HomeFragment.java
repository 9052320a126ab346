/*
 * Builds a home screen from one downloaded JSON feed. onCreateView binds eight text headers, eight
 * horizontal lists and a category strip. Only when a network connection exists does it add a
 * banner ad and start LoadHomeTask. The task hides the content behind a progress bar and downloads
 * on a background thread. Back on the main thread it parses the HOTMOV object into the lists
 * onCreateView created, attaches adapters, places a slider fragment and opens a message dialog.
 * Views, lists and alert fields are shared instance fields, so they must all be assigned before
 * the task starts.
 */
package services.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;

import hottest.moviered.CategoryActivity;
import hottest.moviered.R;
import hottest.moviered.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.adapter.CategoryAdapter;
import services.adapter.ChannelAdapter;
import services.database.TypeLookupDatabase;
import services.model.Address;
import services.model.Record;
import services.model.Status;
import services.util.NetworkUtils;
import services.util.SpacingItemDecoration;

/**
 * Every view, list and adapter is an instance field so the inner LoadHomeTask and MessageDialog
 * can reach them after the download finishes.
 */
public class HomeFragment extends Fragment {

    /**
     * Used in this class only to decode the base of the feed address passed to LoadHomeTask.
     */
    StringDecoder decryptor = new StringDecoder();

    /**
     * Banner holder; the ad listener below makes it visible once an ad loads or opens.
     */
    RelativeLayout adContainer;
    /**
     * Both ids are looked up by type key each time the view is created; only bannerAdId is handed
     * to an ad view in this class.
     */
    String bannerAdId, interstitialAdId;
    RelativeLayout homeLayout;
    /**
     * The platform FragmentManager of the host activity, not the support one; showResult uses it
     * to put the slider fragment into R.id.ContainerSlider.
     */
    private FragmentManager fragmentManager;
    LinearLayout rootLayout;
    TypeLookupDatabase appSettings;
    /**
     * Static, so every instance shares it; it is reassigned on each onCreateView and appended to
     * the feed address.
     */
    public static String packageName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.homes, container, false);

        // onCreateView runs while the fragment is attached, so getActivity and getContext are
        // non-null here.
        fragmentManager = getActivity().getFragmentManager();
        packageName = getContext().getPackageName();

        appSettings = new TypeLookupDatabase(getContext().getApplicationContext());
        bannerAdId = appSettings.getIdByType("BANNER");
        interstitialAdId = appSettings.getIdByType("INTERSTITIAL");

        homeLayout = (RelativeLayout) rootView.findViewById(R.id.layhome);
        adContainer = (RelativeLayout) rootView.findViewById(R.id.bannerss);

        // The task toggles these two as a pair: onPreExecute shows the progress bar and hides the
        // scroll view, and showResult reverses that.
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        rootLayout = (LinearLayout) rootView.findViewById(R.id.root_layout);
        // textOne to textEight receive nama_text from TXTUP entries 0 to 7, in that order.
        textOne = (TextView) rootView.findViewById(R.id.txt_one);
        textTwo = (TextView) rootView.findViewById(R.id.txt_two);
        textThree = (TextView) rootView.findViewById(R.id.txt_three);
        textFour = (TextView) rootView.findViewById(R.id.txt_four);
        textFive = (TextView) rootView.findViewById(R.id.txt_five);
        textSix = (TextView) rootView.findViewById(R.id.txt_six);
        textSeven = (TextView) rootView.findViewById(R.id.txt_seven);
        textEight = (TextView) rootView.findViewById(R.id.txt_eight);

        // Each button opens CategoryActivity with the extra "which" set to the string "0" or "1",
        // so the receiver must read it as a String extra.
        buttonOne = (Button) rootView.findViewById(R.id.btn_one);
        buttonTwo = (Button) rootView.findViewById(R.id.btn_two);
        rvOne = (RecyclerView) rootView.findViewById(R.id.rv_one);
        rvTwo = (RecyclerView) rootView.findViewById(R.id.rv_two);
        rvThree = (RecyclerView) rootView.findViewById(R.id.rv_three);
        rvFour = (RecyclerView) rootView.findViewById(R.id.rv_four);
        rvFive = (RecyclerView) rootView.findViewById(R.id.rv_five);
        rvSix = (RecyclerView) rootView.findViewById(R.id.rv_six);
        rvSeven = (RecyclerView) rootView.findViewById(R.id.rv_seven);
        rvEight = (RecyclerView) rootView.findViewById(R.id.rv_eight);

        // The lists start empty on every view creation and are filled only by showResult, so
        // recreating the view does not double the entries.
        sliderItems = new ArrayList<>();
        homeRowOne = new ArrayList<>();
        homeRowTwo = new ArrayList<>();
        homeRowThree = new ArrayList<>();
        homeRowFour = new ArrayList<>();
        homeRowFive = new ArrayList<>();
        homeRowSix = new ArrayList<>();
        homeRowSeven = new ArrayList<>();
        homeRowEight= new ArrayList<>();

        // Each row gets a horizontal LinearLayoutManager, and nested scrolling is off so the outer
        // ScrollView handles vertical scrolling.
        rvOne.setHasFixedSize(false);
        rvOne.setNestedScrollingEnabled(false);
        rvOne.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // One decoration instance is shared by all eight rows; the category strip below gets none.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);
        rvOne.addItemDecoration(itemDecoration);

        rvTwo.setHasFixedSize(false);
        rvTwo.setNestedScrollingEnabled(false);
        rvTwo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvTwo.addItemDecoration(itemDecoration);

        rvThree.setHasFixedSize(false);
        rvThree.setNestedScrollingEnabled(false);
        rvThree.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvThree.addItemDecoration(itemDecoration);

        rvFour.setHasFixedSize(false);
        rvFour.setNestedScrollingEnabled(false);
        rvFour.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFour.addItemDecoration(itemDecoration);

        rvFive.setHasFixedSize(false);
        rvFive.setNestedScrollingEnabled(false);
        rvFive.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFive.addItemDecoration(itemDecoration);

        rvSix.setHasFixedSize(false);
        rvSix.setNestedScrollingEnabled(false);
        rvSix.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSix.addItemDecoration(itemDecoration);

        rvSeven.setHasFixedSize(false);
        rvSeven.setNestedScrollingEnabled(false);
        rvSeven.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSeven.addItemDecoration(itemDecoration);

        rvEight.setHasFixedSize(false);
        rvEight.setNestedScrollingEnabled(false);
        rvEight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvEight.addItemDecoration(itemDecoration);

        // Filled from the HOTMOV "cate" array. Its adapter is set in showResult even when nothing
        // was parsed.
        categories = new ArrayList<>();
        categoryList = (RecyclerView) rootView.findViewById(R.id.cat_home);
        categoryList.setHasFixedSize(false);
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),CategoryActivity.class);
                intent.putExtra("which","0");
                startActivity(intent);
            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),CategoryActivity.class);
                intent.putExtra("which","1");
                startActivity(intent);
            }
        });

        // The connection check gates both the ad and the download. When offline the task never
        // starts, so only a later view creation retries.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            AdView mAdView = new AdView(getActivity());
            mAdView.setAdUnitId(bannerAdId);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            // The ad view is added before loading. The container's visibility changes only through
            // the listener, so a failed load leaves it as the layout set it.
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            // The feed address is the decoded base plus this app's package name
            new LoadHomeTask().execute(new String[]{decryptor.decode("\u0210\u0236\u0230\u01e4\u011e\u0168\u0140\u01da\u01c4\u0234\u016c\u0238\u0206\u026e\u0188\u014c\u01da\u01da\u01fa\u0108\u023e\u0228\u0246\u01b2\u0216\u01de\u0230\u0208\u0200\u01b6\u01a4\u01c6\u01b6\u021e\u018e\u01c2\u01ca\u0234\u01dc\u0182\u0172\u01d6\u0222\u01fa\u01a0\u01aa\u01aa\u0190\u0232\u01f0\u024c\u01b6\u01cc\u01d2\u01be\u0122","_cc558048a5f4f571365edaa")+packageName});
        } else {
            // Offline, the whole home layout is hidden rather than left showing empty rows.
            homeLayout.setVisibility(View.GONE);
            TastyToast.makeText(getActivity(), getString(R.string.conne_msg1), 1, 3);
        }
        return rootView;
    }

    /**
     * Reads alertMessage and alertUrl, which showResult sets from the first msgs_home entry; if
     * that parse failed they stay null.
     */
    private class MessageDialog {

        private void showAlert() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View bottomSheet = LayoutInflater.from(getContext()).inflate(R.layout.alerthome, null);
            // The text view is kept in a fragment field, but only this method uses it.
            alertText = (TextView) bottomSheet.findViewById(R.id.text_msg);
            alertText.setText(alertMessage);
            Button alertButton = (Button) bottomSheet.findViewById(R.id.ok);
            // "*", or no url at all, means the message has no link to open
            if(alertUrl==null || alertUrl.equals("*")) {
                alertButton.setVisibility(View.GONE);
            } else {
                alertButton.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when the button is hidden; a gone button takes no
            // clicks, so Uri.parse never sees a null or "*" url here.
            alertButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW lets the system choose an app for the url; the click does not
                    // dismiss the dialog.
                    startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(alertUrl)));
                }
            });
            builder.setView(bottomSheet);
            // show() both creates and displays the dialog; it must run on the main thread, which
            // holds because showResult runs there.
            builder.show();
        }
    }

    /**
     * Assigned in onCreateView and read by the task after the download.
     */
    ScrollView scrollView;
    ProgressBar progressBar;
    TextView textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight;
    Button buttonOne, buttonTwo;
    RecyclerView rvOne, rvTwo, rvThree, rvFour, rvFive, rvSix, rvSeven, rvEight;
    /**
     * Address is reused as a slide holder: street is the title, city the banner, zip the url.
     */
    ArrayList<Address> sliderItems;
    /**
     * Record is reused as a channel entry: id is id, zip the title, phone the rating, country the
     * Counter field and city the thumbnail.
     */
    ArrayList<Record> homeRowOne, homeRowTwo, homeRowThree, homeRowFour, homeRowFive, homeRowSix, homeRowSeven, homeRowEight;
    ChannelAdapter adapterOne, adapterTwo, adapterThree, adapterFour,
            adapterFive, adapterSix, adapterSeven, adapterEight;

    RecyclerView categoryList;
    ArrayList<Status> categories;
    CategoryAdapter categoryAdapter;

    /**
     * Written by showResult, read by MessageDialog.showAlert; values from a previous load remain
     * if the new feed lacks msgs_home.
     */
    String alertMessage;
    String alertUrl;
    TextView alertText;

    /**
     * A raw AsyncTask, so every parameter and result is an Object. The lint suppression covers the
     * inner class holding a reference to the fragment while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadHomeTask extends AsyncTask {

        /**
         * Only urls[0] is used. A null or empty download result is handled in showResult.
         */
        protected String fetchJson(String... urls) {
            return NetworkUtils.downloadString(urls[0]);
        }

        /**
         * Runs on the main thread after the download. It fills lists that onCreateView created, so
         * it must not run before the view exists. Once the fragment has left its activity, the
         * result is dropped.
         */
        protected void showResult(String result) {
            super.onPostExecute(result);
            if (getActivity() == null) {
                return;
            }
            // The content is revealed even for an empty result, so the user sees the empty rows
            // along with the toast.
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // A null or empty result shows the nodata toast. No adapter is set and no dialog opens
            // in that case.
            if (result == null || result.length() == 0) {
                TastyToast.makeText(getActivity(), getString(R.string.nodata), 1, 3);
            } else {
                // Parsing is split into three try blocks. A failure stops only its own block;
                // entries already added stay, and later blocks still run. Example: if TXTUP has
                // five entries, getJSONObject(5) throws, so textSix to textEight keep their layout
                // text and SLIDEME is skipped. The slider then stays empty, but the rows still
                // parse in the next block.
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject hotmov = json.getJSONObject("HOTMOV");
                    JSONArray catnames = hotmov.getJSONArray("cate");
                    // Categories are added in array order; cid becomes the status value and
                    // category_name the title.
                    for (int i = 0; i < catnames.length(); i++) {
                        JSONObject categ = catnames.getJSONObject(i);
                        services.model.Status cat = new services.model.Status();
                        cat.setStatus(categ.getInt("cid"));
                        cat.setTitle(categ.getString("category_name"));
                        categories.add(cat);
                    }
                    JSONArray textUp = hotmov.getJSONArray("TXTUP");
                    // TXTUP needs at least eight entries; a shorter array ends this block at the
                    // first missing index.
                    JSONObject textUpOne = textUp.getJSONObject(0);
                    textOne.setText(textUpOne.getString("nama_text"));
                    JSONObject textUpTwo = textUp.getJSONObject(1);
                    textTwo.setText(textUpTwo.getString("nama_text"));
                    JSONObject textUpThree = textUp.getJSONObject(2);
                    textThree.setText(textUpThree.getString("nama_text"));
                    JSONObject textUpFour = textUp.getJSONObject(3);
                    textFour.setText(textUpFour.getString("nama_text"));
                    JSONObject textUpFive = textUp.getJSONObject(4);
                    textFive.setText(textUpFive.getString("nama_text"));
                    JSONObject textUpSix = textUp.getJSONObject(5);
                    textSix.setText(textUpSix.getString("nama_text"));
                    JSONObject textUpSeven = textUp.getJSONObject(6);
                    textSeven.setText(textUpSeven.getString("nama_text"));
                    JSONObject textUpEight = textUp.getJSONObject(7);
                    textEight.setText(textUpEight.getString("nama_text"));
                    JSONArray slideMe = hotmov.getJSONArray("SLIDEME");
                    for (int i = 0; i < slideMe.length(); i++) {
                        JSONObject slide = slideMe.getJSONObject(i);
                        Address address = new Address();
                        address.setStreet(slide.getString("home_title"));
                        address.setCity(slide.getString("home_banner"));
                        address.setZip(slide.getString("home_url"));
                        sliderItems.add(address);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The adapter is set after the catch, so the strip appears with whatever
                // categories were parsed before any failure.
                categoryAdapter = new CategoryAdapter(getActivity(), categories);
                categoryList.setAdapter(categoryAdapter);

                // The slider is placed only when at least one slide was parsed; otherwise
                // ContainerSlider keeps its current content.
                if (!sliderItems.isEmpty()) {
                    SliderFragment slideFragment = SliderFragment.newInstance(sliderItems);
                    // replace removes any fragment already in the container. commit schedules the
                    // change rather than applying it at once.
                    fragmentManager.beginTransaction().replace(R.id.ContainerSlider, slideFragment).commit();
                }

                try {
                    // Each block parses the result again from scratch, so an error in the first
                    // block does not stop these rows.
                    JSONObject json = new JSONObject(result);
                    JSONObject hotmov = json.getJSONObject("HOTMOV");
                    // The row keys are HOM followed by n+1 E's for row n: row one reads HOMEE and
                    // row four reads HOMEEEEE.
                    JSONArray homeOne = hotmov.getJSONArray("HOMEE");
                    for (int i = 0; i < homeOne.length(); i++) {
                        JSONObject home = homeOne.getJSONObject(i);
                        Record record = new Record();
                        record.setId(home.getInt("id"));
                        record.setZip(home.getString("channel_title"));
                        record.setPhone(home.getString("channel_rating"));
                        record.setCountry(home.getString("Counter"));
                        record.setCity(home.getString("channel_thumbnail"));
                        homeRowOne.add(record);
                    }
                    // If a HOMEE entry lacks a field, the exception skips rows two to four for
                    // this load; row one keeps the entries added before it.
                    JSONArray homeTwo = hotmov.getJSONArray("HOMEEE");
                    for (int i = 0; i < homeTwo.length(); i++) {
                        JSONObject home = homeTwo.getJSONObject(i);
                        Record record = new Record();
                        record.setId(home.getInt("id"));
                        record.setZip(home.getString("channel_title"));
                        record.setPhone(home.getString("channel_rating"));
                        record.setCountry(home.getString("Counter"));
                        record.setCity(home.getString("channel_thumbnail"));
                        homeRowTwo.add(record);
                    }
                    JSONArray homeThree = hotmov.getJSONArray("HOMEEEE");
                    for (int i = 0; i < homeThree.length(); i++) {
                        JSONObject home = homeThree.getJSONObject(i);
                        Record record = new Record();
                        record.setId(home.getInt("id"));
                        record.setZip(home.getString("channel_title"));
                        record.setPhone(home.getString("channel_rating"));
                        record.setCountry(home.getString("Counter"));
                        record.setCity(home.getString("channel_thumbnail"));
                        homeRowThree.add(record);
                    }
                    JSONArray homeFour = hotmov.getJSONArray("HOMEEEEE");
                    for (int i = 0; i < homeFour.length(); i++) {
                        JSONObject home = homeFour.getJSONObject(i);
                        Record record = new Record();
                        record.setId(home.getInt("id"));
                        record.setZip(home.getString("channel_title"));
                        record.setPhone(home.getString("channel_rating"));
                        record.setCountry(home.getString("Counter"));
                        record.setCity(home.getString("channel_thumbnail"));
                        homeRowFour.add(record);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Rows one to four get adapters before the third block runs, so they show even if
                // that block fails.
                adapterOne = new ChannelAdapter(getActivity(), homeRowOne);
                rvOne.setAdapter(adapterOne);
                adapterTwo = new ChannelAdapter(getActivity(), homeRowTwo);
                rvTwo.setAdapter(adapterTwo);
                adapterThree = new ChannelAdapter(getActivity(), homeRowThree);
                rvThree.setAdapter(adapterThree);
                adapterFour = new ChannelAdapter(getActivity(), homeRowFour);
                rvFour.setAdapter(adapterFour);

                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject hotmov = json.getJSONObject("HOTMOV");
                    // msgs_home is read first in this block. If it is missing or empty, rows five
                    // to eight are not parsed either and stay empty.
                    JSONArray msgs = hotmov.getJSONArray("msgs_home");
                    // Only the first message is shown; any further entries are ignored.
                    JSONObject getMsg = msgs.getJSONObject(0);
                    alertMessage = getMsg.getString("msg");
                    alertUrl = getMsg.getString("url");
                    // Rows five to eight read HOMEEEEEE to HOMEEEEEEEEE, six to nine E's, with the
                    // same fields as rows one to four.
                    JSONArray homeFive = hotmov.getJSONArray("HOMEEEEEE");
                    for (int i = 0; i < homeFive.length(); i++) {
                        JSONObject home = homeFive.getJSONObject(i);
                        Record record = new Record();
                        record.setId(home.getInt("id"));
                        record.setZip(home.getString("channel_title"));
                        record.setPhone(home.getString("channel_rating"));
                        record.setCountry(home.getString("Counter"));
                        record.setCity(home.getString("channel_thumbnail"));
                        homeRowFive.add(record);
                    }
                    JSONArray homeSix = hotmov.getJSONArray("HOMEEEEEEE");
                    for (int i = 0; i < homeSix.length(); i++) {
                        JSONObject home = homeSix.getJSONObject(i);
                        Record record = new Record();
                        record.setId(home.getInt("id"));
                        record.setZip(home.getString("channel_title"));
                        record.setPhone(home.getString("channel_rating"));
                        record.setCountry(home.getString("Counter"));
                        record.setCity(home.getString("channel_thumbnail"));
                        homeRowSix.add(record);
                    }
                    JSONArray homeSeven = hotmov.getJSONArray("HOMEEEEEEEE");
                    for (int i = 0; i < homeSeven.length(); i++) {
                        JSONObject home = homeSeven.getJSONObject(i);
                        Record record = new Record();
                        record.setId(home.getInt("id"));
                        record.setZip(home.getString("channel_title"));
                        record.setPhone(home.getString("channel_rating"));
                        record.setCountry(home.getString("Counter"));
                        record.setCity(home.getString("channel_thumbnail"));
                        homeRowSeven.add(record);
                    }
                    JSONArray homeEight = hotmov.getJSONArray("HOMEEEEEEEEE");
                    for (int i = 0; i < homeEight.length(); i++) {
                        JSONObject home = homeEight.getJSONObject(i);
                        Record record = new Record();
                        record.setId(home.getInt("id"));
                        record.setZip(home.getString("channel_title"));
                        record.setPhone(home.getString("channel_rating"));
                        record.setCountry(home.getString("Counter"));
                        record.setCity(home.getString("channel_thumbnail"));
                        homeRowEight.add(record);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The adapters are set after the catch, so each of these rows shows whatever
                // entries were added before any failure.
                adapterFive = new ChannelAdapter(getActivity(), homeRowFive);
                rvFive.setAdapter(adapterFive);
                adapterSix = new ChannelAdapter(getActivity(), homeRowSix);
                rvSix.setAdapter(adapterSix);
                adapterSeven = new ChannelAdapter(getActivity(), homeRowSeven);
                rvSeven.setAdapter(adapterSeven);
                adapterEight = new ChannelAdapter(getActivity(), homeRowEight);
                rvEight.setAdapter(adapterEight);

                // The fragment is still attached here, so the message dialog opens after every
                // non-empty download, whether or not msgs_home was parsed.
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.showAlert();
            }
        }

        /**
         * Runs off the main thread. execute received a String[] as its varargs array, so objects
         * is that String[] and the cast succeeds.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            return fetchJson((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread. A null download result passes through the cast as null and
            // reaches the empty-result branch.
            showResult((String) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground. It needs progressBar and scrollView
            // to be assigned, which onCreateView does before calling execute.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }
}
