/*
 * Callable that IntegratedServer adds to crash reports; each call returns the same fixed text and
 * does not read the server it holds.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.optifine.NbtTagValue;

class ServerBrandCallable implements Callable
{
    final IntegratedServer server;
    
    ServerBrandCallable(final IntegratedServer server) {
        this.server = server;
    }
    
    @Override
    public Object call() {
        return this.getBrand();
    }
    
    public String getBrand() {
        return ObscuredText.decode(NbtTagValue.H(""));
    }
}
