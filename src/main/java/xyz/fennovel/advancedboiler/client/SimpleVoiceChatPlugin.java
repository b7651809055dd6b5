/*
 * Registers with the Simple Voice Chat plugin API under the id boiler_mod. When the client voice
 * chat initialises, it stores the client API in the public static clientApi.
 */
package xyz.fennovel.advancedboiler.client;

import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatClientApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.ClientVoicechatInitializationEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SimpleVoiceChatPlugin implements VoicechatPlugin {

    /**
     * Null until the initialization event handler runs, so readers must check it before use.
     */
    public static VoicechatClientApi clientApi;

    @Override
    public String getPluginId() {
        return "boiler_mod";
    }

    @Override
    public void initialize(VoicechatApi api) {
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(ClientVoicechatInitializationEvent.class, (e) -> clientApi = e.getVoicechat());
    }

}
