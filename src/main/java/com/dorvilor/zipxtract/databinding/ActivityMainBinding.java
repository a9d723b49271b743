/*
 * Typed view references for activity_main, built by inflating the layout and looking up each
 * required child by id. bind checks container, searchView, suggestionList and tabLayout in that
 * order. Because the variable i always holds the id being looked up, the NullPointerException
 * names the first missing view. The root must be a FrameLayout, since bind casts it to one.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.search.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.dorvilor.zipxtract.R;

/**
 * Typed references for activity_main: the storage tabs, the browser's container, and the search
 * view with its list of suggestions.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout container;
    private final FrameLayout rootView;
    public final SearchView searchView;
    public final RecyclerView suggestionList;
    public final TabLayout tabLayout;

    /**
     * Built only through bind, after bind has checked that every view is non-null.
     */
    private ActivityMainBinding(FrameLayout rootLayout, FrameLayout frameLayout, SearchView searchView, RecyclerView recyclerView, TabLayout tabLayout) {
        this.rootView = rootLayout;
        this.container = frameLayout;
        this.searchView = searchView;
        this.suggestionList = recyclerView;
        this.tabLayout = tabLayout;
    }

    /**
     * Also usable on an already inflated view, as long as all four children are present.
     */
    public static ActivityMainBinding bind(View view) {
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            i = R.id.searchView;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.searchView);
            if (searchView != null) {
                i = R.id.suggestionList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.suggestionList);
                if (recyclerView != null) {
                    i = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        return new ActivityMainBinding((FrameLayout) view, frameLayout, searchView, recyclerView, tabLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent; MainActivity then passes the root to setContentView.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated unattached and, when z is true, added to viewGroup afterwards.
     * With z true, viewGroup must not be null.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
