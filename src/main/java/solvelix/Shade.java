/*
 * A screen-sized dark overlay that starts transparent. Once the score has passed 10, it darkens
 * during each upward move until it is fully opaque.
 */
package solvelix;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.YovoGames.babycare.GameManager;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

public class Shade extends SpriteActor implements Movable {

    private boolean fading;
    protected float alpha = 0;

    public Shade(float x, float y, String atlas, String name) {
        super(x, y, atlas, name);
        setTouchable(Touchable.disabled);
    }

    @Override
    public void stepUp(float delta) {
        if (fading) {
            // 0.05 per second of climbing, so 20 s of upward movement in total reach full
            // darkness. It never lightens again.
            alpha += delta * 0.05f;
            if (alpha > 1) alpha = 1;
        }
    }

    @Override
    public void stepDown(float delta) {
    }

    @Override
    public void onMoveUpStart(int score, SolveLixScreen.Click click) {
        // The score passed in is from before this climb is counted, so fading starts with the move
        // begun at score 11.
        if (score > 10) {
            fading = true;
        }
    }

    @Override
    public void onMoveDownStart(int score, SolveLixScreen.Click click) {
    }

    @Override
    protected void loadRegion(String atlas, String region) {
        this.region =  GameManager.getAtlas().findRegion(atlas, region);
        setWidth(ScreenUtil.screenWidth);
        setHeight(ScreenUtil.screenHeight);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Uses its own alpha, not the actor or parent alpha. The batch alpha is set back to 1
        // afterwards so later draws are not faded.
        batch.setColor(color.r, color.g, color.b, alpha);

        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

        batch.setColor(color.r, color.g, color.b, 1);
    }
}
