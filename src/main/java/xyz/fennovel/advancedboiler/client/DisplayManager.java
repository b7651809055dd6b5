/*
 * Keeps the displays to draw in insertion order, duplicates allowed.
 */
package xyz.fennovel.advancedboiler.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DisplayManager {
    private final List<BoilerDisplay> displays = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so the tests clear it directly.
     */
    public List<BoilerDisplay> getDisplays() {
        return displays;
    }

    public void addDisplay(BoilerDisplay display) {
        displays.add(display);
    }
}
