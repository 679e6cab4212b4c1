/*
 * Hosts three pages in a ViewPager that is linked to a bottom navigation bar. A navigation tap
 * calls selectPage, which moves the pager. The pager's page-change listener then checks the
 * matching menu item and tells every page fragment whether it is selected. PagerAdapter builds
 * fragments on demand and caches them in the fragments SparseArray, which getCurrentFragment also
 * reads. The binding is created lazily, and onCreate forces it before initialize runs. The
 * activity stays registered with RxBus from onCreate to onDestroy.
 */
package com.ralvovio.demo.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ralvovio.ActivityMainBinding;
import com.ralvovio.AppConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.ralvovio.Equality;
import com.ralvovio.LazyProvider;
import com.ralvovio.LazyValue;
import com.ralvovio.ResourceIds;
import com.ralvovio.SignStatus;
import com.ralvovio.common.widget.BaseFragment;
import com.ralvovio.presentation.bean.User;

import org.jetbrains.annotations.NotNull;

public final class MainNewActivity extends MainBaseActivity {
    public static final Companion Companion = new Companion(null);
    private final PagerAdapter pagerAdapter;
    private final PageChangeListener pageChangeListener;

    /**
     * Maps a page index to its fragment and is shared by PagerAdapter.getItem and
     * getCurrentFragment; an entry is rebuilt when it is missing or detached.
     */
    private final SparseArray<ParentFragment> fragments = new SparseArray<>();
    /**
     * Nothing is inflated until the first getBinding call, when BindingInitializer inflates the
     * layout and sets it as the content view.
     */
    private final LazyValue binding = LazyProvider.of(new BindingInitializer(this));

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Checks the menu item at the same index, so the bottom navigation's item order must
            // match page order 0, 1, 2.
            bindingOf(MainNewActivity.this).bottomNavigation.getMenu().getItem(position).setChecked(true);

            // Every page is notified, not only the old and new ones; with position 1, page 1 gets
            // onSelected while pages 0 and 2 get onUnselected. getItem may build and cache a
            // fragment here.
            int size = pagerAdapter.getCount();
            for (int i = 0; i < size; ++i) {
                BaseFragment fragment = (ParentFragment) pagerAdapter.getItem(i);
                if (i == position) {
                    fragment.onSelected();
                } else {
                    fragment.onUnselected();
                }
            }
        }
    }

    final class PagerAdapter extends FragmentPagerAdapter {
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getCount() {
            // Fixed page count, which has to agree with the getItem cases and the three navigation
            // items.
            return 3;
        }

        PagerAdapter(FragmentManager fm) {
            // With this behavior, only the current page's fragment reaches the resumed state; the
            // other pages stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // A cached fragment is reused unless it is detached, in which case a new one is built
            // and overwrites the cache entry.
            if (fragments.get(position) == null || fragments.get(position).isDetached()) {
                ParentFragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = MainConnectFragment3.Companion.createInstance();
                        break;
                    case 1:
                        fragment = MainStorePageFragment.Companion.createInstance();
                        break;
                    case 2:
                        fragment = MainMineFragment.Companion.createInstance();
                        break;
                    // Any other position falls back to a new connect page.
                    default:
                        fragment = MainConnectFragment3.Companion.createInstance();
                }

                fragments.put(position, fragment);
            }

            return fragments.get(position);
        }
    }

    private void selectPage(int pageIndex) {
        this.getBinding().viewPager.setCurrentItem(pageIndex);
    }

    /**
     * Maps a navigation item to a page and returns true so that the item is shown as selected;
     * unknown ids return false and leave the selection as it was.
     */
    private static boolean onNavItemSelected(MainNewActivity activity, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ResourceIds.actionConnect) {
            activity.selectPage(0);
        } else if (itemId == ResourceIds.actionDiscover) {
            // With server type "v2b", the store page opens only from requireUser's callback, so
            // the switch waits on that call; other server types switch at once.
            if (Equality.areEqual(AppConfig.getInstance().getServerType(), "v2b")) {
                activity.requireUser(user -> onUserSelected(activity, user));
            } else {
                activity.selectPage(1);
            }
        } else if (itemId == ResourceIds.actionAbout) {
            activity.selectPage(2);
        } else {
            return false;
        }

        return true;
    }

    /**
     * The user argument is not read; the callback only performs the page switch.
     */
    private static final void onUserSelected(MainNewActivity activity, User user) {
        activity.selectPage(1);
    }

    public MainNewActivity() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.pagerAdapter = new PagerAdapter(fragmentManager);
        this.pageChangeListener = new PageChangeListener();
    }

    private ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.binding.getValue();
    }

    @Override
    public void setupViews(Bundle state) {
        super.setupViews(state);
        // A limit of 3 with 3 pages keeps every created page fragment alive instead of destroying
        // off-screen ones.
        this.getBinding().viewPager.setOffscreenPageLimit(3);
        this.getBinding().viewPager.setAdapter(this.pagerAdapter);
        this.getBinding().viewPager.addOnPageChangeListener(this.pageChangeListener);
        // A tap goes through selectPage to the pager. A swipe goes the other way, and
        // onPageSelected checks the menu item.
        this.getBinding().bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavItemSelected(this, item));
    }

    @Override
    protected ParentFragment getCurrentFragment() {
        // Returns null when the current page's fragment has never been requested from the adapter.
        return this.fragments.get(this.getBinding().viewPager.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the lazy binding, so the layout is inflated and set as the content view before
        // initialize runs.
        this.getBinding();
        this.initialize();
        // Registration follows initialize and ends in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * These overrides add the RxBus tags and main-thread delivery on this class and hand the
     * handling to the base class.
     */
    @Override
    @Subscribe(
            tags = {@Tag("sign_in_request")},
            thread = EventThread.MAIN_THREAD
    )
    public void onSignRequest(@NotNull String tag) {
        super.onSignRequest(tag);
    }

    @Override
    @Subscribe(
            tags = {@Tag("sign_in_status_changed")},
            thread = EventThread.MAIN_THREAD
    )
    public void onSignStatusChanged(@NotNull SignStatus state) {
        super.onSignStatusChanged(state);
    }

    /**
     * Static accessors for the binding, the fragment cache and the adapter; PageChangeListener
     * reaches the binding through bindingOf.
     */
    public static final ActivityMainBinding bindingOf(MainNewActivity activity) {
        return activity.getBinding();
    }

    public static final SparseArray getFragments(MainNewActivity activity) {
        return activity.fragments;
    }

    public static final PagerAdapter getPagerAdapter(MainNewActivity activity) {
        return activity.pagerAdapter;
    }
}
