package unnamed;

class EnumOptionButton extends ButtonWidget {
    final OptionEnum option;

    final EnumOptionsScreen screen;

    EnumOptionButton(EnumOptionsScreen screen, int id, int x, int y, int width, int height, OptionEnum option)
    {
        super(id, x, y, width, height, screen.getOptionLabel(option));
        this.screen = screen;
        this.option = option;
    }
}
