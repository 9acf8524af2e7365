/*
 * Drives the kitchen through feeding and napkin cleaning, and checks the dirt-level bounds, how a
 * dish empties out of its slot, and how rubbing time counts only over the stain. Food is dragged
 * onto the scene's cleanTarget, and the napkin is dragged once per 1/60 s frame while the screen
 * renders, so the elapsed time matches the frames rendered.
 */
package scene.kitchen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.YovoGames.babycare.GameManager;
import com.YovoGames.babycare.GameManager.ScreenName;

import anim.AnimatedActor.AnimationState;
import effects.ParticleEffect;
import engine.scene.base.ActorGroup;
import engine.scene.base.BaseScene;
import engine.scene.base.ButtonActor;
import engine.scene.base.GdxTest;
import scene.kitchen.KitchenScene.DirtLevel;
import thoughts.FlyingCrumb;

public class KitchenScreenTest extends GdxTest
{
	/**
	 * Set by open() or by the test itself; feed reads the high chair and scene through it.
	 */
	private KitchenScreen screen;

	private KitchenScreen open()
	{
		GameManager.changeScreen(ScreenName.KITCHEN);
		return screen = (KitchenScreen) game.getScreen();
	}

	private void feed(int slot)
	{
		// Drops the food at the stage centre of cleanTarget, the point the feed drag aims at.
		ActorGroup food = screen.highChair.foods[slot];
		float x = screen.scene.cleanTarget.getStageCenterX(), y = screen.scene.cleanTarget.getStageCenterY();
		touch(food, Type.touchDown, food.getStageCenterX(), food.getStageCenterY());
		touch(food, Type.touchDragged, x, y);
		touch(food, Type.touchUp, x, y);
	}

	/** Rubs the stain (or a point off it) for that many seconds. */
	private void rub(NapkinActor box, float seconds, boolean onStain)
	{
		// One drag per frame, at x 800 when on the stain or x 100 when off it, then one rendered
		// frame.
		for (float t = 0; t < seconds; t += 1 / 60f)
		{
			touch(box, Type.touchDragged, onStain ? 800 : 100, 400);
			run(1 / 60f);
		}
	}

	@Test
	public void feedingDirtiesAndNapkinCleans()
	{
		// A fixed seed keeps the kitchen's random choices the same on every run.
		MathUtils.random.setSeed(0);
		// The start screen root's third child is the button that opens the kitchen.
		click((ButtonActor) stageOf((BaseScene) game.getScreen()).getRoot().getChild(2));
		screen = (KitchenScreen) game.getScreen();
		KitchenScene baby = screen.scene;
		run(1.05f);
		// A FlyingCrumb floats and fades for 1 s before removing itself, so one exists at 1.05 s
		// and none remains by 2.1 s, when a ParticleEffect trail is present.
		assertNotNull(find(FlyingCrumb.class));
		run(1.05f);
		assertNull(find(FlyingCrumb.class));
		assertNotNull(find(ParticleEffect.class));
		// Feeding removes the trail, starts the milk animation and moves the dish off the left
		// edge.
		feed(0);
		assertNull(find(ParticleEffect.class));
		assertEquals(AnimationState.KITCHEN_DRINK_MILK, baby.currentState);
		assertTrue(screen.highChair.foods[0].getX() < 0);
		run(1.05f);
		assertEquals(AnimationState.KITCHEN_HAPPY_EAT, baby.currentState);
		// After two more dishes the baby chews at the second dirt level and the trail is back.
		feed(1);
		feed(2);
		assertEquals(AnimationState.KITCHEN_CHEW_D2, baby.currentState);
		assertNotNull(find(ParticleEffect.class));
		run(2.1f);
		assertEquals(AnimationState.KITCHEN_IDLE_D2, baby.currentState);
		NapkinActor box = find(NapkinActor.class);
		touch(box, Type.touchDown, box.getStageCenterX(), box.getStageCenterY());
		// Roughly 3 s of rubbing over the stain brings the dirt level down to NO.
		rub(box, 3.1f, true);
		touch(box, Type.touchUp, 0, 0);
		assertEquals(DirtLevel.NO, baby.getDirtLevel());
		run(1f);
		assertEquals(AnimationState.KITCHEN_IDLE, baby.currentState);
	}

	@Test
	public void dirtStaysBetweenNoAndVery()
	{
		KitchenScene baby = open().scene;
		// Reducing dirt at NO keeps it at NO, and four increases stop at VERY.
		baby.reduceDirt();
		assertEquals(DirtLevel.NO, baby.getDirtLevel());
		for (int i = 0; i < 4; i++)
		{
			baby.increaseDirt();
		}
		assertEquals(DirtLevel.VERY, baby.getDirtLevel());
	}

	@Test
	public void emptiedFoodLeavesItsSlot()
	{
		HighChair chair = open().highChair;
		HighChair.Food dish = chair.foods[1];
		// Two feeds leave the same dish in slot 1, so it lasts for more than one feed.
		feed(1);
		feed(1);
		assertSame(dish, chair.foods[1]);
		// The third feed empties it: currentFood is empty, the slot is cleared and the dish has no
		// parent.
		feed(1);
		assertTrue(chair.currentFood.isEmpty());
		assertNull(chair.foods[1]);
		assertNull(dish.getParent());
	}

	@Test
	public void rubbingLowersDirtOncePerSecondOverTheStain()
	{
		open().scene.increaseDirt();
		NapkinActor box = find(NapkinActor.class);
		touch(box, Type.touchDown, box.getStageCenterX(), box.getStageCenterY());
		// Rubbing 0.9 s on the stain and then 1 s off it still leaves BIT, because time spent off
		// the stain does not count toward the second.
		rub(box, 0.9f, true);
		rub(box, 1f, false);
		assertEquals(DirtLevel.BIT, screen.scene.getDirtLevel());
		// Another 0.2 s on the stain makes 0.9 + 0.2 = 1.1 s on it, enough to drop to NO.
		rub(box, 0.2f, true);
		assertEquals(DirtLevel.NO, screen.scene.getDirtLevel());
	}
}
