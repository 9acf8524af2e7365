package dream;

import engine.scene.base.ActorGroup;
import engine.scene.base.SpriteActor;

/**
 * One layer of the dream cloud: that region centred at that point.
 */
public class BedroomActor extends ActorGroup
{
	public BedroomActor(float x, float y, String atlasPath, String name)
	{
		addActor(new SpriteActor(x, y, atlasPath, name));
	}
}
