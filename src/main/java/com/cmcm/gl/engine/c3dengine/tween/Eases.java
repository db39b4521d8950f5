package com.cmcm.gl.engine.c3dengine.tween;

/**
 * Shared, once-created ease instances that any caller can reference without allocating.
 * TweenManager.startTween falls back to QUAD_OUT when a state has no interpolator. NONE, LINEAR,
 * IDENTITY and PASSTHROUGH all return their input unchanged. The other fields name in, out or
 * in-out forms of the circular, back, sine, elastic, exponential and quadratic curves.
 */
public class Eases {

    public static final Ease CIRC_OUT = new CircOut();
    public static final Ease CIRC_IN = new CircIn();

    public static final Ease CIRC_IN_OUT = new CircInOut();

    public static final Ease BACK_IN = new BackIn();
    public static final Ease SINE_IN_OUT = new SineInOut();
    public static final Ease BACK_OUT = new BackOut();

    public static final Ease BACK_IN_OUT = new BackInOut();

    public static final Ease ELASTIC_OUT = new ElasticOut();


    public static final Ease NONE = new NoneEase();

    public static final Ease LINEAR = new LinearEase();

    public static final Ease IDENTITY = new IdentityEase();

    public static final Ease PASSTHROUGH = new PassthroughEase();

    public static final Ease EXPO_IN_OUT = new ExpoInOut();

    public static final Ease EXPO_IN = new ExpoIn();

    public static final Ease EXPO_OUT = new ExpoOut();

    public static final Ease QUAD_OUT = new QuadOut();


}
