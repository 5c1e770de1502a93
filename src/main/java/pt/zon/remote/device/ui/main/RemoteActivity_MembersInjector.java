/*
 * Fills the dependency fields of a RemoteActivity through Dagger's MembersInjector contract. The
 * constructor stores seven Providers, and injectMembers takes one object from each and writes it
 * into a field of the activity, starting with the analytics field of the base activity. The static
 * inject methods do one assignment each, so other code can set a single field without building
 * this injector. The activity must already exist, and injectMembers must run before any code reads
 * these fields.
 */
package pt.zon.remote.device.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.bus.RefreshObserverBus;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class RemoteActivity_MembersInjector implements MembersInjector<RemoteActivity> {
    /**
     * One provider feeds two fields: the analytics field declared by the base activity and the one
     * declared by RemoteActivity.
     */
    private final Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseActivityProvider;

    private final Provider<ConnectionObserverBus> connectionObserverBusProvider;

    private final Provider<DevicePresenter> devicePresenterProvider;

    private final Provider<RemoteNavigationManager> remoteNavigationManagerProvider;

    private final Provider<RefreshObserverBus> refreshObserverBusProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<ConnectionManager> connectionManagerProvider;

    /**
     * Only stores the providers and calls no get(), so no dependency is created until
     * injectMembers runs.
     */
    public RemoteActivity_MembersInjector(
            Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseActivityProvider,
            Provider<ConnectionObserverBus> connectionObserverBusProvider,
            Provider<DevicePresenter> devicePresenterProvider,
            Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
            Provider<RefreshObserverBus> refreshObserverBusProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<ConnectionManager> connectionManagerProvider) {
        this.analyticsManagerAndAnalyticsManagerBaseActivityProvider = analyticsManagerAndAnalyticsManagerBaseActivityProvider;
        this.connectionObserverBusProvider = connectionObserverBusProvider;
        this.devicePresenterProvider = devicePresenterProvider;
        this.remoteNavigationManagerProvider = remoteNavigationManagerProvider;
        this.refreshObserverBusProvider = refreshObserverBusProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.connectionManagerProvider = connectionManagerProvider;
    }

    /**
     * Static factory that passes its arguments to the constructor in the same order; the arguments
     * are all Providers, so swapping two of them mismatches their types at compile time.
     */
    public static MembersInjector<RemoteActivity> create(
            Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseActivityProvider,
            Provider<ConnectionObserverBus> connectionObserverBusProvider,
            Provider<DevicePresenter> devicePresenterProvider,
            Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
            Provider<RefreshObserverBus> refreshObserverBusProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<ConnectionManager> connectionManagerProvider) {
        return new RemoteActivity_MembersInjector(
                analyticsManagerAndAnalyticsManagerBaseActivityProvider, connectionObserverBusProvider, devicePresenterProvider, remoteNavigationManagerProvider, refreshObserverBusProvider, sessionManagerProvider, connectionManagerProvider);
    }

    @Override
    public void injectMembers(RemoteActivity instance) {
        // The base activity's field is set first through its own injector, then the fields
        // declared by RemoteActivity.
        BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(instance, analyticsManagerAndAnalyticsManagerBaseActivityProvider.get());
        // A second get() on the same provider; both fields hold the same object only if that
        // provider returns the same instance on each call.
        injectAnalyticsManager(instance, analyticsManagerAndAnalyticsManagerBaseActivityProvider.get());
        injectConnectionObserverBus(instance, connectionObserverBusProvider.get());
        injectDevicePresenter(instance, devicePresenterProvider.get());
        injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
        injectRefreshObserverBus(instance, refreshObserverBusProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectConnectionManager(instance, connectionManagerProvider.get());
    }

    /**
     * Assigns the field directly, so RemoteActivity must declare it non-private for this class in
     * the same package to reach it.
     */
    public static void injectAnalyticsManager(RemoteActivity instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectConnectionObserverBus(RemoteActivity instance,
                                                   ConnectionObserverBus connectionObserverBus) {
        instance.connectionObserverBus = connectionObserverBus;
    }

    public static void injectDevicePresenter(RemoteActivity instance, DevicePresenter devicePresenter) {
        instance.devicePresenter = devicePresenter;
    }

    public static void injectRemoteNavigationManager(RemoteActivity instance,
                                                     RemoteNavigationManager remoteNavigationManager) {
        instance.remoteNavigationManager = remoteNavigationManager;
    }

    public static void injectRefreshObserverBus(RemoteActivity instance,
                                                RefreshObserverBus refreshObserverBus) {
        instance.refreshObserverBus = refreshObserverBus;
    }

    public static void injectSessionManager(RemoteActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    /**
     * Like the other static helpers, it writes whatever value it is given, null included, with no
     * check.
     */
    public static void injectConnectionManager(RemoteActivity instance,
                                               ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }
}
