/* Stand-in for the ad SDK, only what NgaAdapter calls. */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAProperties {
    public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId);
    }

    public void setListener(NGAInsertListener listener) {
        setAdListener(listener);
    }

    @Override
    public NGAdController newController() {
        return new NGAInsertController(getListener());
    }
}
