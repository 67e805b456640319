/*
 * Supplies the second biome's text for a crash report on demand: call returns String.valueOf of
 * the held biome, giving "null" when it is null.
 */
package unnamed;

import java.util.concurrent.Callable;

final class BiomeNameCallableB implements Callable
{
    final Biome biome;
    @Override
    public java.lang.Object call() { return this.getBiomeName(); }

    BiomeNameCallableB(Biome biome)
    {
        this.biome = biome;
    }

    public String getBiomeName()
    {
        return String.valueOf(this.biome);
    }
}
