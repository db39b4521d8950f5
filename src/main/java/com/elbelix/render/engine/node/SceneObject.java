/*
 * Wraps a GL scene node so theme scripts and engine code can position, scale, fade, animate and
 * draw it, and route touches and theme events into script functions. loadScript registers the
 * object with the controller's script engine, gets a per-object id and calls the script's init,
 * then installs draw, lifecycle and touch listeners for whichever script functions exist. Each
 * frame dispatchDraw runs pre-draw, animators or the draw listener, rendering, deferred animator
 * removal and post-draw, in that order. callCommand is the string-keyed entry point scripts use to
 * read and change the node's state.
 */
package com.elbelix.render.engine.node;

import com.elbelix.engine.render.scene.animation.RepeatAnimator;
import com.elbelix.engine.render.scene.animation.SceneAnimator;
import com.elbelix.render.ThemeController;
import com.elbelix.render.TouchListener;
import com.elbelix.render.DesktopEffectListener;
import com.elbelix.render.Lifecycle;
import com.elbelix.render.input.TouchFlags;
import com.elbelix.render.engine.util.DensityUtils;
import com.cmcm.gl.engine.c3dengine.text.GlSceneNode;
import com.cmcm.gl.engine.c3dengine.text.RenderContext;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.c3dengine.screen.GlScreen;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;
import theme_engine.script.CommandHandler;

public class SceneObject implements CommandHandler
{
  /**
   * Rendering target for almost every method here; it is null after destroy, and only destroy
   * checks for that.
   */
  protected GlSceneNode node;
  /**
   * When set, dispatchDraw calls it instead of draw().
   */
  protected RenderCallback renderCallback;
  protected CommandNode parent;
  /**
   * Product of baseScale and the last unit passed to setScaleUnit; it is pushed to the node each
   * time it changes.
   */
  protected float scaleUnit = 1.0F;

  private float baseScale = 1.0F;
  protected TouchListener touchListener;
  /**
   * Gates the whole of dispatchDraw, so hidden objects also stop running animators and script draw
   * hooks.
   */
  protected boolean visible = true;
  protected DrawListener drawListener;
  /**
   * Animators updated each frame; addAnimator keeps entries unique.
   */
  private ArrayList<SceneAnimator> animators = new ArrayList<>();
  /**
   * Animators queued by removeAnimator, taken out of the animators list only in
   * removePendingAnimators, so a removal asked for while the list is being walked does not change
   * it mid-loop.
   */
  private ArrayList<SceneAnimator> pendingRemovals = new ArrayList<>();
  public ThemeController context;
  /**
   * Id issued by the script engine in loadScript; it stays 0 until then and is passed with every
   * script variable and call.
   */
  protected int scriptId = 0;
  protected ScriptEngine scriptEngine;
  protected String scriptName;
  /**
   * Script text for each touch phase, set by the setTouchListener command and captured by
   * bindTouchScripts.
   */
  private String touchUpScript;
  private String touchMoveScript;
  private String touchDownScript;

  public SceneObject(ThemeController paramThemeController)
  {
    this.context = paramThemeController;
  }

  public SceneObject(ThemeController paramThemeController, GlSceneNode paramGlSceneNode)
  {
    this.context = paramThemeController;
    setNode(paramGlSceneNode);
  }

