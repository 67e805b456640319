/*
 * Background thread that checks the profile property's value with a web request and, if it is
 * accepted, logs the manager in. It builds a URL from a decoded prefix plus the URL-encoded
 * profile value, then reads the JSON reply. It reads a boolean from the reply: if true, it takes
 * the user name, logs in with an AuthToken holding the profile value, registers a ShutdownHook and
 * starts the broadcast; if false, it sets INVALID_TOKEN. An IOException sets the manager's status
 * to ERROR.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.properties.Property;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;

import net.minecraft.client.ClientBrandRetriever;
import net.minecraft.optifine.HttpRequest;

import tv.twitch.AuthToken;

class TokenFetcher extends Thread {
    final Property profile;
    final BroadcastManager manager;

    TokenFetcher(final BroadcastManager manager, String threadName, final Property profile) {
        super(threadName);
        this.manager = manager;
        this.profile = profile;
    }

    public void run() {
        try {
            String response = HttpUtil.fetchText(new URL(ModelBase2.decodeXorSwapped(LanServerList.unscrambleName("")) + URLEncoder.encode(this.profile.getValue(), HttpRequest.H(ClientBrandRetriever.e("")))));
            JsonObject result = JsonHelper.requireJsonObject(JsonHelper.asJsonObject((new JsonParser()).parse(response), ModelBase2.decodeXorSwapped(LanServerList.unscrambleName(""))), HttpRequest.H(ClientBrandRetriever.e("")));
            if(JsonHelper.requireBoolean(result, ModelBase2.decodeXorSwapped(LanServerList.unscrambleName("")))) {
                String userName = JsonHelper.requireString(result, HttpRequest.H(ClientBrandRetriever.e("")));
                BroadcastManager.LOGGER.debug(BroadcastManager.MARKER, ModelBase2.decodeXorSwapped(LanServerList.unscrambleName("")), new Object[]{userName});
                AuthToken token = new AuthToken();
                // The token data is the same profile value that was sent in the request.
                token.data = this.profile.getValue();
                this.manager.broadcast.login(userName, token);
                this.manager.api.setUsername(userName);
                this.manager.api.setToken(token);

                ShutdownHook hook = new ShutdownHook(this, HttpRequest.H(ClientBrandRetriever.e("")));
                // The hook is only registered after login succeeds, so only a logged-in manager
                // gets shut down at exit.
                Runtime.getRuntime().addShutdownHook(hook);
                this.manager.broadcast.start();
                this.manager.api.refresh();
            } else {
                this.manager.status = ConnectionStatus.INVALID_TOKEN;
                BroadcastManager.LOGGER.error(BroadcastManager.MARKER, ModelBase2.decodeXorSwapped(LanServerList.unscrambleName("")));
            }
        } catch (IOException exception) {
            // Only IOException is caught here; any other exception escapes and ends the thread
            // without a status change.
            this.manager.status = ConnectionStatus.ERROR;
            BroadcastManager.LOGGER.error(BroadcastManager.MARKER, HttpRequest.H(ClientBrandRetriever.e("")), exception);
        }
    }
}
