/*
 * Supplies the first biome's text for a crash report on demand: call returns String.valueOf of the
 * held biome, giving "null" when it is null.
 */
package unnamed;

import java.util.concurrent.Callable;

final class BiomeNameCallableA implements Callable
{
    final Biome biome;

    BiomeNameCallableA(Biome biome)
    {
        this.biome = biome;
    }

    public String getBiomeName()
    {
        return String.valueOf(this.biome);
    }
    @Override
    public java.lang.Object call() { return this.getBiomeName(); }
}
