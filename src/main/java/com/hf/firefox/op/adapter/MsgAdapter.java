package com.hf.firefox.op.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the message screen with their tab titles. setTitle renames a tab: the TabLayout set up
 * with the pager rebuilds its tabs from the titles when the adapter reports the change.
 */
public class MsgAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list_fragment;
    private final List<String> list_string;

    public MsgAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_string) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_string = list_string;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_string.get(position);
    }

    public void setTitle(int position, String title) {
        list_string.set(position, title);
        notifyDataSetChanged();
    }
}
