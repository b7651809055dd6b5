/*
 * Draws every display held by the client display manager as a flat quad spanning its two corner
 * positions, once per call with a WorldRenderContext. The stream state picks the path: ONLINE
 * displays paint their renderer, bind its texture and write texture coordinates from rotateUV,
 * while other states write colours only. The direction value pushes the quad a fraction of a block
 * along one axis and adds one to the other two axes so it covers whole blocks.
 */
package xyz.fennovel.advancedboiler.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_10142;
import net.minecraft.class_2382;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class DisplayRenderHelper {
    /**
     * Each display gets its own builder, submitted at the end of its loop pass. Every corner is
     * written after subtracting cameraPos from its coordinates.
     */
    public static void renderDisplays(WorldRenderContext context) {
        Matrix4f pMatrix = context.positionMatrix();
        class_243 cameraPos = context.camera().method_19326();
        class_289 tesselator = class_289.method_1348();

        for (BoilerDisplay display : AdvancedboilerClient.displayManager.getDisplays()) {
            class_287 builder;
            // This check and the later vertex step must agree: only the ONLINE branch starts the
            // builder with field_1585, and only the ONLINE vertex path writes texture coordinates.
            if (display.getStreamState().equals(StreamState.ONLINE)) {
                // paint is called before getTextureID is bound, so whatever paint changes is in
                // place when this quad is drawn.
                display.getRenderer().paint();
                RenderSystem.setShaderTexture(0, display.getRenderer().getTextureID());
                RenderSystem.setShader(class_10142.field_53879);
                builder = tesselator.method_60827(class_293.class_5596.field_27382, class_290.field_1585);
            } else {
                RenderSystem.setShader(class_10142.field_53876);
                builder = tesselator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            }

            // Depth testing and depth writes are on and face culling is off, so the quad is hidden
            // behind nearer geometry and can be seen from both sides.
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.depthMask(true);
            RenderSystem.disableCull();
            RenderSystem.enableDepthTest();

            class_2382 pos1 = display.getPos1();
            class_2382 pos2 = display.getPos2();

            float x1 = pos1.method_10263();
            float y1 = pos1.method_10264();
            float z1 = pos1.method_10260();
            float x2 = pos2.method_10263();
            float y2 = pos2.method_10264();
            float z2 = pos2.method_10260();

            // min and max per axis make the quad independent of which corner is pos1; for example
            // x1 = 5 and x2 = 2 give minX 2 and maxX 5.
            float minX = Math.min(x1, x2);
            float maxX = Math.max(x1, x2);
            float minY = Math.min(y1, y2);
            float maxY = Math.max(y1, y2);
            float minZ = Math.min(z1, z2);
            float maxZ = Math.max(z1, z2);

            // Directions 2, 3 and 5 set this, and rotateUV then flips u for them.
            boolean mirrorHorizontally = false;

            // Offset the quad slightly off the block face and extend it to cover the full blocks
            switch (display.getDirection()) {
                // Example for direction 0: corners (0,64,3) and (2,65,3) give x 0..3, y 64..66 and
                // z 3.9 for both bounds, a quad three blocks wide and two tall. A direction
                // outside 0..5 matches no case and leaves the bounds unchanged.
                case 0:
                    maxZ += 0.9f;
                    minZ += 0.9f;
                    maxX += 1;
                    maxY += 1;
                    break;
                case 1:
                    maxX += 0.1f;
                    minX += 0.1f;
                    maxY += 1;
                    maxZ += 1;
                    break;
                case 2:
                    maxZ += 0.1f;
                    minZ += 0.1f;
                    maxX += 1;
                    maxY += 1;
                    mirrorHorizontally = true;
                    break;
                case 3:
                    maxX += 0.9f;
                    minX += 0.9f;
                    maxY += 1;
                    maxZ += 1;
                    mirrorHorizontally = true;
                    break;
                case 4:
                    // Only directions 4 and 5 leave the y bounds equal, and only when both corners
                    // share y. That flat case is what the minY == maxY tests below detect.
                    maxY += 0.1f;
                    minY += 0.1f;
                    maxX += 1;
                    maxZ += 1;
                    break;
                case 5:
                    maxY += 0.9f;
                    minY += 0.9f;
                    maxX += 1;
                    maxZ += 1;
                    mirrorHorizontally = true;
                    break;
            }

            if (!display.getStreamState().equals(StreamState.ONLINE)) {
                // With y fixed, the four corners walk the edge of the x-z rectangle in order.
                if (minY == maxY) {
                    builder.method_22918(pMatrix, (minX - (float) cameraPos.field_1352), (minY - (float) cameraPos.field_1351), (minZ - (float) cameraPos.field_1350)).method_1336(255, 0, 0, 255);
                    builder.method_22918(pMatrix, (minX - (float) cameraPos.field_1352), (minY - (float) cameraPos.field_1351), (maxZ - (float) cameraPos.field_1350)).method_1336(0, 255, 0, 255);
                    builder.method_22918(pMatrix, (maxX - (float) cameraPos.field_1352), (minY - (float) cameraPos.field_1351), (maxZ - (float) cameraPos.field_1350)).method_1336(0, 0, 255, 255);
                    builder.method_22918(pMatrix, (maxX - (float) cameraPos.field_1352), (minY - (float) cameraPos.field_1351), (minZ - (float) cameraPos.field_1350)).method_1336(255, 255, 0, 255);
                } else {
                    // Otherwise the bottom edge runs from (minX, minZ) to (maxX, maxZ), and y
                    // supplies the height.
                    builder.method_22918(pMatrix, (float) (minX - cameraPos.field_1352), (float) (minY - cameraPos.field_1351), (float) (minZ - cameraPos.field_1350)).method_39415(0xFF0000FF);
                    builder.method_22918(pMatrix, (float) (minX - cameraPos.field_1352), (float) (maxY - cameraPos.field_1351), (float) (minZ - cameraPos.field_1350)).method_39415(0xFF00FF00);
                    builder.method_22918(pMatrix, (float) (maxX - cameraPos.field_1352), (float) (maxY - cameraPos.field_1351), (float) (maxZ - cameraPos.field_1350)).method_39415(0xFFFF0000);
                    builder.method_22918(pMatrix, (float) (maxX - cameraPos.field_1352), (float) (minY - cameraPos.field_1351), (float) (maxZ - cameraPos.field_1350)).method_39415(0xFFFF00FF);
                }
            } else {
                if (minY == maxY) {
                    // Corner texture coordinates (1,1), (1,0), (0,0) and (0,1) are rotated by
                    // getRotation and mirrored when mirrorHorizontally is set. Every call here
                    // passes false for vertical mirroring.
                    class_241 uv1 = rotateUV(new class_241(1, 1), display.getRotation(), mirrorHorizontally, false);
                    builder.method_22918(pMatrix, (minX - (float) cameraPos.field_1352), (minY - (float) cameraPos.field_1351), (minZ - (float) cameraPos.field_1350)).method_22913(uv1.field_1343, uv1.field_1342).method_1336(255, 0, 0, 255);
                     uv1 = rotateUV(new class_241(1, 0), display.getRotation(), mirrorHorizontally, false);
                    builder.method_22918(pMatrix, (minX - (float) cameraPos.field_1352), (minY - (float) cameraPos.field_1351), (maxZ - (float) cameraPos.field_1350)).method_22913(uv1.field_1343, uv1.field_1342).method_1336(0, 255, 0, 255);
                    uv1 = rotateUV(new class_241(0, 0), display.getRotation(), mirrorHorizontally, false);
                    builder.method_22918(pMatrix, (maxX - (float) cameraPos.field_1352), (minY - (float) cameraPos.field_1351), (maxZ - (float) cameraPos.field_1350)).method_22913(uv1.field_1343, uv1.field_1342).method_1336(0, 0, 255, 255);
                    uv1 = rotateUV(new class_241(0, 1), display.getRotation(), mirrorHorizontally, false);
                    builder.method_22918(pMatrix, (maxX - (float) cameraPos.field_1352), (minY - (float) cameraPos.field_1351), (minZ - (float) cameraPos.field_1350)).method_22913(uv1.field_1343, uv1.field_1342).method_1336(255, 255, 0, 255);
                } else {
                    class_241 uv1 = rotateUV(new class_241(1, 1), display.getRotation(), mirrorHorizontally, false);
                    builder.method_22918(pMatrix, (float) (minX - cameraPos.field_1352), (float) (minY - cameraPos.field_1351), (float) (minZ - cameraPos.field_1350)).method_22913(uv1.field_1343, uv1.field_1342).method_39415(0xFF0000FF);
                    uv1 = rotateUV(new class_241(1, 0), display.getRotation(), mirrorHorizontally, false);
                    builder.method_22918(pMatrix, (float) (minX - cameraPos.field_1352), (float) (maxY - cameraPos.field_1351), (float) (minZ - cameraPos.field_1350)).method_22913(uv1.field_1343, uv1.field_1342).method_39415(0xFF00FF00);
                    uv1 = rotateUV(new class_241(0, 0), display.getRotation(), mirrorHorizontally, false);
                    builder.method_22918(pMatrix, (float) (maxX - cameraPos.field_1352), (float) (maxY - cameraPos.field_1351), (float) (maxZ - cameraPos.field_1350)).method_22913(uv1.field_1343, uv1.field_1342).method_39415(0xFFFF0000);
                    uv1 = rotateUV(new class_241(0, 1), display.getRotation(), mirrorHorizontally, false);
                    builder.method_22918(pMatrix, (float) (maxX - cameraPos.field_1352), (float) (minY - cameraPos.field_1351), (float) (maxZ - cameraPos.field_1350)).method_22913(uv1.field_1343, uv1.field_1342).method_39415(0xFFFF00FF);
                }
            }

            // The finished builder is handed to class_286.method_43433 inside the loop, so each
            // display is drawn as its own batch.
            class_286.method_43433(builder.method_60800());
        }
    }

    /**
     * Rotation happens before mirroring, so the flip acts on the rotated value; for example (1,0)
     * with rotation 1 becomes (1,1), and a horizontal mirror then gives (0,1).
     */
    public static class_241 rotateUV(class_241 uv, int rotation, boolean mirrorHorizontally, boolean mirrorVertically) {
        class_241 rotated = rotateUV(uv, rotation);
        float u = rotated.field_1343;
        float v = rotated.field_1342;

        if (mirrorHorizontally) {
            u = 1.0f - u; // Mirror the u coordinate
        }
        if (mirrorVertically) {
            v = 1.0f - v; // Mirror the v coordinate
        }

        return new class_241(u, v);
    }

    public static class_241 rotateUV(class_241 uv, int rotation) {
        // Normalize the rotation value to be between 0 and 3
        rotation = (rotation % 4 + 4) % 4;
        float u = uv.field_1343;
        float v = uv.field_1342;

        return switch (rotation) {
            case 0 -> // No rotation
                    new class_241(u, v);
            case 1 -> // 90 degrees rotation
                    new class_241(1.0f - v, u);
            case 2 -> // 180 degrees rotation
                    new class_241(1.0f - u, 1.0f - v);
            case 3 -> // 270 degrees rotation
                    new class_241(v, 1.0f - u);
            // Unreachable after the normalization above, because every int ends in 0..3.
            default -> // Invalid rotation value
                    throw new IllegalArgumentException("Invalid rotation value: " + rotation);
        };
    }
}