  /**
   * Applies string properties from a map onto the object and returns that same object, or returns
   * it unchanged when either argument is null. Each key is optional and read on its own, but a
   * value that does not parse throws the parser's exception and leaves later keys unapplied. Note
   * that cullface is inverted: cullface=true turns double-sided rendering off.
   */
  public static SceneObject applyProperties(Map<String, String> paramMap, SceneObject paramSceneObject)
  {
    if ((paramSceneObject == null) || (paramMap == null))
      return paramSceneObject;
    if (paramMap.containsKey("scale"))
      paramSceneObject.setScale(Float.parseFloat(paramMap.get("scale")));
    if (paramMap.containsKey("alpha"))
      paramSceneObject.setAlpha(Float.parseFloat(paramMap.get("alpha")));
    if (paramMap.containsKey("rotationx"))
      paramSceneObject.getRotation().x = Float.parseFloat(paramMap.get("rotationx"));
    if (paramMap.containsKey("rotationy"))
      paramSceneObject.getRotation().y = Float.parseFloat(paramMap.get("rotationy"));
    if (paramMap.containsKey("depthTestEnabled"))
      paramSceneObject.setDepthTestEnabled(Boolean.parseBoolean(paramMap.get("depthTestEnabled")));
    if (paramMap.containsKey("x"))
      paramSceneObject.getPosition().x = Float.parseFloat(paramMap.get("x"));
    if (paramMap.containsKey("y"))
      paramSceneObject.getPosition().y = Float.parseFloat(paramMap.get("y"));
    if (paramMap.containsKey("z"))
      paramSceneObject.getPosition().z = Float.parseFloat(paramMap.get("z"));
    if (paramMap.containsKey("facetype"))
      paramSceneObject.setRenderFaceType(Integer.parseInt(paramMap.get("facetype")));
    if (paramMap.containsKey("cullface"))
      paramSceneObject.setDoubleSided(!Boolean.parseBoolean(paramMap.get("cullface")));
    // Shaders are only built when both the vertex and fragment source keys are present; one alone
    // is ignored.
    if ((paramMap.containsKey("shader_v")) && (paramMap.containsKey("shader_f")))
      paramSceneObject.setShaders(paramMap.get("shader_v"), paramMap.get("shader_f"));
    return paramSceneObject;
  }

  /**
   * Replaces the touch listener with one that runs raw script text for each phase, given as down,
   * move and up in that order. An empty or null script skips that phase. The handlers read
   * scriptEngine and scriptId at touch time, so loadScript must have set them first.
   */
  private void bindTouchScripts(final String paramString1, final String paramString2, final String paramString3)
  {
    setTouchHandler(new TouchListener()
    {
      @Override
      public void onTouchDown(float paramFloat1, float paramFloat2)
      {
        if (!TextUtils.isEmpty(paramString1))
        {
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchDown_x", new ParameterObject(paramFloat1));
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchDown_y", new ParameterObject(paramFloat2));
          // Also pass the touch point relative to the GL screen origin
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchDown_x_GL", new ParameterObject(paramFloat1 - GlScreen.centerX));
          // Screen y grows downward while GL y grows upward, so y is flipped. With centerX 540 and
          // centerY 960, a touch at (600, 900) gives GL coordinates (60, 60).
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchDown_y_GL", new ParameterObject(GlScreen.centerY - paramFloat2));
          SceneObject.this.scriptEngine.runScript(SceneObject.this.scriptId, paramString1);
        }
      }

      @Override
      public void onTouchMove(float paramFloat1, float paramFloat2)
      {
        if (!TextUtils.isEmpty(paramString2))
        {
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchMove_x", new ParameterObject(paramFloat1));
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchMove_y", new ParameterObject(paramFloat2));
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchMove_x_GL", new ParameterObject(paramFloat1 - GlScreen.centerX));
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchMove_y_GL", new ParameterObject(GlScreen.centerY - paramFloat2));
          SceneObject.this.scriptEngine.runScript(SceneObject.this.scriptId, paramString2);
        }
      }

      @Override
      public void onTouchUp(float paramFloat1, float paramFloat2)
      {
        if (!TextUtils.isEmpty(paramString3))
        {
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchUp_x", new ParameterObject(paramFloat1));
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchUp_y", new ParameterObject(paramFloat2));
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchUp_x_GL", new ParameterObject(paramFloat1 - GlScreen.centerX));
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchUp_y_GL", new ParameterObject(GlScreen.centerY - paramFloat2));
          SceneObject.this.scriptEngine.runScript(SceneObject.this.scriptId, paramString3);
        }
      }
    });
    // Recomputes the node's bounding box now that the object can receive touches.
    updateBounds();
  }

  public void draw()
  {
    // Fully transparent nodes are skipped; any alpha other than exactly 0 still draws.
    if (this.node.alpha() != 0.0F)
      this.node.dispatchDraw();
  }

  public void onReady()
  {
  }

  /**
   * Flushes the removal queue. ArrayList.remove drops one matching entry, and since addAnimator
   * blocks duplicates that removes the animator entirely; queued animators that were never added
   * are ignored.
   */
  public void removePendingAnimators()
  {
    if (!this.pendingRemovals.isEmpty())
    {
      for (int i = 0; i < this.pendingRemovals.size(); i++)
        this.animators.remove(this.pendingRemovals.get(i));
      this.pendingRemovals.clear();
    }
  }

  public void onRelease()
  {
  }

