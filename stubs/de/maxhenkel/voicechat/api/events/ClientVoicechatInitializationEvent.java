// Stand-in for Simple Voice Chat's ClientVoicechatInitializationEvent.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatClientApi;

public interface ClientVoicechatInitializationEvent {
    VoicechatClientApi getVoicechat();
}
