/*
 * Holds the settings for one effect layer as plain public fields: geometry with a pivot, texture
 * and shader paths with optional offsets, touch filtering, blending, and timing values.
 * SpriteBuilder reads the type code, shader and texture paths, offsets, position, rotation, scale
 * and renderType from it to build and place a sprite. Nothing here checks values, so builders must
 * handle empty or null paths themselves.
 */
package com.android.inputmethod.keyboard.glEffect.sprite;

import com.android.inputmethod.theme.RenderParams;
import com.cmcm.gl.engine.math.Vector3;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class LayerConfig {
	public String label = "";
	public boolean hidden = false;

	public int order;
	
	public float delay;
	public String animation;
	
	public int layerCount;
	public ArrayList<LayerConfig> children;
	public int type;
	public JsonObject extraParams;

	// geometry
	// with pivot point
	public Vector3 position = new Vector3();
	public Vector3 rotation = new Vector3();
	public Vector3 scale = new Vector3();
	public float pivotX = 0.f;
	public float pivotY = 0.f;

	// texture
	public String texturePath;
	public int frameWidth;
	public int frameHeight;
	public int drawIndex;
	public float speed;
	public int frameIndices[];
	public int repeatCount;
	public String vertexShaderPath;
	public String fragmentShaderPath;
	public String texture1Path;
	
	/**
	 * The X and Y offsets below are copied onto the loaded texture only while this flag is true;
	 * texture1 uses its own flag the same way.
	 */
	public boolean textureOffsetEnabled = false;
	public int textureOffsetX;
	public int textureOffsetY;
	
	public boolean texture1OffsetEnabled = false;
	public int texture1OffsetX;
	public int texture1OffsetY;
	
	public RenderParams renderParams;
	
	public float[] vertices;
	public float[] color;

	// touch related
	public TouchFilter touchFilter = new TouchFilter();
	public String touchName = "";
	public String touchLabel;
	public boolean[] enabledSides = { true, true };
	
	public String configPath;

	public int zIndex;
	/**
	 * SpriteBuilder.toRenderType maps only "POINTS" to point rendering; this default and any
	 * unknown string give triangles.
	 */
	public String renderType = "TRIANGLES";

	public float opacity;
	public String blendName = "";
	public String blendMode;
	public float duration = 0f;

	public LayerConfig() {

	}
}
