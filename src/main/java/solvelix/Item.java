package solvelix;
import engine.scene.base.SpriteActor;
public class Item extends SpriteActor { public Item(float x, float y, String a, String n) { super(x, y, a, n); } public void collect() {} }
