package pt.zon.remote.base.utils.bus;

/**
 * An ObserverBus that carries Error values through its LiveData.
 */
public class AuthErrorObserverBus extends ObserverBus<pt.zon.remote.base.api.error.Error> {
    public AuthErrorObserverBus() {}
}
