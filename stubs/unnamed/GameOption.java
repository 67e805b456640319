// Stand-in for the host game's option keys: each a slider (a float from minValue to maxValue), a toggle, or a cycled choice.
package unnamed;

public enum GameOption {
    ADVANCED_TOOLTIPS(false, true),
    AMBIENT_OCCLUSION(false, false),
    ANAGLYPH(false, false),
    AUTO_JUMP(false, true),
    AUTO_SAVE_NEEDED(false, true),
    BRIGHTNESS(true, false),
    CHAT_COLOURS(false, true),
    CHAT_ENABLED(false, true),
    CHAT_SCALE(true, false),
    CHAT_VISIBILITY(false, false),
    DATA_SHARING(false, false),
    DEBUG_MODE(false, true),
    DEBUG_PROFILER(false, true),
    DIFFICULTY(true, false),
    ENABLE_VSYNC(false, false),
    ENTITY_SHADOWS(false, false),
    FANCY_GRAPHICS(false, true),
    FOG_DISTANCE(true, false),
    FORCE_UNICODE_FONT(false, false),
    FOV_FACTOR(true, false),
    FOV_SETTING(true, false),
    FRAMERATE_LIMIT(true, false),
    GAMMA(false, false),
    GRAPHICS(false, false),
    GUI_SCALE(true, false),
    HIDE_GUI(false, true),
    HIDE_HAND(false, true),
    HOTBAR_OFFSET(false, false),
    INVERT_MOUSE(false, true),
    MAIN_HAND_SIDE(false, false),
    MAX_FPS(true, false),
    MIPMAP_LEVELS(false, false),
    MOUSE_SENSITIVITY(true, false),
    NARRATOR_MODE(false, false),
    PARTICLES(false, false),
    PARTICLE_SETTING(false, false),
    PAUSE_ON_LOST_FOCUS(false, true),
    PICK_NEW_TARGET(true, false),
    REDUCED_DEBUG_INFO(false, true),
    RENDER_CLOUDS(false, false),
    RENDER_DISTANCE(false, false),
    RENDER_ENTITIES(true, false),
    SHOW_NAMETAGS(false, false),
    SMOOTH_CAMERA(false, true),
    TEXT_SCALE(true, false),
    TUTORIAL_STEP(false, false),
    USE_FULLSCREEN(false, false),
    USE_VBO(false, false),
    USE_VSYNC(false, true),
    VIEW_BOBBING(false, true),
    VOLUME_MASTER(true, false),
    VOLUME_MUSIC(true, false),
    VOLUME_SOUND(true, false),
    VOLUME_VOICE(true, false),
    VSYNC_ENABLED(false, true);

    private final boolean isFloat;
    private final boolean isBoolean;
    /**
     * Every option runs from 0 to 1 here unless setMaxValue widens it, and denormalize only
     * clamps. The host game gives options such as field of view or framerate their own minimum,
     * maximum and step, and snaps denormalized values to that step.
     */
    public final float minValue = 0.0F;
    public float maxValue = 1.0F;

    GameOption(boolean isFloat, boolean isBoolean) {
        this.isFloat = isFloat;
        this.isBoolean = isBoolean;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public static GameOption byId(int id) {
        for (GameOption option : values()) {
            if (option.getId() == id) {
                return option;
            }
        }
        return null;
    }

    public boolean isFloat() {
        return this.isFloat;
    }

    public boolean isSlider() {
        return this.isFloat;
    }

    public boolean isBoolean() {
        return this.isBoolean;
    }

    public int getId() {
        return this.ordinal();
    }

    public String getTranslationKey() {
        return this.name().toLowerCase();
    }

    public float normalize(float value) {
        return Math.max(0.0F, Math.min(1.0F, (value - this.minValue) / (this.maxValue - this.minValue)));
    }

    public float denormalize(float value) {
        return this.minValue + (this.maxValue - this.minValue) * Math.max(0.0F, Math.min(1.0F, value));
    }
}
