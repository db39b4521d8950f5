/*
 * Builds and drives a theme scene from a parsed theme model. The constructor wires up a resource
 * manager, a camera, variables, an event handler and a sound manager, and registers them by name
 * in a script engine's registry. load reads the model stored by setThemeModel and turns its first
 * child into the animation root and an optional second child into a scene root. Along the way,
 * interpolator and timer nodes are registered as script objects instead of being built as scene
 * objects. pause, resume and release post work on the roots to the engine's queue when an engine
 * instance exists, and updateFrame advances events and the camera once per engine frame.
 */
package com.elbelix.render;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.cmcm.gl.engine.c3dengine.Engine;
import com.elbelix.render.loader.SceneLoader;
import com.elbelix.render.engine.node.CommandNode;
import com.elbelix.render.engine.node.RotatingGroup;
import com.elbelix.render.objects.SceneCache;
import com.elbelix.render.engine.node.SceneObject;
import com.elbelix.render.core.scene.lightball.DockScene;
import com.elbelix.render.core.scene.lightball.LightBallView;
import com.elbelix.render.engine.util.DensityUtils;
import com.elbelix.render.runtime.ObjectFactory;
import com.elbelix.render.runtime.ThemeTimer;
import com.elbelix.render.element.BaseWallpaper;
import com.elbelix.render.wallpaper.SceneRoot;
import com.elbelix.render.element.WallpaperView;

import java.util.HashMap;
import java.util.Map;

import theme_engine.model.theme3d.DValueInterpolator;
import theme_engine.model.theme3d.Timer;
import theme_engine.model.theme3d.TimingAnimation;
import theme_engine.model.theme3d.ValueInterpolator;
import theme_engine.model.theme3d.WaveInterpolator;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptLoader;

/**
 * 主题控制类。主题的对象创建等操作都在这个类里完成
 */
public class ThemeController {
	private ResourceManager resourceManager;
	private ThemeCamera camera;
	private ThemeVariables themeVariables;
	private SceneLoader sceneLoader;
	private Context context;
	private ScriptEngine scriptEngine;
	private Map<String, String> attributes;
	private SceneRoot rootNode;
	private SoundManager soundManager;

	/**
	 * 动画数的根
	 */
	private WallpaperView animationRoot;
	ThemeEvent themeEvent;
	private int version;

	/**
	 * DensityUtils is set up first from the context's resources, and the ThemeEvent is built
	 * around the scene loader. The names given here (ThemeVariable, ThemeEvent, ObjectFactory,
	 * Camera, SoundManager) are the keys under which the script registry holds these objects.
	 */
	public ThemeController(Context cxt, ImageProvider provider) {
		context = cxt;
		DensityUtils.init(cxt.getResources());
		sceneLoader = new SceneLoader(context);
		themeEvent = new ThemeEvent(sceneLoader);
		resourceManager = new ResourceManager(provider);

		camera =new ThemeCamera();
		themeVariables = new ThemeVariables();
		scriptEngine =  new ScriptEngine();
		scriptEngine.getRegistry().register("ThemeVariable", themeVariables);
		scriptEngine.getRegistry().register("ThemeEvent", themeEvent);
		scriptEngine.getRegistry().register("ObjectFactory", new ObjectFactory(this));
		scriptEngine.getRegistry().register("Camera",camera);

		soundManager = new SoundManager(cxt);
		scriptEngine.getRegistry().register("SoundManager", soundManager);
	}

	/**
	 * Builds the scene root from the model's second child. The root loads the node itself, then
	 * each child that registerInterpolator does not claim is created as a scene object under it,
	 * and every RotatingGroup among them is passed to setNode in child order.
	 */
	private SceneRoot buildNode(theme_engine.model.ThemeNode node) {
		SceneRoot obj = new SceneRoot(this);
		obj.load(node);
		for (theme_engine.model.ThemeNode child : node.getChildren()) {
			if (!registerInterpolator(child)) {
				
				SceneObject siObject = createObject(child, obj);
				if ( siObject instanceof RotatingGroup)
				{
					obj.setNode((CommandNode)siObject);
				}
			}
		}
		return obj;
	}

	private SceneObject createObject(theme_engine.model.ThemeNode obj,
			BaseWallpaper parent) {
		return NodeFactory.createObject(this, obj, parent);
	}

