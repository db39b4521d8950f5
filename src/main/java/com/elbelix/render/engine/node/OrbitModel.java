package com.elbelix.render.engine.node;

import com.cmcm.gl.engine.c3dengine.particle.system.ParticleSystem;
import com.elbelix.render.ThemeController;

import theme_engine.script.CommandParser.ParameterObject;

public class OrbitModel extends ParticleNode {
    public OrbitModel(ThemeController controller, int i, int i2, float f) {
        super(controller, i, i2, f);
    }

    @Override
    public void setRadius(float f) {
        particle.setRadius(f);
    }

    @Override
    public void setSpeed(float f) {
        particle.setSpeed(f);
    }

    public void setOrbitSpeedX(float f) {
        ((ParticleSystem) particle).setSpeedX(f);
    }

    public void setOrbitSpeedY(float f) {
        ((ParticleSystem) particle).setSpeedY(f);
    }

    public void setOrbitSpeedZ(float f) {
        ((ParticleSystem) particle).setSpeedZ(f);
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
    public void createNode(int i, int i2, float f) {
        this.setNode(ParticleSystem.create(i, i2, f));
        this.particle = (ParticleSystem) getNode();
    }
}
