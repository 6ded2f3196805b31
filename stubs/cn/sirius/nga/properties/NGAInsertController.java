/* Stand-in for the ad SDK, only what NgaAdapter calls. */
package cn.sirius.nga.properties;

public class NGAInsertController extends NGAdController {
    NGAInsertController(NGAdListener listener) {
        super(listener);
    }
}
