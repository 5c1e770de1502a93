/*
 * Exposes ApiModule.provideDateDeserializer, which needs only the module, as a Provider. Each
 * get() returns a new lambda that parses strings in the module's GMT date format. The static proxy
 * method makes the same call on a given module instance, and both reject null.
 */
package pt.zon.remote.base.di.module;

import com.google.gson.JsonDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

public final class ApiModule_ProvideDateDeserializerFactory implements Factory<JsonDeserializer<Date>> {
  private final ApiModule module;

  public ApiModule_ProvideDateDeserializerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<Date> get() {
    return Preconditions.checkNotNull(module.provideDateDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideDateDeserializerFactory create(ApiModule module) {
    return new ApiModule_ProvideDateDeserializerFactory(module);
  }

  public static JsonDeserializer<Date> proxyProvideDateDeserializer(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideDateDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
