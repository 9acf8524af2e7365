/*
 * Builds the kitchen from a background, the baby scene, the high chair, the napkin box and a back
 * button. It owns the single guide bubble that runs from an item to the baby's clean target.
 * Hunger and napkin bubbles share one field, so showing either removes the other. The scene calls
 * showHungerBubble when its waiting animations end, and paused suppresses only that call.
 */
package scene.kitchen;

import com.YovoGames.babycare.GameManager;
import com.YovoGames.babycare.GameManager.ScreenName;

import effects.ParticleEffect;
import engine.scene.base.ActorGroup;
import engine.scene.base.BackgroundImage;
import engine.scene.base.BaseScene;
import engine.scene.base.ButtonActor;
import engine.scene.base.ScreenUtil;

public class KitchenScreen extends BaseScene
{
	public KitchenScene scene;
	public HighChair highChair;
	private NapkinActor napkinBox;
	private ParticleEffect hungerBubble;
	public boolean paused;

	public KitchenScreen()
	{
		buildScene();

		finishSetup();
	}

	private void buildScene()
	{
		// BACKGROUND
		addActor(new BackgroundImage(ScreenUtil.relX(0.5f), ScreenUtil.relY(0.5f), "gfx/kitchen/kitchen", "back"));
		// BABY
		
		scene = new KitchenScene(this);
		// scene must exist before the napkin box, whose constructor reads screen.scene.
		addActor(scene);
		
		// CHAIR
		highChair = new HighChair(this, ScreenUtil.relX(0.22f), ScreenUtil.scale(450f));
		addActor(highChair);
		// NAPKIN
		napkinBox = new NapkinActor(ScreenUtil.relX(0.85f), ScreenUtil.relY(0.33f),this);
		addActor(napkinBox);
		// BACK BUTTON 
		addActor(new ButtonActor(ScreenUtil.scale(65f), ScreenUtil.screenHeight - ScreenUtil.scale(65f),
			"gfx/kitchen/kitchen",
			"butbacknotclicked",
			"butbackclicked",
			"sfx/sounds/all_scenes/click_0.ogg"
			)
		{
			@Override
			protected void onClick()
			{
				GameManager.changeScreen(ScreenName.START);
			}
		});
	}

	public void removeBubble()
	{
		if(hungerBubble!=null)
		{
			hungerBubble.remove();
			hungerBubble=null;
		}
	}

	public void showHungerBubble()
	{
		if(paused)
		{
			return;
		}

		removeBubble();
		// With no current food (null or empty), the bubble starts at the first non-null entry of
		// foods and passes 0.7 screen heights instead of 0.3; if every entry is null, no bubble
		// appears.
		if(highChair.currentFood==null||highChair.currentFood.isEmpty())
		{
			ActorGroup firstFood = null;
			for (ActorGroup m : highChair.foods) {
				if (m != null) {
					firstFood = m;
					break;
				}
			}
			if (firstFood != null) {
			hungerBubble = new ParticleEffect(firstFood.getStageCenterX(), firstFood.getStageCenterY(), scene.cleanTarget.getStageCenterX(), scene.cleanTarget.getStageCenterY(), ScreenUtil.screenHeight*0.7f, 2, 0f);
			addActor(hungerBubble);
			}
		}
		else
		{
			hungerBubble = new ParticleEffect(highChair.currentFood.getStageCenterX(), highChair.currentFood.getStageCenterY(), scene.cleanTarget.getStageCenterX(), scene.cleanTarget.getStageCenterY(), 0.3f*ScreenUtil.screenHeight, 2, 0f);
			addActor(hungerBubble);
		}
		

	}

	/**
	 * Unlike showHungerBubble, this ignores paused.
	 */
	public void showNapkinBubble()
	{
		removeBubble();
		hungerBubble = new ParticleEffect(napkinBox.getStageCenterX(), napkinBox.getStageCenterY(), scene.cleanTarget.getStageCenterX(), scene.cleanTarget.getStageCenterY(), 0.3f*ScreenUtil.screenHeight, 2, 0f);
		addActor(hungerBubble);
	}
}
