// Stand-in for the host game's option slider button: a button bound to one option.
package unnamed;

public class SliderButton2 extends ButtonWidget {
    private final GameOption option;

    public SliderButton2(int buttonId, int x, int y, GameOption option) {
        super(buttonId, x, y, 150, 20, "");
        this.option = option;
    }

    public GameOption getOption() {
        return this.option;
    }
}
