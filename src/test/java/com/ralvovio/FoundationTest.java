/*
 * Unit tests, run under Robolectric, for small helper types: a sorted int-keyed sparse array, a
 * lazily computed value, a write-through view of map values, a present optional, UUID-carrying
 * intents, ROM detection and an int/float pair. Each test builds its subject directly and checks
 * it with JUnit assertions, and the tests share no state.
 */
package com.ralvovio;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void sparseArrayKeepsKeysSorted() {
        IntObjectSparseArray array = new IntObjectSparseArray();
        // new String gives a distinct instance, so indexOfValue can be shown to compare by
        // identity: an equal but separate string later yields -1.
        String five = new String("five");
        // Keys go in unsorted; sorted they run 1,2,3,4,5,7,9,11,15,20,25,30, so key 1 is at index
        // 0, key 30 at index 11, and the value for 5 sits at index 4.
        for (int key : new int[]{5, 1, 9, 3, 20, 15, 11, 7, 2, 4, 30, 25}) {
            array.put(key, key == 5 ? five : "v" + key);
        }
        // insert on the existing key 9 replaces its value rather than adding an entry, so the size
        // stays 12.
        array.insert(9, "nine");
        assertEquals(12, array.size());
        assertEquals(1, array.keyAt(0));
        assertEquals(30, array.keyAt(11));
        assertEquals("nine", array.get(9));
        assertEquals("none", array.get(8, "none"));
        assertNull(array.get(8));
        assertEquals(4, array.indexOfValue(five));
        assertEquals(-1, array.indexOfValue(new String("five")));

        // The clone is independent: adding key 40 and replacing key 1 in the copy leaves the
        // original at 12 entries, with v1 still at key 1.
        IntObjectSparseArray copy = array.clone();
        copy.put(40, "v40");
        copy.insert(1, "one");
        assertEquals(12, array.size());
        assertEquals("v1", array.get(1));
        assertEquals(13, copy.size());

        // toString of an empty array is {}, and a value that is the array itself prints as (this
        // Map) instead of recursing.
        IntObjectSparseArray small = new IntObjectSparseArray(0);
        assertEquals("{}", small.toString());
        small.put(2, "b");
        small.put(1, small);
        assertEquals("{1=(this Map), 2=b}", small.toString());
    }

    @Test
    public void lazyValueRunsItsFactoryOnce() {
        AtomicInteger runs = new AtomicInteger();
        // The factory counts its runs; toString reports the uninitialized text until getValue
        // first runs it, later reads return the stored v1, and the count stays at one.
        LazyValue value = LazyProvider.of(() -> "v" + runs.incrementAndGet());
        assertEquals("Lazy value not initialized yet.", value.toString());
        assertFalse(value.isInitialized());
        assertEquals("v1", value.getValue());
        assertEquals("v1", value.getValue());
        assertEquals("v1", value.toString());
        assertEquals(1, runs.get());
    }

    @Test
    public void mapValuesWriteThroughToTheMap() {
        BuildableMap<String, Integer> map = new BuildableMap<>();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // The collection is a live view: removing value 2 deletes key b and clear empties the map,
        // while add is unsupported.
        MapValuesCollection values = new MapValuesCollection(map);
        assertTrue(values.contains(2));
        assertEquals(3, values.size());
        assertTrue(values.remove(2));
        assertFalse(map.containsKey("b"));
        assertThrows(UnsupportedOperationException.class, () -> values.add(4));
        values.clear();
        assertTrue(map.isEmpty());

        map.put("d", 4);
        // After build the map rejects changes, so removeAll through the view throws and d stays
        // mapped to 4.
        map.build();
        assertThrows(UnsupportedOperationException.class, () -> values.removeAll(Arrays.asList(4)));
        assertEquals(Integer.valueOf(4), map.get("d"));
    }

    @Test
    public void presentOptional() {
        PresentOptional present = new PresentOptional("x");
        assertEquals("x", present.or(() -> "y"));
        // or throws on a null supplier even though the value is present.
        assertThrows(NullPointerException.class, () -> present.or(null));
        // Equality goes by the contained value, not identity, and a bare string is not equal to
        // the wrapper.
        assertEquals(present, new PresentOptional(new String("x")));
        assertNotEquals(present, new PresentOptional("y"));
        assertNotEquals(present, "x");
        // The hash is a fixed constant plus the hash of the contained value.
        assertEquals(1502476572 + "x".hashCode(), present.hashCode());
        assertEquals("Optional.of(x)", present.toString());
    }

    @Test
    public void uuidIntents() {
        UUID uuid = UUID.randomUUID();
        // withUuid stores the UUID as the intent data with a uuid: scheme; getUuid returns null
        // when there is no data or the data uses another scheme, even with the UUID in its path.
        Intent intent = UuidIntents.withUuid(new Intent(), uuid);
        assertEquals("uuid:" + uuid, intent.getDataString());
        assertEquals(uuid, UuidIntents.getUuid(intent));
        assertNull(UuidIntents.getUuid(new Intent()));
        assertNull(UuidIntents.getUuid(new Intent().setData(Uri.parse("https://host/" + uuid))));
    }

    @Test
    public void noRomIsDetectedHere() {
        // Under Robolectric none of the vendor ROM checks match, and the three version getters all
        // return empty strings.
        assertFalse(RomUtils.isEmui() || RomUtils.isMiui() || RomUtils.isFlyme());
        assertFalse(RomUtils.isEmui3OrNewer() || RomUtils.isMiui6OrNewer() || RomUtils.isFlyme4OrNewer());
        assertEquals("", RomUtils.getEmuiVersion() + RomUtils.getMiuiVersionName() + RomUtils.getFlymeDisplayId());
    }

    @Test
    public void intFloatPairEquality() {
        // NaN equals NaN and hashes alike while 0.0 and -0.0 differ, the same rules Float.equals
        // follows.
        assertEquals(new IntFloatPair(1, Float.NaN), new IntFloatPair(1, Float.NaN));
        assertEquals(new IntFloatPair(1, Float.NaN).hashCode(), new IntFloatPair(1, Float.NaN).hashCode());
        assertNotEquals(new IntFloatPair(1, 0.0f), new IntFloatPair(1, -0.0f));
        assertNotEquals(new IntFloatPair(1, 2f), new IntFloatPair(2, 2f));
    }
}
