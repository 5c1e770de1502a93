/*
 * Feeds a view pager two remote control pages. Position 0 builds a new key remote fragment and any
 * other position builds the numeric one. TITLES gives both the page count and the tab labels.
 */
package pt.zon.remote.device.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pt.zon.remote.device.ui.remotecontrol.EventKeyRemoteControlFragment;
import pt.zon.remote.device.ui.remotecontrol.NumericRemoteControlFragment;

/**
 * Two remote control tabs: the keys ("Comando") and the numeric keypad ("Números").
 */
public class RemoteControlTabViewPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Comando", "Números"};

    public RemoteControlTabViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 falls through to the numeric page, so a third entry in
        // TITLES would also get the numeric fragment.
        if (position == 0) {
            return new EventKeyRemoteControlFragment();
        }
        return new NumericRemoteControlFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
