/*
 * Gives Dagger the Gson instance by calling ApiModule.providesGson with a JsonDeserializer for
 * Date read from dateDeserializerProvider. Every get() fetches the deserializer and calls the
 * module again. The returned Gson must not be null, or checkNotNull throws.
 */
package pt.zon.remote.base.di.module;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

import javax.inject.Provider;

public final class ApiModule_ProvidesGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  /**
   * Supplies the Date deserializer that is passed into providesGson.
   */
  private final Provider<JsonDeserializer<Date>> dateDeserializerProvider;

  public ApiModule_ProvidesGsonFactory(ApiModule module,
      Provider<JsonDeserializer<Date>> dateDeserializerProvider) {
    this.module = module;
    this.dateDeserializerProvider = dateDeserializerProvider;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.providesGson(dateDeserializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesGsonFactory create(ApiModule module,
      Provider<JsonDeserializer<Date>> dateDeserializerProvider) {
    return new ApiModule_ProvidesGsonFactory(module, dateDeserializerProvider);
  }

  /**
   * Same as get(), with the deserializer given directly.
   */
  public static Gson proxyProvidesGson(ApiModule instance,
      JsonDeserializer<Date> dateDeserializer) {
    return Preconditions.checkNotNull(instance.providesGson(dateDeserializer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
