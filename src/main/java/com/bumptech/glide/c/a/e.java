package com.bumptech.glide.c.a;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry from data class to factory, with a fallback factory that wraps the data unchanged.
 */
public class e {
  private static final DataRewinder.Factory<?> b = new DataRewinder.Factory<Object>() {
      @Override
      @NonNull
      public DataRewinder<Object> build(@NonNull Object data) {
        return new a_2(data);
      }

      @NonNull
      @Override
      public Class<Object> getDataClass() {
        // This fallback factory is never registered, so its data class is never asked for.
        throw new UnsupportedOperationException("Not implemented");
      }
    };

  private final Map<Class<?>, DataRewinder.Factory<?>> a = new HashMap<>();

  
  public synchronized void a(@NonNull DataRewinder.Factory<?> factory) {
    // A later factory for the same class replaces the earlier one.
    a.put(factory.getDataClass(), factory);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T> DataRewinder<T> a(@NonNull T data) {
    Preconditions.checkNotNull(data);
    // An exact class match is tried first, then the first registered factory for a supertype.
    // HashMap order decides which supertype wins when several match.
    DataRewinder.Factory<T> result = (DataRewinder.Factory<T>) a.get(data.getClass());
    if (result == null) {
      for (DataRewinder.Factory<?> registeredFactory : a.values()) {
        if (registeredFactory.getDataClass().isAssignableFrom(data.getClass())) {
          result = (DataRewinder.Factory<T>) registeredFactory;
          break;
        }
      }
    }

    if (result == null) {
      // The fallback's a_2 returns the data as given, and its cleanup does nothing.
      result = (DataRewinder.Factory<T>) b;
    }

    return result.build(data);
  }

  private static final class a_2 implements DataRewinder<Object> {
    private final Object a;

    a_2(@NonNull Object data) {
      a = data;
    }

    @NonNull
    @Override
    public Object rewindAndGet() {
      return a;
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }
  }

}
