/*
 * Supplies Gson through BusinessModule.providesGson: get() takes the application context from
 * contextProvider and passes it, with the module, to the static method, which calls the module and
 * checks the Gson is not null.
 */
package com.jallaza.account.data;

import android.content.Context;
import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_ProvidesGsonFactory implements Provider<Gson> {
  private final BusinessModule module;

  private final Provider<Context> contextProvider;

  public BusinessModule_ProvidesGsonFactory(BusinessModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Gson get() {
    return providesGson(module, contextProvider.get());
  }

  public static BusinessModule_ProvidesGsonFactory create(BusinessModule module,
      Provider<Context> contextProvider) {
    return new BusinessModule_ProvidesGsonFactory(module, contextProvider);
  }

  public static Gson providesGson(BusinessModule instance, Context context) {
    Gson result = instance.providesGson(context);
    // NullPointerException if providesGson ever returns null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
