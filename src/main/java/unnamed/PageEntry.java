/*
 * Paging entry that moves the pager by a fixed number of pages. Its label and icon depend on the
 * sign of the offset: below zero means back, anything else means forward.
 */
package unnamed;

import com.pelroza.client.dev.ui.alt.Alt;

import net.minecraft.optifine.RangeListInt;

import wellevia.common.SMCVersion;

class PageEntry implements PagerEntry {
    private final boolean forward;
    private final int offset;

    @Override
    public Component getLabel() {
        // The sign of the offset alone picks the label; a zero offset gets the forward label.
        return (Component)(this.offset < 0?new ConstantTextValue(Alt.xorDecode(SMCVersion.e(""))):new ConstantTextValue(RangeListInt.e(BiomeDecorator2.decodeString(""))));
    }

    public PageEntry(int offset, boolean forward) {
        this.offset = offset;
        this.forward = forward;
    }

    @Override
    public void draw(float partialTicks, int alpha) {
        GameClient.getInstance().getTextureManager().bindTexture(HotbarHud.SLOT_TEXTURE);
        if(this.offset < 0) {
            // Back uses u=144 and forward uses u=160 on the 256x256 slot sheet.
            GuiDrawUtils.drawScaledTextureRect(0, 0, 144.0F, 0.0F, 16, 16, 256.0F, 256.0F);
        } else {
            GuiDrawUtils.drawScaledTextureRect(0, 0, 160.0F, 0.0F, 16, 16, 256.0F, 256.0F);
        }

    }

    @Override
    public boolean isEnabled() {
        // The enabled flag is the constructor's forward argument, not the direction. The pager
        // builds its "no next page" entry with false, so that arrow shows but cannot be activated.
        return this.forward;
    }

    @Override
    public void onSelect(Pager pager) {
        // This changes the page only, not the selected slot. Pager.getEntry reads pageOffset on
        // every call, so the new page appears at once; an offset of -1 on page 2 gives page 1.
        pager.pageOffset += this.offset;
    }
}
