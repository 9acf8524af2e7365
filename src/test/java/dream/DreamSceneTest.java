/*
 * Steps a DreamScene in fixed time slices and counts its children to check that each dream builds
 * up one layer at a time and then clears away.
 */
package dream;

import static org.junit.Assert.*;

import org.junit.Test;

import engine.scene.base.BaseScene;
import engine.scene.base.GdxTest;

public class DreamSceneTest extends GdxTest
{
	@Test
	public void cloudGrowsLayerByLayerAndShowsThreeDreamsInTurn()
	{
		// The scene is built on the start screen as its parent scene; nothing else from the game
		// is needed.
		DreamScene dream = new DreamScene((BaseScene) game.getScreen());
		for (DreamActor.Slot slot : DreamActor.Slot.values())
		{
			// Each 0.21 s step adds one child: two BedroomActor layers first, then the DreamActor
			// for the current slot.
			for (int n = 1; n <= 3; n++)
			{
				dream.act(0.21f);
				assertEquals(n, dream.getChildren().size);
			}
			assertTrue(dream.getChild(0) instanceof BedroomActor && dream.getChild(1) instanceof BedroomActor);
			assertEquals(slot, ((DreamActor) dream.getChild(2)).slot);
			// One more step plus 9.6 s is the time the full cloud stays on show before it begins
			// to shrink.
			dream.act(0.21f);
			dream.act(9.6f);
			for (int n = 2; n >= 0; n--)
			{
				dream.act(0.21f);
				assertEquals(n, dream.getChildren().size);
			}
			// One further step is needed between dreams before the next slot starts growing.
			dream.act(0.21f);
		}
		dream.act(0.21f);
		assertFalse(dream.hasChildren());
	}
}
