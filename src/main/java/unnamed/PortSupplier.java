/*
 * Lazy crash-report detail that prints the owner's version number beside a label chosen from that
 * number.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.realms.RealmsServerPing;

import wellevia.client.ShaderProgramData;

class PortSupplier implements Callable
{
    final SessionSettings owner;
    
    PortSupplier(final SessionSettings outer) {
        this.owner = outer;
    }
    
    @Override
    public Object call() {
        return this.formatPort();
    }
    
    public String formatPort() {
        // The label starts as this default text, and only the two version values handled below can
        // replace it.
        String name = RealmsServerPing.H(ShaderProgramData.e(""));
        try {
            // 19132 recomputes the same expression as the default, while 19133 takes its label
            // from a different producer. Any other value, for example 25565, falls to default and
            // keeps the first label.
            switch (this.owner.version) {
                case 19132: {
                    name = RealmsServerPing.H(ShaderProgramData.e(""));
                    break;
                }
                case 19133: {
                    name = ScrollingList.unscrambleString(ItemListBuilder.decode(""));
                    break;
                }
                default: {
                    break;
                }
            }
        }
        catch (Throwable t) {}
        return String.format(ScrollingList.unscrambleString(ItemListBuilder.decode("")), this.owner.version, name);
    }
}
