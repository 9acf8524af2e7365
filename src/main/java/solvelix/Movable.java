package solvelix;

/**
 * A part of the tree-jump scene that follows the bird's moves up and down the trunk.
 */
public interface Movable {

    /**
     * Length of one move in seconds: SolveLixScreen steps each move for exactly this long.
     */
    float MOVE_TIME = 0.66664f;

    void stepUp(float delta);

    void stepDown(float delta);

    void onMoveUpStart(int score, SolveLixScreen.Click click);

    void onMoveDownStart(int score, SolveLixScreen.Click click);
}