  /**
   * Sets the base scale and derives scaleUnit as base times unit. For example setBaseScale(2, 0.5)
   * gives a scaleUnit of 1.0.
   */
  public void setBaseScale(float paramFloat1, float paramFloat2)
  {
    this.baseScale = paramFloat1;
    setScaleUnit(paramFloat2);
  }

  /**
   * Callers such as callCommand and applyProperties assign components straight into the returned
   * vector.
   */
  public Vector3 getRotation()
  {
    return this.node.rotation();
  }

  public void setDepthTestEnabled(boolean paramBoolean)
  {
    this.node.depthTestEnabled(paramBoolean);
  }

  /**
   * Returns the live list, not a copy; entries queued for removal stay in it until the next flush.
   */
  public ArrayList<SceneAnimator> getAnimators()
  {
    return this.animators;
  }

  public void setAlpha(float paramFloat)
  {
    this.node.alpha(paramFloat);
  }

  public float getAlpha()
  {
    return this.node.alpha();
  }

  /**
   * Returns this object only when it has a touch listener and the node reports a hit target at the
   * point, so objects without a listener never catch touches.
   */
  public SceneObject hitTest(float paramFloat1, float paramFloat2)
  {
    if ((getTouchListener() == null) || (this.node.getHittingObjectTarget(paramFloat1, paramFloat2, false) == null))
      return null;
    return this;
  }

  @Override
  public ParameterObject callCommand(String command, ParameterObject... params)
  {
    if ("setX".equals(command))
    {
      getPosition().x = params[0].mFValue;
    }
    else if ("setY".equals(command))
    {
      getPosition().y = params[0].mFValue;
    }
    else if ("setZ".equals(command))
    {
      getPosition().z = params[0].mFValue;
    }
    else if ("setXdp".equals(command))
    {
      // The dp variants convert through DensityUtils before storing, while setX, setY and setZ
      // store the raw value.
      getPosition().x = DensityUtils.dpToPx(params[0].mFValue);
    }
    else if ("setYdp".equals(command))
    {
      getPosition().y = DensityUtils.dpToPx(params[0].mFValue);
    }
    else if ("setZdp".equals(command))
    {
      getPosition().z = DensityUtils.dpToPx(params[0].mFValue);
    }
    else if ("setRotationX".equals(command))
    {
      getRotation().x = params[0].mFValue;
    }
    else if ("setRotationY".equals(command))
    {
      getRotation().y = params[0].mFValue;
    }
    else if ("setRotationZ".equals(command))
    {
      getRotation().z = params[0].mFValue;
    }
    else if ("setScale".equals(command))
    {
      setScale(params[0].mFValue);
    }
    else if ("setScaleX".equals(command))
    {
      getScale().x = params[0].mFValue;
    }
    else if ("setScaleY".equals(command))
    {
      getScale().y = params[0].mFValue;
    }
    else if ("setScaleZ".equals(command))
    {
      getScale().z = params[0].mFValue;
    }
    else if ("setScaleAll".equals(command))
    {
      // Writes all three scale components directly, without passing through baseScale or
      // scaleUnit.
      getScale().set(params[0].mFValue, params[1].mFValue, params[2].mFValue);
    }
    else if ("setAlpha".equals(command))
    {
      setAlpha(params[0].mFValue);
    }
    else if ("setVisible".equals(command))
    {
      setVisible(params[0].mBValue);
    }
    else if ("setScaleUnit".equals(command))
    {
      setScaleUnit(params[0].mFValue);
    }
    else if ("setDepthTestEnabled".equals(command))
    {
      setDepthTestEnabled(params[0].mBValue);
    }
    else if ("setRenderFaceType".equals(command))
    {
      // The float argument is truncated, so 2.9 becomes face type 2.
      setRenderFaceType((int)params[0].mFValue);
    }
    else if ("setLightPosition".equals(command))
    {
      setLightPosition(params[0].mFValue, params[1].mFValue, params[2].mFValue);
    }
    else if ("getX".equals(command))
    {
      return new ParameterObject(getPosition().x);
    }
    else if ("getY".equals(command))
    {
      return new ParameterObject(getPosition().y);
    }
    else if ("getZ".equals(command))
    {
      return new ParameterObject(getPosition().z);
    }
    else if ("getRotationX".equals(command))
    {
      return new ParameterObject(getRotation().x);
    }
    else if ("getRotationY".equals(command))
    {
      return new ParameterObject(getRotation().y);
    }
    else if ("getRotationZ".equals(command))
    {
      return new ParameterObject(getRotation().z);
    }
    else if ("getScaleX".equals(command))
    {
      return new ParameterObject(getScale().x);
    }
    else if ("getScaleY".equals(command))
    {
      return new ParameterObject(getScale().y);
    }
    else if ("getScaleZ".equals(command))
    {
      return new ParameterObject(getScale().z);
    }
    else if ("getAlpha".equals(command))
    {
      return new ParameterObject(getAlpha());
    }
    else if ("getVisible".equals(command))
    {
      return new ParameterObject(isVisible());
    }
    else if ("dispatchDraw".equals(command))
    {
      dispatchDraw();
    }
    else if ("draw".equals(command))
    {
      draw();
    }
    else if ("addAnimator".equals(command))
    {
      addAnimator((SceneAnimator)params[0].mOValue);
    }
    else if ("removeAnimator".equals(command))
    {
      removeAnimator((SceneAnimator)params[0].mOValue);
    }
    else if ("removeAllAnimators".equals(command))
    {
      removeAllAnimators();
    }
    else if ("addRepeatAnimator".equals(command))
    {
      // Anything other than a RepeatAnimator is silently ignored; the repeat count is truncated
      // from the float argument.
      if ((params[0].mOValue instanceof RepeatAnimator))
      {
        RepeatAnimator repeatAnimator = (RepeatAnimator)params[0].mOValue;
        repeatAnimator.setRepeatCount((int)params[1].mFValue);
        addAnimator(repeatAnimator);
      }
    }
    else if ("hasAnimator".equals(command))
    {
      // Counts animators already queued for removal until the next frame flush.
      if (this.animators.isEmpty())
        return new ParameterObject(false);
      return new ParameterObject(true);
    }
    else if ("getAnimatorNum".equals(command))
    {
      return new ParameterObject(getAnimatorCount());
    }
    else if ("setTouchListener".equals(command))
    {
      // Stores the three scripts in down, move, up order and replaces any touch listener installed
      // earlier, including one from loadScript.
      this.touchDownScript = params[0].mSValue;
      this.touchMoveScript = params[1].mSValue;
      this.touchUpScript = params[2].mSValue;
      bindTouchScripts(this.touchDownScript, this.touchMoveScript, this.touchUpScript);
    }
    return null;
  }

