/*
 * Moves a mesh's x and y in a straight line between the state's two points by the eased progress;
 * z is never touched.
 */
package com.cmcm.gl.engine.c3dengine.tween.action;

import com.cmcm.gl.engine.c3dengine.text.Mesh;
import com.cmcm.gl.engine.c3dengine.tween.TweenState;

/** Moves a mesh from the state's start point to its end point. */
public class MeshTween extends Tween {
    private final Mesh mesh;

    public MeshTween(Mesh mesh, int duration, TweenState state) {
        super(mesh, duration, state);
        this.mesh = mesh;
    }

    @Override
    protected void update(float progress) {
        // When the start and end points coincide the mesh keeps the position it already has rather
        // than being forced to the start point.
        if (moves()) {
            mesh.position().x = lerp(state.startX, state.endX, progress);
            mesh.position().y = lerp(state.startY, state.endY, progress);
        }
    }
}
