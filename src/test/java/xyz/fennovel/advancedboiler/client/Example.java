/*
 * Runs the mod without the game: startClient builds and runs every client entrypoint listed in
 * fabric.mod.json files on the classpath, renderFrame fires the end-of-frame event once with a
 * fixed camera, and startVoicechat replays the voice-chat plugin start-up. main uses all three and
 * prints each recorded quad and plugin; the tests call the same helpers. renderFrame records
 * nothing unless startClient ran first.
 */
package xyz.fennovel.advancedboiler.client;

import de.maxhenkel.voicechat.api.VoicechatClientApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.ClientVoicechatInitializationEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_4184;

import org.joml.Matrix4f;

/** Plays the game, Fabric and Simple Voice Chat for one frame. */
public class Example {
    public static void main(String[] args) {
        startClient();
        // A 2x2 frame: red at (0,0), green at (1,1), the other two pixels left 0.
        class_1011 frame = new class_1011(2, 2, false);
        frame.method_61941(0, 0, 0xFFFF0000);
        frame.method_61941(1, 1, 0xFF00FF00);
        DisplayManager displays = AdvancedboilerClient.displayManager;
        displays.addDisplay(new BoilerDisplay(new class_2382(5, 70, 0), new class_2382(2, 70, 2), 4, 0, StreamState.OFFLINE, null));
        displays.addDisplay(new BoilerDisplay(new class_2382(0, 64, 5), new class_2382(3, 66, 5), 0, 1, StreamState.ONLINE, new DisplayRenderer(frame)));
        renderFrame();
        for (class_286.Draw draw : class_286.drawn) {
            // Texture ids start at 1, so a draw made while unit 0 still holds 0 prints an empty
            // pixel list.
            int[] pixels = class_1043.uploaded.getOrDefault(draw.texture(), new int[0]);
            System.out.println("quad: shader " + draw.shader() + ", texture " + draw.texture() + " " + Arrays.stream(pixels).mapToObj(Integer::toHexString).toList());
            draw.vertices().forEach(vertex -> System.out.println("  " + vertex));
        }
        VoicechatClientApi api = new VoicechatClientApi() {};
        startVoicechat(api).forEach(plugin -> System.out.println("voicechat plugin " + plugin.getPluginId() + ", client API kept: " + (SimpleVoiceChatPlugin.clientApi == api)));
    }

    static void startClient() {
        // Each call makes new instances, so calling it twice replaces displayManager and registers
        // a second render listener.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** One world frame, the camera at (10.5, 60, -3.25). */
    static void renderFrame() {
        // A new JOML Matrix4f is the identity, so recorded positions are just world points minus
        // the camera position.
        WorldRenderEvents.LAST.invoker().onEnd(new WorldRenderContext(new Matrix4f(), new class_4184(new class_243(10.5, 60, -3.25))));
    }

    /** Loads the plugins, then the voice-chat client starts with api. */
    @SuppressWarnings("unchecked")
    static List<VoicechatPlugin> startVoicechat(VoicechatClientApi api) {
        // Start handlers are held back until every plugin has been initialized and registered,
        // then run in registration order.
        List<Consumer<ClientVoicechatInitializationEvent>> onClientStart = new ArrayList<>();
        List<VoicechatPlugin> plugins = FabricLoader.getInstance().getEntrypoints("voicechat", VoicechatPlugin.class);
        for (VoicechatPlugin plugin : plugins) {
            plugin.initialize(api);
            plugin.registerEvents(new EventRegistration() {
                @Override
                public <T> void registerEvent(Class<T> eventClass, Consumer<T> onEvent) {
                    // Other event classes are dropped; the cast holds because the class matched.
                    if (eventClass == ClientVoicechatInitializationEvent.class) onClientStart.add((Consumer<ClientVoicechatInitializationEvent>) onEvent);
                }
            });
        }
        onClientStart.forEach(onEvent -> onEvent.accept(() -> api));
        return plugins;
    }
}
