/*
 * Tests for image-loading pieces: an HTTP fetcher that follows redirects, option sets that compare
 * and digest their entries, a size-bounded LRU cache that trims on memory callbacks, and a factory
 * that picks an ImageView target by resource class. The fetcher test runs a loopback HttpServer
 * whose paths script each redirect case, and the fetch helper turns the fetcher's callback into a
 * return value. A digest helper feeds a key into SHA-256 so keys can be compared by their bytes.
 */
package com.ralvovio;

import static org.junit.Assert.*;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    /**
     * result[0] is read right after loadData, so the helper relies on the callback having run by
     * then; it holds the body text on success or the exception on failure.
     */
    private static Object fetch(String url) {
        Object[] result = new Object[1];
        // Every request carries X-Token t1 and the server echoes that header into the body, so
        // token=t1 after a redirect shows the header was sent again on the next hop.
        new HttpUrlFetcher(new GlideUrl(url, new LazyHeaders.Builder().addHeader("X-Token", "t1").build()), 2000)
                .loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
                    @Override
                    public void onDataReady(Object data) {
                        // try-with-resources closes the stream; a read error becomes the result as
                        // well.
                        try (InputStream in = (InputStream) data) {
                            result[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        } catch (Exception e) {
                            result[0] = e;
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        result[0] = e;
                    }
                });
        return result[0];
    }

    @Test
    public void fetcherFollowsRedirectsAndReportsFailures() throws Exception {
        // Binding loopback port 0 lets the system pick a free port, which base reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /hopN paths carry a counter: /hop0 redirects to /hop1 and so on without end, so only
            // a redirect limit in the fetcher stops the chain; other paths get -1.
            int hop = path.startsWith("/hop") ? Integer.parseInt(path.substring(4)) : -1;
            byte[] body = ("token=" + exchange.getRequestHeaders().getFirst("X-Token")).getBytes(StandardCharsets.UTF_8);
            if (path.equals("/image")) {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "/image");
                // A length of -1 sends the response with no body.
                exchange.sendResponseHeaders(302, -1);
            } else if (path.equals("/loop")) {
                // /loop redirects to itself, which the fetcher reports as a redirect loop rather
                // than running into its hop limit.
                exchange.getResponseHeaders().add("Location", "/loop");
                exchange.sendResponseHeaders(301, -1);
            } else if (hop >= 0) {
                exchange.getResponseHeaders().add("Location", "/hop" + (hop + 1));
                exchange.sendResponseHeaders(302, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("token=t1", fetch(base + "/image"));
            assertEquals("token=t1", fetch(base + "/moved"));
            assertEquals("In re-direct loop", ((HttpException) fetch(base + "/loop")).getMessage());
            // Only the message prefix is checked for the endless hop chain.
            assertTrue(((HttpException) fetch(base + "/hop0")).getMessage().startsWith("Too many"));
            assertEquals(404, ((HttpException) fetch(base + "/missing")).getStatusCode());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Feeds one key into a fresh SHA-256 digest so two keys can be compared by their output bytes.
     */
    private static byte[] digest(DigestUpdatable key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDigest(digest);
        return digest.digest();
    }

    @Test
    public void optionsCompareAndDigestTheirEntries() throws Exception {
        // Each option digests its key bytes, then the low byte of its value.
        Option.CacheKeyUpdater<Integer> updater = (keyBytes, value, digest) -> {
            digest.update(keyBytes);
            digest.update(value.byteValue());
        };
        Option<Integer> width = Option.disk("width", 10, updater);
        Option<Integer> height = Option.disk("height", 20, updater);
        // The same entries added in opposite order are equal, hash alike and digest alike, so
        // entry order does not matter; leaving out height changes the digest.
        Options first = new Options().put(width, 5).put(height, 6);
        Options second = new Options().put(height, 6).put(width, 5);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertArrayEquals(digest(first), digest(second));
        assertFalse(Arrays.equals(digest(first), digest(new Options().put(width, 5))));
        // get on an Options without height returns that option's default 20, yet an Options
        // holding 20 explicitly is still not equal to an empty one.
        assertEquals(20, new Options().get(height));
        assertNotEquals(new Options(), new Options().put(height, 20));
        // EmptySignature adds nothing, so its digest equals SHA-256 of no input.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest(EmptySignature.getInstance()));
    }

    /**
     * A resource that reports a fixed size.
     */
    private static SizedResource sized(int size) {
        return () -> size;
    }

    @Test
    public void lruCacheEvictsTheEldestAndTrims() {
        // With a limit of 10, a(4)+b(3)+c(2)=9 fits; c is removed without notifying the listener,
        // and re-putting it at 5 makes 12, so the eldest entry a is evicted and the listener sees
        // only four.
        TrimmingLruCache cache = new TrimmingLruCache(10);
        List<SizedResource> removed = new ArrayList<>();
        cache.setListener(removed::add);
        DigestUpdatable a = digest -> { }, b = digest -> { }, c = digest -> { }, d = digest -> { };
        SizedResource four = sized(4), three = sized(3), five = sized(5);
        cache.put(a, four);
        cache.put(b, three);
        cache.put(c, sized(2));
        cache.remove(c);
        cache.put(c, five);
        assertEquals(Arrays.asList(four), removed);
        assertNull(cache.remove(a));

        // TRIM_MEMORY_UI_HIDDEN evicts b but keeps c, whose value five is still there to remove.
        cache.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(Arrays.asList(four, three), removed);
        assertSame(five, cache.remove(c));
        cache.put(c, five);
        cache.put(d, sized(1));
        // After c(5) and d(1) are put back, TRIM_MEMORY_BACKGROUND evicts both, so d is gone and
        // the listener has seen two more removals.
        cache.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertNull(cache.remove(d));
        assertEquals(4, removed.size());
    }

    @Test
    public void targetFactoryPicksTheTargetForTheResource() {
        // buildTarget shows a Bitmap through a BitmapDrawable, sets a Drawable subclass directly,
        // and throws IllegalArgumentException for other classes such as String.
        TargetFactory factory = new TargetFactory();
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        factory.buildTarget(view, Bitmap.class).onResourceReady(bitmap, null);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
        Drawable drawable = new ColorDrawable(0xFF00FF00);
        factory.buildTarget(view, ColorDrawable.class).onResourceReady(drawable, null);
        assertSame(drawable, view.getDrawable());
        assertThrows(IllegalArgumentException.class, () -> factory.buildTarget(view, String.class));
    }
}
