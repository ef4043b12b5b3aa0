/*
 * Orders nodes so each comes after every node with an edge into it, using Kahn's algorithm. A
 * first pass counts incoming edges per id, and zero-count nodes seed a FIFO queue. Each dequeued
 * node lowers its successors' counts, and a successor is enqueued once its count reaches zero. The
 * successors function is called twice per node, so it must return the same edges both times. If
 * fewer nodes come out than went in, the rest lie on a cycle and an exception is thrown.
 */
package raltalor.algorithm;

import gnu.trove.map.hash.TLongIntHashMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.function.Function;

import raltalor.Node;

/**
 * O(V + E)
 */
public class TopologicalSort {
    public static List<Node> sort(Collection<Node> nodes, Function<Node, Iterator<Node>> successors) {
        List<Node> sortedNodes = new ArrayList<>(nodes.size());

        TLongIntHashMap inDegreeMap = new TLongIntHashMap(nodes.size());
        Map<Long, Node> nodesMap = new HashMap<>(nodes.size());
        for (Node node : nodes) {
            long id = node.id();
            nodesMap.put(id, node);
            // Only set to zero when absent, so counts already added by an earlier node's edges are
            // kept.
            if (!inDegreeMap.containsKey(id)) {
                inDegreeMap.put(id, 0);
            }
            Iterator<Node> succ = successors.apply(node);
            while (succ.hasNext()) {
                Node successor = succ.next();
                inDegreeMap.adjustOrPutValue(successor.id(), 1, 1);
            }
        }

        Queue<Node> queue = new ArrayDeque<>();
        for (Node node : nodes) {
            if (inDegreeMap.get(node.id()) == 0) {
                queue.add(node);
            }
        }

        while (!queue.isEmpty()) {
            Node u = queue.poll();
            sortedNodes.add(u);

            Iterator<Node> succ = successors.apply(u);
            while (succ.hasNext()) {
                Node v = succ.next();
                long vId = v.id();
                // Edges to nodes outside the input are counted in the first pass but skipped here,
                // so such targets never reach the output.
                if (nodesMap.containsKey(vId)) {
                    int newInDegree = inDegreeMap.get(vId) - 1;
                    inDegreeMap.put(vId, newInDegree);
                    if (newInDegree == 0) {
                        queue.add(v);
                    }
                }
            }
        }

        if (sortedNodes.size() != nodes.size()) {
            throw new CycleDetectedException("Graph contains a cycle, cannot sort topologically.");
        }

        return sortedNodes;
    }

    public static class CycleDetectedException extends RuntimeException {
        public CycleDetectedException(String message) {
            super(message);
        }
    }
}
