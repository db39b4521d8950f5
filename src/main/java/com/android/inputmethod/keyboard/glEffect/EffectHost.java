/*
 * GLEffect implements this by returning its own filter list and its target view, and that view is
 * null until one is set.
 */
package com.android.inputmethod.keyboard.glEffect;

import com.android.inputmethod.keyboard.glEffect.view.GLEffectView;
import com.elbelix.render.FloatFilter;

import java.util.List;

/**
 * 承载一组特效sprite的宿主：sprite按渲染顺序登记的滤镜队列，以及特效绘制所在的view
 */
public interface EffectHost {
    List<FloatFilter> getFilterQueue();

    GLEffectView getRenderer();
}
