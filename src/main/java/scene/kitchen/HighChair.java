package scene.kitchen;
import engine.scene.base.ActorGroup;
public class HighChair extends ActorGroup { public static class Food extends ActorGroup { public boolean isEmpty() { return false; } } public Food[] foods = new Food[3]; public Food currentFood; public HighChair(KitchenScreen s, float x, float y) {} }
