/*
 * Checks every public field of Eases, each of which must cast to Ease, for 0 to 0 and 1 to 1
 * within 0.002, then pins each named curve at t = 0.5.
 */
package com.cmcm.gl.engine.c3dengine.tween;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;

public class EasesTest {
    @Test
    public void everyEaseMapsZeroToZeroAndOneToOne() throws Exception {
        for (Field f : Eases.class.getFields()) {
            Ease ease = (Ease) f.get(null);
            assertEquals(f.getName(), 0, ease.ease(0), 0.002);
            assertEquals(f.getName(), 1, ease.ease(1), 0.002);
        }
        // each along its own curve
        assertEquals(0.75, Eases.QUAD_OUT.ease(0.5f), 1e-4);
        assertEquals(0.5, Eases.LINEAR.ease(0.5f), 1e-4);
        assertEquals(1 - Math.sqrt(0.75), Eases.CIRC_IN.ease(0.5f), 1e-4);
        assertEquals(Math.sqrt(0.75), Eases.CIRC_OUT.ease(0.5f), 1e-4);
        assertEquals(0.5, Eases.CIRC_IN_OUT.ease(0.5f), 1e-4);
        assertEquals(0.5, Eases.SINE_IN_OUT.ease(0.5f), 1e-4);
        assertEquals(-0.0877, Eases.BACK_IN.ease(0.5f), 1e-4);
        assertEquals(1.0877, Eases.BACK_OUT.ease(0.5f), 1e-4);
        assertEquals(0.5, Eases.EXPO_IN_OUT.ease(0.5f), 1e-4);
        assertEquals(1 - 1 / 32.0, Eases.EXPO_OUT.ease(0.5f), 1e-4);
    }
}
