package hud;
import com.YovoGames.babycare.GameManager;
import engine.scene.base.ActorGroup;
import engine.scene.base.BaseScene;
public class ScreenContext extends ActorGroup { public ScreenContext(BaseScene s, GameManager.ScreenName n) {} public Counter getCounter() { return null; } public State getState() { return null; } public static class Counter { public void add(int n) {} public int value() { return 0; } } public static class State { public boolean isActive() { return true; } public void advance() {} } }
