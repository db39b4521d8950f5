package com.elbelix.render;

/** The gesture trail; its body comes with the keyboard GL effects (issue 4). */
public class TrailSprite {
}
