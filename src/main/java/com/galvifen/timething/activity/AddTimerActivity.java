/*
 * Hosts a single-page pager of timer fragments under a bottom navigation bar and a floating action
 * button. onCreate inflates the layout, binds the views, caches the navigation menu items,
 * attaches the pager adapter and wires the listeners. The button forwards its click to the current
 * page's fragment when that fragment is a RecyclerViewFragment. A launching intent carrying the
 * scroll action moves the pager to the requested page and hands an item id to that page's
 * fragment, then has its action and extras cleared. The adapter records each fragment as it is
 * instantiated, so both paths can reach it by position.
 */
package com.galvifen.timething.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.fragment.RecyclerViewFragment;
import com.galvifen.timething.fragment.TimersFragment;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.LL;

public class AddTimerActivity extends BaseActivity {
    /**
     * These menu item fields are assigned in onCreate before the navigation listener is attached,
     * so the listener never reads them while they are null.
     */
    MenuItem pause;
    MenuItem play;
    MenuItem stop;
    MenuItem history;
    @BindView(R.id.timer_navigation)
    BottomNavigationView navigationView;
    @BindView(com.google.android.material.R.id.content)
    ViewPager mViewPager;
    @BindView(R.id.fab)
    FloatingActionButton mFab;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Play and pause swap visibility so only one of them shows, and stop returns to
            // showing play; every handled id ends by returning true, which marks the item as
            // selected, while an unknown id returns false.
            switch (item.getItemId()) {
                case R.id.navigation_play:
                    play.setVisible(false);
                    pause.setVisible(true);
                    return true;
                case R.id.navigation_pause:
                    pause.setVisible(false);
                    play.setVisible(true);
                    break;
                case R.id.navigation_stop:
                    pause.setVisible(false);
                    play.setVisible(true);
                    return true;
                case R.id.navigation_historys:
                    break;
                default:
                    return false;
            }
            return true;
        }
    };


    @Override
    protected int layoutResId() {
        return 0;
    }

    @Override
    protected int menuResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_timercreate);
        ButterKnife.bind(this);

        final Menu menu = navigationView.getMenu();
        history = menu.findItem(R.id.navigation_historys);
        pause = menu.findItem(R.id.navigation_pause);
        play = menu.findItem(R.id.navigation_play);
        stop = menu.findItem(R.id.navigation_stop);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mSectionsPagerAdapter);

        navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LL.e("mViewPager.getCurrentItem()>>>" + mViewPager.getCurrentItem());
                // getFragment returns null for a page that has not been instantiated yet, so the
                // instanceof check fails and the click does nothing.
                Fragment fragment = mSectionsPagerAdapter.getFragment(mViewPager.getCurrentItem());
                if (fragment instanceof RecyclerViewFragment) {
                    ((RecyclerViewFragment) fragment).onFabClick();
                }

            }
        });
        // Passing false asks the fragment to remember the id instead of scrolling at once, since
        // its list may not exist yet during onCreate.
        handleActionScrollToStableId(getIntent(), false);
    }

    private void handleActionScrollToStableId(final Intent intent, final boolean performScroll) {
        if ("com.example.clock2.list.action.SCROLL_TO_STABLE_ID".equals(intent.getAction())) {
            final int targetPage = intent.getIntExtra("com.galvifen.timething.extra.SHOW_PAGE", -1);
            // The -1 default rejects an intent without the page extra; with getCount returning 1,
            // only page 0 passes this check.
            if (targetPage >= 0 && targetPage <= mSectionsPagerAdapter.getCount() - 1) {
                // Posting defers the work until the pager has laid out and instantiated its
                // fragments, so getFragment can find the target page.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(targetPage, true /*smoothScroll*/);
                        final long stableId = intent.getLongExtra("com.example.clock2.list.extra.SCROLL_TO_STABLE_ID", -1L);
                        // -1 is the default for an absent id extra, so in that case the page is
                        // shown but nothing is scrolled.
                        if (stableId != -1L) {
                            final RecyclerViewFragment fragment = (RecyclerViewFragment)
                                    mSectionsPagerAdapter.getFragment(targetPage);
                            if (performScroll) {
                                fragment.performScrollToStableId(stableId);
                            } else {
                                fragment.setScrollToStableId(stableId);
                            }
                        }
                        // Consume the intent action so we don't scroll to the page again later.
                        intent.setAction(null);
                        intent.removeExtra("com.galvifen.timething.extra.SHOW_PAGE");
                        intent.removeExtra("com.example.clock2.list.extra.SCROLL_TO_STABLE_ID");
                    }
                });
            }
        }
    }

    /**
     * Keeps references to the fragments of each page in a SparseArray.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * getCount is 1 here, so the array starts with room for a single page.
         */
        private final SparseArray<Fragment> mFragments = new SparseArray<>(getCount());

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position gets a new TimersFragment; FragmentPagerAdapter calls this only when
            // the fragment manager holds no fragment for that position yet.
            return new TimersFragment();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keep a reference to the fragment for later.
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // super.instantiateItem may return a fragment restored by the fragment manager rather
            // than one from getItem, so caching here captures restored fragments too.
            mFragments.put(position, fragment);
            return fragment;
        }

        public Fragment getFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
