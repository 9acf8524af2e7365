/*
 * Shows the nightlight switch and a full-screen night mask and keeps both in step with a three-way
 * mode. OFF shows the mask, while ON and MORNING hide it, and each mode asks the baby to refresh
 * its mood or calm. A touch on the switch changes something only while the mode is ON: it turns
 * the light off, sets the scene's lightOff flag and asks the scene to queue its sleep state.
 */
package scene.bedroom;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.YovoGames.babycare.GameManager;

import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

public class NightlightActor extends ActorGroup
{
	
	private NightlightMode mode;
	private NightlightSwitch nightlightSwitch;
	private SpriteActor nightMask = new SpriteActor(ScreenUtil.relX(0.5f), ScreenUtil.relY(0.5f), "gfx/bedroom/bedroom","masknight");
	private BedroomScene bedroom;
	private BedroomScreen room;

	public static enum NightlightMode 
	{
		ON,
		OFF,
		MORNING
	}

	public NightlightActor(float x,float y,BedroomScene bedroom,BedroomScreen room) 
	{
		this.bedroom=bedroom;
		this.room=room;
		nightlightSwitch = new NightlightSwitch(bedroom,x, y);
		addActor(nightlightSwitch);
		
		// full screen night mask
		nightMask.setSize(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
		nightMask.setCenter(ScreenUtil.relX(0.5f),ScreenUtil.relY(0.5f));
		// The mask covers the whole screen but ignores touches, so taps still reach the actors
		// beneath it.
		nightMask.setTouchable(Touchable.disabled);
		addActor(nightMask);

		setMode(NightlightMode.ON);
	}

	public void setMode(NightlightMode mode) 
	{
		// After morningDone every mode change is ignored, which keeps the room in its morning
		// look.
		if(!bedroom.morningDone)
		{
			this.mode = mode;
			if (mode == NightlightMode.ON) 
			{
				nightlightSwitch.setTexture("gfx/bedroom/bedroom","nightlighton");
				nightMask.setVisible(false);
	
				if (room.baby == null)
					return;
				room.baby.refreshMood();
			} 
			else if (mode == NightlightMode.OFF) 
			{
				nightlightSwitch.setTexture("gfx/bedroom/bedroom","nightlightoff");
				nightMask.setVisible(true);
	
				if (room.baby == null)
					return;
				room.baby.refreshCalm();
			}
			else if (mode == NightlightMode.MORNING) 
			{
				// MORNING keeps whatever switch texture was last set.
				nightMask.setVisible(false);
	
				if (room.baby == null)
					return;
				room.baby.refreshMood();
			}
		}	
	}

	public class NightlightSwitch extends SpriteActor 
	{

		public NightlightSwitch(BedroomScene bedroomScene, float x, float y)
		{
			super(x, y, "gfx/bedroom/bedroom", "nightlighton");
			addSwitchListener(bedroomScene);
		}

		private void addSwitchListener(final BedroomScene scene) 
		{
			addListener(new InputListener() 
			{
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
				{					
					room.onTouched();
					// Both branches return true and claim the touch, but only ON changes anything;
					// taps on a light that is already off are absorbed.
					if (mode == NightlightMode.ON)
					{
						GameManager.getSound().play("sfx/sounds/bedroom/nightlight_switch.ogg");
						setMode(NightlightMode.OFF);
						// lightOff must be set before updateSleepState so the queued state matches
						// the dark room.
						scene.lightOff=true;
						scene.updateSleepState();
						return true;
					}					
					return true;
				} 
				
			});
		}
	}

}
