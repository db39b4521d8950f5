package com.elbelix.render.runtime;

import com.elbelix.render.engine.util.DensityUtils;

import java.util.Map;

/** A theme's DValueInterpolator: a ValueInterpolator whose ends are given in dp and run in pixels. */
public class DInterpolatedValue extends InterpolatedValue {
	public DInterpolatedValue(Map<String, String> attrs) {
		super(attrs);
		from = DensityUtils.dpToPx(from);
		to = DensityUtils.dpToPx(to);
	}
}
