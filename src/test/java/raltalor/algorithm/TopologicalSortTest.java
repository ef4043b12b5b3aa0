/*
 * Tests TopologicalSort.sort on small graphs built from edge maps: input listed backwards, a
 * three-node cycle, successors outside the input list, and a node whose in-degree must survive
 * being listed after a predecessor.
 */
package raltalor.algorithm;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import raltalor.Node;

public class TopologicalSortTest {
    private static final Node A = new Node(1), B = new Node(2), C = new Node(3), D = new Node(4);

    private static List<Node> sort(List<Node> nodes, Map<Node, List<Node>> edges) {
        // getOrDefault matters because the tests leave sinks out of the map, and a plain get would
        // return null and fail on iterator().
        return TopologicalSort.sort(nodes, n -> edges.getOrDefault(n, List.of()).iterator());
    }

    @Test
    public void sortsEachNodeBeforeItsSuccessors() {
        assertEquals(List.of(A, B, C), sort(List.of(C, B, A), Map.of(A, List.of(B, C), B, List.of(C))));
    }

    @Test(expected = TopologicalSort.CycleDetectedException.class)
    public void refusesACycle() {
        sort(List.of(A, B, C), Map.of(A, List.of(B), B, List.of(C), C, List.of(A)));
    }

    @Test
    public void skipsSuccessorsOutsideTheInput() {
        // C is a successor of A but is not in the input, so only A and B come out.
        assertEquals(List.of(A, B), sort(List.of(A, B), Map.of(A, List.of(B, C))));
    }

    @Test
    public void keepsInDegreeOfNodeListedAfterAPredecessor() {
        // B comes after A, C and D in every valid order; a reset of its count when it is listed
        // after A would put it before C.
        List<Node> sorted = sort(List.of(A, B, C, D), Map.of(A, List.of(B), C, List.of(B), D, List.of(C)));
        assertEquals(4, sorted.size());
        assertEquals(B, sorted.get(3));
    }
}
