/*
 * Pages through a fixed list of fragments, where the pager's destroy step only hides a fragment
 * and the create step shows it again. Each show or hide runs in its own committed transaction on
 * the manager passed in, so fragments that leave the visible range are kept attached.
 */
package com.hf.firefox.op.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TalentFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentsList;
    private FragmentManager fManager;

    public TalentFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        fManager = fragmentManager;
        fragmentsList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes straight into the list, so it must be within 0 to getCount() - 1.
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The base class may return a fragment that destroyItem hid earlier, so it is shown again
        // before being returned.
        fManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hide rather than destroy so the page keeps its state
        Fragment fragment = fragmentsList.get(position);
        fManager.beginTransaction().hide(fragment).commit();
    }
}
