package raltalor;

/**
 * A graph node, known to the algorithms by its id.
 */
public record Node(long id) {
}
