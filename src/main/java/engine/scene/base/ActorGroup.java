/*
 * Scene2d group whose helpers give its centre either in its parent's coordinates or on the stage;
 * the tree-jump parts set rowHeight.
 */
package engine.scene.base;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

/**
 * Group with centre helpers; rowHeight is the distance one move scrolls.
 */
public class ActorGroup extends Group
{
	public float rowHeight;

	public float getCenterX()
	{
		return getX(Align.center);
	}

	public float getCenterY()
	{
		return getY(Align.center);
	}

	public float getStageCenterX()
	{
		// Maps the local midpoint, so the offsets and transforms of all parents are included.
		return localToStageCoordinates(new Vector2(getWidth() / 2, getHeight() / 2)).x;
	}

	public float getStageCenterY()
	{
		return localToStageCoordinates(new Vector2(getWidth() / 2, getHeight() / 2)).y;
	}
}
