package solvelix;
public interface Movable { void stepUp(float delta); void stepDown(float delta); void onMoveUpStart(int score, SolveLixScreen.Click click); void onMoveDownStart(int score, SolveLixScreen.Click click); }