  public void onPreDraw()
  {
  }

  public void setLightPosition(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    this.node.setLightPosition(paramFloat1, paramFloat2, paramFloat3);
  }

  public void prepareRender(RenderContext paramRenderContext)
  {
    this.node.prepare(paramRenderContext);
  }

  public void setNode(GlSceneNode paramGlSceneNode)
  {
    this.node = paramGlSceneNode;
  }

  /**
   * Binds the animator to this object and adds it once; adding an animator already in the list
   * does nothing, not even a re-bind.
   */
  public void addAnimator(SceneAnimator paramSceneAnimator)
  {
    if (!this.animators.contains(paramSceneAnimator))
    {
      paramSceneAnimator.setTarget(this);
      this.animators.add(paramSceneAnimator);
    }
  }

  public void setDrawListener(DrawListener paramDrawListener)
  {
    this.drawListener = paramDrawListener;
  }

  public void setParent(CommandNode paramCommandNode)
  {
    this.parent = paramCommandNode;
  }

  public void setRenderCallback(RenderCallback paramRenderCallback)
  {
    this.renderCallback = paramRenderCallback;
  }

  public void setTouchHandler(TouchListener paramTouchListener)
  {
    this.touchListener = paramTouchListener;
  }

  /**
   * Takes a boxed Boolean so the setVisible command can pass its value straight through.
   */
  public void setVisible(Boolean paramBoolean)
  {
    if (paramBoolean.booleanValue() != this.visible)
      this.visible = paramBoolean.booleanValue();
  }

