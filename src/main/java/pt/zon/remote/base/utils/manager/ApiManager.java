/*
 * Wraps a shared Retrofit instance so callers obtain API interface implementations built from its
 * configuration.
 */
package pt.zon.remote.base.utils.manager;

import retrofit2.Retrofit;

public class ApiManager {

    private Retrofit retrofit;

    public ApiManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
