/*
 * While running, this group adds a note sprite at its own origin every 1.1 to 1.3 seconds, cycling
 * through eight note images. Each note rises, fades and drifts sideways, and removes itself once
 * it passes the screen height. The box starts stopped, and setState switches it.
 */
package scene.bedroom;

import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

public class MusicBox extends ActorGroup
{
	public static enum MusicBoxState 
	{
		IS_RUNNING,
		IS_STOPPED
	}
	
	private MusicBoxState state;
	private float noteTimer;
	private int noteIndex;
	
	public MusicBox(float x,float y)
	{
		this.state=MusicBoxState.IS_STOPPED;
		setPosition(x, y);
	}
	
	public void setState(MusicBoxState state)
	{
		this.state = state;
	}
	
	@Override
	public void act(float dt)
	{
		super.act(dt);
		
		switch (state) 
		{
			case IS_RUNNING:
				noteTimer-=dt;
				// noteTimer starts at zero, so the first running frame with a positive dt produces
				// a note at once.
				if(noteTimer<0)
				{
					noteTimer=ScreenUtil.randomFloat(1.1f,1.3f);
					noteIndex+=1;
					// Index wraps within 0..7 and is incremented before use, so the first note
					// uses image 1.
					noteIndex%=8;
					addActor(new MusicNote(0,0,"gfx/bedroom/bedroom","musicboxnotes"+noteIndex));
				}
			default:
				break;
		}
	}
	
	private class MusicNote extends SpriteActor
	{
		private float riseSpeed;
		public MusicNote(float x,float y,String atlasPath,String resourceName)
		{
			super(x, y, atlasPath, resourceName);
			riseSpeed=ScreenUtil.scale(150f);

			setScale(0.5f);
			// A random sideways drift fixed for each note, applied per second through dt in act.
			driftX=ScreenUtil.relX(ScreenUtil.randomFloat(0f, 0.04f))-ScreenUtil.relX(0.02f);
		}
		
		@Override
		public void act(float dt)
		{
			super.act(dt);
			fade(1.0f, 0.2f * dt);
			if(riseAbove(ScreenUtil.screenHeight, riseSpeed*dt))
			{
				remove();
			}
			moveBy(driftX * dt, 0f);
		}
	

	}


}
