/*
 * Lets the player edit the world generator settings held in one GameSettings object, then hands
 * them back to the parent create-world screen as its generatorOptions string. initComponents
 * creates the page buttons, the bottom buttons and two hidden dialog buttons, then calls
 * initOptions, which fills a four-array TabbedOptionList. The option widgets call back into
 * setFloat, setBoolean and setString by numeric option id, and call format for slider labels.
 * Sliders 100-115 and text fields 132-147 mirror each other 32 ids apart and write the same
 * settings fields. A nonzero mode shows a modal confirm overlay and blocks list input until
 * finishMode clears it.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.primitives.Floats;

import java.util.Random;

import net.minecraft.util.MinecraftError;
import net.minecraft.world.Explosion;

public class VideoSettingsScreen extends InteractiveScreen implements SliderTextFormatter, OptionSetter {
    /**
     * Button id 304, placed left of the bottom row; clicking it opens the confirm overlay for a
     * reset, and only once settingsChanged is true.
     */
    private ButtonWidget applyButton;
    /**
     * Label of the current page, copied from pageNames by updateButtonStates and drawn centred at
     * y 22 under the title and page indicator.
     */
    protected String pageName;
    /**
     * Holds four labels filled by initOptions. updateButtonStates indexes it with the list's
     * current page, so the list must never report more than four pages.
     */
    protected String[] pageNames;
    /**
     * Source of the factors and coin flips used by the randomize button, id 301.
     */
    private Random random;
    /**
     * Button id 305, which opens a ChoiceWithTextScreen with this screen as its parent.
     */
    private ButtonWidget resetButton;
    /**
     * Button id 300, which writes the settings string into the parent screen and returns to it.
     */
    private ButtonWidget editButton;
    /**
     * Text built from the current page plus one and the page count, redrawn at y 12 every frame.
     */
    protected String pageIndicator;
    /**
     * Button id 301; updateButtonStates disables it on the last page and setButtonsActive(true)
     * disables it while a dialog is open.
     */
    private ButtonWidget randomizeButton;
    /**
     * One FloatInputValidator built with this screen and shared by all sixteen FilteredOption text
     * fields, ids 132-147.
     */
    private Predicate textFilter;
    /**
     * A freshly built GameSettings rather than the loaded one, so settingsChanged means the
     * settings differ from that fresh object, not from what the parent passed in.
     */
    private GameSettings originalSettings;
    protected String title;
    /**
     * Set to true by each setter when settings stop equalling originalSettings. After
     * construction, nothing in this class sets it back to false, so it stays true even if the
     * values are edited back.
     */
    private boolean settingsChanged;
    /**
     * Set by finishMode so that the click which closed the dialog is not also passed to the option
     * list. mouseClicked skips the list while it is set, and mouseReleased consumes and clears it.
     */
    private boolean ignoreNextClick;
    /**
     * Button id 302. It is enabled unless the list is on page 0, and it is also disabled while a
     * dialog is open.
     */
    private ButtonWidget prevPageButton;
    /**
     * Button id 303. It is enabled unless the list is on its last page, and it is also disabled
     * while a dialog is open.
     */
    private ButtonWidget nextPageButton;
    /**
     * The constructor casts the parent to CreateWorldScreen, so passing any other
     * InteractiveScreen throws a ClassCastException at construction time.
     */
    private CreateWorldScreen parentScreen;
    /**
     * Replaced by loadSettings, then changed in place by the setters and by resetToDefaults; its
     * toString is the string handed back to the parent.
     */
    private GameSettings settings;
    /**
     * Rebuilt on every initOptions call and null until initComponents runs, so input handlers,
     * setters and drawing all depend on initComponents having run first.
     */
    private TabbedOptionList optionList;
    /**
     * Zero means no dialog is open. Any other value is the id of the action that the overlay is
     * confirming; enterMode sets it and finishMode acts on it and then clears it.
     */
    private int mode;
    /**
     * Button id 307, hidden until a dialog opens. Its click zeroes mode before finishMode runs,
     * which closes the dialog without running the pending action.
     */
    private ButtonWidget defaultsButton;
    /**
     * Button id 306, hidden until a dialog opens. Its click calls finishMode while mode still
     * holds the pending action, so that action runs.
     */
    private ButtonWidget cancelButton;

    /**
     * Steps the number in the selected text field by delta, which is one or minus one from
     * keyTyped, scaled by the held modifier keys. The result is written back into the field and
     * then into the settings through setString.
     */
    private void adjustValue(float delta) {
        GuiDrawUtils selected = this.optionList.getSelected();

        // Sliders and toggles ignore the step keys; only a selected TextField is changed.
        if (!(selected instanceof TextField)) return;

        // Shift gives fine steps: 1 becomes 0.1, or 0.01 with Ctrl as well. Ctrl alone gives
        // coarse steps: 1 becomes 10, or 100 with Alt as well. With Shift held, Alt has no effect.
        if (isShiftKeyDown()) {
            delta *= 0.1F;
            if (isCtrlKeyDown()) {
                delta *= 0.1F;
            }
        } else if (isCtrlKeyDown()) {
            delta *= 10.0F;
            if (isAltKeyDown()) {
                delta *= 10.0F;
            }
        }

        TextField textField = (TextField) selected;
        // Guava's tryParse returns null rather than throwing for text that is not a number, such
        // as an empty field, and in that case the key press changes nothing.
        Float value = Floats.tryParse(textField.getText());
        if (value == null) return;

        Float newValue = value + delta;
        int id = textField.getId();
        // The text field's own id (132-147) selects the format pattern. The pattern group for each
        // field id matches the group of its slider, so field and slider show values the same way.
        String formatted = formatOptionValue(textField.getId(), newValue);
        textField.setText(formatted);
        // setString clamps the new value, rewrites the field if clamping changed it, and moves the
        // slider. For example, with Ctrl and Alt held on field 135 showing 1950, the field gets
        // 2050, and setString then clamps it to 2000 and shows 2000.
        setString(id, formatted);
    }
    /**
     * Handles text typed into fields 132-147: it parses the text, clamps it to the same range as
     * the matching slider 100-115, stores it, and moves that slider without notifying it. Text
     * that cannot be parsed counts as 0.
     */
    @Override
    public void setString(int optionId, String value) {
        float floatValue = 0.0F;
        try {
            floatValue = Float.parseFloat(value);
        } catch (NumberFormatException ignored) {
        }

        // For ids outside 132-147 no case matches, so clamped stays 0 and no setting is written.
        float clamped = 0.0F;
        // Each bound here must equal the min and max of the RangedOption 32 ids lower in
        // initOptions, or the slider and the field would accept different ranges.
        switch(optionId) {
            case 132:
                this.settings.firstTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 5000.0F);
                break;
            case 133:
                this.settings.secondTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 5000.0F);
                break;
            case 134:
                this.settings.thirdTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 5000.0F);
                break;
            case 135:
                this.settings.fourthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 2000.0F);
                break;
            case 136:
                this.settings.fifthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 2000.0F);
                break;
            case 137:
                this.settings.sixthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 0.01F, 20.0F);
                break;
            case 138:
                this.settings.seventhTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 25.0F);
                break;
            case 139:
                this.settings.eighthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 6000.0F);
                break;
            case 140:
                this.settings.ninthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 6000.0F);
                break;
            case 141:
                this.settings.tenthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 0.01F, 50.0F);
                break;
            case 142:
                this.settings.eleventhTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 5000.0F);
                break;
            case 143:
                this.settings.twelfthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 5000.0F);
                break;
            case 144:
                this.settings.thirteenthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 20.0F);
                break;
            case 145:
                this.settings.fourteenthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 0.0F, 20.0F);
                break;
            case 146:
                this.settings.fifteenthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 1.0F, 20.0F);
                break;
            case 147:
                this.settings.sixteenthTerrainParameter = clamped = MathHelper2.clampFloat(floatValue, 0.0F, 20.0F);
        }

        // The field is rewritten only when clamping changed a nonzero value. For example, 7000
        // typed into field 132 becomes 5000 in the field. An empty or unparsable entry reads as 0,
        // so the field keeps the text as typed while the setting and the slider still take the
        // clamped minimum, which is 1 for field 132.
        if (clamped != floatValue && floatValue != 0.0F) {
            ((TextField) this.optionList.getWidget(optionId)).setText(this.formatOptionValue(optionId, clamped));
        }

        // the slider for a text field sits 32 ids below it
        ((SliderButton) this.optionList.getWidget(optionId - 132 + 100)).setValueAndNotify(clamped, false);
        // The setting has already been written, so comparing against the fresh GameSettings
        // baseline decides whether the apply button can open its dialog.
        if (!this.settings.equals(this.originalSettings)) {
            this.settingsChanged = true;
        }

    }

    /**
     * Returns the settings string with its newlines stripped, so the text fits on one line.
     */
    public String getSettingsString() {
        return this.settings.toString().replace("\n", "");
    }
    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        this.optionList.handleMouseInput();
    }

    /**
     * Turns an option's numeric value into display text. Sliders and fields for the floating
     * terrain settings use one of two patterns, biome option 162 shows a name, and every other id
     * is shown as a truncated integer.
     */
    private String formatOptionValue(int id, float value) {
        String pattern;
        // The ids are grouped in pairs 32 apart: slider 100 goes with field 132, slider 105 with
        // field 137, and so on. When an option is added, both of its ids must go in the same
        // group.
        switch(id) {
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 107:
            case 108:
            case 110:
            case 111:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
            case 139:
            case 140:
            case 142:
            case 143:
                pattern = PathNavigator.xorDecodeA(Explosion.e(""));
                return String.format(pattern, value);
            case 105:
            case 106:
            case 109:
            case 112:
            case 113:
            case 114:
            case 115:
            case 137:
            case 138:
            case 141:
            case 144:
            case 145:
            case 146:
            case 147:
                pattern = ConfigStore.decryptD(MinecraftError.e(""));
                return String.format(pattern, value);
            // Biome option 162, whose slider runs from -1 to 37, shows a name instead of a number.
            case 162: {
                // Any negative value, in practice the slider minimum of -1, is shown as a single
                // localized label instead of a biome name.
                if (value < 0.0F) {
                    return LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")), new Object[0]);
                }
                Biome biome;
                // biome ids from the hell biome on are shifted by two in the biome list
                if ((int) value >= Biome.hell.id) {
                    biome = Biome.getBiomeList()[(int) value + 2];
                    // If the shifted slot of the biome list is empty, the method falls back to a
                    // decoded string and does not throw.
                    if (biome != null) {
                        return biome.name;
                    }
                    return ConfigStore.decryptD(MinecraftError.e(""));
                }
                // Below the shift point the value is used directly as the list index, and an empty
                // slot again falls back to a decoded string.
                biome = Biome.getBiomeList()[(int) value];
                if (biome != null) {
                    return biome.name;
                }
                return PathNavigator.xorDecodeA("");
            }
            default:
                // Integer options such as vein sizes, counts and heights end up here. The cast
                // truncates, so a slider value of 37.9 shows as 37, the same value setFloat
                // stores.
                return String.format(ConfigStore.decryptD(Explosion.e("")), (int) value);
        }
    }

    /**
     * Closes the confirm overlay. For mode 304 it resets to defaults and rebuilds the options, and
     * for mode 300 it replays a click on the list's widget 300. Button 307 zeroes mode first, so
     * that path only closes the overlay.
     */
    private void finishMode() {
        switch(this.mode) {
            case 300:
                onButtonClicked((ToggleButton) this.optionList.getWidget(300));
                break;
            case 304:
                this.resetSettings();
        }

        // Mode is cleared only after the action runs, so input handlers stay blocked while the
        // action rebuilds the list.
        this.mode = 0;
        // The mouse press that hit a dialog button is still to be released; this flag keeps that
        // release, and any press before it, away from the option list.
        this.ignoreNextClick = true;
        // This re-enables every main button without regard to page position, because
        // updateButtonStates is not called here.
        this.setButtonsActive(false);
    }
    @Override
    public String format(int id, String name, float value) {
        return name + ConfigStore.decryptD("") + this.formatOptionValue(id, value);
    }

    /**
     * The list widgets are built from settings values, so initOptions must run after
     * resetToDefaults or they would go on showing the old values.
     */
    private void resetSettings() {
        this.settings.resetToDefaults();
        this.initOptions();
    }

    /**
     * With true, the two dialog buttons appear and the six main buttons are disabled. With false,
     * the dialog buttons are hidden and the main buttons are enabled again.
     */
    private void setButtonsActive(boolean active) {
        this.cancelButton.visible = active;
        this.defaultsButton.visible = active;
        this.randomizeButton.enabled = !active;
        this.editButton.enabled = !active;
        this.prevPageButton.enabled = !active;
        this.nextPageButton.enabled = !active;
        this.applyButton.enabled = !active;
        this.resetButton.enabled = !active;
    }

    /**
     * Builds the four option arrays from the current settings values and hands them to a new
     * TabbedOptionList. The ids given here are the ones setFloat, setBoolean and formatOptionValue
     * switch on, so they must be changed together.
     */
    private void initOptions() {
        // The RangedOptions in this array call back into setFloat, which stores their ids 157-164
        // as integers. The ToggleOptions use ids 148-156, 161 and 210, which setBoolean handles.
        Option2[] optionList = new Option2[]{
                new RangedOption(160, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), true, this, 1.0F, 255.0F, this.settings.baseLevel),
                new ToggleOption(148, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), true, this.settings.firstFeatureEnabled),
                new ToggleOption(150, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), true, this.settings.secondFeatureEnabled),
                new ToggleOption(151, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), true, this.settings.thirdFeatureEnabled),
                new ToggleOption(152, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), true, this.settings.fourthFeatureEnabled),
                new ToggleOption(153, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), true, this.settings.fifthFeatureEnabled),
                new ToggleOption(210, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), true, this.settings.sixthFeatureEnabled),
                new ToggleOption(154, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), true, this.settings.seventhFeatureEnabled),
                new ToggleOption(149, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), true, this.settings.eighthFeatureEnabled),
                new RangedOption(157, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), true, this, 1.0F, 100.0F, this.settings.eighthFeatureChance),
                new ToggleOption(155, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), true, this.settings.ninthFeatureEnabled),
                new RangedOption(158, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), true, this, 1.0F, 100.0F, this.settings.ninthFeatureChance),
                new ToggleOption(156, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), true, this.settings.tenthFeatureEnabled),
                new RangedOption(159, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), true, this, 10.0F, 100.0F, this.settings.tenthFeatureChance),
                new ToggleOption(161, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), true, this.settings.eleventhFeatureEnabled),
                new RangedOption(162, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), true, this, -1.0F, 37.0F, this.settings.biomeId),
                new RangedOption(163, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), true, this, 1.0F, 8.0F, this.settings.biomeScale),
                new RangedOption(164, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), true, this, 1.0F, 5.0F, this.settings.biomeDetailScale)
        };
        // Eleven groups, each a SimpleOption with an id from 416 to 426, then a null, then four
        // RangedOptions for size, count, min height and max height. The sixth group skips id 188,
        // going 185, 186, 187, 189, and setFloat uses the same ids.
        Option2[] detailOptions = new Option2[]{
                new SimpleOption(416, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")), new Object[0]),
                        false),
                null,
                new RangedOption(165, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.firstVeinSize),
                new RangedOption(166, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.firstVeinCount),
                new RangedOption(167, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.firstVeinMinHeight),
                new RangedOption(168, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.firstVeinMaxHeight),
                new SimpleOption(417, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(169, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.secondVeinSize),
                new RangedOption(170, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.secondVeinCount),
                new RangedOption(171, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.secondVeinMinHeight),
                new RangedOption(172, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.secondVeinMaxHeight),
                new SimpleOption(418, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(173, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.thirdVeinSize),
                new RangedOption(174, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.thirdVeinCount),
                new RangedOption(175, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.thirdVeinMinHeight),
                new RangedOption(176, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.thirdVeinMaxHeight),
                new SimpleOption(419, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(177, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.fourthVeinSize),
                new RangedOption(178, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.fourthVeinCount),
                new RangedOption(179, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.fourthVeinMinHeight),
                new RangedOption(180, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.fourthVeinMaxHeight),
                new SimpleOption(420, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(181, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.fifthVeinSize),
                new RangedOption(182, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.fifthVeinCount),
                new RangedOption(183, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.fifthVeinMinHeight),
                new RangedOption(184, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.fifthVeinMaxHeight),
                new SimpleOption(421, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(185, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.sixthVeinSize),
                new RangedOption(186, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.sixthVeinCount),
                new RangedOption(187, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.sixthVeinMinHeight),
                new RangedOption(189, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.sixthVeinMaxHeight),
                new SimpleOption(422, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(190, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.seventhVeinSize),
                new RangedOption(191, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.seventhVeinCount),
                new RangedOption(192, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.seventhVeinMinHeight),
                new RangedOption(193, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.seventhVeinMaxHeight),
                new SimpleOption(423, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(194, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.eighthVeinSize),
                new RangedOption(195, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.eighthVeinCount),
                new RangedOption(196, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.eighthVeinMinHeight),
                new RangedOption(197, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.eighthVeinMaxHeight),
                new SimpleOption(424, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(198, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.ninthVeinSize),
                new RangedOption(199, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.ninthVeinCount),
                new RangedOption(200, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.ninthVeinMinHeight),
                new RangedOption(201, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.ninthVeinMaxHeight),
                new SimpleOption(425, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(202, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.tenthVeinSize),
                new RangedOption(203, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.tenthVeinCount),
                new RangedOption(204, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.tenthVeinMinHeight),
                new RangedOption(205, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.tenthVeinMaxHeight),
                new SimpleOption(426, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false),
                null,
                new RangedOption(206, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 50.0F, this.settings.eleventhVeinSize),
                new RangedOption(207, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 40.0F, this.settings.eleventhVeinCount),
                new RangedOption(208, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.eleventhVeinMinHeight),
                new RangedOption(209, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 255.0F, this.settings.eleventhVeinMaxHeight)
        };
        // Sliders 100-115 for the floating terrain settings. Each has the same min and max as its
        // text field 32 ids higher in setString's clamps, and setFloat mirrors each move into that
        // field.
        Option2[] rangedOptions = new Option2[]{
                new RangedOption(100, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 5000.0F, this.settings.firstTerrainParameter),
                new RangedOption(101, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 1.0F, 5000.0F, this.settings.secondTerrainParameter),
                new RangedOption(102, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 5000.0F, this.settings.thirdTerrainParameter),
                new RangedOption(103, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 1.0F, 2000.0F, this.settings.fourthTerrainParameter),
                new RangedOption(104, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 2000.0F, this.settings.fifthTerrainParameter),
                new RangedOption(105, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.01F, 20.0F, this.settings.sixthTerrainParameter),
                new RangedOption(106, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 25.0F, this.settings.seventhTerrainParameter),
                new RangedOption(107, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 1.0F, 6000.0F, this.settings.eighthTerrainParameter),
                new RangedOption(108, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 6000.0F, this.settings.ninthTerrainParameter),
                new RangedOption(109, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.01F, 50.0F, this.settings.tenthTerrainParameter),
                new RangedOption(110, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 5000.0F, this.settings.eleventhTerrainParameter),
                new RangedOption(111, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 1.0F, 5000.0F, this.settings.twelfthTerrainParameter),
                new RangedOption(112, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 20.0F, this.settings.thirteenthTerrainParameter),
                new RangedOption(113, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 20.0F, this.settings.fourteenthTerrainParameter),
                new RangedOption(114, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]), false, this, 1.0F, 20.0F, this.settings.fifteenthTerrainParameter),
                new RangedOption(115, LocalizedText.format(ConfigStore.decryptD(MinecraftError.e("")),
                        new Object[0]), false, this, 0.0F, 20.0F, this.settings.sixteenthTerrainParameter)
        };
        // Alternates a label with a text field: labels 400-415 and FilteredOption fields 132-147.
        // Each field starts with its setting formatted by a decoded pattern and accepts only input
        // that textFilter allows.
        Option2[] valueOptions = new Option2[]{
                new SimpleOption(400, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]) + ConfigStore.decryptD(""), false),
                new FilteredOption(132, String.format(PathNavigator.xorDecodeA(MinecraftError.e("")),
                        this.settings.firstTerrainParameter), false, this.textFilter),
                new SimpleOption(401, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")),
                        new Object[0]) + PathNavigator.xorDecodeA(""), false),
                new FilteredOption(133, String.format(ConfigStore.decryptD(MinecraftError.e("")),
                        this.settings.secondTerrainParameter), false, this.textFilter),
                new SimpleOption(402, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]) + ConfigStore.decryptD(""), false),
                new FilteredOption(134, String.format(PathNavigator.xorDecodeA(MinecraftError.e("")),
                        this.settings.thirdTerrainParameter), false, this.textFilter),
                new SimpleOption(403, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")),
                        new Object[0]) + PathNavigator.xorDecodeA(""), false),
                new FilteredOption(135, String.format(ConfigStore.decryptD(MinecraftError.e("")),
                        this.settings.fourthTerrainParameter), false, this.textFilter),
                new SimpleOption(404, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]) + ConfigStore.decryptD(""), false),
                new FilteredOption(136, String.format(PathNavigator.xorDecodeA(MinecraftError.e("")),
                        this.settings.fifthTerrainParameter), false, this.textFilter),
                new SimpleOption(405, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")),
                        new Object[0]) + PathNavigator.xorDecodeA(""), false),
                new FilteredOption(137, String.format(ConfigStore.decryptD(MinecraftError.e("")),
                        this.settings.sixthTerrainParameter), false, this.textFilter),
                new SimpleOption(406, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]) + ConfigStore.decryptD(""), false),
                new FilteredOption(138, String.format(PathNavigator.xorDecodeA(MinecraftError.e("")),
                        this.settings.seventhTerrainParameter), false, this.textFilter),
                new SimpleOption(407, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")),
                        new Object[0]) + PathNavigator.xorDecodeA(""), false),
                new FilteredOption(139, String.format(ConfigStore.decryptD(MinecraftError.e("")),
                        this.settings.eighthTerrainParameter), false, this.textFilter),
                new SimpleOption(408, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]) + ConfigStore.decryptD(""), false),
                new FilteredOption(140, String.format(PathNavigator.xorDecodeA(MinecraftError.e("")),
                        this.settings.ninthTerrainParameter), false, this.textFilter),
                new SimpleOption(409, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")),
                        new Object[0]) + PathNavigator.xorDecodeA(""), false),
                new FilteredOption(141, String.format(ConfigStore.decryptD(MinecraftError.e("")),
                        this.settings.tenthTerrainParameter), false, this.textFilter),
                new SimpleOption(410, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]) + ConfigStore.decryptD(""), false),
                new FilteredOption(142, String.format(PathNavigator.xorDecodeA(MinecraftError.e("")),
                        this.settings.eleventhTerrainParameter), false, this.textFilter),
                new SimpleOption(411, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")),
                        new Object[0]) + PathNavigator.xorDecodeA(""), false),
                new FilteredOption(143, String.format(ConfigStore.decryptD(MinecraftError.e("")),
                        this.settings.twelfthTerrainParameter), false, this.textFilter),
                new SimpleOption(412, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]) + ConfigStore.decryptD(""), false),
                new FilteredOption(144, String.format(PathNavigator.xorDecodeA(MinecraftError.e("")),
                        this.settings.thirteenthTerrainParameter), false, this.textFilter),
                new SimpleOption(413, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")),
                        new Object[0]) + PathNavigator.xorDecodeA(""), false),
                new FilteredOption(145, String.format(ConfigStore.decryptD(MinecraftError.e("")),
                        this.settings.fourteenthTerrainParameter), false, this.textFilter),
                new SimpleOption(414, LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                        new Object[0]) + ConfigStore.decryptD(""), false),
                new FilteredOption(146, String.format(PathNavigator.xorDecodeA(MinecraftError.e("")),
                        this.settings.fifteenthTerrainParameter), false, this.textFilter),
                new SimpleOption(415, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")),
                        new Object[0]) + PathNavigator.xorDecodeA(""), false),
                new FilteredOption(147, String.format(ConfigStore.decryptD(MinecraftError.e("")),
                        this.settings.sixteenthTerrainParameter), false, this.textFilter)
        };
        // This replaces any earlier list, so widgets fetched by getWidget before a rebuild belong
        // to the old list.
        this.optionList = new TabbedOptionList(this.minecraft, this.width, this.height, 32, this.height - 32, 25, this,
                optionList, detailOptions, rangedOptions, valueOptions);

        // Each page label is the localized text of a decoded key with the index 0-3 appended;
        // updateButtonStates later uses these labels by page index.
        for (int i = 0; i < 4; ++i) {
            this.pageNames[i] = LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")) + i,
                    new Object[0]);
        }

        // This must run after the list exists, because it reads the current page and count from
        // the list.
        this.updateButtonStates();
    }
    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        // The release that follows a dialog button click is consumed here and never reaches the
        // list; the next press and release are handled normally.
        if (this.ignoreNextClick) {
            this.ignoreNextClick = false;
            return;
        }

        // While a dialog is open, releases do not reach the list.
        if (this.mode != 0) return;

        // The release is passed to the list through its mouseDragged method.
        this.optionList.mouseDragged(mouseX, mouseY, state);
    }

    /**
     * Creates the title and all eight buttons, then the option list. initOptions must come last
     * because it ends in updateButtonStates, which reads the page and randomize buttons.
     */
    public void initComponents() {
        this.title = LocalizedText.format(PathNavigator.xorDecodeA(MinecraftError.e("")),
                new Object[0]);
        this.buttonList.clear();
        // The page buttons are 80 wide at the top corners. The four bottom buttons are 90 wide and
        // 95 apart, starting at half width minus 187, so their edges run from half width minus 187
        // to half width plus 188.
        this.buttonList.add(this.prevPageButton = new ButtonWidget(302, 20, 5, 80, 20, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")), new Object[0])));
        this.buttonList.add(this.nextPageButton = new ButtonWidget(303, this.width - 100, 5, 80, 20, LocalizedText.format(PathNavigator.xorDecodeA(MinecraftError.e("")), new Object[0])));
        this.buttonList.add(this.applyButton = new ButtonWidget(304, this.width / 2 - 187, this.height - 27, 90, 20, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")), new Object[0])));
        this.buttonList.add(this.randomizeButton = new ButtonWidget(301, this.width / 2 - 92, this.height - 27, 90, 20, LocalizedText.format(PathNavigator.xorDecodeA(MinecraftError.e("")), new Object[0])));
        this.buttonList.add(this.resetButton = new ButtonWidget(305, this.width / 2 + 3, this.height - 27, 90, 20, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")), new Object[0])));
        this.buttonList.add(this.editButton = new ButtonWidget(300, this.width / 2 + 98, this.height - 27, 90, 20, LocalizedText.format(PathNavigator.xorDecodeA(MinecraftError.e("")), new Object[0])));
        // The two 50-wide dialog buttons sit side by side at y 160 inside the overlay box. Each is
        // in buttonList but hidden until setButtonsActive(true) runs.
        this.cancelButton = new ButtonWidget(306, this.width / 2 - 55, 160, 50, 20, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")), new Object[0]));
        this.cancelButton.visible = false;
        this.buttonList.add(this.cancelButton);
        this.defaultsButton = new ButtonWidget(307, this.width / 2 + 5, 160, 50, 20, LocalizedText.format(PathNavigator.xorDecodeA(MinecraftError.e("")), new Object[0]));
        this.defaultsButton.visible = false;
        this.buttonList.add(this.defaultsButton);
        // Called again by resetSettings, so the list is rebuilt, but the buttons are not.
        this.initOptions();
    }
    @Override
    public void setBoolean(int optionId, boolean value) {
        switch(optionId) {
            case 148:
                this.settings.firstFeatureEnabled = value;
                break;
            case 149:
                this.settings.eighthFeatureEnabled = value;
                break;
            case 150:
                this.settings.secondFeatureEnabled = value;
                break;
            case 151:
                this.settings.thirdFeatureEnabled = value;
                break;
            case 152:
                this.settings.fourthFeatureEnabled = value;
                break;
            case 153:
                this.settings.fifthFeatureEnabled = value;
                break;
            case 154:
                this.settings.seventhFeatureEnabled = value;
                break;
            case 155:
                this.settings.ninthFeatureEnabled = value;
                break;
            case 156:
                this.settings.tenthFeatureEnabled = value;
                break;
            case 161:
                this.settings.eleventhFeatureEnabled = value;
                break;
            default:
                break;
            case 210:
                this.settings.sixthFeatureEnabled = value;
        }

        // As in the other setters, settingsChanged only ever goes from false to true here.
        if (!this.settings.equals(this.originalSettings)) {
            this.settingsChanged = true;
        }
    }

    /**
     * Syncs the page controls to the list. For example, on the first of four pages the indicator
     * gets 1 and 4, the previous button is disabled, and next and randomize are enabled.
     */
    private void updateButtonStates() {
        this.prevPageButton.enabled = this.optionList.getCurrentPage() != 0;
        this.nextPageButton.enabled = this.optionList.getCurrentPage() != this.optionList.getPageCount() - 1;
        this.pageIndicator = LocalizedText.format(PathNavigator.xorDecodeA(Explosion.e("")),
                this.optionList.getCurrentPage() + 1, this.optionList.getPageCount());
        this.pageName = this.pageNames[this.optionList.getCurrentPage()];
        // On the last page randomize is disabled as well as next, so randomizing never reaches
        // that page's options.
        this.randomizeButton.enabled = this.optionList.getCurrentPage() != this.optionList.getPageCount() - 1;
    }
    @Override
    protected void onButtonClicked(ButtonWidget clickedButton) {
        // Disabled buttons are ignored here, which also covers clicks replayed by finishMode.
        if (!clickedButton.enabled) {
            return;
        }

        switch (clickedButton.id) {
            // The parent gets the full settings string, newlines included, unlike
            // getSettingsString.
            case 300:
                this.parentScreen.generatorOptions = this.settings.toString();
                this.minecraft.displayScreen(this.parentScreen);
                break;
            case 301:
                // Each row has a primary and a secondary slot. Each slot gets the same treatment:
                // sliders are scaled and nudged, and toggles get a fresh random state. Labels,
                // text fields and empty slots are skipped.
                for(int index = 0; index < this.optionList.getItemCount(); ++index) {
                    DualSlotHandler row = this.optionList.getRow(index);
                    GuiDrawUtils selected = row.getPrimary();

                    if (selected instanceof ButtonWidget) {
                        ButtonWidget button = (ButtonWidget) selected;

                        if (button instanceof SliderButton) {
                            float value = ((SliderButton) button).getSliderValue();
                            // The position is multiplied by a factor in [0.75, 1.25), shifted by
                            // an amount in [-0.05, 0.05), and clamped to 0..1. For example, 0.5
                            // with draws of 0.9 and 0.9 becomes 0.5 × 1.2 + 0.04 = 0.64.
                            value *= 0.75F + this.random.nextFloat() * 0.5F;
                            value += this.random.nextFloat() * 0.1F - 0.05F;
                            ((SliderButton) button).setValue(MathHelper2.clampFloat(value, 0.0F, 1.0F));
                        } else if (button instanceof ToggleButton) {
                            ((ToggleButton) button).setEnabled(this.random.nextBoolean());
                        }
                    }

                    // The same treatment is applied to the row's second slot.
                    selected = row.getSecondary();
                    if (selected instanceof ButtonWidget) {
                        ButtonWidget button = (ButtonWidget) selected;
                        if (button instanceof SliderButton) {
                            float value = ((SliderButton) button).getSliderValue();
                            value *= 0.75F + this.random.nextFloat() * 0.5F;
                            value += this.random.nextFloat() * 0.1F - 0.05F;
                            ((SliderButton) button).setValue(MathHelper2.clampFloat(value, 0.0F, 1.0F));
                        } else if (button instanceof ToggleButton) {
                            ((ToggleButton) button).setEnabled(this.random.nextBoolean());
                        }
                    }
                }

                return;
            // After the page changes, the buttons, indicator and page name are refreshed.
            case 302:
                this.optionList.previousPage();
                this.updateButtonStates();
                return;
            case 303:
                this.optionList.nextPage();
                this.updateButtonStates();
                return;
            // The dialog opens only once something has changed; without changes the click does
            // nothing.
            case 304:
                if (!this.settingsChanged) {
                    return;
                }

                this.enterMode(304);
                return;
            // This screen is passed as the parent of the new screen.
            case 305:
                this.minecraft.displayScreen(new ChoiceWithTextScreen(this));
                return;
            // finishMode runs while mode still holds the pending action, so the reset is carried
            // out.
            case 306:
                this.finishMode();
                return;
            // Zeroing mode first makes finishMode's switch match nothing, so it only closes the
            // overlay and re-enables the buttons.
            case 307:
                this.mode = 0;
                this.finishMode();
                return;
        }
    }
    @Override
    protected void keyTyped(char characterTyped, int keyCode) {
        // The base class handles the key first, then this method decides whether the list also
        // sees it.
        super.keyTyped(characterTyped, keyCode);
        // While a dialog is open, no keys reach the list and the step keys do nothing.
        if (this.mode != 0) {
            return;
        }

        // Key code 200 steps the selected field up by one and 208 steps it down by one, both
        // scaled by modifiers in adjustValue; every other key goes to the list.
        switch (keyCode) {
            case 200:
                this.adjustValue(1.0F);
                return;
            case 208:
                this.adjustValue(-1.0F);
                return;
            default:
                this.optionList.keyTyped(characterTyped, keyCode);
        }
    }

    /**
     * Only the reset path, mode 304, calls this; drawButtons shows the overlay for as long as mode
     * is nonzero.
     */
    private void enterMode(int mode) {
        this.mode = mode;
        this.setButtonsActive(true);
    }
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // Presses are kept from the list while a dialog is open and between a dialog click and its
        // release.
        if (this.mode != 0 || this.ignoreNextClick) {
            return;
        }

        this.optionList.mouseClicked(mouseX, mouseY, mouseButton);
    }
    @Override
    public void setFloat(int optionId, float value) {
        switch(optionId) {
            case 100:
                this.settings.firstTerrainParameter = value;
                break;
            case 101:
                this.settings.secondTerrainParameter = value;
                break;
            case 102:
                this.settings.thirdTerrainParameter = value;
                break;
            case 103:
                this.settings.fourthTerrainParameter = value;
                break;
            case 104:
                this.settings.fifthTerrainParameter = value;
                break;
            case 105:
                this.settings.sixthTerrainParameter = value;
                break;
            case 106:
                this.settings.seventhTerrainParameter = value;
                break;
            case 107:
                this.settings.eighthTerrainParameter = value;
                break;
            case 108:
                this.settings.ninthTerrainParameter = value;
                break;
            case 109:
                this.settings.tenthTerrainParameter = value;
                break;
            case 110:
                this.settings.eleventhTerrainParameter = value;
                break;
            case 111:
                this.settings.twelfthTerrainParameter = value;
                break;
            case 112:
                this.settings.thirteenthTerrainParameter = value;
                break;
            case 113:
                this.settings.fourteenthTerrainParameter = value;
                break;
            case 114:
                this.settings.fifteenthTerrainParameter = value;
                break;
            case 115:
                this.settings.sixteenthTerrainParameter = value;
                break;
            // The (int) cast truncates toward zero, so 37.9 is stored as 37, and the biome slider
            // minimum of -1.0 is stored as -1.
            case 157:
                this.settings.eighthFeatureChance = (int)value;
                break;
            case 158:
                this.settings.ninthFeatureChance = (int)value;
                break;
            case 159:
                this.settings.tenthFeatureChance = (int)value;
                break;
            case 160:
                this.settings.baseLevel = (int)value;
                break;
            default:
                break;
            case 162:
                this.settings.biomeId = (int)value;
                break;
            case 163:
                this.settings.biomeScale = (int)value;
                break;
            case 164:
                this.settings.biomeDetailScale = (int)value;
                break;
            case 165:
                this.settings.firstVeinSize = (int)value;
                break;
            case 166:
                this.settings.firstVeinCount = (int)value;
                break;
            case 167:
                this.settings.firstVeinMinHeight = (int)value;
                break;
            case 168:
                this.settings.firstVeinMaxHeight = (int)value;
                break;
            case 169:
                this.settings.secondVeinSize = (int)value;
                break;
            case 170:
                this.settings.secondVeinCount = (int)value;
                break;
            case 171:
                this.settings.secondVeinMinHeight = (int)value;
                break;
            case 172:
                this.settings.secondVeinMaxHeight = (int)value;
                break;
            case 173:
                this.settings.thirdVeinSize = (int)value;
                break;
            case 174:
                this.settings.thirdVeinCount = (int)value;
                break;
            case 175:
                this.settings.thirdVeinMinHeight = (int)value;
                break;
            case 176:
                this.settings.thirdVeinMaxHeight = (int)value;
                break;
            case 177:
                this.settings.fourthVeinSize = (int)value;
                break;
            case 178:
                this.settings.fourthVeinCount = (int)value;
                break;
            case 179:
                this.settings.fourthVeinMinHeight = (int)value;
                break;
            case 180:
                this.settings.fourthVeinMaxHeight = (int)value;
                break;
            case 181:
                this.settings.fifthVeinSize = (int)value;
                break;
            case 182:
                this.settings.fifthVeinCount = (int)value;
                break;
            case 183:
                this.settings.fifthVeinMinHeight = (int)value;
                break;
            case 184:
                this.settings.fifthVeinMaxHeight = (int)value;
                break;
            case 185:
                this.settings.sixthVeinSize = (int)value;
                break;
            case 186:
                this.settings.sixthVeinCount = (int)value;
                break;
            case 187:
                this.settings.sixthVeinMinHeight = (int)value;
                break;
            case 189:
                this.settings.sixthVeinMaxHeight = (int)value;
                break;
            case 190:
                this.settings.seventhVeinSize = (int)value;
                break;
            case 191:
                this.settings.seventhVeinCount = (int)value;
                break;
            case 192:
                this.settings.seventhVeinMinHeight = (int)value;
                break;
            case 193:
                this.settings.seventhVeinMaxHeight = (int)value;
                break;
            case 194:
                this.settings.eighthVeinSize = (int)value;
                break;
            case 195:
                this.settings.eighthVeinCount = (int)value;
                break;
            case 196:
                this.settings.eighthVeinMinHeight = (int)value;
                break;
            case 197:
                this.settings.eighthVeinMaxHeight = (int)value;
                break;
            case 198:
                this.settings.ninthVeinSize = (int)value;
                break;
            case 199:
                this.settings.ninthVeinCount = (int)value;
                break;
            case 200:
                this.settings.ninthVeinMinHeight = (int)value;
                break;
            case 201:
                this.settings.ninthVeinMaxHeight = (int)value;
                break;
            case 202:
                this.settings.tenthVeinSize = (int)value;
                break;
            case 203:
                this.settings.tenthVeinCount = (int)value;
                break;
            case 204:
                this.settings.tenthVeinMinHeight = (int)value;
                break;
            case 205:
                this.settings.tenthVeinMaxHeight = (int)value;
                break;
            case 206:
                this.settings.eleventhVeinSize = (int)value;
                break;
            case 207:
                this.settings.eleventhVeinCount = (int)value;
                break;
            case 208:
                this.settings.eleventhVeinMinHeight = (int)value;
                break;
            case 209:
                this.settings.eleventhVeinMaxHeight = (int)value;
        }

        // sliders 100-115 mirror their values into the text fields 132-147
        if (optionId >= 100 && optionId < 116) {
            // The expression works out to optionId plus 32, so slider 100 updates field 132 and
            // slider 115 updates field 147.
            GuiDrawUtils widget = this.optionList.getWidget(optionId + 32 - 100 + 100);
            // The null check covers a missing field widget; a present widget is cast to TextField,
            // so ids 132-147 must stay text fields.
            if (widget != null) {
                ((TextField) widget).setText(this.formatOptionValue(optionId, value));
            }
        }

        // Runs for every id, including ids not matched above, so any setter call can turn on the
        // apply button.
        if (!this.settings.equals(this.originalSettings)) {
            this.settingsChanged = true;
        }

    }
    /**
     * Only stores state and loads the settings string. Widgets and the option list come later from
     * initComponents, so this screen is not usable until that has run.
     */
    public VideoSettingsScreen(InteractiveScreen parent, String settings) {
        // The three header strings start as decoded placeholders; initComponents and
        // updateButtonStates replace them with real text.
        this.title = MinecraftError.e("");
        this.pageIndicator = Explosion.e("");
        this.pageName = MinecraftError.e("");
        this.pageNames = new String[4];
        this.settingsChanged = false;
        this.mode = 0;
        this.ignoreNextClick = false;
        // A single filter instance is shared by all text fields that initOptions builds.
        this.textFilter = new FloatInputValidator(this);
        this.originalSettings = new GameSettings();
        this.random = new Random();
        this.parentScreen = (CreateWorldScreen) parent;
        // Loading happens last, so a null or empty string still leaves settings as a fresh
        // GameSettings.
        this.loadSettings(settings);
    }
    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        this.refresh2();
        this.optionList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 2, 16777215);
        this.drawCenteredString(this.fontRenderer, this.pageIndicator, this.width / 2, 12, 16777215);
        this.drawCenteredString(this.fontRenderer, this.pageName, this.width / 2, 22, 16777215);
        // The base call draws every button in buttonList, including the dialog buttons, so with a
        // dialog open they are drawn once here under the overlay and again below on top of it.
        super.drawButtons(mouseX, mouseY, partialTicks);
        float alpha;
        if (this.mode != 0) {
            // Covers the whole screen with one fill colour so the page behind the overlay appears
            // dimmed.
            drawRect(0, 0, this.width, this.height, Integer.MIN_VALUE);
            // Light and dark lines frame the box from half width minus 91 to half width plus 90,
            // and from y 99 to y 185.
            this.drawVerticalLine(this.width / 2 - 91, this.width / 2 + 90, 99, -2039584);
            this.drawVerticalLine(this.width / 2 - 91, this.width / 2 + 90, 185, -6250336);
            this.drawHorizontalLine(this.width / 2 - 91, 99, 185, -2039584);
            this.drawHorizontalLine(this.width / 2 + 90, 99, 185, -6250336);
            alpha = 85.0F;
            alpha = 180.0F;
            GlStateManager2.disableLighting();
            GlStateManager2.disableFog();
            SharedTessellator tessellator = SharedTessellator.getInstance();
            BufferBuilder bufferBuilder = tessellator.getBuffer();
            this.minecraft.getTextureManager().bindTexture(widgetTexture);
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            alpha = 32.0F;
            // The box is one textured quad 180 pixels wide and 85 tall, from y 100 to y 185.
            bufferBuilder.beginQuads();
            bufferBuilder.setColorRgb(4210752);
            // The UVs are pixel sizes divided by 32: 180 / 32 = 5.625 and 85 / 32 = 2.65625. That
            // is one texture unit per 32 pixels.
            bufferBuilder.addVertexWithUv((double)(this.width / 2 - 90), 185.0D, 0.0D, 0.0D, 2.65625D);
            bufferBuilder.addVertexWithUv((double)(this.width / 2 + 90), 185.0D, 0.0D, 5.625D, 2.65625D);
            bufferBuilder.addVertexWithUv((double)(this.width / 2 + 90), (double)100, 0.0D, 5.625D, 0.0D);
            bufferBuilder.addVertexWithUv((double)(this.width / 2 - 90), (double)100, 0.0D, 0.0D, 0.0D);
            tessellator.flush();
            // Three lines of dialog text are drawn centred at y 105, 125 and 135 inside the box.
            this.drawCenteredString(this.fontRenderer, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")), new Object[0]), this.width / 2, 105, 16777215);
            this.drawCenteredString(this.fontRenderer, LocalizedText.format(PathNavigator.xorDecodeA(MinecraftError.e("")), new Object[0]), this.width / 2, 125, 16777215);
            this.drawCenteredString(this.fontRenderer, LocalizedText.format(ConfigStore.decryptD(Explosion.e("")), new Object[0]), this.width / 2, 135, 16777215);
            // These are drawn again after the overlay so that the dialog buttons appear on top of
            // it.
            this.cancelButton.drawButton(this.minecraft, mouseX, mouseY);
            this.defaultsButton.drawButton(this.minecraft, mouseX, mouseY);
        }

    }

    /**
     * Replaces the settings object. Widgets built earlier keep their old values until initOptions
     * runs again.
     */
    public void loadSettings(String settings) {
        // A null or empty string gives a fresh GameSettings, which equals originalSettings, so
        // settingsChanged stays false until the first edit.
        if (settings == null || settings.length() == 0) {
            this.settings = new GameSettings();
            return;
        }

        // Any other string is parsed by GameSettings.parse, and the result may differ from the
        // baseline before any edit is made.
        this.settings = GameSettings.parse(settings);
    }
}
