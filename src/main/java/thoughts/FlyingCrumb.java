package thoughts;
import engine.scene.base.ActorGroup;
public class FlyingCrumb extends ActorGroup { public FlyingCrumb(float x, float y) {} }
