package xyz.fennovel.advancedboiler.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;

@Environment(EnvType.CLIENT)
public class DisplayRenderer {
    private final class_1043 texture;

    /** The stream writes its current frame into image. */
    public DisplayRenderer(class_1011 image) {
        // The texture keeps the image, so pixels written after construction reach the texture at
        // the next paint().
        this.texture = new class_1043(image);
    }

    /** Uploads the current frame into the texture. */
    public void paint() {
        texture.method_4524();
    }

    public int getTextureID() {
        return texture.method_4624();
    }
}
