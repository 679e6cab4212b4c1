/*
 * Tests for thin adapters over framework services: dependency lookups against a Firebase component
 * runtime, a binder stub adapter, an unhandled key listener and several small function adapters.
 * Each test calls the adapter directly and checks that it hands values through to what it wraps.
 */
package com.ralvovio;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Qualified;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void dependencyLookupReadsTheRuntime() {
        // Runnable::run runs events inline; the runtime offers one String component and one
        // Integer set member.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of("value", String.class), Component.intoSet(7, Integer.class));
        assertEquals("value", DependencyLookup.getDependencyOf(runtime, String.class));
        assertEquals("value", DependencyLookup.getProvider(runtime, String.class).get());
        assertEquals("value", DependencyLookup.getDependency(runtime, Qualified.unqualified(String.class)));
        assertNotNull(DependencyLookup.getLazy(runtime, String.class));
        assertEquals(Collections.singleton(7), DependencyLookup.getSet(runtime, Integer.class));
        assertEquals(Collections.singleton(7), DependencyLookup.getSetOf(runtime, Qualified.unqualified(Integer.class)));
        // A type with no component gives null rather than throwing.
        assertNull(DependencyLookup.getDependency(runtime, Qualified.unqualified(Long.class)));
    }

    /**
     * A Binder that is itself the remote interface, as a local stub is.
     */
    static final class LocalStub extends Binder implements RemoteInterface {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void stubAdapterWrapsOnlyWhatNeedsIt() {
        LocalStub local = new LocalStub();
        // An object that already implements the interface comes back as is; a plain Binder is
        // wrapped in a proxy whose asBinder is that binder, and the binder made from the proxy
        // finds the proxy through queryLocalInterface.
        assertSame(local, StubAdapter.asInterface(local, null));
        assertSame(local, StubAdapter.asBinder(local));
        Binder plain = new Binder();
        RemoteInterface proxy = StubAdapter.asInterface(plain, null);
        assertSame(plain, proxy.asBinder());
        assertSame(proxy, StubAdapter.asBinder(proxy).queryLocalInterface(RemoteInterface.DESCRIPTOR));
    }

    @Test
    public void unhandledKeysReachTheListener() {
        View view = new View(RuntimeEnvironment.getApplication());
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        Object[] seen = new Object[2];
        // The lambda records its arguments and returns true, which onUnhandledKeyEvent passes
        // back.
        UnhandledKeyListener listener = new UnhandledKeyListener((v, e) -> {
            seen[0] = v;
            seen[1] = e;
            return true;
        });
        assertTrue(listener.onUnhandledKeyEvent(view, event));
        assertArrayEquals(new Object[]{view, event}, seen);
    }

    @Test
    public void adaptersHandOnToTheirHolders() {
        TreeNode leaf = Collections::emptyList;
        TreeNode root = () -> Arrays.asList(leaf);
        // With true, the result holds the root itself followed by its child.
        assertEquals(Arrays.asList(root, leaf), new ChildrenSource(true).getChildren(root));

        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
        assertEquals("seen " + touch, new InvokeAdapter(event -> "seen " + event).invoke(touch));

        int[] runs = new int[1];
        // The entry's supplier runs once, and later invokes return the stored 1.
        LazyInvoker lazy = new LazyInvoker(new LazyContainer.Entry(() -> ++runs[0]));
        assertEquals(1, lazy.invoke());
        assertEquals(1, lazy.invoke());

        // Status 204 maps to SUCCEEDED.
        assertEquals("SUCCEEDED", MapperFunction.INSTANCE.invoke(new Request(204)));

        // Given an entry named size, the invoker returns its value 3.
        assertEquals(3, new StringArgInvoker("size").invoke(new EntryTable.Group.Entry("size", 3)));
    }
}
