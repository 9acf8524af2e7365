package solvelix;
import engine.scene.base.ActorGroup;
public class Trunk extends ActorGroup implements Movable { public Trunk(float x, float y, hud.ScreenContext c) {} public TreeTrunk getBranch(int i) { return null; } public void grow() {} public void raise() {} public void stepUp(float d) {} public void stepDown(float d) {} public void onMoveUpStart(int s, SolveLixScreen.Click c) {} public void onMoveDownStart(int s, SolveLixScreen.Click c) {} }
