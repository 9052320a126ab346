/*
 * Shows a grid of movies downloaded from a server. onCreateView builds the grid and, when the
 * network is connected, starts MovieLoadTask with a URL made by decoding a fixed string and
 * appending the package name. The task fetches the text off the main thread, parses each JSON
 * entry into a Record added to the shared movies list, and calls updateView, which puts a new
 * ChannelAdapter on the grid. The back key returns to HomeFragment.
 */
package services.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import hottest.moviered.R;
import hottest.moviered.StringDecoder;
import services.adapter.ChannelAdapter;
import services.model.Record;
import services.util.NetworkUtils;
import services.util.SpacingItemDecoration;

/**
 * This Fragment class will consist of Movies List from Server. List
 * will be displayed in grid format.
 */

public class MovieFragment extends Fragment {

    /**
     * Static and separate from CategoryFragment's field of the same name; each onCreateView
     * overwrites it before it is appended to the request URL.
     */
    public static String packageName;
    public RecyclerView recyclerView;
    /**
     * Written only by MovieLoadTask.parseMovies. It is recreated empty in onCreateView, before any
     * download starts.
     */
    ArrayList<Record> movies;
    StringDecoder decoder = new StringDecoder();
    ChannelAdapter adapter;
    private LinearLayout emptyView;

    public MovieFragment()
    {
        //empty constructor
    }

    /**
     * Replaces the adapter with one built from the current movies. The empty view shows only while
     * adapter.getItemCount() is 0.
     */
    private void updateView() {
        adapter = new ChannelAdapter(getActivity(), movies);
        recyclerView.setAdapter(adapter);

        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.roworwrec, container,
                false);
        packageName = getContext().getPackageName();
        movies = new ArrayList<>();

        emptyView = (LinearLayout) v.findViewById(R.id.lyt_not_found);
        recyclerView = (RecyclerView) v.findViewById(R.id.vertical_courses_list);
        // The number of grid columns comes from an integer resource rather than the data.
        int mNoOfColumns = getResources().getInteger(R.integer.number_of_column);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                mNoOfColumns));

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // If there is no connection, nothing is downloaded and updateView never runs, so the grid
        // has no adapter.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            // The decoded fixed string plus the package name forms the single URL passed as
            // params[0].
            new MovieLoadTask().execute(decoder.decode("\u0210\u0238\u0234\u01da\u0118\u0160\u0152\u01d8\u01b6\u01de\u01cc\u0232\u0208\u0202\u0190\u0144\u0242\u023c\u01ee\u0164\u01e0\u021e\u024c\u01ba\u01b8\u017c\u01d2\u0210\u01fc\u01a8\u01b0\u0228\u020c\u01c6\u0184\u0168\u01c8\u0232\u023a\u0174\u01de\u01c0\u0282\u0258\u020c\u01ca\u0166\u014a\u0158\u0180\u01e6\u01da\u022c\u0222\u01d0\u0168\u017e",
                    "_de0249316ec5093ed0c6") + packageName);
        }

        // Focus is needed so that the OnKeyListener below receives hardware key events.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Both the down and up events of the back key return true and are consumed; other
                // keys return false so they continue to other handlers.
                boolean back = true;

                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    back = false;
                } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back key pressed (its release is consumed too): show HomeFragment in the
                    // container
                    Fragment mFragment = new HomeFragment();
                    // The replace is done only on ACTION_DOWN, giving a single transaction per
                    // back press.
                    FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                    mFragmentTransaction.replace(
                            R.id.Container,
                            mFragment);
                    mFragmentTransaction.commit();
                }

                return back;
            }
        });


        return v;
    }

    /**
     * This inner class downloads the movie list asynchronously
     * and fills the grid with it
     */
    @SuppressLint("StaticFieldLeak")
    private class MovieLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Executes on a background thread; parseMovies then runs on the main thread and
            // handles a null or empty response.
            String response = NetworkUtils.downloadString(params[0]);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            parseMovies(result);
        }

        protected void parseMovies(String result) {
            super.onPostExecute(result);
            // An empty or null response leaves the adapter untouched and just shows the empty
            // view.
            if (result != null && result.length() != 0) {
                try {
                    // If the text is not a JSON object or lacks HOTMOV, the exception skips the
                    // loop, movies stays empty and updateView shows the empty view.
                    JSONObject movieJSON = new JSONObject(result);
                    JSONArray movieArray = movieJSON.getJSONArray("HOTMOV");

                    // A JSONException partway through keeps the Records already added; for
                    // example, five entries with a bad fourth show three movies.
                    for (int i = 0; i < movieArray.length(); i++) {
                        JSONObject json = movieArray.getJSONObject(i);
                        // Fields map by key: id to setId, channel_title to setZip, channel_rating
                        // to setPhone, Counter to setCountry, channel_thumbnail to setCity.
                        Record movie = new Record();
                        movie.setId(json.getInt("id"));
                        movie.setZip(json.getString("channel_title"));
                        movie.setPhone(json.getString("channel_rating"));
                        movie.setCountry(json.getString("Counter"));
                        movie.setCity(json.getString("channel_thumbnail"));
                        movies.add(movie);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Update view with updated movies
                updateView();
            } else {
                // Nothing was downloaded
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
