/*
 * Animates the baby in the kitchen and tracks a four-step dirt level. When an animation finishes,
 * act follows fixed chains. Idle randomly becomes waiting-to-eat, or desire with a flying crumb,
 * and both return to idle and ask the screen for a hunger bubble. Chewing or drinking leads to
 * happy eating and then idle, with a separate chain for each dirt level. Clean animations keep
 * looping until a pending state is queued, which is how the napkin drives them. cleanTarget serves
 * as the hit area for stain checks.
 */
package scene.kitchen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.YovoGames.babycare.GameManager;

import anim.AnimatedActor;
import anim.AnimatedActor.AnimationState;
import engine.scene.base.BaseScene;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;
import thoughts.FlyingCrumb;

public class KitchenScene extends AnimatedActor
{
	public static enum DirtLevel
	{
		NO,
		BIT,
		MIDDLE,
		VERY
	}

	/**
	 * Starts at NO and moves one step at a time through reduceDirt and increaseDirt, both of which
	 * stop at the ends.
	 */
	private DirtLevel dirtLevel;
	private AnimationState pendingState;
	private KitchenScreen screen;
	private FlyingCrumb crumb;

	public SpriteActor cleanTarget;

	public KitchenScene(BaseScene scene)
	{
		super(scene, "gfx/baby/kitchen.json");
		this.dirtLevel = DirtLevel.NO;
		this.screen = (KitchenScreen) scene;
		skeleton.setPosition(ScreenUtil.relX(0.65f), ScreenUtil.relY(0.25f));

		setPosition(ScreenUtil.relX(0.65f), ScreenUtil.relY(0.25f));

		addCleanOverlay();

		setState(AnimationState.KITCHEN_IDLE, true);
	}

	private void addCleanOverlay()
	{
		// The region is forced to 700 by 700 before it is wrapped in the clean target sprite.
		TextureRegion region = GameManager.getAtlas().findRegion("gfx/loading/loading", "touchfree");
		region.setRegionWidth(700);
		region.setRegionHeight(700);

		cleanTarget = new SpriteActor(0, ScreenUtil.relY(0.25f),
			region
		);
		addActor(cleanTarget);
	}

	public void setPendingState(AnimationState state)
	{
		pendingState = state;
	}

	/**
	 * Picks one of the four looping states by dirt level; for example, at MIDDLE the third
	 * argument is set.
	 */
	public void setStateByDirt(AnimationState no, AnimationState bit, AnimationState middle, AnimationState very)
	{
		switch (dirtLevel) 
		{
			case NO:
				setState(no, true);
				break;
			case BIT:
				setState(bit, true);
				break;
			case MIDDLE:
				setState(middle, true);
				break;
			case VERY:
				setState(very, true);
				break;
		}
	}

	@Override
	public void setState(AnimationState state,boolean loop)
	{
		super.setState(state, loop);
		pendingState = null;
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);

