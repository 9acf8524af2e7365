/*
 * Checks that GameManager.changeScreen builds the right screen type for each name, and that the
 * start and bedroom buttons move between those two screens.
 */
package com.YovoGames.babycare;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.YovoGames.babycare.GameManager.ScreenName;

import engine.scene.base.ButtonActor;
import engine.scene.base.GdxTest;
import scene.bedroom.BedroomScreen;
import scene.kitchen.KitchenScreen;
import solvelix.SolveLixScreen;

public class GameManagerTest extends GdxTest
{
	@Test
	public void changeScreenShowsEachScreen()
	{
		// GdxTest creates a fresh GameManager before every test, so each test begins on
		// StartScreen.
		assertTrue(game.getScreen() instanceof StartScreen);
		GameManager.changeScreen(ScreenName.KITCHEN);
		assertTrue(game.getScreen() instanceof KitchenScreen);
		GameManager.changeScreen(ScreenName.TABLET_TREE_JUMP);
		assertTrue(game.getScreen() instanceof SolveLixScreen);
		// Renders the tree game for 30 frames of 1/60 s so that its first frames run.
		run(0.5f);
	}

	@Test
	public void startButtonOpensBedroomAndBackButtonReturns()
	{
		// The start screen's first ButtonActor, searched depth first, opens the bedroom; on the
		// bedroom the first one leads back.
		click(find(ButtonActor.class));
		assertTrue(game.getScreen() instanceof BedroomScreen);
		run(0.5f);
		click(find(ButtonActor.class));
		assertTrue(game.getScreen() instanceof StartScreen);
	}
}
