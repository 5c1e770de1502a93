package pt.zon.remote.base.utils.bus;

/**
 * Boolean bus of its own type, so it stays separate from the other Boolean buses.
 */
public class RefreshProfileInfoObserverBus extends ObserverBus<Boolean> {
    public RefreshProfileInfoObserverBus() {}
}
