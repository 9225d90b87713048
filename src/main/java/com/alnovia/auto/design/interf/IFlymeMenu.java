/*
 * Extends Menu with two lookups by item id that return iFlymeMenuItem instead of a plain MenuItem.
 */
package com.alnovia.auto.design.interf;

import android.view.Menu;

public interface IFlymeMenu extends Menu {
    iFlymeMenuItem getFlymeMenuItem(int id);

    iFlymeMenuItem findFlymeMenuItem(int id);
}
