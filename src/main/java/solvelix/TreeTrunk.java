/*
 * Builds one row of the tree: a left branch, a right branch, or both with a chance of a gift or
 * clock item on one side. It also answers whether a climb to a given side passes this row. A
 * static counter shared by all rows forces the two-branch layout regularly. handleClick rejects
 * the bare side on one-branch rows and, on two-branch rows, collects the item when the click
 * matches its side.
 */
package solvelix;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.YovoGames.babycare.GameManager;
import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;
import hud.ScreenContext;

public class TreeTrunk extends ActorGroup {

    private ScreenContext context;
    private static int spawnCount;
    private int pattern, side;
    private Item giftItem, clockItem;

    public TreeTrunk(float x, float y, Pattern pattern, ScreenContext context) {
        setPosition(x, y);
        this.context = context;
        rollPattern(pattern);
    }

    private void rollPattern(Pattern screenPattern) {
        spawnCount++;
        // The count runs 1 to 7 with random layouts. The eighth row resets it to 0 and always gets
        // both branches.
        if (spawnCount > 7) {
            spawnCount = 0;
            pattern = 2;
        } else {
            pattern = ScreenUtil.randomInt(3);
        }
        switch (pattern) {
            case 0:
                addBranch(0);
                break;
            case 1:
                addBranch(1);
                break;
            case 2: {
                addBranch(0);
                addBranch(1);
                spawnItem();
            }
            break;
        }
    }

    private void spawnItem() {
        int roll = ScreenUtil.randomInt(100);
        float x = ScreenUtil.scale(210);
        // Below 35 there is no item, below 95 a gift with a randomly picked image, and otherwise a
        // clock. Side 0 puts the item 210 scaled units left of center, side 1 to the right.
        if (roll < 35) {
            // no item on this row
            side = -1;
        } else if (roll < 95) {
            side = ScreenUtil.randomInt(2);
            float offset = (side == 0) ? -x : x;
            giftItem = new Item(offset, 0, "gfx/tree_jump/solvelix", String.valueOf(ScreenUtil.randomInt(8)));
            giftItem.setY(0);
            addActor(giftItem);
        } else if (roll < 100) {
            side = ScreenUtil.randomInt(2);
            float offset = (side == 0) ? -x : x;
            clockItem = new Item(offset, 0, "gfx/tree_jump/solvelix", "clock");
            clockItem.setY(0);
            addActor(clockItem);
        }
    }

    private void addBranch(int side) {
        Actor branch = null;
        float xOffset = ScreenUtil.scale(85);
        String imageName = "br" + String.valueOf(ScreenUtil.randomInt(4));
        switch (side) {
            case 0:
                // Side 0 mirrors the sprite and shifts it left of the trunk center; side 1 keeps
                // it as drawn and shifts it right.
                xOffset = -xOffset;
                branch = new SpriteActor(0,0,"gfx/tree_jump/solvelix", imageName) ;
                branch.setScaleX(-1);
                addActor(branch);
                break;
            case 1:
                branch = new SpriteActor(0,0,"gfx/tree_jump/solvelix", imageName);
                addActor(branch);
                break;
            default:
                return;
        }
        branch.setX(xOffset);
        branch.setTouchable(Touchable.disabled);
    }

    public boolean handleClick(SolveLixScreen.Click click) {
        // Returns false only on a one-branch row when the click goes to the side without a branch.
        // Two-branch rows accept either side.
        switch (pattern) {
            case 0: {
                if (click == SolveLixScreen.Click.RIGHT_CLICK) {
                    return false;
                }
                break;
            }
            case 1: {
                if (click == SolveLixScreen.Click.LEFT_CLICK) {
                    return false;
                }
                break;
            }
            default: {
                if ((side == 1 && click == SolveLixScreen.Click.RIGHT_CLICK) || (side == 0 && click == SolveLixScreen.Click.LEFT_CLICK)) {
                    // Since && binds tighter than ||, the gift case runs only when a gift exists,
                    // no clock does and the context is active. Every other case plays the time
                    // sound, advances the context state and collects any clock.
                    if (clockItem != null && context.getState().isActive() || giftItem == null || !context.getState().isActive()) {
                        GameManager.getSound().play("sfx/sounds/tablet_tree_jump/time.ogg");
                        context.getState().advance();
                        if (clockItem != null) {
                            clockItem.collect();
                            clockItem = null;
                        }
                    } else {
                        GameManager.getSound().play("sfx/sounds/tablet_tree_jump/gift.ogg", 0.7f);
                        context.getCounter().add(5);
                        giftItem.collect();
                        giftItem = null;
                    }
                    // The item is taken, so no later click on this row matches a side.
                    side = -1;
                }
                break;
            }
        }

        return true;
    }
}
