/*
 * Lets the player choose a game mode string and an allow-commands setting, then publish the
 * integrated server to the LAN with those values. The four buttons are publish (101), cancel
 * (102), game mode (104) and the commands toggle (103). The two state fields change only through
 * clicks and are turned into button text by updateButtonLabels, which runs after each change.
 * Publishing closes the screen and reports the server's result in chat.
 */
package unnamed;

import net.minecraft.realms.RealmsSimpleScrolledSelectionList;
import net.minecraft.world.WorldSavedData;

public class WorldGameSettingsScreen extends InteractiveScreen
{
    private final InteractiveScreen parentScreen;
    private ButtonWidget gameModeButton;
    private ButtonWidget allowCommandsButton;
    /** The GameMode currently selected in this menu */
    private String gameMode = "";
    /**
     * Defaults to false, so commands are off until the toggle is pressed.
     */
    private boolean allowCommands;

    public WorldGameSettingsScreen(InteractiveScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initComponents()
    {
        // Clearing first stops a repeated initComponents from adding a second set of buttons.
        this.buttonList.clear();
        this.buttonList.add(new ButtonWidget(101, this.width / 2 - 155, this.height - 28, 150, 20, LocalizedText.format(FontNameDecoder.decodeName(RealmsSimpleScrolledSelectionList.H("")))));
        this.buttonList.add(new ButtonWidget(102, this.width / 2 + 5, this.height - 28, 150, 20, LocalizedText.format(WorldSavedData.e(StringCodec.xorDecodeC("")))));
        // The labels set here are replaced straight away by updateButtonLabels below.
        this.buttonList.add(this.gameModeButton = new ButtonWidget(104, this.width / 2 - 155, 100, 150, 20, LocalizedText.format(FontNameDecoder.decodeName(RealmsSimpleScrolledSelectionList.H("")))));
        this.buttonList.add(this.allowCommandsButton = new ButtonWidget(103, this.width / 2 + 5, 100, 150, 20, LocalizedText.format(WorldSavedData.e(StringCodec.xorDecodeC("")))));
        this.updateButtonLabels();
    }

    @Override
    protected void onButtonClicked(ButtonWidget button)
    {
        if (button.id == 102)
        {
            this.minecraft.displayScreen(this.parentScreen);
        }
        else if (button.id == 104)
        {
            if (this.gameMode.equals("spectator"))
            {
                this.gameMode = "";
            }
            else if (this.gameMode.equals("creative"))
            {
                this.gameMode = "";
            }
            else if (this.gameMode.equals("adventure"))
            {
                this.gameMode = "";
            }
            else
            {
                this.gameMode = "";
            }

            this.updateButtonLabels();
        }
        else if (button.id == 103)
        {
            // Each press flips the boolean, and the relabel shows the new state.
            this.allowCommands = !this.allowCommands;
            this.updateButtonLabels();
        }
        else if (button.id == 101)
        {
            // The screen is closed before publishing, so the chat message appears over the game
            // rather than over this menu.
            this.minecraft.displayScreen(null);
            // The current gameMode string is turned into a mode through ChatComponent.fromName. A
            // non-null return value is put into a formatted message; null leads to a fixed
            // message.
            String s = this.minecraft.getIntegratedServer().publishLan(ChatComponent.fromName(this.gameMode), this.allowCommands);
            ComponentBase itextcomponent;

            if (s != null)
            {
                itextcomponent = new FormattedComponent(FontNameDecoder.decodeName(RealmsSimpleScrolledSelectionList.H("")), s);
            }
            else
            {
                itextcomponent = new ConstantTextValue(WorldSavedData.e(StringCodec.xorDecodeC("")));
            }

            this.minecraft.ingameGui.getChatGui().printChatMessage(itextcomponent);
        }
    }

    private void updateButtonLabels()
    {
        // The mode label joins a localized prefix, a separator and a localized key built from the
        // current gameMode, so it changes whenever gameMode changes.
        this.gameModeButton.displayString = LocalizedText.format(FontNameDecoder.decodeName(RealmsSimpleScrolledSelectionList.H(""))) + WorldSavedData.e("") + LocalizedText.format(FontNameDecoder.decodeName(StringCodec.xorDecodeC("")) + this.gameMode);
        // The base text is reset here before the on or off suffix is added, so repeated calls do
        // not keep appending suffixes.
        this.allowCommandsButton.displayString = LocalizedText.format(WorldSavedData.e(RealmsSimpleScrolledSelectionList.H(""))) + FontNameDecoder.decodeName(StringCodec.xorDecodeC(""));

        if (this.allowCommands)
        {
            this.allowCommandsButton.displayString = this.allowCommandsButton.displayString + LocalizedText.format(WorldSavedData.e(RealmsSimpleScrolledSelectionList.H("")));
        }
        else
        {
            this.allowCommandsButton.displayString = this.allowCommandsButton.displayString + LocalizedText.format(FontNameDecoder.decodeName(StringCodec.xorDecodeC("")));
        }
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks)
    {
        refresh2();
        // The two centred captions sit at y 50 and y 82, above the option buttons at y 100.
        this.drawCenteredString(this.fontRenderer, LocalizedText.format(FontNameDecoder.decodeName(RealmsSimpleScrolledSelectionList.H(""))), this.width / 2, 50, 16777215);
        this.drawCenteredString(this.fontRenderer, LocalizedText.format(WorldSavedData.e(StringCodec.xorDecodeC(""))), this.width / 2, 82, 16777215);
        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
