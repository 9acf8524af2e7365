/*
 * Menu screen with a full-screen background and three buttons across the middle; clicking one asks
 * GameManager to build and show that button's screen.
 */
package com.YovoGames.babycare;

import com.YovoGames.babycare.GameManager.ScreenName;

import engine.scene.base.BackgroundImage;
import engine.scene.base.BaseScene;
import engine.scene.base.ButtonActor;
import engine.scene.base.ScreenUtil;

/**
 * First screen: one button for each room and one for the tablet game.
 */
public class StartScreen extends BaseScene
{
	public StartScreen()
	{
		addActor(new BackgroundImage(ScreenUtil.relX(0.5f), ScreenUtil.relY(0.5f), "gfx/start/start", "back"));
		// Buttons sit at 20, 50 and 80 percent of the width, which is 256, 640 and 1024 in a
		// 1280-wide world.
		addButton(0.2f, "bedroom", ScreenName.BEDROOM);
		addButton(0.5f, "kitchen", ScreenName.KITCHEN);
		addButton(0.8f, "tablet", ScreenName.TABLET_TREE_JUMP);
		// Comes last so the stage takes input once every actor is in place.
		finishSetup();
	}

	private void addButton(float x, String name, final ScreenName target)
	{
		addActor(new ButtonActor(ScreenUtil.relX(x), ScreenUtil.relY(0.5f), "gfx/start/start", name, name + "clicked", "sfx/sounds/all_scenes/click_0.ogg")
		{
			@Override
			protected void onClick()
			{
				GameManager.changeScreen(target);
			}
		});
	}
}
