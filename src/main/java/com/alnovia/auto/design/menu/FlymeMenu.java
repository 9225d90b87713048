package com.alnovia.auto.design.menu;

import android.view.Menu;

/**
 * A menu whose items are {@link FlymeMenuItem}s.
 */
public interface FlymeMenu extends Menu {
    FlymeMenuItem findFlymeMenuItem(int id);

    FlymeMenuItem getFlymeMenuItem(int index);
}
