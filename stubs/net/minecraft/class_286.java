// Stand-in for Minecraft 1.21.4's BufferRenderer (class_286): keeps each draw, with the shader and texture set then.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public final class class_286 {
    public static final List<Draw> drawn = new ArrayList<>();

    public static void method_43433(List<class_287.Vertex> vertices) {
        drawn.add(new Draw(RenderSystem.shader, RenderSystem.shaderTextures[0], vertices));
    }

    public record Draw(String shader, int texture, List<class_287.Vertex> vertices) {
    }
}
