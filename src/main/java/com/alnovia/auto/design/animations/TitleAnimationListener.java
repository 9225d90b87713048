package com.alnovia.auto.design.animations;

/**
 * Listener of a bar's title animation.
 */
public interface TitleAnimationListener {
}
