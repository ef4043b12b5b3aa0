/*
 * Tests UnionFind's grouping, union's merge result and choice of root, clear, and a find over a
 * chain of 100,000 links.
 */
package raltalor.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UnionFindTest {
    @Test
    public void groupsJoinedIdsUnderOneRoot() {
        UnionFind sets = new UnionFind();
        sets.makeSet(4);
        sets.union(1, 2);
        sets.union(2, 3);
        long root = sets.find(1);
        assertEquals(root, sets.find(2));
        assertEquals(root, sets.find(3));
        assertNotEquals(root, sets.find(4));
    }

    @Test
    public void unionMergesOnceAndPutsTheSecondRootUnderTheFirst() {
        UnionFind sets = new UnionFind();
        assertTrue(sets.union(1, 2));
        assertTrue(sets.union(3, 1));
        // After union(1, 2) the root is 1, and union(3, 1) puts that root under 3, so 2 now
        // resolves to 3.
        assertEquals(3, sets.find(2));
        // 2 and 3 already share a root, so a second merge returns false.
        assertFalse(sets.union(2, 3));
    }

    @Test
    public void clearForgetsUnionsAndFindMakesAnUnknownIdItsOwnSet() {
        UnionFind sets = new UnionFind();
        sets.union(1, 2);
        sets.clear();
        assertEquals(2, sets.find(2));
    }

    @Test
    public void findWalksALongChainWithoutOverflowingTheStack() {
        UnionFind sets = new UnionFind();
        for (long id = 1; id <= 100_000; id++) {
            // Each step puts the chain built so far under the new id, so 0 ends up deepest,
            // 100,000 links below the root.
            sets.union(id, id - 1);
        }
        assertEquals(100_000, sets.find(0));
    }
}
