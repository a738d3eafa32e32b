/*
 * Hosts the home screen: a three-page pager for recents, contacts and coins, tied to a tab bar
 * whose first tab also opens and closes the recents dial panel. onViewCreated starts the payment
 * objects when a user id is stored, then builds the pager. The adapter creates each page lazily
 * and caches it in pageFragments; for recents it also keeps recentFragment and hands it the stored
 * call listener. The dial panel state is held in the first tab's text, and toggleCallTab,
 * resetCallTab, resetDialTab and the broadcast actions change that label and the panel together.
 */
package com.telvilia.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.TelviLiaApp;
import com.telvilia.databinding.FragmentHomeBinding;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.ui.base.BindFragment;
import com.telvilia.ui.pay.PayManager;
import com.telvilia.ui.pay.PayTokenManager;
import com.google.android.material.tabs.TabLayout;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.DrawerHelper;

/**
 * root page of home
 */
public final class HomeFragment extends BindFragment<FragmentHomeBinding>
        implements ViewPager.OnPageChangeListener {

    public static final Companion companion = new Companion();
    /**
     * Set by the adapter when the recents page is created or restored. It stays null until then,
     * which is why every recents helper checks it first.
     */
    public RecentFragment recentFragment;
    /**
     * Kept so that a listener set before the recents page exists is applied once that page is
     * created or restored.
     */
    public RecentFragment.CallListener recentCallback;
    public Fragment placeholderFragment;
    /**
     * Pages cached by position, filled by both getItem and instantiateItem.
     */
    public final Fragment[] pageFragments = new Fragment[3];

    @Override
    public FragmentHomeBinding inflateBinding(LayoutInflater inflater,
                                       ViewGroup container, boolean attachToParent) {
        return FragmentHomeBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        initPay(context);
        setupPager();
    }

    public void initPay(final Context context) {
        // Without a stored user id, no payment setup runs.
        String userid = BaseDataTable.getInstance(context).userid;
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        // Gets or creates the payment manager for this user and retries its connection, then asks
        // for the payment tokens to be synced.
        PayManager.factory.getOrCreate(context, userid).retryConnection();
        PayTokenManager.Companion.ensureSynced(context);
    }


    private void setupPager() {
        FragmentHomeBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // Dev mode shows the test label.
        if (TelviLiaApp.isDevMode()) {
            binding.testText.setVisibility(View.VISIBLE);
        }
        binding.mainPager.setAdapter(new PagesAdapter(getChildFragmentManager()));
        binding.mainPager.addOnPageChangeListener(this);
        // With three pages, a limit of 3 keeps every created page alive instead of destroying it
        // when the user swipes away.
        binding.mainPager.setOffscreenPageLimit(3);
        // One tab is created per page, with its text from getPageTitle, so the first tab starts
        // with the hide label.
        binding.mainTab.setupWithViewPager(binding.mainPager);
        // Tab icons are set by index and must follow the page order in PagesAdapter.getItem.
        for (int index = 0, size = binding.mainTab.getTabCount(); index < size; index++) {
            TabLayout.Tab tab = binding.mainTab.getTabAt(index);
            if (tab != null) {
                switch (index) {
                    case 0:
                        tab.setIcon(R.drawable.home_tab_calls);
                        break;
                    case 1:
                        tab.setIcon(R.drawable.home_tab_contacts);
                        break;
                    case 2:
                        tab.setIcon(R.drawable.home_tab_credits);
                        break;
                    default:
                        tab.setIcon(0);
                }
            }
        }
        binding.mainPager.setCurrentItem(0);
        // Clicks on firstTab are routed to onTabButtonClick with this binding and fragment.
        binding.firstTab.setOnClickListener(view ->
                onTabButtonClick(binding, this, view)
        );
    }

    public static void onTabButtonClick(FragmentHomeBinding binding, HomeFragment fragment, View view) {
        // On the recents page a click toggles the dial panel. From another page it returns to
        // recents and opens the panel, unless the label already says it is open.
        if (binding.mainPager.getCurrentItem() == 0) {
            fragment.toggleCallTab();
        } else {
            binding.mainPager.setCurrentItem(0);
            fragment.resetCallTab();
        }
    }

    @Override
    public String[] getReceiverActions() {
        // Broadcast actions this fragment listens for; onReceiveAction handles them.
        return new String[]{"action:click_contacts_item",
                "action:close_dial"};
    }

    @Override
    public void onReceiveAction(String action, Intent intent) {
        super.onReceiveAction(action, intent);
        // Tapping a contact item returns to the recents page. A close-dial action closes the panel
        // and sets the tab back to its dial label.
        if (TextUtils.equals(action, "action:click_contacts_item")) {
            FragmentHomeBinding binding = getBinding();
            if (binding != null) {
                binding.mainPager.setCurrentItem(0);
            }
        } else if (TextUtils.equals(action, "action:close_dial")) {
            resetDialTab();
        }
    }

    public void setRecentCallback(RecentFragment.CallListener callListener) {
        // Stored even before the recents page exists, so the adapter can apply it later.
        recentCallback = callListener;
        if (recentFragment != null) {
            recentFragment.setCallListener(callListener);
        }
    }

    private void closeDialPanel() {
        if (recentFragment != null) {
            recentFragment.closeDialPanel();
        }
    }

    private void openDialPanel() {
        // Opening the panel also takes the recents page out of selection mode.
        if (recentFragment != null) {
            recentFragment.openDialPanel();
        }
        if (recentFragment != null) {
            recentFragment.exitSelectionMode();
        }
    }

    public void toggleCallTab() {
        FragmentHomeBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        final TabLayout.Tab tab = binding.mainTab.getTabAt(0);
        if (tab == null) {
            return;
        }
        String hide = getString(R.string.main_tab_call_hide);
        // The tab text is the state. The "hide" label means the dial panel is open, so the tap
        // hides it and switches the label to dial.
        if (TextUtils.equals(hide, String.valueOf(tab.getText()))) {
            tab.setText(getString(R.string.main_tab_call_dial));
            closeDialPanel();
        } else {
            tab.setText(hide);
            openDialPanel();
        }
    }

    public void resetCallTab() {
        FragmentHomeBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        final TabLayout.Tab tab = binding.mainTab.getTabAt(0);
        if (tab == null) {
            return;
        }
        String hide = getString(R.string.main_tab_call_hide);
        // Acts only when the label is not already "hide", so repeated resets do not reopen the
        // dial panel.
        if (!TextUtils.equals(hide, String.valueOf(tab.getText()))) {
            tab.setText(hide);
            openDialPanel();
        }
    }

    public void showCoins() {
        FragmentHomeBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // Coins is page 2.
        binding.mainPager.setCurrentItem(2);
    }

    public void resetDialTab() {
        // The panel is closed even when the binding is gone; only the label update needs the
        // binding.
        closeDialPanel();
        FragmentHomeBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        final TabLayout.Tab tab = binding.mainTab.getTabAt(0);
        if (tab != null) {
            tab.setText(R.string.main_tab_call_dial);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // On every page change, the hosting activity is passed to DrawerHelper.close.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DrawerHelper.close(activity);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void searchRecent(String str) {
        if (recentFragment != null) {
            recentFragment.setInputText(str);
        }
    }

    public final class PagesAdapter extends FragmentStatePagerAdapter {

        public PagesAdapter(FragmentManager fm) {
            // Only the current page reaches the resumed state; the other pages stay started at
            // most.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    // Each known page is built once, then served from pageFragments on later calls
                    // for the same position.
                    Fragment fragment = pageFragments[0];
                    if (fragment != null) {
                        return fragment;
                    }
                    // The new recents page is also stored in recentFragment and given any listener
                    // set earlier.
                    RecentFragment newRecent = new RecentFragment();
                    recentFragment = newRecent;
                    pageFragments[0] = newRecent;
                    RecentFragment.CallListener callListener = recentCallback;
                    if (callListener != null) {
                        newRecent.setCallListener(callListener);
                    }
                    return newRecent;
                }
                case 1: {
                    Fragment fragment = pageFragments[1];
                    if (fragment != null) {
                        return fragment;
                    }
                    Fragment newFragment = new ContactsFragment();
                    pageFragments[1] = newFragment;
                    return newFragment;
                }
                case 2: {
                    Fragment fragment = HomeFragment.this.pageFragments[2];
                    if (fragment != null) {
                        return fragment;
                    }
                    Fragment newFragment = new CoinsFragment();
                    HomeFragment.this.pageFragments[2] = newFragment;
                    return newFragment;
                }
                default: {
                    // Positions past the three known pages share one lazily created
                    // PlaceholderFragment.
                    Fragment fragment = placeholderFragment;
                    if (fragment == null) {
                        fragment = new PlaceholderFragment();
                        placeholderFragment = fragment;
                    }
                    return fragment;
                }
            }
        }

        /**
         * Pages the pager restores after the activity was recreated do not pass through getItem,
         * so the shown instances are taken here, and the recents page gets the call listener.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Only positions 0 to 2 fit the cache array.
            if (position < pageFragments.length) {
                pageFragments[position] = (Fragment) item;
            }
            if (item instanceof RecentFragment) {
                recentFragment = (RecentFragment) item;
                if (recentCallback != null) {
                    recentFragment.setCallListener(recentCallback);
                }
            }
            return item;
        }

        @Override
        public int getCount() {
            // Three pages, matching the three titles and tab icons.
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
            // current ones.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // The first title is the hide label, which toggleCallTab reads as "panel
                    // open". So the first tap on that tab sets the dial label and closes the
                    // panel.
                    return getString(R.string.main_tab_call_hide);
                case 1:
                    return getString(R.string.main_tab_contacts);
                case 2:
                    return getString(R.string.main_tab_coins);
                default:
                    return "";
            }
        }
    }

    /**
     * companion object for HomeFragment
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
