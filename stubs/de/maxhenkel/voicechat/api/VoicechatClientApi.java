// Stand-in for Simple Voice Chat's VoicechatClientApi.
package de.maxhenkel.voicechat.api;

public interface VoicechatClientApi extends VoicechatApi {
}
