package com.bumptech.glide.c.a;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry from data class to factory, with a fallback factory that wraps the data unchanged.
 */
public class e {
  private static final d_2.a_2<?> b = new d_2.a_2<Object>() {
      @Override
      @NonNull
      public d_2<Object> a(@NonNull Object data) {
        return new a_2(data);
      }

      @NonNull
      @Override
      public Class<Object> a() {
        // This fallback factory is never registered, so its data class is never asked for.
        throw new UnsupportedOperationException("Not implemented");
      }
    };

  private final Map<Class<?>, d_2.a_2<?>> a = new HashMap<>();

  
  public synchronized void a(@NonNull d_2.a_2<?> factory) {
    // A later factory for the same class replaces the earlier one.
    a.put(factory.a(), factory);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T> d_2<T> a(@NonNull T data) {
    com.bumptech.glide.h.h.a(data);
    // An exact class match is tried first, then the first registered factory for a supertype.
    // HashMap order decides which supertype wins when several match.
    d_2.a_2<T> result = (d_2.a_2<T>) a.get(data.getClass());
    if (result == null) {
      for (d_2.a_2<?> registeredFactory : a.values()) {
        if (registeredFactory.a().isAssignableFrom(data.getClass())) {
          result = (d_2.a_2<T>) registeredFactory;
          break;
        }
      }
    }

    if (result == null) {
      // The fallback's a_2 returns the data as given, and its b does nothing.
      result = (d_2.a_2<T>) b;
    }

    return result.a(data);
  }

  private static final class a_2 implements d_2<Object> {
    private final Object a;

    a_2(@NonNull Object data) {
      a = data;
    }

    @NonNull
    @Override
    public Object a() {
      return a;
    }

    @Override
    public void b() {
      // Do nothing.
    }
  }

}
