/*
 * Checks the main screen's bottom navigation and view pager. Each test runs against a fresh local
 * panel with nobody signed in. Menu picks and pager swipes must keep the two in step, with exactly
 * one page fragment marked selected. The store tab must not open for a v2b server until
 * credentials exist, and the profile binding must find its views. Each test calls launch itself,
 * and the after-step destroys that activity and stops the panel.
 */
package com.ralvovio.demo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvovio.ActivityMainBinding;
import com.ralvovio.AppConfig;
import com.ralvovio.CredentialStore;
import com.ralvovio.ProfileViewBinding;
import com.ralvovio.R;
import com.ralvovio.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private PanelServer panel;
    private ActivityController<MainNewActivity> controller;
    private MainNewActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void start() throws Exception {
        panel = UiSupport.panel();
    }

    @After
    public void stop() {
        controller.destroy();
        panel.stop();
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        activity = controller.get();
        binding = MainNewActivity.bindingOf(activity);
    }

    /**
     * Counts the first three pager pages that report themselves selected; the tests expect exactly
     * 1 after every tab change.
     */
    private int selectedPages() {
        int selected = 0;
        for (int i = 0; i < 3; i++) {
            selected += ((ParentFragment) MainNewActivity.getPagerAdapter(activity).getItem(i)).isPageSelected() ? 1 : 0;
        }
        return selected;
    }

    @Test
    public void tabsFollowTheMenuAndTheSwipes() {
        launch();
        assertEquals(0, binding.viewPager.getCurrentItem());
        assertTrue(binding.bottomNavigation.getMenu().getItem(0).isChecked());
        // Menu items and the pages they must open are paired by index: about opens page 2,
        // discover page 1 and connect page 0. They are visited in that order, so every step leaves
        // the page before.
        int[] items = {ResourceIds.actionAbout, ResourceIds.actionDiscover, ResourceIds.actionConnect};
        int[] pages = {2, 1, 0};
        for (int i = 0; i < items.length; i++) {
            binding.bottomNavigation.setSelectedItemId(items[i]);
            assertEquals(pages[i], binding.viewPager.getCurrentItem());
            assertEquals(1, selectedPages());
            assertTrue(((ParentFragment) MainNewActivity.getFragments(activity).get(pages[i])).isPageSelected());
        }
        // A direct pager move must check the matching menu item, the reverse of the loop above.
        binding.viewPager.setCurrentItem(2);
        assertTrue(binding.bottomNavigation.getMenu().getItem(2).isChecked());
        assertEquals(1, selectedPages());
    }

    @Test
    public void theV2bStoreOpensOnceSignedIn() throws Exception {
        AppConfig.getInstance().setServerType("v2b");
        launch();
        binding.bottomNavigation.setSelectedItemId(ResourceIds.actionDiscover);
        // The condition is already true, so await only idles the main looper once before
        // asserting; this lets the tab pick's posted work run, and the pager must still be on page
        // 0.
        UiSupport.await(() -> true);
        assertEquals(0, binding.viewPager.getCurrentItem());

        // With saved credentials the same discover pick must switch to page 1, which the wait
        // allows up to 400 rounds of 10 ms to happen.
        CredentialStore.getInstance().save("demo@example.com", "demo1234", "");
        binding.bottomNavigation.setSelectedItemId(ResourceIds.actionDiscover);
        UiSupport.await(() -> binding.viewPager.getCurrentItem() == 1);
    }

    @Test
    public void theAboutTabBindsEveryProfileView() {
        launch();
        binding.bottomNavigation.setSelectedItemId(ResourceIds.actionAbout);
        View profile = MainNewActivity.getFragments(activity).get(2) == null ? null
                : ((ParentFragment) MainNewActivity.getFragments(activity).get(2)).getView();
        // bind on the profile fragment's view must return that same view as its root.
        assertSame(profile, ProfileViewBinding.bind(profile).getRoot());
        ViewGroup orders = profile.findViewById(ResourceIds.btnOrder);
        assertEquals("Orders", ((TextView) orders.getChildAt(0)).getText().toString());
        orders.performClick();
        assertEquals(OrderListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Inflates a separate copy of the profile layout and removes its email row, so bind must
        // throw with a message that names the missing id.
        View lacking = LayoutInflater.from(activity).inflate(R.layout.fragment_main_mine, null);
        View email = lacking.findViewById(ResourceIds.btnEmail);
        ((ViewGroup) email.getParent()).removeView(email);
        NullPointerException missing = assertThrows(NullPointerException.class, () -> ProfileViewBinding.bind(lacking));
        assertEquals("Missing required view with ID: com.ralvovio:id/btnEmail", missing.getMessage());
    }
}
