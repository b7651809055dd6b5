/*
 * Starts the mod once, renders one frame per test through the stubs, and checks each recorded
 * quad's shader, texture, per-vertex position, UV and colour, plus UV rotation and the voice-chat
 * plugin hookup.
 */
package xyz.fennovel.advancedboiler.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.maxhenkel.voicechat.api.VoicechatClientApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10142;
import net.minecraft.class_241;
import net.minecraft.class_2382;
import net.minecraft.class_286;
import net.minecraft.class_287;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdvancedboilerClientTest {
    /**
     * Colours expected on the four vertices of an upright quad, in draw order; the online test
     * expects the same colours, so it reuses this array.
     */
    private static final int[] UPRIGHT = {0xFF0000FF, 0xFF00FF00, 0xFFFF0000, 0xFFFF00FF};

    @BeforeAll
    static void startMod() {
        Example.startClient();
    }

    /**
     * The display list and recorded draws are static and shared by every test, so each test starts
     * them empty; uploaded textures are not cleared and their ids keep rising.
     */
    @BeforeEach
    void clear() {
        AdvancedboilerClient.displayManager.getDisplays().clear();
        class_286.drawn.clear();
    }

    private static void add(int direction, int rotation, StreamState state, DisplayRenderer renderer) {
        AdvancedboilerClient.displayManager.addDisplay(new BoilerDisplay(new class_2382(5, 64, 2), new class_2382(2, 62, 2), direction, rotation, state, renderer));
    }

    @Test
    void offlineDisplaysAreColouredQuadsOnTheirFace() {
        add(0, 0, StreamState.OFFLINE, null);
        // Expected camera-relative values for this display: y 70.9 - 60 = 10.9, and z 0..4 plus
        // 3.25 gives 3.25..7.25.
        AdvancedboilerClient.displayManager.addDisplay(new BoilerDisplay(new class_2382(0, 70, 0), new class_2382(2, 70, 3), 5, 0, StreamState.OFFLINE, null));
        Example.renderFrame();
        // Less the camera (10.5, 60, -3.25): x 2..6, y 62..65, z 2.9.
        assertQuad(0, class_10142.field_53876, UPRIGHT, -8.5f, 2, 6.15f, 0, 0, -8.5f, 5, 6.15f, 0, 0, -4.5f, 5, 6.15f, 0, 0, -4.5f, 2, 6.15f, 0, 0);
        // Flat at y 70.9, x 0..3, z 0..4.
        assertQuad(1, class_10142.field_53876, new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00},
                -10.5f, 10.9f, 3.25f, 0, 0, -10.5f, 10.9f, 7.25f, 0, 0, -7.5f, 10.9f, 7.25f, 0, 0, -7.5f, 10.9f, 3.25f, 0, 0);
    }

    @Test
    void onlineDisplaysShowTheirCurrentFrameRotatedAndMirrored() {
        class_1011 image = new class_1011(1, 1, false);
        DisplayRenderer renderer = new DisplayRenderer(image);
        add(0, 1, StreamState.ONLINE, renderer);
        add(2, 1, StreamState.ONLINE, new DisplayRenderer(image));
        // Set after both renderers exist, so the expected upload of 0xFF112233 shows the frame is
        // painted at render time, not when the renderer is built.
        image.method_61941(0, 0, 0xFF112233);
        Example.renderFrame();

        // Compared with getTextureID rather than a fixed number because ids keep counting across
        // tests.
        assertEquals(renderer.getTextureID(), class_286.drawn.get(0).texture());
        assertArrayEquals(new int[] {0xFF112233}, class_1043.uploaded.get(renderer.getTextureID()));
        assertQuad(0, class_10142.field_53879, UPRIGHT, -8.5f, 2, 6.15f, 0, 1, -8.5f, 5, 6.15f, 1, 1, -4.5f, 5, 6.15f, 1, 0, -4.5f, 2, 6.15f, 0, 0);
        // Direction 2: z + 0.1, mirrored.
        assertQuad(1, class_10142.field_53879, UPRIGHT, -8.5f, 2, 5.35f, 1, 1, -8.5f, 5, 5.35f, 0, 1, -4.5f, 5, 5.35f, 0, 0, -4.5f, 2, 5.35f, 1, 0);
    }

    @Test
    void rotateUVNormalisesTheRotationAndRotatesBeforeMirroring() {
        // (1,0) turned -1 or 3 times is expected at (0,0), so rotations wrap modulo 4, negatives
        // included, and 4 leaves the point unchanged.
        class_241 uv = new class_241(1, 0);
        assertUV(0, 0, DisplayRenderHelper.rotateUV(uv, -1));
        assertUV(0, 0, DisplayRenderHelper.rotateUV(uv, 3));
        assertUV(1, 0, DisplayRenderHelper.rotateUV(uv, 4));
        assertUV(0, 1, DisplayRenderHelper.rotateUV(uv, 1, true, false));
    }

    @Test
    void voicechatLoadsThePluginWhichKeepsTheClientApi() {
        VoicechatClientApi api = new VoicechatClientApi() {};
        assertEquals(List.of("boiler_mod"), Example.startVoicechat(api).stream().map(VoicechatPlugin::getPluginId).toList());
        // The plugin must keep the very object given to it at start-up.
        assertSame(api, SimpleVoiceChatPlugin.clientApi);
    }

    private static void assertUV(float u, float v, class_241 uv) {
        assertArrayEquals(new float[] {u, v}, new float[] {uv.field_1343, uv.field_1342});
    }

    /** vertices: x, y, z, u, v for each. */
    private static void assertQuad(int i, String shader, int[] colours, float... vertices) {
        class_286.Draw draw = class_286.drawn.get(i);
        assertEquals(shader, draw.shader());
        // vertices holds five floats per vertex, so vertex j reads indices 5j to 5j+4; positions
        // get 1e-4 leeway for float sums such as 2.9 + 3.25, while colours must match exactly.
        for (int j = 0; j < 4; j++) {
            class_287.Vertex vertex = draw.vertices().get(j);
            assertArrayEquals(Arrays.copyOfRange(vertices, 5 * j, 5 * j + 5), new float[] {vertex.pos.x, vertex.pos.y, vertex.pos.z, vertex.u, vertex.v}, 1e-4f);
            assertEquals(colours[j], vertex.color);
        }
    }
}
