/*
 * Maps int keys to objects through two parallel arrays kept sorted by key, so lookups use binary
 * search and index-based accessors walk keys in ascending order. A key above the current largest
 * is appended by put; any other key goes through insert, which shifts later entries right. Slots
 * whose value is the DELETED sentinel still count toward size until gc() compacts them, and the
 * garbage flag makes the index-based accessors compact first so their indexes cover live entries
 * only.
 */
package com.ralvovio;

public class IntObjectSparseArray implements Cloneable {
    /**
     * Sentinel compared by identity; get treats a slot holding it as absent, and insert reuses
     * such a slot.
     */
    private static final Object DELETED = new Object();
    private int size;
    private boolean garbage = false;
    private int[] keys;
    private Object[] values;

    public IntObjectSparseArray() {
        this(10);
    }

    /**
     * Slides live entries down over DELETED slots in their existing order, so keys stay sorted,
     * and nulls each vacated value slot. For values [a, DELETED, c] with size 3, the result is [a,
     * c, null] and size 2.
     */
    private void gc() {
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        for (int i=0; i<n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }
        garbage = false;
        size = o;
    }

    /**
     * Because of the compaction above, indexes count live entries only.
     */
    public int keyAt(int index) {
        if (garbage) {
            gc();
        }

        return keys[index];
    }

    public void put(int key, Object obj) {
        int n = size;
        // A key at or below the current largest needs a sorted position. With keys [3, 7], put(5)
        // goes to insert, while put(9) is appended directly.
        if (n != 0 && key <= keys[n-1]) {
            insert(key, obj);
            return;
        }
        // Compacting first may free room at the end and avoid growing the arrays.
        if (garbage && n >= keys.length) {
            gc();
        }

        int pos = size;
        if (pos >= keys.length) {
            n = ArrayHelpers.idealIntArraySize(pos + 1);
            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }
        keys[pos] = key;
        values[pos] = obj;
        size = pos + 1;
    }

    public void clear() {
        int n = size;
        Object[] values = this.values;
        // Nulls the value references so they can be collected; the keys are left in place because
        // size marks the live range.
        for (int i=0; i<n; ++i) {
            values[i] = null;
        }
        size = 0;
        garbage = false;
    }

    @Override
    public IntObjectSparseArray clone() {
        try {
            IntObjectSparseArray clone = (IntObjectSparseArray) super.clone();
            // Copies both arrays so changes to the clone don't reach this instance; the value
            // objects themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Object get(int key) {
        return get(key, null);
    }

    /**
     * Returns valueIfKeyNotFound when the key is absent or its slot is DELETED. gc() is not needed
     * because binary search works with DELETED slots in place.
     */
    public Object get(int key, Object valueIfKeyNotFound) {
        int i = ArrayHelpers.binarySearch(keys, size, key);
        if (i >= 0) {
            Object val = values[i];
            if (val != DELETED) {
                return val;
            }
        }

        return valueIfKeyNotFound;
    }

    public int indexOfValue(Object value) {
        if (garbage) {
            gc();
        }

        for (int i = 0; i < size; i++) {
            // Compares by identity, not equals(), and returns the first matching index.
            if (values[i] == value) {
                return i;
            }
        }

        return -1;
    }

    public void insert(int key, Object obj) {
        int pos = ArrayHelpers.binarySearch(keys, size, key);
        if (pos >= 0) {
            values[pos] = obj;
            return;
        }
        // binarySearch returned the bitwise complement of the insertion point. For keys [3, 7, 9],
        // inserting 8 yields ~2, so pos becomes 2.
        pos = ~pos;
        // A DELETED slot at the insertion point can take the new key without shifting, because the
        // key before it is smaller and the key stored there is larger.
        if (pos < size && values[pos] == DELETED) {
            keys[pos] = key;
            values[pos] = obj;
            return;
        }
        // Compaction moves entries, so the insertion point is searched for again afterwards.
        if (garbage && size >= keys.length) {
            gc();
            pos = ArrayHelpers.binarySearch(keys, size, key);
            pos = ~pos;
        }
        int n = size;
        if (n >= keys.length) {
            n = ArrayHelpers.idealIntArraySize(n+1);
            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }
        // Moves the entries from pos to the end one place right to open the slot; nothing moves
        // when pos equals size.
        if (size - pos != 0) {
            System.arraycopy(keys, pos, keys, pos+1, size-pos);
            System.arraycopy(values, pos, values, pos+1, size-pos);
        }

        keys[pos] = key;
        values[pos] = obj;
        size++;
    }

    public int size() {
        if (garbage) {
            gc();
        }

        return size;
    }

    public Object valueAt(int i) {
        if (garbage) {
            gc();
        }

        return values[i];
    }

    @Override
    public String toString() {
        // size() compacts first, so the loop below sees only live entries.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder sb = new StringBuilder(size * 28);
        sb.append('{');
        for (int i=0; i<size; i++) {
            if (i > 0) {
                sb.append(", ");
            }

            int key = keyAt(i);
            sb.append(key);
            sb.append('=');
            Object val = valueAt(i);
            // A value that is this array itself prints as a placeholder instead of recursing into
            // toString().
            if (val != this) {
                sb.append(val);
            } else {
                sb.append("(this Map)");
            }
        }

        sb.append('}');
        return sb.toString();
    }

    public IntObjectSparseArray(int initialCapacity) {
        // A capacity of zero shares the empty arrays from ArrayHelpers, so the first put has to
        // grow them.
        if (initialCapacity == 0) {
            keys = ArrayHelpers.EMPTY_INTS;
            values = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayHelpers.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }
}
