package com.teldetra.millionteachers.ui.fragment.curric;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over FragmentBeans: one page per bean, showing its fragment under its title. The
 * list is kept, not copied, so a title changed in it shows after notifyDataSetChanged.
 */
public class VPFragmentAdapter extends FragmentPagerAdapter {

    private final List<FragmentBean> fragments;

    public VPFragmentAdapter(FragmentManager fm, List<FragmentBean> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
