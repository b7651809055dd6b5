/*
 * Immutable record of one display: its two corner blocks, a direction and rotation code, its
 * stream state and the renderer holding its frame, all read back through getters.
 */
package xyz.fennovel.advancedboiler.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2382;

@Environment(EnvType.CLIENT)
public class BoilerDisplay {
    private final class_2382 pos1;
    private final class_2382 pos2;
    private final int direction;
    private final int rotation;
    private final StreamState streamState;
    private final DisplayRenderer renderer;

    /**
     * Nothing is checked here: the tests pass a null renderer for offline displays, and corners
     * may come in either order, as (5,64,2) with (2,62,2).
     */
    public BoilerDisplay(class_2382 pos1, class_2382 pos2, int direction, int rotation, StreamState streamState, DisplayRenderer renderer) {
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.direction = direction;
        this.rotation = rotation;
        this.streamState = streamState;
        this.renderer = renderer;
    }

    public class_2382 getPos1() {
        return pos1;
    }

    public class_2382 getPos2() {
        return pos2;
    }

    public int getDirection() {
        return direction;
    }

    public int getRotation() {
        return rotation;
    }

    public StreamState getStreamState() {
        return streamState;
    }

    public DisplayRenderer getRenderer() {
        return renderer;
    }
}
