/*
 * Display stream states; only ONLINE gets a textured quad.
 */
package xyz.fennovel.advancedboiler.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum StreamState {
    ONLINE,
    OFFLINE,
    UNKNOWN,
}
