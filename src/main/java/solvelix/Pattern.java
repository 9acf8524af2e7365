package solvelix;

/**
 * A row pattern that may be handed to TreeTrunk, which rolls its own.
 */
public class Pattern {
}
