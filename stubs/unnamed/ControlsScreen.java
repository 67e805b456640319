// Stand-in for the host game's controls screen: the key binding being changed, the options and the list of bindings.
package unnamed;

public class ControlsScreen extends InteractiveScreen {
    public KeyBinding2 selectedKeyBinding;
    private final InteractiveScreen parentScreen;
    private final PackConfig options;
    private KeyBindingList keyBindingList;

    public ControlsScreen(InteractiveScreen parentScreen, PackConfig options) {
        this.parentScreen = parentScreen;
        this.options = options;
    }

    @Override
    public void initComponents() {
        this.keyBindingList = new KeyBindingList(this, this.minecraft);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (this.selectedKeyBinding != null) {
            this.options.setKeyCode(this.selectedKeyBinding, keyCode);
            this.selectedKeyBinding = null;
            KeyBinding2.rebuildRegistry();
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }
}
