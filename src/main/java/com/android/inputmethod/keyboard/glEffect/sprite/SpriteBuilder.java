/*
 * Turns a LayerConfig into a ready TouchEffect. The integer type code picks the sprite class, and
 * an unknown code yields null. A created sprite's target shape then gets an optional custom
 * shader, up to two textures with optional offsets, position with the y axis flipped, rotation and
 * render mode. Any sprite without a target is discarded, so callers receive either a fully set-up
 * sprite or null.
 */
package com.android.inputmethod.keyboard.glEffect.sprite;

import com.android.inputmethod.keyboard.glEffect.sprite.effects.AreaSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.AuroraSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.BackgroundSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.DeleteSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.ImageSequenceSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.KeySprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.ParticleSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.ScatterHost;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.SimpleSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.SuggestionSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.TouchSprite;
import com.android.inputmethod.keyboard.glEffect.sprite.effects.UniformShaderSprite;
import com.android.inputmethod.theme.ThemeAssets;
import com.cmcm.gl.engine.c3dengine.text.SceneObject;
import com.cmcm.gl.engine.texture.Texture;
import com.cmcm.gl.engine.types.RenderType;

public class SpriteBuilder {
    /**
     * Builds a shader only when both the vertex and the fragment path are non-empty, and returns
     * null otherwise. The pair returned by the theme is read as vertex source at index 0 and
     * fragment source at index 1.
     */
    public static UniformShader createShader(ThemeAssets theme, LayerConfig config) {
        UniformShader finalShader = null;
        String shaderSources[] = null;
        if (config.vertexShaderPath != null && config.vertexShaderPath.length() > 0) {
            if (config.fragmentShaderPath != null && config.fragmentShaderPath.length() > 0) {
            	shaderSources = theme.loadShaders(config.vertexShaderPath, config.fragmentShaderPath);
                finalShader = new UniformShader(shaderSources[0], shaderSources[1]);
            }
        }
        return finalShader;
    }

    public static TouchEffect createSprite(SpriteGroup group, ThemeAssets theme,
            LayerConfig config) {

        TouchEffect sprite = null;
        // Each listed code maps to one sprite class. A code not listed leaves sprite null, which
        // makes the method return null below.
        switch (config.type) {
            case 8:
                sprite = new SimpleSprite(group, config);
                break;
            case 4:
            	sprite = new UniformShaderSprite(theme, group, config);
            	break;
            case 1:
                sprite = new BackgroundSprite(group, config);
                // Only the background case copies the configured scale onto the shape; no other
                // case sets scale here.
                sprite.getTarget().scale().set(config.scale);
            	break;
            case 23:
            	sprite = new AreaSprite(group, config);
            	break;
            case 5:
                sprite = new KeySprite(group, config);
                break;
            case 7:
                sprite = new TouchSprite(theme, group, config);
                break;
            case 3:
            	sprite = new DeleteSprite(group, config);
            	break;
            case 6:
            	sprite = new SuggestionSprite(group, config);
            	break;
            case 20:
            	sprite = new ParticleSprite(group, config);
            	break;
            case 21:
            	sprite = new ImageSequenceSprite(group, config);
            	break;
            case 28: 
            	sprite = new ScatterHost(group, config);
            	break;
            case 22: 
            	sprite = new AuroraSprite(group, config);
            	break;
                
            default:
                break;
        }
        // Both a sprite and its target are required, because every step below works on the target
        // shape.
        if (sprite != null && sprite.getTarget() != null) {
        	SceneObject shape = sprite.getTarget();
        	UniformShader uniformShader = createShader(theme, config);
        	if (uniformShader != null) {
            	shape.setCustomShader(uniformShader);
        	}
        	
            // A null or empty texturePath skips loading and leaves the shape's first texture
            // unset.
            Texture texture0 = loadTexture(theme, config.texturePath);
            if (texture0 != null) {
                if (config.textureOffsetEnabled) {
                    texture0.setOffsetX(config.textureOffsetX);
                    texture0.setOffsetY(config.textureOffsetY);
                }
                shape.texture(texture0);
            }
            Texture texture1 = loadTexture(theme, config.texture1Path);
            if (texture1 != null) {
                if (config.texture1OffsetEnabled) {
                    texture1.setOffsetX(config.texture1OffsetX);
                    texture1.setOffsetY(config.texture1OffsetY);
                }
                shape.texture1(texture1);
            }
            shape.position().set(config.position);
            // The configured y is negated, so a layer with y = 10 ends up at y = -10 in the scene.
            shape.position().y = -shape.position().y;
            shape.rotation().set(config.rotation);

            shape.renderType(toRenderType(config));
            sprite.setTarget(shape);
        } else {
            // A sprite without a target is dropped; SpriteGroup.addChild ignores null, so such a
            // layer is silently skipped.
            sprite = null;
        }

        return sprite;
    }

    /**
     * Matches the exact, case-sensitive string. Anything other than "TRIANGLES" or "POINTS" falls
     * back to triangles.
     */
    public static RenderType toRenderType(LayerConfig config) {
        switch (config.renderType) {
            case "TRIANGLES":
                return RenderType.TRIANGLES;
            case "POINTS":
                return RenderType.POINTS;
            default:
                return RenderType.TRIANGLES;
        }
    }

    /**
     * Returns null for a null or empty path without asking the theme, which lets createSprite
     * treat missing textures as optional.
     */
    public static Texture loadTexture(ThemeAssets theme, String path) {
        Texture texture = null;
        if (path != null && path.length() > 0) {
            texture = theme.loadTexture(path);
        }
        return texture;
    }
}
