/*
 * Lazy crash-report detail that formats creationTime and then lastModified, both read from the
 * owner when call() runs, into one line of text.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import java.util.concurrent.Callable;

class TimeSupplier implements Callable
{
    final SessionSettings owner;
    
    TimeSupplier(final SessionSettings outer) {
        this.owner = outer;
    }
    
    @Override
    public Object call() {
        return this.formatTimes();
    }
    
    public String formatTimes() {
        return String.format(Feature.decode(ParticleGenerator.decryptStringAlt("")), this.owner.creationTime, this.owner.lastModified);
    }
}
