/*
 * Runs TopologicalSort on a three-node graph and on a two-node cycle, catching the cycle
 * exception, then joins ids in a UnionFind and prints each id's find result.
 */
package raltalor;

import java.util.List;
import java.util.Map;

import raltalor.algorithm.TopologicalSort;
import raltalor.algorithm.UnionFind;

/**
 * Sorts a small graph, shows a cycle refused, and groups a few ids into sets.
 */
public class Example {
    public static void main(String[] args) {
        Node a = new Node(1), b = new Node(2), c = new Node(3);
        Map<Node, List<Node>> edges = Map.of(a, List.of(b, c), b, List.of(c), c, List.of());
        // The input is listed in reverse, and the edges put a before b and c and b before c, so a,
        // b, c is the only valid order.
        List<Node> order = TopologicalSort.sort(List.of(c, b, a), n -> edges.get(n).iterator());
        System.out.println("Order: " + order);

        Map<Node, List<Node>> cycle = Map.of(a, List.of(b), b, List.of(a));
        try {
            TopologicalSort.sort(List.of(a, b), n -> cycle.get(n).iterator());
        } catch (TopologicalSort.CycleDetectedException e) {
            System.out.println("Cycle refused: " + e.getMessage());
        }

        UnionFind sets = new UnionFind();
        sets.union(10, 11);
        sets.union(11, 12);
        // 20 is never joined, so it stays in its own set, apart from the one 10, 11 and 12 share.
        sets.makeSet(20);
        for (long id : new long[] {10, 11, 12, 20}) {
            System.out.println("find(" + id + ") = " + sets.find(id));
        }
    }
}
