/*
 * Renders a live keyboard skin preview inside an Android ViewGroup by way of a GL engine.
 * attachToGroup must be called first. It builds the GL root layout, shows a static preview
 * drawable and registers a layout listener on the group. On the group's first layout, that
 * listener calls setupPreview once. setupPreview scales the shared scene to the group's width,
 * inflates the keyboard layout into the root, and applies the backgrounds and the theme's effect.
 * It then configures the keyboard view and plays a demo typing sequence, either at once or after
 * registering with the theme manager as a load listener.
 */
package com.lantavel.preview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.BaseKeyboardView;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardBuilder;
import com.android.inputmethod.keyboard.glEffect.GLEffect;
import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;
import com.android.inputmethod.keyboard.utils.KeyboardSizeUtils;
import com.android.inputmethod.subtype.SubtypeManager;
import com.android.inputmethod.subtype.SubtypeUtils;
import com.android.inputmethod.theme.Theme;
import com.android.inputmethod.theme.ThemeLoadListener;
import com.android.inputmethod.theme.ThemeManager;
import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.config.SceneDimens;
import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.LayoutInflater;
import com.cmcm.gl.widget.GLImageView;
import com.cmcm.gl.widget.GLRelativeLayout;
import com.cmcm.keyboard.attr.KeyboardBaseHolder;
import com.lantavel.common.utils.AppContext;
import com.lantavel.preview.environment.PreviewEnvironment;
import com.lantavel.preview.view.FakeSuggestionContainer;

/**
 * 键盘皮肤的预览效果
 */
public final class KeyboardThemePreview implements ThemeLoadListener {

    /**
     * Runs setup on the first layout pass, when the group has a real width to derive the scale
     * from.
     */
    final class GroupLayoutListener implements View.OnLayoutChangeListener {
        private final KeyboardThemePreview preview;
        private final ViewGroup viewGroup;

