/*
 * Shows the articles passed in through the fragment arguments as a two-column photo grid.
 * onCreateView reads the parcelable list stored under "ARTICLES_LIST". onViewCreated then binds
 * that list to an ArticleAdapter, with this fragment as its click listener.
 * PhotoGallerySpanSizeLookup decides how many of the two columns each item spans.
 */
package com.zenvodex.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvodex.news.BaseAct;
import com.zenvodex.news.R;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;

import unnamed.ArticleAdapter;
import unnamed.ArticleItemClickListener;
import unnamed.PhotoGallerySpanSizeLookup;

public class PhotoGalleryFragment extends Fragment implements ArticleItemClickListener{

    public ArticleAdapter adapter;
    ArrayList<ArticleCls> articles;
    Utilities utilities;
    GridLayoutManager layoutManager;
    RecyclerView recyclerView;
    BaseAct activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, articles stays null when the adapter is built.
        if (getArguments() != null) {
            articles = getArguments().getParcelableArrayList("ARTICLES_LIST");
        }
        activity = (BaseAct) getActivity();
        utilities = new Utilities(activity);
        return inflater.inflate(R.layout.fragment_photo_gallery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public void initViews(View view){
        recyclerView = view.findViewById(R.id.xrecyclerwPhoto);

        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new ArticleAdapter(getActivity(), articles);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Span sizes returned by the lookup are measured against the two spans set on the layout
        // manager above.
        layoutManager.setSpanSizeLookup(new PhotoGallerySpanSizeLookup(this));
    }

    @Override
    public void onItemClick(int position) {
    }
}