		if (isStateDone(delta)) 
		{
			stateTime = 0f;
			switch (currentState) 
			{
				case KITCHEN_IDLE:
					// An even random result picks waiting-to-eat; an odd one picks desire and
					// spawns a crumb above the baby's centre in the parent.
					if((ScreenUtil.randomInt(3))%2==0)
					{
						
						GameManager.getSound().play("sfx/sounds/kitchen/waiting_eat.ogg");
						setState(AnimationState.KITCHEN_WAITING_EAT,false);
					}
					else
					{						
						GameManager.getSound().play("sfx/sounds/all_scenes/desire.ogg");
						setState(AnimationState.KITCHEN_DESIRE,false);
						crumb = new FlyingCrumb(this.getCenterX(),this.getCenterY()+ScreenUtil.relY(0.43f));
						getParent().addActor(crumb);
					}
				break;
				case KITCHEN_WAITING_EAT:
				case KITCHEN_DESIRE:
					// Idle is set without looping, so it ends after one run and triggers another
					// random choice here.
					setState(AnimationState.KITCHEN_IDLE,false);	
					screen.showHungerBubble();				
				break;
				case KITCHEN_DRINK_MILK:
				case KITCHEN_CHEW:
					GameManager.getSound().play("sfx/sounds/kitchen/happy_eat.ogg");		
					setState(AnimationState.KITCHEN_HAPPY_EAT, true);					
					break;
				case KITCHEN_HAPPY:
				case KITCHEN_HAPPY_EAT:
					
					setState(AnimationState.KITCHEN_IDLE, false);					
				break;
				// Clean states repeat with stateTime reset until the napkin queues a pending
				// state.
				case KITCHEN_CLEAN_0:
				{
					if (pendingState != null) 
					{
						setState(pendingState, true);
						pendingState = null;
					}
				}
				break;
				case KITCHEN_CLEAN_1:
				{
					if (pendingState != null) 
					{
						setState(pendingState, true);
						pendingState = null;
					}
				}
				break;
				// Each dirt level has its own chain: chew, then happy eat, then idle for that
				// level.
				case KITCHEN_HAPPY_EAT_D1:
					setState(AnimationState.KITCHEN_IDLE_D1,true);
				break;
				case KITCHEN_CHEW_D1:
					GameManager.getSound().play("sfx/sounds/kitchen/happy_eat.ogg");
					setState(AnimationState.KITCHEN_HAPPY_EAT_D1, true);
				break;
				case KITCHEN_CLEAN_2:
				{
					if (pendingState != null) 
					{
						
							setState(pendingState, true);
							pendingState = null;
					}
				}
					
				break;
				case KITCHEN_HAPPY_EAT_D2:
					setState(AnimationState.KITCHEN_IDLE_D2,true);
				break;
				case KITCHEN_CHEW_D2:
					GameManager.getSound().play("sfx/sounds/kitchen/happy_eat.ogg");
					setState(AnimationState.KITCHEN_HAPPY_EAT_D2, true);	
					
				break;
				case KITCHEN_CLEAN_3:
				{
					if (pendingState != null) 
					{
						setState(pendingState, true);
						pendingState = null;
					}
				}
					
				break;
				case KITCHEN_HAPPY_EAT_D3:
					setState(AnimationState.KITCHEN_IDLE_D3,true);
				break;
				case KITCHEN_CHEW_D3:
					GameManager.getSound().play("sfx/sounds/kitchen/happy_eat.ogg");
					setState(AnimationState.KITCHEN_HAPPY_EAT_D3, true);	
				break;
				
				default:
					break;
			}
		}
	}

	public void setPendingStateByDirt(AnimationState no, AnimationState bit, AnimationState middle, AnimationState very)
	{
		switch (dirtLevel) 
		{
			case NO:
				setPendingState(no);
				break;
			case BIT:
				setPendingState(bit);
				break;
			case MIDDLE:
				setPendingState(middle);
				break;
			case VERY:
				setPendingState(very);
				break;
		}
	}

	// true when the point lies strictly inside the clean target's bounds
	public boolean isTouchingStain(float x, float y)
	{
		// Edges count as outside because every comparison is inclusive; for example, with left 100
		// and width 700, x must lie strictly between 100 and 800.
		float left = cleanTarget.getLeft();
		float bottom = cleanTarget.getBottom();

		return !(x <= left || x >= cleanTarget.getWidth() + left ||
				 y <= bottom || y >= cleanTarget.getHeight() + bottom);
	}

	public DirtLevel getDirtLevel()
	{
		return dirtLevel;
	}

	public AnimationState getPendingState()
	{
		return pendingState;
	}

	/**
	 * NO stays NO.
	 */
	public void reduceDirt()
	{
		switch (dirtLevel) 
		{
			case BIT:
				dirtLevel = DirtLevel.NO;
				break;
			case MIDDLE:
				dirtLevel = DirtLevel.BIT;
				break;
			case VERY:
				dirtLevel = DirtLevel.MIDDLE;
				break;
		}
	}

	/**
	 * VERY stays VERY.
	 */
	public void increaseDirt()
	{
		switch (dirtLevel) 
		{
			case NO:
				dirtLevel = DirtLevel.BIT;
				break;
			case BIT:
				dirtLevel = DirtLevel.MIDDLE;
				break;
			case MIDDLE:
				dirtLevel = DirtLevel.VERY;
				break;
		}
	}
}
