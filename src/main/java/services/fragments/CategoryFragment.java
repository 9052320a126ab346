/*
 * Shows a grid of movie categories downloaded from a server. onCreateView sets up the grid and
 * starts CategoryLoadTask, but only when the network is connected. The task's URL is a fixed
 * string decoded with its key, followed by the package name. The task downloads off the main
 * thread, turns each JSON entry into a Status added to the shared categories list, and then calls
 * updateView to put a fresh adapter on the grid. The back key swaps HomeFragment into the
 * container.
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
import services.adapter.ImageListAdapter;
import services.model.Status;
import services.util.NetworkUtils;
import services.util.SpacingItemDecoration;

/**
 * This is a Fragment Class which is used to display Movies Category list.
 * List is fetched from the server.
 * List will be displayed in grid format; the number of columns comes
 * from the app's resources.
 *
 */

public class CategoryFragment extends Fragment {

    /**
     * Filled only by CategoryLoadTask.parseCategories. onCreateView resets it to an empty list
     * before any new download starts, so a rebuilt view begins without earlier entries.
     */
    ArrayList<Status> categories;
    StringDecoder decoder = new StringDecoder();
    public RecyclerView recyclerView;
    ImageListAdapter adapter;
    /**
     * Static, so every instance shares the value set by the latest onCreateView; it becomes the
     * tail of the request URL.
     */
    public static String packageName;
    private LinearLayout emptyView;

    public CategoryFragment()
    {
        //empty constructor
    }

    /**
     * Replaces the adapter with one built from the current categories. The empty view shows only
     * while adapter.getItemCount() is 0.
     */
    private void updateView() {
        adapter = new ImageListAdapter(getActivity(), categories);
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
        categories = new ArrayList<>();
        emptyView = (LinearLayout) v.findViewById(R.id.lyt_not_found);
        recyclerView = (RecyclerView) v.findViewById(R.id.vertical_courses_list);
        // The column count is read from resources, so it can differ between screen configurations.
        int mNoOfColumns = getResources().getInteger(R.integer.number_of_column);
        // The grid's own size does not depend on its items, which lets RecyclerView skip resizing
        // itself each time updateView swaps the adapter.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                mNoOfColumns));

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // Without a connection no task starts and updateView is never called, so the grid keeps no
        // adapter.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            // The URL is the decoded fixed string with the package name appended; the task
            // receives it as params[0].
            new CategoryLoadTask().execute(decoder.decode("\u0210\u0232\u0230\u01da\u017e\u0162\u0142\u01d2\u021e\u01da\u01c4\u01d2\u0266\u020e\u0188\u01a2\u0240\u0238\u01f4\u0162\u01e4\u021e\u0246\u01b6\u01b8\u01e2\u01d4\u0200\u01f6\u0210\u01ac\u0220\u01ac\u0224\u0190\u0160\u0226\u0230\u0236\u017a\u01de\u01ec\u0286\u0252\u01ec\u01b2\u021a\u0166",
                    "_ac0e510e4a3d65bdb3b8") + packageName);
        }


        // The root view must be focusable and focused for the OnKeyListener below to receive key
        // events.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Every back-key event returns true, both down and up, so the back key is consumed
                // here; any other key returns false and is handled elsewhere.
                boolean back = true;

                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    back = false;
                } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back key pressed (its release is consumed too): show HomeFragment in the
                    // container
                    Fragment mFragment = new HomeFragment();
                    // Only ACTION_DOWN reaches this branch, so one press commits one replace
                    // transaction.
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
     * This class is used to make a network task in asynchronous manner
     * and data will be come from server
     */
    @SuppressLint("StaticFieldLeak")
    private class CategoryLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread; the checks in parseCategories cover a null or empty result.
            String response = NetworkUtils.downloadString(params[0]);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            parseCategories(result);
        }

        protected void parseCategories(String result) {
            super.onPostExecute(result);
            // A null or empty result skips parsing and updateView and only shows the empty view.
            if (result != null && result.length() != 0) {
                try {
                    // Malformed text or a missing HOTMOV array throws before any entry is added,
                    // so categories stays empty and updateView then shows the empty view.
                    JSONObject categoryJSON = new JSONObject(result);
                    JSONArray categoryArray = categoryJSON.getJSONArray("HOTMOV");

                    // Entries are appended in array order. If the third entry lacks cid, the first
                    // two stay in the list and are still shown, because the catch falls through to
                    // updateView.
                    for (int i = 0; i < categoryArray.length(); i++) {
                        JSONObject json = categoryArray.getJSONObject(i);
                        services.model.Status status = new services.model.Status();
                        // cid goes into setStatus, category_name into setTitle and category_image
                        // into setBody.
                        status.setStatus(json.getInt("cid"));
                        status.setTitle(json.getString("category_name"));
                        status.setBody(json.getString("category_image"));
                        categories.add(status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Show the loaded categories
                updateView();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
