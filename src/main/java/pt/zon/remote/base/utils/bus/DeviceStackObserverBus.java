package pt.zon.remote.base.utils.bus;

/**
 * An ObserverBus of Boolean values, with no behaviour beyond the base class.
 */
public class DeviceStackObserverBus extends ObserverBus<Boolean> {
    public DeviceStackObserverBus() {}
}
