/*
 * Plays the bedroom through its full night from cold to morning, and checks directly how light and
 * cover choose the sleep state, and that the switch only turns the light off. The blanket is moved
 * with a synthetic press, drag and release, and time is advanced with run, so each assertion
 * depends on the durations passed before it.
 */
package scene.bedroom;

import static anim.AnimatedActor.AnimationState.*;
import static com.badlogic.gdx.scenes.scene2d.InputEvent.Type.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.YovoGames.babycare.GameManager;
import com.YovoGames.babycare.GameManager.ScreenName;

import anim.AnimatedActor.AnimationState;
import dream.DreamScene;
import engine.scene.base.ButtonActor;
import engine.scene.base.GdxTest;

public class BedroomScreenTest extends GdxTest
{
	/**
	 * Presses at the blanket's centre, drags to the given stage point and releases there.
	 */
	private static void drop(BedroomToy blanket, float x, float y)
	{
		touch(blanket, touchDown, blanket.getCenterX(), blanket.getCenterY());
		touch(blanket, touchDragged, x, y);
		touch(blanket, touchUp, x, y);
	}

	@Test
	public void babyIsWarmedPutToSleepDreamsAndWakesInTheMorning()
	{
		click(find(ButtonActor.class));
		BedroomScreen screen = (BedroomScreen) game.getScreen();
		BedroomScene baby = find(BedroomScene.class);
		BedroomToy blanket = find(BedroomToy.class);
		NightlightActor nightlight = find(NightlightActor.class);
		// homeX is where a blanket dropped elsewhere returns to; babyY sits 80 above the baby's
		// origin so that a drop lands on the baby.
		float homeX = blanket.getCenterX(), babyX = baby.getX(), babyY = baby.getY() + 80f;
		// After 2.5 s the uncovered baby has turned cold and shows a thought bubble.
		run(2.5f);
		assertEquals(BEDROOM_COLD, baby.currentState);
		assertNotNull(screen.thoughtBubble);
		// A drop away from the baby sends the blanket back to its home centre.
		drop(blanket, 400f, 400f);
		assertEquals(homeX, blanket.getCenterX(), 0.01f);
		// A drop on the baby covers it and removes the thought bubble.
		drop(blanket, babyX, babyY);
		assertTrue(baby.isCovered);
		assertNull(screen.thoughtBubble);
		// Once the blanket covers the baby, a later drop elsewhere leaves it centred on the baby.
		drop(blanket, 400f, 400f);
		assertEquals(babyX, blanket.getCenterX(), 0.01f);
		run(1.5f);
		assertEquals(BEDROOM_FALLS_ASLEEP_2, baby.currentState);
		// Touching the switch makes the nightlight's second child visible.
		touch(find(NightlightActor.NightlightSwitch.class), touchDown, 0f, 0f);
		assertTrue(nightlight.getChild(1).isVisible());
		run(0.8f);
		assertEquals(BEDROOM_SLEEP, baby.currentState);
		DreamScene dream = find(DreamScene.class);
		run(1f);
		assertEquals(3, dream.getChildren().size);
		// About 14.3 s later morning has come: the baby wakes, the light is off again and the
		// music box holds children.
		run(14.3f);
		assertTrue(baby.morningDone);
		assertEquals(BEDROOM_WAKE, baby.currentState);
		assertFalse(nightlight.getChild(1).isVisible());
		assertTrue(find(MusicBox.class).hasChildren());
		run(0.7f);
		assertFalse(dream.hasChildren());
	}

	@Test
	public void sleepStateFollowsLightAndCover()
	{
		GameManager.changeScreen(ScreenName.BEDROOM);
		BedroomScene baby = find(BedroomScene.class);
		// Before canFallAsleep is set, the update keeps the idle-sleep state.
		baby.updateSleepStateNow();
		assertEquals(BEDROOM_IDLE_SLEEP, baby.currentState);
		baby.canFallAsleep = true;
		AnimationState[] expected = { BEDROOM_FALLS_ASLEEP_1, BEDROOM_FALLS_ASLEEP_2, BEDROOM_FALLS_ASLEEP_2, BEDROOM_SLEEP };
		// Light goes off on odd steps and the cover comes on from step 2: neither gives
		// FALLS_ASLEEP_1, either one alone gives FALLS_ASLEEP_2, and both give SLEEP.
		for (int i = 0; i < 4; i++)
		{
			baby.lightOff = i % 2 == 1;
			baby.isCovered = i > 1;
			baby.updateSleepStateNow();
			assertEquals(expected[i], baby.currentState);
		}
		// Reaching SLEEP puts a DreamScene on the screen.
		assertNotNull(find(DreamScene.class));
	}

	@Test
	public void switchOnlyTurnsTheLightOff()
	{
		GameManager.changeScreen(ScreenName.BEDROOM);
		NightlightActor nightlight = find(NightlightActor.class);
		// The second touch leaves the light off rather than toggling it back on.
		for (int i = 0; i < 2; i++)
		{
			touch(nightlight.getChild(0), touchDown, 0f, 0f);
			assertTrue(find(BedroomScene.class).lightOff);
			assertTrue(nightlight.getChild(1).isVisible());
		}
	}
}
