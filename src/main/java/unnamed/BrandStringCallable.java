/*
 * Builds a crash-report line that reports, in order of precedence, a client brand that differs
 * from a fixed value, then a server brand that differs from a fixed value, then whether GameClient
 * carries signers. IntegratedServer.addServerInfoToCrashReport registers it, so the text is only
 * produced when the callable is invoked.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.ClientBrandRetriever;
import net.minecraft.village.VillageDoorInfo;
import net.minecraft.world.gen.layer.GenLayer;

class BrandStringCallable implements Callable
{
    final IntegratedServer server;
    
    BrandStringCallable(final IntegratedServer server) {
        this.server = server;
    }
    
    @Override
    public Object call() {
        return this.buildBrandString();
    }
    
    public String buildBrandString() {
        final String h;
        // The client brand is kept in h so the value that was compared is the same one placed in
        // the returned text.
        if (!(h = ClientBrandRetriever.H()).equals(GenLayer.H(MaskText.decode("")))) {
            return VillageDoorInfo.e(CipherText.decode("")) + h + GenLayer.H(MaskText.decode(""));
        }
        final String serverBrand;
        if (!(serverBrand = this.server.i_4()).equals(VillageDoorInfo.e(CipherText.decode("")))) {
            return GenLayer.H(MaskText.decode("")) + serverBrand + VillageDoorInfo.e(CipherText.decode(""));
        }
        // getSigners() is null for a class that has no signers, so the last two returns tell an
        // unsigned GameClient apart from a signed one.
        if (GameClient.class.getSigners() == null) {
            return GenLayer.H(MaskText.decode(""));
        }
        return VillageDoorInfo.e(CipherText.decode(""));
    }
}
