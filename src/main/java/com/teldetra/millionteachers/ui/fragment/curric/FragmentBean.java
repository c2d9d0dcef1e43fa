package com.teldetra.millionteachers.ui.fragment.curric;

import android.support.v4.app.Fragment;

/**
 * One tab of a pager: its title and the fragment it shows.
 */
public class FragmentBean {

    private String title;
    private Fragment fragment;

    public FragmentBean(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
