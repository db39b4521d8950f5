/*
 * Lays out sprite items in one batch's shared point buffer and checks corner positions under
 * scale, rotation and disabling, then checks touch hits against items that have a collider.
 * addToBatch must be called again after each transform change for the points to follow it.
 */
package com.cmcm.gl.engine.c3dengine.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cmcm.gl.engine.c3dengine.collision.Collider;

import org.junit.Test;

public class SpriteBatchTest {
    @Test
    public void batchLaysOutEachItemInItsOwnPointsAndHitsThem() {
        SpriteBatch batch = new SpriteBatch(false);
        SpriteItem first = new SpriteItem(batch, 0, 0, 2, 2);
        SpriteItem second = new SpriteItem(batch, 10, 0, 4, 2);
        second.scale.set(2, 1, 1);
        first.addToBatch();
        second.addToBatch();
        // The second item's indexes follow the first item's, and its bottomRightIndex is 4.
        assertEquals(4, second.bottomRightIndex);
        assertEquals(1, batch.points().getX(first.topRightIndex), 1e-5);
        // Width 4 scaled by 2 is 8, half of which is 4, so the corners sit at 10 + 4 and 10 - 4.
        assertEquals(10 + 2 * 2, batch.points().getX(second.topRightIndex), 1e-5);
        assertEquals(10 - 2 * 2, batch.points().getX(second.topLeftIndex), 1e-5);

        second.rotation.set(0, 0, 180);
        second.addToBatch();
        // The value -14 is 14 turned half round the origin, so the rotation is expected to act on
        // the placed corner rather than about the item's own x of 10.
        assertEquals(-14, batch.points().getX(second.topRightIndex), 1e-4);

        first.enabled = false;
        first.addToBatch();
        // A disabled item writes its corners as 0.
        assertEquals(0, batch.points().getX(first.topRightIndex), 0);

        // only items with a collider take touches
        second.rotation.set(0, 0, 0);
        second.addToBatch();
        assertFalse(batch.calTouchCollision(10, 0));
        second.collider = new Collider();
        assertTrue(batch.calTouchCollision(10, 0));
        // The collider item spans x 6 to 14, so x 10 hits it and x 30 does not.
        assertFalse(batch.calTouchCollision(30, 0));
    }
}
