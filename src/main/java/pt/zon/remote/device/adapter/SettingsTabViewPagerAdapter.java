/*
 * Feeds a view pager three settings pages, each built new in getItem from its position. TITLES
 * gives both the count and the tab labels, so its order has to match the order of the branches in
 * getItem.
 */
package pt.zon.remote.device.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pt.zon.remote.device.ui.settings.CreditsPageSettingsFragment;
import pt.zon.remote.device.ui.settings.HelpPageSettingsFragment;
import pt.zon.remote.device.ui.settings.TermsConditionsPageSettingsFragment;

/**
 * Three settings tabs: help ("Ajuda"), terms and conditions ("Termos") and credits ("Créditos").
 */
public class SettingsTabViewPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Ajuda", "Termos", "Créditos"};

    public SettingsTabViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 are matched explicitly, and every other position, in practice 2,
        // yields the credits page.
        if (position == 0) {
            return new HelpPageSettingsFragment();
        } else if (position == 1) {
            return new TermsConditionsPageSettingsFragment();
        }
        return new CreditsPageSettingsFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
