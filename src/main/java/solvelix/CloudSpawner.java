package solvelix;
import engine.scene.base.ActorGroup;
public class CloudSpawner extends ActorGroup implements Movable { public CloudSpawner() {}  public void stepUp(float d) {} public void stepDown(float d) {} public void onMoveUpStart(int s, SolveLixScreen.Click c) {} public void onMoveDownStart(int s, SolveLixScreen.Click c) {} }
