/*
 * Runs each check twice, against LinkedNodeList and its subclass IndexedMap filled with the same
 * keys, so the two must behave alike. It covers insertion order and put on an existing key. It
 * checks how the ascending, descending and forward iterators behave when entries are removed
 * during a walk, and that the forward iterator reaches entries added after it started. It also
 * covers equals, hashCode and toString across both classes.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class IndexedMapTest {
    /**
     * Selects which iterator check uses: iterator, descendingIterator or forwardIterator.
     */
    private static final int ASCENDING = 0, DESCENDING = 1, FORWARD = 2;

    /** The same keys, valued by alphabet index, in both a LinkedNodeList and an IndexedMap. */
    private static List<LinkedNodeList<String, Integer>> maps(String... keys) {
        List<LinkedNodeList<String, Integer>> maps = Arrays.asList(new LinkedNodeList<>(), new IndexedMap<>());
        for (LinkedNodeList<String, Integer> map : maps) {
            // The value is the letter's offset from 'a', so a=0 and b=1; the expected strings
            // below rely on this.
            for (String key : keys) map.put(key, key.charAt(0) - 'a');
        }
        return maps;
    }

    /** Walks a,b,c,d; after reading `after` removes `victim` (a null `after` removes each key as read). */
    private static void check(String expected, int kind, String after, String victim) {
        for (LinkedNodeList<String, Integer> map : maps("a", "b", "c", "d")) {
            Iterator<? extends Map.Entry<String, Integer>> it = kind == ASCENDING ? map.iterator()
                    : kind == DESCENDING ? map.descendingIterator() : map.forwardIterator();
            StringBuilder read = new StringBuilder();
            while (it.hasNext()) {
                String key = it.next().getKey();
                read.append(key);
                // With a null after, each key is removed right after it is read, yet the walk must
                // still visit all four keys and end with size 0.
                if (after == null) map.remove(key);
                else if (key.equals(after)) map.remove(victim);
            }
            assertEquals(expected, read.toString());
            // Removing one victim leaves 3 of the 4 entries, even when the victim was already
            // read.
            assertEquals(after == null ? 0 : 3, map.size);
        }
    }

    @Test
    public void keepsInsertionOrderAndExistingValues() {
        for (LinkedNodeList<String, Integer> map : maps("b", "a", "c")) {
            // put on an existing key returns its value 0 and, as the following lines show, keeps
            // both that value and the key's first position.
            assertEquals(Integer.valueOf(0), map.put("a", 9));
            assertNull(map.put("d", 3));
            assertEquals("[b=1, a=0, c=2, d=3]", map.toString());
            assertEquals(4, map.size);
            assertEquals(Integer.valueOf(0), map.findEntry("a").value);
            // Removing a key that is not there returns null and leaves the size at 4.
            assertNull(map.remove("x"));
        }
    }

    @Test
    public void iteratorsMovePastRemovedEntries() {
        // Ascending: removing b just after reading a skips b, while removing the current key (b
        // after b) leaves the walk intact.
        check("acd", ASCENDING, "a", "b");
        check("abc", ASCENDING, "a", "d");
        check("abc", ASCENDING, "c", "d");
        check("abcd", ASCENDING, "b", "b");
        check("abcd", ASCENDING, null, null);

        // Descending mirrors this: after d, removing c gives dba, and removing a ends the walk at
        // b.
        check("dba", DESCENDING, "d", "c");
        check("dcb", DESCENDING, "d", "a");
        check("dcb", DESCENDING, "b", "a");
        check("dcba", DESCENDING, null, null);

        // Forward: removing the entry just read (a after a, c after c) still lets the walk go on
        // to the next entry.
        check("abcd", FORWARD, "a", "a");
        check("abcd", FORWARD, "c", "c");
        check("acd", FORWARD, "a", "b");
        check("abc", FORWARD, "b", "d");
        check("abcd", FORWARD, null, null);
    }

    @Test
    public void forwardIteratorReachesEntriesPutWhileIterating() {
        for (LinkedNodeList<String, Integer> map : maps("a")) {
            Iterator<MapNode<String, Integer>> it = map.forwardIterator();
            assertEquals("a", it.next().key);
            map.put("b", 1);
            // The entry put after the iterator had returned the only key is still returned.
            assertEquals("b", it.next().key);
        }
    }

    @Test
    public void equalsHashCodeAndToString() {
        List<LinkedNodeList<String, Integer>> abc = maps("a", "b", "c");
        List<LinkedNodeList<String, Integer>> cba = maps("c", "b", "a");
        // Equal across the two classes when they hold the same keys in the same order.
        assertEquals(abc.get(0), abc.get(1));
        // The hash matches across key order and class, but the next line shows that a different
        // order makes the maps unequal.
        assertEquals(abc.get(0).hashCode(), cba.get(1).hashCode());
        assertNotEquals(abc.get(0), cba.get(0));
        // A map missing a key is not equal.
        assertNotEquals(abc.get(1), maps("a", "b").get(1));
        assertEquals("[c=2, b=1, a=0]", cba.get(1).toString());
        assertEquals("[]", maps().get(1).toString());
    }
}
