package pt.zon.remote.base.utils.network;

import javax.net.ssl.SSLSocketFactory;

import pt.nos.nosauth.SSLSocketFactoryEx;

/**
 * The sign-in library's TLS 1.2 socket factory, for the app's HTTP client on older devices.
 */
public class Tls12SocketFactory extends SSLSocketFactoryEx {

    public Tls12SocketFactory(SSLSocketFactory base) {
        super(base);
    }
}
