// Stand-in for Minecraft 1.21.4's NativeImageBackedTexture (class_1043): upload copies the image into the texture store.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1043 {
    public static final Map<Integer, int[]> uploaded = new HashMap<>();
    private static int nextGlId = 1;
    private final class_1011 image;
    private final int glId = nextGlId++;

    public class_1043(class_1011 image) { this.image = image; }

    public void method_4524() { uploaded.put(glId, image.pixels.clone()); }

    public int method_4624() { return glId; }
}
