package scene.bedroom;
import engine.scene.base.SpriteActor;
public class BedroomToy extends SpriteActor { public BedroomToy(float x, float y, BedroomScene s, BedroomScreen r) { super(x, y, "gfx/loading/loading", "particle"); } }
