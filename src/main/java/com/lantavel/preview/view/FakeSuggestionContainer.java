/*
 * Draws a horizontal GL row of three icons in place of a suggestion strip. After inflation it
 * builds the icon views from drawables found by name, scales them with the stored scale, and adds
 * them left to right. setScale may come before or after inflation: updateScale skips icons that do
 * not exist yet, and onFinishInflate reapplies the stored value. While attached it listens for
 * theme changes and clears its background on each one.
 */
package com.lantavel.preview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.inputmethod.theme.ThemeChangeListener;
import com.android.inputmethod.theme.ThemeManager;
import com.cmcm.gl.widget.GLImageView;
import com.cmcm.gl.widget.GLLinearLayout;
import com.cmcm.gl.widget.GLRelativeLayout;
import com.lantavel.common.depends.DisplayUtils;
import com.lantavel.preview.DimenIds;

public class FakeSuggestionContainer extends GLLinearLayout implements ThemeChangeListener {
    /**
     * Null until onFinishInflate creates them, which is why updateScale checks each one.
     */
    private GLImageView suggestionCenterIcon, suggestionLeftIcon, suggestionRightIcon;

    /**
     * Kept so that a scale set before inflation is applied once the icons exist.
     */
    private float scale = 1.0f;

    public FakeSuggestionContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeSuggestionContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //注册主题改变的监听器
        ThemeManager.getInstance().addThemeChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listener on detach keeps the theme manager singleton from holding this view
        // after it leaves the window.
        ThemeManager.getInstance().removeThemeChangeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Scales each icon around its pivot; this changes how the icon is drawn, not the space it
     * takes in the row.
     */
    private void updateScale() {
        if (suggestionCenterIcon != null) {
            suggestionCenterIcon.setScaleX(scale);
            suggestionCenterIcon.setScaleY(scale);
        }
        if (suggestionLeftIcon != null) {
            suggestionLeftIcon.setScaleX(scale);
            suggestionLeftIcon.setScaleY(scale);
        }
        if (suggestionRightIcon != null) {
            suggestionRightIcon.setScaleX(scale);
            suggestionRightIcon.setScaleY(scale);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOrientation(LinearLayout.HORIZONTAL);

        // 3dp of horizontal padding on each side of every icon.
        int padding = DisplayUtils.dpToPx(3);

        suggestionLeftIcon = new GLImageView(getContext());
        suggestionCenterIcon = new GLImageView(getContext());
        suggestionRightIcon = new GLImageView(getContext());

        // Resources are found by name in the app's own package; getIdentifier returns 0 when no
        // drawable has that name.
        int leftIcon = getResources().getIdentifier("sym_keyboard_settings", "drawable", getContext().getPackageName());
        int centerIcon = getResources().getIdentifier("btn_keyboard_skin", "drawable", getContext().getPackageName());
        int rightIcon = getResources().getIdentifier("sym_keyboard_smiley", "drawable", getContext().getPackageName());

        suggestionLeftIcon.setImageResource(leftIcon);
        suggestionLeftIcon.setPadding(padding, 0, padding, 0);

        suggestionCenterIcon.setImageResource(centerIcon);
        suggestionCenterIcon.setPadding(padding, 0, padding, 0);

        suggestionRightIcon.setImageResource(rightIcon);
        suggestionRightIcon.setPadding(padding, 0, padding, 0);

        // Adding order sets the on-screen order in the horizontal row: settings, skin, smiley.
        addView(suggestionLeftIcon);
        addView(suggestionCenterIcon);
        addView(suggestionRightIcon);

        // Applies any scale set before inflation finished.
        updateScale();
    }

    @Override
    public void onThemeChanged() {
        // Every theme change removes the background.
        setBackground(null);
    }

    /**
     * 设置键盘缩放比例
     *
     * @param scale 缩放比例
     */
    public void setScale(float scale) {
        this.scale = scale;

        // Existing params must be GLRelativeLayout params, or this cast throws ClassCastException.
        GLRelativeLayout.LayoutParams lp = (GLRelativeLayout.LayoutParams) getLayoutParams();
        if (lp == null) {
            // With no params yet, it fills the parent's width and scales the toolbar height, for
            // example 40px at scale 0.5 gives 20px.
            lp = new GLRelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimensionPixelSize(DimenIds.config_suggestions_strip_toolbar_height) * scale)
            );
        } else {
            // Existing params keep their width and layout rules; only the height is rescaled.
            lp.height = (int) (getResources().getDimensionPixelSize(DimenIds.config_suggestions_strip_toolbar_height) * scale);
        }

        // Setting the params again requests a new layout with the new height.
        setLayoutParams(lp);

        updateScale();
    }
}
