/*
 * Tracks disjoint sets of long ids in a parent map where each root maps to itself; find walks to
 * the root and shortens paths, and union links one root under the other.
 */
package raltalor.algorithm;

import gnu.trove.map.hash.TLongLongHashMap;

/**
 * Disjoint-Set Data Structure (Union-Find) to manage connected components efficiently.
 * Uses a Map to link elements to their parents.
 */
public class UnionFind {
    private final TLongLongHashMap parent;

    public UnionFind() {
        this(100);
    }

    public UnionFind(int initialSize) {
        parent = new TLongLongHashMap(initialSize);
    }

    public void makeSet(long id) {
        if (!parent.containsKey(id)) {
            parent.put(id, id);
        }
    }

    /**
     * Unknown ids become singleton sets on first lookup. The second loop points every node on the
     * walked path straight at the root, so the chain 3→2→1 leaves 3 and 2 both pointing to 1.
     */
    public long find(long id) {
        if (!parent.containsKey(id)) {
            parent.put(id, id);
            return id;
        }
        long root = id;
        while (parent.get(root) != root) {
            root = parent.get(root);
        }
        while (id != root) {
            long next = parent.get(id);
            parent.put(id, root);
            id = next;
        }
        return root;
    }

    public boolean union(long id1, long id2) {
        long root1 = find(id1);
        long root2 = find(id2);
        if (root1 != root2) {
            parent.put(root2, root1);
            return true;
        }
        return false;
    }

    public void clear() {
        parent.clear();
    }
}
