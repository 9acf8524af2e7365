package dream;
import engine.scene.base.ActorGroup;
import engine.scene.base.BaseScene;
public class DreamActor extends ActorGroup { public enum Slot { FIRST, SECOND, THIRD } public DreamActor(BaseScene s, Slot slot) {} }
