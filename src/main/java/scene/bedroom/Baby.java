package scene.bedroom;
import engine.scene.base.ActorGroup;
public class Baby extends ActorGroup { public Baby(float x, float y, BedroomScene s, BedroomScreen r) {} public void refreshMood() {} public void refreshCalm() {} public void wakeUp() {} }
