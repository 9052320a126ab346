package services.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import hottest.moviered.R;
import services.adapter.ChannelAdapter;
import services.model.Record;
import services.util.SpacingItemDecoration;

/**
 * This is a Fragment class, which is used to display Related Movies list
 * in a horizontal row.
 */

public class RelatedFragment extends Fragment{

    public RecyclerView recyclerView;
    ChannelAdapter adapter;
    ArrayList<Record> movies;
    public RelatedFragment()
    {
        //empty constructor
    }

    /**
     * The list goes into the fragment's arguments, so each instance, and one that the system
     * recreates, shows its own list.
     */
    public static RelatedFragment newInstance(ArrayList<Record> movie) {
        RelatedFragment f = new RelatedFragment();
        Bundle args = new Bundle();
        args.putSerializable("movies", movie);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_related, container,
                false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(false);
        // With nested scrolling off, this row does not join the scrolling of an enclosing parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter gets the list exactly as newInstance stored it.
        movies = (ArrayList<Record>) getArguments().getSerializable("movies");
        adapter = new ChannelAdapter(getActivity(), movies);
        recyclerView.setAdapter(adapter);

        return v;
    }

}
