/*
 * Client entrypoint: creates the shared DisplayManager and hooks display drawing into world
 * rendering.
 */
package xyz.fennovel.advancedboiler.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

@Environment(EnvType.CLIENT)
public class AdvancedboilerClient implements ClientModInitializer {

    /**
     * Null until onInitializeClient runs; each run replaces it with an empty manager.
     */
    public static DisplayManager displayManager;

    @Override
    public void onInitializeClient() {
        displayManager = new DisplayManager();
        // Every display is drawn at the end of each world frame.
        WorldRenderEvents.LAST.register(DisplayRenderHelper::renderDisplays);
    }
}
