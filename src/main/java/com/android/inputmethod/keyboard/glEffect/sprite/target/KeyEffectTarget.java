/*
 * A plain holder. texture may be null, and each corner vector is made once and changed in place,
 * which lets BokehSprite keep references to them.
 */
package com.android.inputmethod.keyboard.glEffect.sprite.target;

import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.texture.Texture;

/**
 * 按键sprite显示的内容：纹理和四个角的纹理坐标
 */
public class KeyEffectTarget {
    public Texture texture;
    public final Vector3 vertex0 = new Vector3();
    public final Vector3 vertex1 = new Vector3();
    public final Vector3 vertex2 = new Vector3();
    public final Vector3 vertex3 = new Vector3();
}
