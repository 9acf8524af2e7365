/*
 * Runs a timed sequence of layered scenes. While appearing it adds one layer every 0.2 seconds:
 * two bedroom actors, then a dream actor. It then holds for 9.5 seconds and removes the layers one
 * per 0.2 seconds before the next dream. After three dreams it stops in WAIT. The state, elapsed
 * time and layer array persist across act calls.
 */
package dream;

import engine.scene.base.ActorGroup;
import engine.scene.base.BaseScene;
import engine.scene.base.ScreenUtil;

public class DreamScene extends ActorGroup {
	public enum DreamState { IS_APPEARING, WAIT, IS_DISSAPPEARING, WATCH_DREAM, CHANGE_DREAM };
	private DreamState state;
	private float elapsed;
	private int dreamIndex;
	private ActorGroup[] dreams = new ActorGroup[3];
	private BaseScene screen;

	public DreamScene(BaseScene screen) {
		this.screen = screen;
		setState(DreamState.IS_APPEARING);
	}
	
	// Slots 0 and 1 are the bedroom layers, the last slot holds the current dream
	private ActorGroup createDream(int number) {
		switch (number) {
		case 0:
			return new BedroomActor(ScreenUtil.relX(0.64f), ScreenUtil.relY(0.68f), "gfx/bedroom/bedroom", "1");
		case 1:
			return new BedroomActor(ScreenUtil.relX(0.575f), ScreenUtil.relY(0.72f), "gfx/bedroom/bedroom", "2");
		default:
			// Picks the dream actor's slot from dreamIndex: 0 gives FIRST, 1 gives SECOND, and
			// anything higher gives THIRD.
			DreamActor.Slot slot = this.dreamIndex == 0 ? DreamActor.Slot.FIRST : this.dreamIndex == 1 ? DreamActor.Slot.SECOND : DreamActor.Slot.THIRD;
			return new DreamActor(this.screen, slot);
		}
	}
	
	/**
	 * Leaves elapsed unchanged, so time already counted carries into the new state.
	 */
	public void setState(DreamState state) {
		this.state = state;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		switch (this.state) {
		case IS_APPEARING:
			elapsed += delta;
			// With three slots, ticks one to three add the layers and tick four switches to
			// WATCH_DREAM, about 0.8 seconds in all.
			if (elapsed > 0.2f) {
				elapsed = 0.0f;
				// Adds one layer per tick until every slot is filled
				if (this.dreams[this.dreams.length-1] == null) {
					for (int a=0; a<this.dreams.length; ++a) {
						if (this.dreams[a] == null) {
							this.dreams[a] = createDream(a);
							this.addActor(this.dreams[a]);
							break;
						}
					}
				} else {
					this.setState(DreamState.WATCH_DREAM);
				}
			}
			break;
		case CHANGE_DREAM:
			elapsed += delta;
			if (elapsed > 0.2f) {
				elapsed = 0.0f;
				// Once slot 0 is empty every layer is gone, so the index advances. Index 3 ends
				// the sequence, and otherwise appearing rebuilds all layers for the next slot.
				if (this.dreams[0] == null) {
					this.dreamIndex++;
					if (this.dreamIndex < 3) {
						this.setState(DreamState.IS_APPEARING);
					} else {
						this.setState(DreamState.WAIT);
					}
				} else {
					// Removes one layer per tick, last one first
					for (int a=this.dreams.length-1; a>=0; --a) {
						if (this.dreams[a] != null) {
							this.dreams[a].remove();
							this.dreams[a] = null;
							break;
						}
					}
				}
			}
			break;
		case WATCH_DREAM:
			elapsed += delta;
			if (elapsed > 9.5f) {
				elapsed = 0.0f;
				this.setState(DreamState.CHANGE_DREAM);
			}
			break;
		case IS_DISSAPPEARING:
			elapsed += delta;
			if (elapsed > 0.2f) {
				elapsed = 0.0f;
				// Removes layers like CHANGE_DREAM but never advances dreamIndex, ending straight
				// in WAIT.
				if (this.dreams[0] == null) {
					this.setState(DreamState.WAIT);
				} else {
					for (int a = this.dreams.length - 1; a >= 0; --a) {
						if (this.dreams[a] != null) {
							this.dreams[a].remove();
							this.dreams[a] = null;
							break;
						}
					}
				}
			}
			break;
		case WAIT:
		default:
			break;
		}
	}
}
