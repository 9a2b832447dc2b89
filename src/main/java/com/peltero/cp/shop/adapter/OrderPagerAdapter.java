package com.peltero.cp.shop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

/**
 * Pages of the order screen: each pair is a tab title and the fragment shown under it.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private final List<Pair<String, Fragment>> pages;

    public OrderPagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> pages) {
        super(fm);
        // The list is kept, not copied. Its pairs must be in place before the pager first asks for
        // the count.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a page it has not added yet, then finds that
        // page again by position, so the pairs must keep their order.
        return pages.get(position).second;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).first;
    }
}
