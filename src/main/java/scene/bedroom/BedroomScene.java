/*
 * Animates the baby in the bedroom as a chain of states: idle sleep, then cold, then warming, then
 * one of three sleep states chosen by lightOff and isCovered, and after enough sleep loops a
 * morning wake. When an animation finishes, act applies a queued pendingState if there is one,
 * otherwise it advances from currentState. setState plays sounds, adds the dream actor and clears
 * the queue. Both sleep updaters do nothing until finishWarming sets canFallAsleep.
 */
package scene.bedroom;

import com.YovoGames.babycare.GameManager;

import anim.AnimatedActor;
import anim.AnimatedActor.AnimationState;
import scene.bedroom.NightlightActor.NightlightMode;
import dream.DreamScene;
import engine.scene.base.BaseScene;
import engine.scene.base.ScreenUtil;

public class BedroomScene extends AnimatedActor
{
	private BedroomScreen bedroomScreen;
	public boolean morningDone;
	public boolean canFallAsleep;// <-- farfarklı caselerde çağırmamak için uyku kontrol değişkeni
	public boolean lightOff;// <-- gece ışığı açık kapalı durumu için
	public boolean isCovered;// <-- örtülü olup olmadığına bakıyor
	/**
	 * State to apply when the current animation next finishes; setState always clears it, so any
	 * direct state change drops a queued one.
	 */
	private AnimationState pendingState;
	private DreamScene dreamScene;

	public BedroomScene(BaseScene scene)
	{
		super(scene, "gfx/baby/bedroom.json");
		bedroomScreen = (BedroomScreen) scene;
		skeleton.setPosition(ScreenUtil.relX(0.7f), ScreenUtil.relY(0.2f));

		setPosition(ScreenUtil.relX(0.7f), ScreenUtil.relY(0.2f));

		 // uyku da state ıdle da başlat
		setState(AnimationState.BEDROOM_IDLE_SLEEP, true);
	}

	public void setPendingState(AnimationState pendingState)
	{
		this.pendingState=pendingState;
	}

	@Override
	public void setState(AnimationState state,boolean loop)
	{
		super.setState(state, loop);
		switch (state) 
		{
			case BEDROOM_WAKE:
				// uyanırken uyku sesi de çalar musicbox
				GameManager.getMusic().play("sfx/music/baby_sleep.ogg");
				GameManager.getMusic().play("sfx/music/musicbox.ogg");
				GameManager.getSound().play("sfx/sounds/bedroom/wakeup.ogg");
			break;
			case BEDROOM_SLEEP:
				GameManager.getMusic().play("sfx/music/baby_sleep.ogg",1f);
			break;
			default:
				break;
		}
		if (state == AnimationState.BEDROOM_SLEEP) 
		{
			dreamScene = new DreamScene(bedroomScreen);
			getParent().addActor(dreamScene);
		}
		pendingState = null;
	}


	@Override
	public void act(float delta)
	{
		super.act(delta);

		if (isStateDone(delta)) 
		{
			// Restarts timing, so an unchanged state simply plays another loop.
			stateTime = 0f;
			if (pendingState != null) 
			{
				setState(pendingState, true);
				return;
			}

			switch (currentState) 
			{
				case BEDROOM_IDLE_SLEEP:
					GameManager.getMusic().play("sfx/sounds/bedroom/freeze_0.ogg", 1f);					
					setState(AnimationState.BEDROOM_COLD_START, true);
					bedroomScreen.showThought();
				break;

				case BEDROOM_COLD_START:
					setState(AnimationState.BEDROOM_COLD, true);			
				break;

				case BEDROOM_COLD_END:
					finishWarming();
				break;
				
				case BEDROOM_SLEEP:// <-- uyku döngüsü
					// cycleCount is inherited and not reset here; when it reaches 15, the
					// background, nightlight, baby and dream all switch to morning before the wake
					// state.
					cycleCount++;
					if (cycleCount >= 15) 
					{
						bedroomScreen.background.setTexture("gfx/bedroom/bedroom","backday");
						bedroomScreen.nightlight.setMode(NightlightMode.MORNING);
						// wake up baby 
						bedroomScreen.baby.wakeUp();
						dreamScene.setState(DreamScene.DreamState.IS_DISSAPPEARING);
						// Set only after the nightlight switched to MORNING, because setMode
						// ignores every call once morningDone is true.
						morningDone = true;

						setState(AnimationState.BEDROOM_WAKE, true);
					}
				break;			

				case BEDROOM_WAKE:
					setState(AnimationState.BEDROOM_IDLE_WAKE_UP, true);
				break;

				case BEDROOM_FALLS_ASLEEP_1:
				case BEDROOM_FALLS_ASLEEP_2:
					cycleCount++;
					// Two finished loops of either falls-asleep animation lead to a yawn and
					// BEDROOM_WANTS_TO_SLEEP.
					if(cycleCount>=2)
					{
						GameManager.getSound().play("sfx/sounds/bedroom/yawn.ogg");					
						setState(AnimationState.BEDROOM_WANTS_TO_SLEEP, true);
					}
				break;

				case BEDROOM_WANTS_TO_SLEEP:
					updateSleepStateNow(); // 3 state den hangisine güncelleyecek onu tanımlıyor
					// Light on reports a wake-up, light off but uncovered reports calm, and light
					// off with cover reports nothing.
					if(!lightOff)
					{
						bedroomScreen.onBabyWakeUp();
					}
					else 
					{
						if(!isCovered)
						{
							bedroomScreen.onBabyCalm();
						}
					}
				break;

				default:
					break;
			}
		}
	}

	/**
	 * Queues the choice, so the current animation finishes first: light off and covered gives
	 * BEDROOM_SLEEP, neither gives FALLS_ASLEEP_1, and either one alone gives FALLS_ASLEEP_2
	 * (lightOff true, isCovered false gives FALLS_ASLEEP_2).
	 */
	public void updateSleepState()
	{
		if(!canFallAsleep)
		{
			return;
		}

		setPendingState(
			lightOff && isCovered
			?  AnimationState.BEDROOM_SLEEP 
			: 	!lightOff && !isCovered 
				?  AnimationState.BEDROOM_FALLS_ASLEEP_1
				:  AnimationState.BEDROOM_FALLS_ASLEEP_2
		);
	}
	
	/**
	 * Same choice as updateSleepState, applied at once instead of queued.
	 */
	public void updateSleepStateNow()
	{
		if(!canFallAsleep)
		{
			return;
		}

		setState(
			lightOff && isCovered
			?  AnimationState.BEDROOM_SLEEP 
			: 	!lightOff && !isCovered 
				?  AnimationState.BEDROOM_FALLS_ASLEEP_1
				:  AnimationState.BEDROOM_FALLS_ASLEEP_2,
			true
		);
	}

	/**
	 * While cold, this plays COLD_END once without looping; act calls this again when COLD_END
	 * finishes, and that call takes the else branch to pick the sleep state.
	 */
	public void finishWarming() 
	{
		canFallAsleep = true;
		if (currentState == AnimationState.BEDROOM_COLD || currentState == AnimationState.BEDROOM_COLD_START) 
		{
			GameManager.getSound().play("sfx/sounds/bedroom/warmed_1.ogg");
			setState(AnimationState.BEDROOM_COLD_END, false);
		}
		else 
		{
			updateSleepStateNow();
		}
	}
}
