/*
 * Supplies a crash-report detail naming the runtime class of the failing generator, so a report
 * shows which StructureGenerator subclass threw.
 */
package unnamed;

import java.util.concurrent.Callable;

class GeneratorClassCallable implements Callable
{
    final StructureGenerator generator;

    @Override
    public Object call()
    {
        return this.getGeneratorClassName();
    }

    public String getGeneratorClassName()
    {
        return this.generator.getClass().getCanonicalName();
    }

    GeneratorClassCallable(StructureGenerator generator_)
    {
        this.generator = generator_;
    }
}
