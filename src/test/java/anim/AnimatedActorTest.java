/*
 * Checks two pieces of BedroomScene's animation bookkeeping: how isStateDone judges the current
 * state, and how the cycle count moves the falls-asleep state on to wants-to-sleep.
 */
package anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.YovoGames.babycare.GameManager;
import com.YovoGames.babycare.GameManager.ScreenName;

import anim.AnimatedActor.AnimationState;
import engine.scene.base.GdxTest;
import scene.bedroom.BedroomScene;

public class AnimatedActorTest extends GdxTest
{
	@Test
	public void stateIsDoneOnceItsAnimationsDurationIsReached()
	{
		GameManager.changeScreen(ScreenName.BEDROOM);
		BedroomScene baby = find(BedroomScene.class);
		assertEquals(AnimationState.BEDROOM_IDLE_SLEEP, baby.currentState);
		// The fresh bedroom's idle-sleep state reports done for 0.25 but not for 0.75, so the test
		// pins both sides of that state's cut-off.
		assertFalse(baby.isStateDone(0.75f));
		assertTrue(baby.isStateDone(0.25f));
	}

	@Test
	public void secondFallingAsleepCycleBringsTheYawn()
	{
		GameManager.changeScreen(ScreenName.BEDROOM);
		BedroomScene baby = find(BedroomScene.class);
		baby.setState(AnimationState.BEDROOM_FALLS_ASLEEP_1, true);
		// Two 0.5 s steps finish one pass: the state is unchanged and cycleCount has reached 1.
		baby.act(0.5f);
		baby.act(0.5f);
		assertEquals(AnimationState.BEDROOM_FALLS_ASLEEP_1, baby.currentState);
		assertEquals(1, baby.cycleCount);
		// Two more 0.5 s steps complete the second pass, which switches to BEDROOM_WANTS_TO_SLEEP
		// and resets cycleCount to 0.
		baby.act(0.5f);
		baby.act(0.5f);
		assertEquals(AnimationState.BEDROOM_WANTS_TO_SLEEP, baby.currentState);
		assertEquals(0, baby.cycleCount);
	}
}
