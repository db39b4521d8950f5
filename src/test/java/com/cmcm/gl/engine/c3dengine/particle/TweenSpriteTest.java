/*
 * Checks TweenSprite corner maths: size and anchor place the corners, applyTint scales them and
 * applyRotation turns them.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TweenSpriteTest {
    @Test
    public void cornersFollowAnchorSizeTintAndRotation() {
        TweenSprite sprite = new TweenSprite();
        sprite.setWidth(4);
        sprite.setHeight(2);
        sprite.setAnchor(1, 1, 0);
        sprite.computeCorners();
        // With anchor x 1, the 4 wide sprite spans x -1 to 3, and y spans 0 to 2.
        assertEquals(3, sprite.topRight.x, 1e-5);
        assertEquals(2, sprite.topRight.y, 1e-5);
        assertEquals(-1, sprite.bottomLeft.x, 1e-5);
        assertEquals(0, sprite.bottomLeft.y, 1e-5);

        sprite.setTint(2, 1, 1);
        sprite.applyTint();
        // A first tint value of 2 doubles x, from 3 to 6.
        assertEquals(6, sprite.topRight.x, 1e-5);
        sprite.setRotationZ(90);
        sprite.applyRotation();
        // A 90 degree turn takes (6, 2) to (-2, 6).
        assertEquals(-2, sprite.topRight.x, 1e-5);
        assertEquals(6, sprite.topRight.y, 1e-5);
    }
}
