/*
 * Chooses a concrete adapter by matching the config's sdk string against fixed keys.
 */
package com.umeng.sdk.impl;

public class DefaultAdapterFactory implements AdapterFactory {

    @Override
    public AdAdapter createAdapter(AdConfig activeConfig) {

        if ("uc".equals(activeConfig.sdk)) {
            return new NgaAdapter(activeConfig);
        } else if ("csjdf".equals(activeConfig.sdk)) {
            return new CsjAdapter(activeConfig);
        } else if ("csj".equals(activeConfig.sdk)) {
            return new CsjAdapter(activeConfig);
        } else if ("gdt".equals(activeConfig.sdk)) {
            return new GdtAdapter(activeConfig);
        }

        // Any unmatched sdk, such as "xyz", returns null, and callers must handle that.
        return null;

    }
}