        GroupLayoutListener(KeyboardThemePreview preview, ViewGroup viewGroup) {
            this.preview = preview;
            this.viewGroup = viewGroup;
        }

        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                int oldRight, int oldBottom) {
            // Only the first callback gets through, so later layouts do not inflate the keyboard
            // again.
            if (!preview.setupDone) {
                preview.setupDone = true;
                preview.setupPreview(viewGroup, preview.rootLayout);
            }
        }
    }

    final class BackgroundLayoutListener implements GLView.OnLayoutChangeListener {

        BackgroundLayoutListener(KeyboardThemePreview preview, GLEffectView bgView) {
        }

        public void onLayoutChange(GLView v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                int oldRight, int oldBottom) {
        }
    }

    final class PreviewKeyListener implements KeyboardActionListener {

        PreviewKeyListener(KeyboardThemePreview preview) {
        }
    }

    BaseKeyboardView keyboardView;
    private FakeSuggestionContainer suggestionContainer;
    GLImageView previewImage;
    
    GLRelativeLayout rootLayout;
    /**
     * Set to true before setupPreview is called, so any layout that occurs during or after setup
     * skips it.
     */
    boolean setupDone = false;
	private KeyboardActionListener keyListener = new PreviewKeyListener(this);
    
    /**
     * Static, so the one-time scaling of SceneDimens is shared by every instance in the process,
     * and a later preview with a different scale leaves the dimensions as first scaled.
     */
    private static boolean scaleApplied = false;
    private Context context;
    private GLEngine glEngine;

	public KeyboardThemePreview(Context context){
		this.context = context;
    }
    
    /**
     * Builds a text keyboard with a Go action, the voice key on, and language switching and split
     * off. It is sized from the application context's resources rather than the given context, and
     * the view gets the keyboard the builder returns for the given model index.
     */
    private void configureKeyboardView(Context context, int model, BaseKeyboardView view) {

        EditorInfo editorInfo = new EditorInfo();
        editorInfo.imeOptions = EditorInfo.IME_ACTION_GO;
        editorInfo.inputType = EditorInfo.TYPE_CLASS_TEXT;

        final KeyboardBuilder builder = new KeyboardBuilder(context, editorInfo);

        final Resources resources = AppContext.getInstance().getContext().getResources();
        builder.setKeyboardGeometry(KeyboardSizeUtils.getKeyboardWidth(resources),
                KeyboardSizeUtils.getKeyboardHeight(resources));
        builder.setVoiceKeyEnabled(true);
        builder.setLanguageSwitchKeyEnabled(false);
        builder.setSplitEnabled(false);
        builder.setSubtype(SubtypeUtils.getCurrentSubtype());

        view.setKeyboard(builder.build().getKeyboard(model));
    }

	/**
	 * Needs rootLayout from attachToGroup and a laid-out root, since the scale is the root's width
	 * over the display width: a 540-pixel group on a 1080-pixel display gives s = 0.5.
	 */
	final void setupPreview(ViewGroup root, GLRelativeLayout layout) {
        PreviewEnvironment env = new PreviewEnvironment();

        float s = root.getWidth() / (float) context.getResources().getDisplayMetrics().widthPixels;
        env.setScale(s);

        // the shared 3D scene dimensions are scaled only once
        if (!scaleApplied) {
            // Multiplies in place, so a second pass would shrink the dimensions again; with s =
            // 0.5, a width of 1000 becomes 500.
            SceneDimens.width *= s;
            SceneDimens.height *= s;
            SceneDimens.depth *= s;
            SceneDimens.offsetX *= s;
            SceneDimens.offsetY *= s;
            scaleApplied = true;
        }

        // The environment and the subtype and theme managers are initialised before the layout is
        // inflated and before the current theme is read below.
        KeyboardBaseHolder.setBase(env);
        SubtypeManager.init(context);
        ThemeManager.getInstance().init(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        GLView view = inflater.inflate(R.layout.virtual_keyboard, layout);

        Theme theme = ThemeManager.getInstance().getCurrentTheme();

        GLEffectView bgView = (GLEffectView) view.findViewById(R.id.bg_view);
        bgView.addOnLayoutChangeListener(new BackgroundLayoutListener(this, bgView));

        keyboardView = (BaseKeyboardView) view.findViewById(R.id.keyboard_view);
        suggestionContainer = (FakeSuggestionContainer) view.findViewById(R.id.suggestion_strip_view_group);
        // Must follow the suggestion container lookup, because applyBackground sets that
        // container's background.
        applyBackground(view);
        suggestionContainer.setScale(s);

        if (theme != null) {
            GLEffect effect = theme.getEffect();
            if (effect != null) {
                effect.setTargetView(bgView);
                if (effect.getRenderer() != null) {
                    // The renderer is shifted by the negative of the root's top within its parent;
                    // a top of 120 gives an offset of -120.
                    int top = root.getTop();
                    effect.getRenderer().setOffsetY(-top);
                }
                effect.getAnimation().start();
            }
        }

        configureKeyboardView(context, 0, keyboardView);
        keyboardView.setPreviewMode(true);
        keyboardView.setDemoMode(true);
        keyboardView.configureEffects(true, true, true);

        keyboardView.setKeyboardActionListener(keyListener);

        // play the demo right away unless the theme is still loading
        if (!ThemeManager.getInstance().isLoading()) {
            playDemoTyping();
        } else {
            // Registers this preview with the theme manager so the demo can start once loading
            // finishes.
            ThemeManager.getInstance().addLoadListener(this);
        }
    }
	
	/**
	 * Paints the root black, then picks the suggestion strip look. getIdentifier returns 0 for a
	 * missing drawable. When the cloud strip drawable is missing, the strip goes transparent and
	 * the inflated view gets the input background, if that drawable exists. Otherwise the strip
	 * uses its own drawable.
	 */
	private void applyBackground(GLView view) {
        int resId;
        rootLayout.setBackgroundColor(0xFF000000);
        resId = context.getResources().getIdentifier("btn_keyboard_cloud_suggest_strip",
                "drawable", AppContext.getInstance().getPackageName());
        if (resId == 0) {
            suggestionContainer.setBackgroundColor(0x00000000);
            resId = AppContext.getInstance().getContext().getResources().getIdentifier("input_ime_background", "drawable",
                    AppContext.getInstance().getPackageName());
            if (resId != 0) {
                view.setBackgroundResource(resId);
            }
        }
        else
        {
        	int resIdStrip=context.getResources().getIdentifier("btn_keyboard_suggest_strip",
                    "drawable", AppContext.getInstance().getPackageName());
            suggestionContainer.setBackgroundResource(resIdStrip);
        }
    }



	/**
	 * Schedules a key press for each character of a fixed string, looking up each key by code
	 * point. The delay argument starts at 1000 and grows by 300 per character, so the third
	 * character gets 1600.
	 */
	@Override
	public void playDemoTyping() {
		String name = "heydeisy";
        for (int i = 0; i < name.length(); i++) {
            keyboardView.performKeyPress(keyboardView.getKeyboard().getKey(name.codePointAt(i)), i * 300 + 1000);
        }
	}

    /**
     * Creates the GL engine only once per instance and adds its view to the group. The root shows
     * a static preview image until setupPreview inflates the keyboard into the same root.
     */
    public void attachToGroup(ViewGroup group){
    	rootLayout = new GLRelativeLayout(context);

        group.addOnLayoutChangeListener(new GroupLayoutListener(this, group));
        if (glEngine == null) {
        	glEngine = GLEngine.create(AppContext.getInstance().getContext(), false);
        }
        group.addView(glEngine.getView());
        previewImage = new GLImageView(context);
        rootLayout.addView(previewImage);
        int id = context.getResources().getIdentifier("keyboard_theme_preview_small",
                "drawable", AppContext.getInstance().getPackageName());
        // If the small preview drawable is missing, falls back to the full preview drawable drawn
        // with a matrix scale type; the small one is stretched to fit.
        if(id==0)
        {
        	id=context.getResources().getIdentifier("keyboard_theme_preview",
                    "drawable", AppContext.getInstance().getPackageName());

            previewImage.setScaleType(GLImageView.ScaleType.MATRIX);
        }else
        {
            previewImage.setScaleType(GLImageView.ScaleType.FIT_XY);
        }
        previewImage.setImageResource(id);
        glEngine.setContentView(rootLayout);

    }

}
