/* Stand-in for the ad SDK, only what NgaAdapter calls. */
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