	/**
	 * Falls back to version 1 when the attribute is missing or is not an integer: "3" gives 3,
	 * while "v3" or "2.0" gives 1. The result is also passed to the resource manager.
	 */
	private void parseVersion(String targetVersion) {
		if (targetVersion == null) {
			version = 1;
		} else {
			try {
				version = Integer.parseInt(targetVersion);
			} catch (Exception ignored) {
				version = 1;
			}
		}
		resourceManager.setVersion(version);
	}

	/**
	 * Only a null value yields the default. Boolean.parseBoolean never throws and returns true
	 * only for "true" in any letter case, so "yes" or "1" give false rather than the default.
	 */
	private boolean parseBoolean(String value, boolean defaultValue) {
		boolean ret = defaultValue;
		if (value != null) {
			try {
				ret = Boolean.parseBoolean(value);
			} catch (Exception ex) {
			}
		}
		return ret;
	}
	
	private boolean  forceClip;
	private boolean autoSleep;
	private theme_engine.model.ThemeNode themeModel;
	private boolean loadTheme(theme_engine.model.ThemeNode themeNode) {

		if (themeNode != null) {
			parseVersion(themeNode.getAttrs().get(
					"version"));
			attributes = themeNode.getAttrs();
			// forceClip defaults to true for version 1 or lower and to false for later versions,
			// so a version 2 theme with no forceClip attribute gets false.
			forceClip = parseBoolean(themeNode.getAttrs().get(
					"forceClip"), version <= 1);
			autoSleep = parseBoolean(themeNode.getAttrs().get(
					"autoSleep"), false);

			        
			// Only the first child builds the animation root. In script mode the script loader
			// builds it and the method returns false at once, without building a scene root from
			// the second child.
			theme_engine.model.ThemeNode firstChildNode = themeNode.getChildren().get(0);
			if (ScriptLoader.getInstance().isScriptMode()) {
				animationRoot = ScriptLoader.getInstance().buildRoot(firstChildNode, this);
				return false;
			}

			if (firstChildNode != null) {
				animationRoot = buildEventTree(firstChildNode);
			}
			
			// A scene root is built only when there are exactly two children; with three or more,
			// the second child is ignored as well.
			if ( themeNode.getChildren().size() == 2) {
				theme_engine.model.ThemeNode r = themeNode.getChildren().get(1);
				if ( r != null )
					rootNode = buildNode(r);
			}
		}

		return animationRoot != null || rootNode != null;

	}
	/**
	 * Returns null when the node or its child list is null. Otherwise the view binds the node as
	 * its script, and its children are built as in buildNode, skipping interpolators and timers.
	 */
	private WallpaperView buildEventTree(theme_engine.model.ThemeNode obj) {
		
		WallpaperView ret = null;
		if (obj != null && obj.getChildren() != null)
		{
			ret = new WallpaperView(this);
			ret.bindScript(obj);

			for (theme_engine.model.ThemeNode child : obj.getChildren()) {
				if (!registerInterpolator(child)) {
					
					SceneObject siObject = createObject(child, ret);
					if ( siObject instanceof RotatingGroup)
					{
						ret.setNode((CommandNode)siObject);
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Registers the node in the script registry under its name when it is one of the four
	 * interpolator or animation kinds or a Timer, and returns true so the caller does not create a
	 * scene object for it; any other node returns false. The instanceof checks run in this order,
	 * so a node matching more than one kind is registered as the first match. Timers also receive
	 * the script engine and this controller.
	 */
	private boolean registerInterpolator(theme_engine.model.ThemeNode obj) {
		boolean r = true;
		if (obj instanceof ValueInterpolator) {
			scriptEngine.getRegistry().register(obj.getName(), NodeFactory.createValueInterpolator(obj));
		} else if (obj instanceof DValueInterpolator) {

			scriptEngine.getRegistry().register(obj.getName(), NodeFactory.createDValueInterpolator(obj));
		} else if (obj instanceof TimingAnimation) {

			scriptEngine.getRegistry().register(obj.getName(), NodeFactory.createTimingAnimation(obj));
		} else if (obj instanceof WaveInterpolator) {

			scriptEngine.getRegistry().register(obj.getName(), NodeFactory.createWaveInterpolator(obj));
		} else if (obj instanceof Timer) {
			ThemeTimer t = NodeFactory.createTimer(obj);
			t.setScriptEngine(scriptEngine);
			t.setController(this);
			scriptEngine.getRegistry().register(obj.getName(), t);
		} else {
			r = false;
		}
		return r;
	}

	public WallpaperView getAnimationRoot() {
		return animationRoot;
	}

	/**
	 * The roots are copied into locals so the queued task acts on the trees present at call time,
	 * even if release clears the fields first. Detaching and pausing events happen on the engine's
	 * queue only when an engine instance exists, while the scene loader is paused at once in
	 * either case.
	 */
	public void pause() {

		if ( Engine.getInstance() != null ) {

			final WallpaperView root = animationRoot;
			final SceneRoot trunk = rootNode;
			Engine.getInstance().queueEvent(new Runnable() {
				public void run() {
					if (root != null)
						root.detach();
					if (trunk != null)
						trunk.detach();
					themeEvent.pause();
				}
			});
		}
		sceneLoader.pause();
	}

	public ResourceManager getResourceManager() {
		return resourceManager;
	}
	/**
	 * Returns "default" when no image provider is set, matching the fallback ResourceProvider uses
	 * when it has no context.
	 */
	public String getResourcePackage()
	{
		String r = "default";
		if (resourceManager.getImageProvider() != null )
		{
			r = resourceManager.getImageProvider().getPackageName();
		}
		return r;
	}
	/**
	 * The same map feeds both the resource manager and the sound manager, which reads its sound
	 * set from the "3DSounds" entry and starts loading samples in the background.
	 */
	public void setResources(HashMap<String, Object> res)
	{
		resourceManager.setResources(res);
		soundManager.init(res);
	}

	public void setThemeModel(theme_engine.model.ThemeNode themeRoot) {
		themeModel = themeRoot;
	}

	public boolean isForceClip() {
		return forceClip;
	}

	/**
	 * With no model, preview mode builds a LightBallView scene root and a DockScene animation root
	 * and reports success. With no model outside preview, loadTheme receives null and returns
	 * false unless roots remain from an earlier load.
	 */
	public boolean load(boolean isPreview) {
		boolean r = false;
		if (themeModel == null && isPreview) {
			rootNode = new LightBallView(this);
			animationRoot = new DockScene(this);
			r = true;
		} else {
			r = loadTheme(themeModel);
		}
		return r;
	}

	public ColorMatrix getColorAdjust() {
		return camera.getColorAdjust();
	}

	public ThemeCamera getCamera() {
		return camera;
	}

	public ThemeVariables getThemeVariables() {
		return themeVariables;
	}

	public boolean isAutoSleep() {
		return autoSleep;
	}
	private int frameState = 0;
	/**
	 * Runs the event and camera updates at most once per engine frame: if the frame count is 42 on
	 * two calls, only the first call updates. frameState starts at 0, so a call while the count is
	 * still 0 does nothing.
	 */
	public void updateFrame() {
		int curr = Engine.getFrameCount();
		if ( curr != frameState ){
			frameState = curr;
			themeEvent.update();
			camera.update();
		}
	}

	public ScriptEngine getScriptEngine() {
		return scriptEngine;
	}
	/**
	 * The root fields are cleared before disposal so the getters return null at once. Disposal
	 * runs on the engine queue when an engine exists, and otherwise runs inline on the caller's
	 * thread. The script engine, sound manager and scene cache are released after the disposal is
	 * queued, so with an engine they may be released before the roots are disposed.
	 */
	public void release()
	{
		resourceManager.release();
		sceneLoader.release();
		themeEvent.release();
		final WallpaperView root = animationRoot;
		final SceneRoot trunk = rootNode;
		rootNode = null;
		animationRoot = null;
		Runnable cmd = new Runnable() {
			public void run() {
				if (root != null)
					root.dispose();
				if (trunk != null)
					trunk.dispose();
			}
		};
		if ( Engine.getInstance() != null ) {
			Engine.getInstance().queueEvent(cmd);
		}else{
			cmd.run();
		}
		scriptEngine.release();
		soundManager.release();
		SceneCache.clear();
	}
	public ThemeEvent getThemeEvent()
	{
		return themeEvent;
	}
	public SceneRoot getRootNode() {return rootNode;}
	public SoundManager getSoundManager() {
		return soundManager;
	}
	/**
	 * Mirrors pause: the roots get notifyReady and events resume on the engine queue, while the
	 * scene loader resumes at once.
	 */
	public void resume() {
		if ( Engine.getInstance() != null ) {
	
			final WallpaperView root = animationRoot;
			final SceneRoot trunk = rootNode;
			Engine.getInstance().queueEvent(new Runnable() {
				public void run() {
					if (root != null)
						root.notifyReady();
					if (trunk != null)
						trunk.notifyReady();
					themeEvent.resume();
				}
			});
		}
		sceneLoader.resume();
	}
}
