/*
 * Keeps one rewinder factory per data class and builds a rewinder for any data object. register
 * files each factory under the class it reports. build looks for the data's runtime class, then
 * any registered supertype, then falls back to a factory whose rewinder hands back the same
 * object; both methods lock the registry, so threads see one consistent map.
 */
package com.bumptech.glide.load.data;

import android.support.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry from data class to factory, with a fallback factory that wraps the data unchanged.
 */
public class DataRewinderRegistry {
  /**
   * Shared by every registry; build casts it to the caller's type, which holds because its
   * rewinder only stores and returns the object it was given.
   */
  private static final DataRewinder.Factory<?> DEFAULT_FACTORY = new DataRewinder.Factory<Object>() {
      @Override
      @NonNull
      public DataRewinder<Object> build(@NonNull Object data) {
        return new DefaultRewinder(data);
      }

      @NonNull
      @Override
      public Class<Object> getDataClass() {
        // This fallback factory is never registered, so its data class is never asked for.
        throw new UnsupportedOperationException("Not implemented");
      }
    };

  /**
   * Keyed by each factory's getDataClass, so there is at most one factory per class.
   */
  private final Map<Class<?>, DataRewinder.Factory<?>> rewinders = new HashMap<>();

  
  public synchronized void register(@NonNull DataRewinder.Factory<?> factory) {
    // A later factory for the same class replaces the earlier one.
    rewinders.put(factory.getDataClass(), factory);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T> DataRewinder<T> build(@NonNull T data) {
    // Rejects null first, because the lookups below call data.getClass().
    Preconditions.checkNotNull(data);
    // An exact class match is tried first, then the first registered factory for a supertype.
    // HashMap order decides which supertype wins when several match.
    DataRewinder.Factory<T> result = (DataRewinder.Factory<T>) rewinders.get(data.getClass());
    if (result == null) {
      for (DataRewinder.Factory<?> registeredFactory : rewinders.values()) {
        if (registeredFactory.getDataClass().isAssignableFrom(data.getClass())) {
          result = (DataRewinder.Factory<T>) registeredFactory;
          break;
        }
      }
    }

    if (result == null) {
      // The fallback's DefaultRewinder returns the data as given, and its cleanup does nothing.
      result = (DataRewinder.Factory<T>) DEFAULT_FACTORY;
    }

    return result.build(data);
  }

  private static final class DefaultRewinder implements DataRewinder<Object> {
    private final Object data;

    DefaultRewinder(@NonNull Object data) {
      this.data = data;
    }

    @NonNull
    @Override
    public Object rewindAndGet() {
      return data;
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }
  }

}
