/*
 * Opens the settings page of a paired remote through the bottom bar, then drives its tabs,
 * checking which address each web view loaded and what the credits tab shows. The setup leaves
 * `remote` and `settings`, the settings fragment's root view, for the tests; `openTab` selects a
 * tab by index and waits for a view that only that tab's page has. One test also checks, by a
 * reflected call, that after the help page's view is destroyed and rebuilt its first live data has
 * no observers left.
 */
package pt.zon.remote.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.ui.settings.HelpPageSettingsFragment;
import pt.zon.remote.device.ui.settings.MainSettingsFragment;
import pt.zon.remote.support.TestSupport;

/** The settings pages: help and terms load the bootstrap's pages, credits shows name and version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private RemoteActivity remote;
    private View settings;

    @Before
    public void openSettings() {
        TestSupport.control("POST", "reset");
        remote = TestSupport.openPaired("Box da Sala");
        ((BottomNavigationView) remote.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_settings);
        // Both the fragment and its view must exist, since `settings` is read from the view next.
        TestSupport.waitUntil("the settings page", () -> {
            Fragment page = remote.getSupportFragmentManager().findFragmentById(R.id.frmMainContent);
            return page instanceof MainSettingsFragment && page.getView() != null;
        });
        settings = remote.getSupportFragmentManager().findFragmentById(R.id.frmMainContent).getView();
    }

    private View openTab(int index, int viewId) {
        ((TabLayout) settings.findViewById(R.id.sliding_tabs)).getTabAt(index).select();
        // The tab's view appearing shows that its page has been created; the selection does not
        // create it within the call.
        TestSupport.waitUntil("settings tab " + index, () -> settings.findViewById(viewId) != null);
        return settings.findViewById(viewId);
    }

    @Test
    public void helpLoadsHelpPageAndSheetIsHidden() {
        WebView help = (WebView) openTab(0, R.id.wvHelpPage);
        // The address is the test server plus the help path, so it came from the bootstrap the
        // server serves.
        assertEquals(TestSupport.SERVER + "/pages/help.html", shadowOf(help).getLastLoadedUrl());
        // On settings the box bottom sheet is gone, not only collapsed.
        assertEquals(View.GONE, remote.findViewById(R.id.bottom_sheet).getVisibility());

        // Two tabs away (one at a time) the help page loses its view; back on it, only the new
        // view observes.
        Fragment helpPage = remote.getSupportFragmentManager().findFragmentById(R.id.frmMainContent)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HelpPageSettingsFragment).findFirst().get();
        // The method is called by reflection because it is not public; the instance is kept to
        // check after the view is rebuilt.
        LiveData<?> first = ReflectionHelpers.callInstanceMethod(helpPage, "resultLiveData");
        openTab(1, R.id.wvTermsConditionsPage);
        openTab(2, R.id.tvAppName);
        openTab(1, R.id.wvTermsConditionsPage);
        openTab(0, R.id.wvHelpPage);
        // An observer still attached from the destroyed view would make this true.
        assertFalse(first.hasObservers());
    }

    @Test
    public void termsLoadsTermsPage() {
        WebView terms = (WebView) openTab(1, R.id.wvTermsConditionsPage);
        assertEquals(TestSupport.SERVER + "/pages/terms.html", shadowOf(terms).getLastLoadedUrl());
    }

    @Test
    public void creditsShowAppNameAndVersion() {
        View name = openTab(2, R.id.tvAppName);
        assertEquals(remote.getString(R.string.app_name), ((TextView) name).getText().toString());
        // The version text is checked in full, with its Portuguese prefix.
        assertEquals("Versão 3.1.0", ((TextView) settings.findViewById(R.id.tvAppVersion)).getText().toString());
    }
}
