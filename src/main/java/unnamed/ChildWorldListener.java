/*
 * Relays border events from a parent world to the owning child world's border. Each listener
 * method calls the apply method of the same kind with the same arguments. The source border passed
 * in is ignored, so only the owner's border changes.
 */
package unnamed;

class ChildWorldListener implements StateEventListener
{
    /**
     * Set once by the constructor; every relayed event is applied to this world's border.
     */
    final ChildWorld owner;
    
    @Override
    public void onIntUpdated(final WorldBorder2 worldBorder2, final int n) {
        this.owner.getWorldBorder().applyIntUpdate(n);
    }
    
    ChildWorldListener(final ChildWorld owner) {
        this.owner = owner;
    }
    
    @Override
    public void onTimedEvent(final WorldBorder2 worldBorder2, final double n, final double n2, final long n3) {
        // The two doubles and the long are passed through unchanged and in the same order.
        this.owner.getWorldBorder().applyTimedChange(n, n2, n3);
    }
    
    @Override
    public void onDoubleEvent(final WorldBorder2 worldBorder2, final double n) {
        this.owner.getWorldBorder().applyDoubleChange(n);
    }
    
    @Override
    public void onPairEvent(final WorldBorder2 worldBorder2, final double n, final double n2) {
        this.owner.getWorldBorder().applyPairChange(n, n2);
    }
    
    @Override
    public void onDoubleSignal(final WorldBorder2 worldBorder2, final double n) {
        this.owner.getWorldBorder().applyDoubleSignal(n);
    }
    
    @Override
    public void onIntEvent(final WorldBorder2 worldBorder2, final int n) {
        this.owner.getWorldBorder().applyIntChange(n);
    }
    
    @Override
    public void onDoubleUpdated(final WorldBorder2 worldBorder2, final double n) {
        this.owner.getWorldBorder().applyDoubleUpdate(n);
    }
}
