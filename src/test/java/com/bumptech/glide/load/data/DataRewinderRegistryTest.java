/*
 * Checks how DataRewinderRegistry chooses a rewinder. A factory registered for a supertype serves
 * a subclass, and a factory for the exact class wins once it is registered. Data with no factory
 * comes back through a rewinder that returns it unchanged.
 */
package com.bumptech.glide.load.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rewinder registry picks the exact class, then a supertype, else hands the data back as is. */
@RunWith(RobolectricTestRunner.class)
public class DataRewinderRegistryTest {

    @Test
    public void exactThenAssignableThenPassThrough() throws Exception {
        DataRewinderRegistry registry = new DataRewinderRegistry();
        // Both factories are registered before any build; the InputStream factory takes an
        // LruArrayPool.
        registry.register(new InputStreamRewinder.Factory(new LruArrayPool()));
        registry.register(new ByteBufferRewinder.Factory());
        InputStream in = new ByteArrayInputStream(new byte[]{1, 2, 3});
        // ByteArrayInputStream has no factory of its own yet, so the InputStream factory is found
        // through the class hierarchy.
        DataRewinder<InputStream> rewinder = registry.build(in);
        assertTrue(rewinder instanceof InputStreamRewinder);
        assertEquals(1, rewinder.rewindAndGet().read());
        // Reading the first byte twice shows that rewindAndGet returns the stream to its start.
        assertEquals(1, rewinder.rewindAndGet().read());
        assertTrue(registry.build(ByteBuffer.allocate(4)) instanceof ByteBufferRewinder);
        DataRewinder<ByteArrayInputStream> own = new DataRewinder<ByteArrayInputStream>() {
            public ByteArrayInputStream rewindAndGet() {
                return null;
            }

            public void cleanup() {
            }
        };
        registry.register(new DataRewinder.Factory<ByteArrayInputStream>() {
            public DataRewinder<ByteArrayInputStream> build(ByteArrayInputStream data) {
                return own;
            }

            public Class<ByteArrayInputStream> getDataClass() {
                return ByteArrayInputStream.class;
            }
        });
        // Although registered after the InputStream factory, the exact-class factory wins over it.
        assertSame(own, registry.build(new ByteArrayInputStream(new byte[0])));
        Object plain = "text";
        // String has no factory, so the same object comes back unchanged.
        assertSame(plain, registry.build(plain).rewindAndGet());
    }
}
