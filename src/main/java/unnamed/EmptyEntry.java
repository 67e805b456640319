/*
 * Placeholder entry that has an empty label, draws nothing, does nothing on selection and is
 * always disabled; the pager uses it for every slot that has no content.
 */
package unnamed;

final class EmptyEntry implements PagerEntry {
    @Override
    public void onSelect(Pager pager) {
    }

    @Override
    public Component getLabel() {
        return new ConstantTextValue("");
    }

    @Override
    public void draw(float partialTicks, int alpha) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
