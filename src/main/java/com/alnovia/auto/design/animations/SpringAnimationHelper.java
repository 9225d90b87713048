package com.alnovia.auto.design.animations;

/**
 * Spring animation of a scroller's over-scroll.
 */
public class SpringAnimationHelper {
}
