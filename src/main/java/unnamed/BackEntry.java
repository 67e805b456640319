/*
 * Pager entry that is always enabled and draws a 16x16 icon from the slot texture sheet at u=128.
 * Selecting it does not change the page; it only asks the pager to notify its listener.
 */
package unnamed;

import net.minecraft.client.AnvilConverterException;

class BackEntry implements PagerEntry {
    @Override
    public Component getLabel() {
        return new ConstantTextValue(AnvilConverterException.e(ModelElement.unscrambleB("")));
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void draw(float partialTicks, int alpha) {
        GameClient.getInstance().getTextureManager().bindTexture(HotbarHud.SLOT_TEXTURE);
        GuiDrawUtils.drawScaledTextureRect(0, 0, 128.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }

    @Override
    public void onSelect(Pager pager) {
        // The only effect of selecting this entry is the listener callback, so whatever the
        // listener does on change decides what happens next.
        pager.updateListener();
    }
}
