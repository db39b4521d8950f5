/*
 * Particle node backed by a ParticleSystem. It forwards radius, speed and per-axis orbit speeds to
 * that system. createNode builds the system and stores it in the inherited particle field, which
 * every setter then uses. Scripts reach the axis setters through callCommand.
 */
package com.elbelix.render.engine.node;

import com.cmcm.gl.engine.c3dengine.particle.system.ParticleSystem;
import com.elbelix.render.ThemeController;

import theme_engine.script.CommandParser.ParameterObject;

public class OrbitModel extends ParticleNode {
    public OrbitModel(ThemeController controller, int capacity, int layers, float radius) {
        super(controller, capacity, layers, radius);
    }

    @Override
    public void setRadius(float radius) {
        particle.setRadius(radius);
    }

    @Override
    public void setSpeed(float speed) {
        particle.setSpeed(speed);
    }

    public void setOrbitSpeedX(float speed) {
        particle.setSpeedX(speed);
    }

    public void setOrbitSpeedY(float speed) {
        particle.setSpeedY(speed);
    }

    public void setOrbitSpeedZ(float speed) {
        particle.setSpeedZ(speed);
    }

    @Override
    public ParameterObject callCommand(String command, ParameterObject... params) {
        ParameterObject result = null;
        if ("setOrbitSpeedX".equals(command)) {
            setOrbitSpeedX(params[0].mFValue);
        } else if ("setOrbitSpeedY".equals(command)) {
            setOrbitSpeedY(params[0].mFValue);
        } else if ("setOrbitSpeedZ".equals(command)) {
            setOrbitSpeedZ(params[0].mFValue);
        } else {
            result = super.callCommand(command, params);
        }
        return result;
    }

    @Override
    public void createNode(int capacity, int layers, float radius) {
        // The particle field must be assigned here, because every setter dereferences it.
        this.setNode(ParticleSystem.create(capacity, layers, radius));
        this.particle = (ParticleSystem) getNode();
    }
}
