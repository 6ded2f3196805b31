/*
 * Contract for turning one ad config into the adapter that serves it.
 */
package com.umeng.sdk.impl;

public interface AdapterFactory {

    AdAdapter createAdapter(AdConfig activeConfig);

}
