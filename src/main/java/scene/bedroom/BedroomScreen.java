/*
 * Builds the bedroom by adding actors in this order: night background, bed, the animated baby
 * scene, toy, nightlight table and switch, baby figure, and a back button to the start screen. The
 * scene, toy, nightlight and baby each receive this screen. The scene reaches back through the
 * public background, nightlight and baby fields, and nightlight reads baby, so buildScene must
 * assign each field before it is used.
 */
package scene.bedroom;

import com.YovoGames.babycare.GameManager;
import com.YovoGames.babycare.GameManager.ScreenName;

import effects.ParticleEffect;
import engine.scene.base.BackgroundImage;
import engine.scene.base.BaseScene;
import engine.scene.base.ButtonActor;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

public class BedroomScreen extends BaseScene
{
	public Baby baby;
	public BackgroundImage background;
	public ParticleEffect thoughtBubble;
	public NightlightActor nightlight;

	public BedroomScreen()
	{
		GameManager.getMusic().play("sfx/music/menu.ogg");
		GameManager.getMusic().play("sfx/music/back_sleep.ogg", 0.55f);
		buildScene();
		finishSetup();
	}

	private void buildScene()
	{
		background = new BackgroundImage(ScreenUtil.relX(0.5f), ScreenUtil.relY(0.5f),"gfx/bedroom/bedroom","backnight");
		addActor(background); 
		// Bed
		addActor(new SpriteActor(ScreenUtil.relX(0.7f), ScreenUtil.relY(0.45f), "gfx/bedroom/bedroom", "bed"));
		// BABY
		BedroomScene scene = new BedroomScene(this);
		addActor(scene);
		// Toy
		addActor(new BedroomToy(ScreenUtil.relX(0.68f), ScreenUtil.relY(0f), scene, this));
		// Nightlight Control Table
		SpriteActor nightlightTable = new SpriteActor(ScreenUtil.relX(0.23f), ScreenUtil.relY(0.3f), "gfx/bedroom/bedroom", "table");
		addActor(nightlightTable);
		// The nightlight sits 130 scaled units right of the table centre and the baby 130 units
		// left of it, so the table must exist first.
		nightlight=new NightlightActor(nightlightTable.getCenterX() + ScreenUtil.scale(130f), ScreenUtil.relY(0.54f), scene, this);
		addActor(nightlight);
		// Baby
		baby = new Baby(nightlightTable.getCenterX() - ScreenUtil.scale(130f), ScreenUtil.relY(0.51f), scene,this);
		addActor(baby);		
		// back button
		addActor(new ButtonActor(ScreenUtil.scale(65f), ScreenUtil.screenHeight - ScreenUtil.scale(65f), "gfx/bedroom/bedroom","butbacknotclicked", "butbackclicked", "sfx/sounds/all_scenes/click_0.ogg") {
			@Override
			protected void onClick() {
				GameManager.changeScreen(ScreenName.START);
			}
		});
		GameManager.getMusic().play("sfx/music/back_sleep.ogg", 0.55f);
	}

	public void onTouched()// for any touch
	{
	}

	/**
	 * Keeps at most one thought bubble: any current one is removed before the new one is added.
	 */
	public void showThought() {
		dismissThought();
		thoughtBubble = new ParticleEffect(ScreenUtil.relX(0.7f), ScreenUtil.relY(0.1f),
				ScreenUtil.relX(0.7f), ScreenUtil.relY(0.3f), 0.2f * ScreenUtil.screenHeight, 20, 70f);
		addActor(thoughtBubble);
	}

	/**
	 * Clears the field after removal, so a second call does nothing.
	 */
	public void hideThought() {
		if (thoughtBubble != null) {
			thoughtBubble.remove();
			thoughtBubble = null;
		}
	}

	public void onBabyWakeUp()
	{
	}

	public void onBabyCalm()
	{
	}

	public void dismissThought() {
		if (thoughtBubble != null) {
			thoughtBubble.remove();
			thoughtBubble = null;
		}
	}
}