  /**
   * Order matters: the object is registered under the script name, an id is taken, and init runs
   * before any listener is installed, so init sees no draw or touch hooks yet. Each later call
   * allocates a fresh id and registers again.
   */
  public void loadScript(String paramString)
  {
    this.scriptEngine = this.context.getScriptEngine();
    this.scriptName = paramString;
    this.scriptEngine.getRegistry().register(paramString, this);
    this.scriptId = this.scriptEngine.nextId();
    this.scriptEngine.callFunction(this.scriptId, this.scriptName, "init");
    // onDrawStart wins over onUpdate; only one of the two is used as the draw listener.
    if (this.scriptEngine.hasFunction(this.scriptName, "onDrawStart"))
    {
      setDrawListener(new DrawListener()
      {
        @Override
        public void onDraw()
        {
          SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onDrawStart");
        }
      });
    }
    else if (this.scriptEngine.hasFunction(this.scriptName, "onUpdate"))
    {
      setDrawListener(new DrawListener()
      {
        @Override
        public void onDraw()
        {
          SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onUpdate");
        }
      });
    }
    // One listener covers both drag phases, but it is added only when onIconStartDrag exists;
    // onIconEndDrag alone is never hooked.
    if (this.scriptEngine.hasFunction(this.scriptName, "onIconStartDrag"))
      this.context.getThemeEvent().addListener(new Lifecycle()
      {
        @Override
        public void onStart()
        {
          SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onIconStartDrag");
        }

        @Override
        public void onStop()
        {
          SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onIconEndDrag");
        }
      });
    // Added only when onDesktopEffectStart exists; the end call goes to onDesktopEffectEnd.
    if (this.scriptEngine.hasFunction(this.scriptName, "onDesktopEffectStart"))
      this.context.getThemeEvent().addListener(new DesktopEffectListener()
      {
        @Override
        public void onStart()
        {
          SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onDesktopEffectStart");
        }

        @Override
        public void onStop()
        {
          SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onDesktopEffectEnd");
        }
      });
    // Checked after the onDrawStart and onUpdate branch, so an onDraw function replaces whichever
    // of those listeners was set.
    if (this.scriptEngine.hasFunction(this.scriptName, "onDraw"))
      setDrawListener(new DrawListener()
      {
        // Frames counted by this listener alone; the first call passes 1 to the script as
        // drawFrame.
        private int drawFrame = 0;

        @Override
        public void onDraw()
        {
          this.drawFrame += 1;
          SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "drawFrame", new ParameterObject(this.drawFrame));
          SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onDraw");
        }
      });
    if ((this.scriptEngine.hasFunction(this.scriptName, "onTouchMove")) || (this.scriptEngine.hasFunction(this.scriptName, "onTouchDown")) || (this.scriptEngine.hasFunction(this.scriptName, "onTouchUp")))
    {
      // Sets a static flag shared by all objects; nothing here clears it again.
      if (this.scriptEngine.hasFunction(this.scriptName, "onTouchMove"))
        TouchFlags.moveEnabled = true;
      setTouchHandler(new TouchListener()
      {
        @Override
        public void onTouchDown(float paramFloat1, float paramFloat2)
        {
          // onTouchStart is called on every touch down before onTouchDown, whenever any of the
          // three touch functions exists.
          SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onTouchStart");
          if (SceneObject.this.scriptEngine.hasFunction(SceneObject.this.scriptName, "onTouchDown"))
          {
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchDown_x", new ParameterObject(paramFloat1));
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchDown_y", new ParameterObject(paramFloat2));
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchDown_x_GL", new ParameterObject(paramFloat1 - GlScreen.centerX));
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchDown_y_GL", new ParameterObject(GlScreen.centerY - paramFloat2));
            SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onTouchDown");
          }
        }

        @Override
        public void onTouchMove(float paramFloat1, float paramFloat2)
        {
          // Each phase rechecks that its function exists, since the listener is installed when any
          // one of the three is present.
          if (SceneObject.this.scriptEngine.hasFunction(SceneObject.this.scriptName, "onTouchMove"))
          {
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchMove_x", new ParameterObject(paramFloat1));
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchMove_y", new ParameterObject(paramFloat2));
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchMove_x_GL", new ParameterObject(paramFloat1 - GlScreen.centerX));
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchMove_y_GL", new ParameterObject(GlScreen.centerY - paramFloat2));
            SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onTouchMove");
          }
        }

        @Override
        public void onTouchUp(float paramFloat1, float paramFloat2)
        {
          if (SceneObject.this.scriptEngine.hasFunction(SceneObject.this.scriptName, "onTouchUp"))
          {
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchUp_x", new ParameterObject(paramFloat1));
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchUp_y", new ParameterObject(paramFloat2));
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchUp_x_GL", new ParameterObject(paramFloat1 - GlScreen.centerX));
            SceneObject.this.scriptEngine.setVariable(SceneObject.this.scriptId, "onTouchUp_y_GL", new ParameterObject(GlScreen.centerY - paramFloat2));
            SceneObject.this.scriptEngine.callFunction(SceneObject.this.scriptId, SceneObject.this.scriptName, "onTouchUp");
          }
        }
      });
      updateBounds();
    }
  }

  /**
   * Builds a custom shader program from vertex then fragment source and installs it on the node.
   */
  public void setShaders(String paramString1, String paramString2)
  {
    this.node.setCustomShader(ShaderBuilder.create(this.context, paramString1, paramString2).build());
  }

  /**
   * Looks at the node and its direct children only; grandchildren are not checked.
   */
  public boolean hasDepthTestEnabled()
  {
    if (this.node.depthTestEnabled())
      return true;
    if (this.node.numChildren() > 0)
    {
      for (int i = 0; i < this.node.numChildren(); i++)
      {
        if (this.node.getChildAt(i).depthTestEnabled())
          return true;
      }
    }
    return false;
  }

  public GlSceneNode getNode()
  {
    return this.node;
  }

  public void setRenderFaceType(int paramInt)
  {
    this.node.setRenderFaceType(paramInt);
  }

  public void onDetach()
  {
  }

  /**
   * Walks the list by index, so animators that ask for their own removal during update are only
   * queued and every current animator still runs this frame.
   */
  public void updateAnimators()
  {
    if (!this.animators.isEmpty())
    {
      for (int i = 0; i < this.animators.size(); i++)
        this.animators.get(i).update();
    }
    // The draw listener only runs while no animator is active
    else if (this.drawListener != null)
    {
      this.drawListener.onDraw();
    }
  }

  public void updateBounds()
  {
    this.node.calAABB();
  }

  /**
   * Stops the animator at once but defers taking it out of the list to the next flush.
   */
  public void removeAnimator(SceneAnimator paramSceneAnimator)
  {
    paramSceneAnimator.stop();
    this.pendingRemovals.add(paramSceneAnimator);
  }

  /**
   * Resets the unit to 1, so scaleUnit equals the given scale. A later setScaleUnit multiplies by
   * this base: setScale(2) then setScaleUnit(3) gives 6.
   */
  public void setScale(float paramFloat)
  {
    setBaseScale(paramFloat, 1.0F);
  }

  public void setScaleUnit(float paramFloat)
  {
    this.scaleUnit = (this.baseScale * paramFloat);
    this.node.setScaleUnit(this.scaleUnit);
  }

  /**
   * Runs the onRelease hook first, while the node still exists, then destroys and drops the node.
   * A second call skips node teardown but runs onRelease again; animators and the touch listener
   * are kept.
   */
  public final void destroy()
  {
    onRelease();
    if (this.node != null)
    {
      this.node.destroy();
      this.node = null;
    }
    this.drawListener = null;
  }

  /**
   * Per-frame order: pre-draw hook, animators or draw listener, rendering, removal flush,
   * post-draw hook. Removals are flushed only after rendering so nothing asked for during this
   * frame changes the list earlier.
   */
  public void dispatchDraw()
  {
    if (this.visible)
    {
      onPreDraw();
      updateAnimators();
      if (this.renderCallback != null)
        this.renderCallback.onRender();
      else
        draw();
      removePendingAnimators();
      onAfterDraw();
    }
  }

  public void removeAllAnimators()
  {
    clearAnimators();
  }

  public void setDoubleSided(boolean paramBoolean)
  {
    this.node.doubleSidedEnabled(paramBoolean);
  }

  public boolean isVisible()
  {
    return this.visible;
  }

  public Vector3 getPosition()
  {
    return this.node.position();
  }

  public Vector3 getScale()
  {
    return this.node.scale();
  }

  public TouchListener getTouchListener()
  {
    return this.touchListener;
  }

  /**
   * Queues every animator and flushes straight away, so unlike removeAnimator the list is empty
   * when this returns; each animator is stopped first.
   */
  public void clearAnimators()
  {
    if (!this.animators.isEmpty())
    {
      for (int i = 0; i < this.animators.size(); i++)
        removeAnimator(this.animators.get(i));
    }
    removePendingAnimators();
  }

  public int getAnimatorCount()
  {
    return this.animators.size();
  }

  /**
   * The parent is stored as a CommandNode and returned here as a SceneObject.
   */
  public SceneObject getParent()
  {
    return this.parent;
  }

  public void onAfterDraw()
  {
  }
}
