/*
 * Button that remembers which SkinPart it toggles and the EnumOptionsScreen that owns it, and
 * takes its first label from getOptionLabel.
 */
package unnamed;

class EnumOptionButton extends ButtonWidget {
    final SkinPart option;

    final EnumOptionsScreen screen;

    EnumOptionButton(EnumOptionsScreen screen, int id, int x, int y, int width, int height, SkinPart option)
    {
        super(id, x, y, width, height, screen.getOptionLabel(option));
        this.screen = screen;
        this.option = option;
    }
}
