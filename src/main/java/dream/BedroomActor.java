package dream;
import engine.scene.base.ActorGroup;
public class BedroomActor extends ActorGroup { public BedroomActor(float x, float y, String a, String n) {} }
