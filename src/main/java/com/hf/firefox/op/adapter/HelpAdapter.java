/*
 * Pager adapter over a caller-supplied list of fragments and a matching list of titles. Instead of
 * letting the base class detach off-screen pages, it shows a fragment when its page is created and
 * hides it when the page is destroyed. Fragments therefore stay in the FragmentManager with their
 * views kept. The title list must be at least as long as the fragment list.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class HelpAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference. The page count and pages come straight from the caller's list.
     */
    private final List<Fragment> list_fragment;
    FragmentManager fragmentManager;
    private final List<String> as_string;


    public HelpAdapter(FragmentManager fget, List<String> as_string, List<Fragment> list_fragment) {
        super(fget);
        // Kept so instantiateItem and destroyItem can run their own show and hide transactions.
        fragmentManager = fget;
        this.as_string = as_string;
        this.list_fragment = list_fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // super adds or reattaches the fragment. The extra transaction then shows it, undoing an
        // earlier hide from destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    /**
     * super is not called, so the base adapter's detach never runs and the fragment is only
     * hidden. getItem returns the same list entries, so list_fragment.get(position) is the page
     * being destroyed.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().hide(list_fragment.get(position)).commit();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed like the fragments, so a shorter title list throws for the later pages.
        return as_string.get(position);
    }
}
