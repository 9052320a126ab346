package services.fragments;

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

import hottest.moviered.R;
import services.adapter.ChannelAdapter;
import services.database.FavouritesDatabase;
import services.model.Record;
import services.util.SpacingItemDecoration;

/**
 * This Fragment class is used to display Favourite Movies list in
 * grid view.
 */

public class GridFragment extends Fragment {

    public RecyclerView recyclerView;
    ArrayList<Record> movies;
    ChannelAdapter adapter;
    FavouritesDatabase repository;
    private LinearLayout emptyView;

    public GridFragment()
    {
        // required empty constructor
    }

    /**
     * Builds a new adapter from the current movies list on every call, so the grid always shows
     * that list. The empty view is visible only while adapter.getItemCount() is 0.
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

        // Starts empty. onResume() replaces it with the stored favourites.
        movies = new ArrayList<>();
        repository = new FavouritesDatabase(getActivity());

        emptyView = (LinearLayout) v.findViewById(R.id.lyt_not_found);
        recyclerView = (RecyclerView) v.findViewById(R.id.vertical_courses_list);
        int mNoOfColumns = getResources().getInteger(R.integer.number_of_column);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                mNoOfColumns));

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);


        // The root view has to be focusable and hold focus to receive key events; otherwise the
        // back-key listener below never fires.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the back key is consumed. Every other key returns false and is passed on.
                boolean back = true;

                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    back = false;
                } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back key pressed (its release is consumed too): show HomeFragment in the
                    // container
                    Fragment mFragment = new HomeFragment();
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

    @Override
    public void onResume() {
        super.onResume();

        // Favourites are reread each time onResume() runs, so changes made elsewhere appear here.
        movies = repository.getFavourites();
        updateView();
    }
}
