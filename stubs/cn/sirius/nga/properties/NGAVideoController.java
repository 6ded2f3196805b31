/* Stand-in for the ad SDK, only what NgaAdapter calls. */
package cn.sirius.nga.properties;

public class NGAVideoController extends NGAdController {
    NGAVideoController(NGAdListener listener) {
        super(listener);
    }
}
