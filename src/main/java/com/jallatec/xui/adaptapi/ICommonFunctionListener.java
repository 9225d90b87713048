/*
 * Callback interface that receives changed data as a Bundle.
 */
package com.jallatec.xui.adaptapi;

import android.os.Bundle;

@VendorDefinition(author = "@ExampleVendor", date = "2022-11-16", project = "HX11")
public interface ICommonFunctionListener {
    void onChanged(Bundle data);
}
