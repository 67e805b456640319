/*
 * Holds the client's user settings: defaults set in the constructors, values changed from option
 * screens and key rebinding, and a line-based text file that load reads and save writes. Settings
 * are addressed by GameOption. cycleOption steps enumerated options or flips boolean ones and then
 * saves at once, while setFloatOption stores slider values without saving; getFloatOption,
 * getBooleanOption and getDisplayString read values back for display. Many changes also push work
 * into the GameClient, such as reloading renderers, rebuilding the font, reloading textures,
 * setting sound volume or switching display vsync. notifyServer sends a packet with a few settings
 * and the enabled skin parts whenever a player exists, and save and every skin-part change call
 * it. Anything that touches client or the settings file needs the two-argument constructor, which
 * sets both before it calls load.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.ParameterizedType;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class PackConfig {
	/**
	 * Gson needs a parameterized type to turn the stored JSON array back into a List; load passes
	 * this shared instance when it parses the server list.
	 */
	private static final ParameterizedType listType = new GsonListType();
	private static final Gson gson = new Gson();
	private static final Logger logger = LogManager.getLogger();
	/**
	 * Label keys for the enumerated options, each looked up through lookupOptionText by
	 * getDisplayString. Each array's length matches the range its option cycles over: textureNames
	 * has four entries for mainHandSide (masked with 3), hotbarNamesAlt has two for
	 * forceUnicodeFont (modulo 2), and the other five arrays have three entries for options
	 * stepped modulo 3.
	 */
	private static final String[] textureNames = new String[]{StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), StringDecoderB.unscrambleB(StringDecoderD.decodeString(""))};
	private static final String[] keyNames = new String[]{StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""))};
	private static final String[] ambientOcclusionNames = new String[]{StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), StringDecoderB.unscrambleB(StringDecoderD.decodeString(""))};
	private static final String[] hotbarNames = new String[]{StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""))};
	private static final String[] difficultyNames = new String[]{StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), StringDecoderB.unscrambleB(StringDecoderD.decodeString(""))};
	private static final String[] mainHandNames = new String[]{StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""))};
	private static final String[] hotbarNamesAlt = new String[]{StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""))};
	public int unusedInt;
	public KeyBinding2 keyInventory;
	public KeyBinding2 keyAttack;
	public KeyBinding2 keyJump;
	public KeyBinding2 keyF6;
	public boolean smoothCamera;
	public boolean touchScreen;
	public int viewDistance;
	public int cloudHeight;
	public int thirdPersonView;
	public boolean heldItemTooltips;
	public boolean grayscale;
	public boolean forceEnglish;
	public boolean fastPathEnabled;
	public boolean framebufferEnabled;
	public boolean showInventoryHint;
	public float chatOpacity = 1.0F;
	public float chatWidth = 1.0F;
	public float chatHeightFocused = 1.0F;
	public float chatHeightUnfocused = 1.0F;
	public boolean hideServerAddress;
	public boolean showAdvanced;
	public List resourcePacks = Lists.newArrayList();
	public boolean chatLinks;
	public boolean chatLinksPrompt;
	public boolean fancyGraphics;
	public GraphicsMode graphicsMode;
	public int forceUnicodeFont;
	public float fovSetting;
	public float volumeMaster;
	public KeyBinding2 keyUse;
	public KeyBinding2 keyUnbound1;
	public float volumeSound;
	public boolean vsyncEnabled;
	public KeyBinding2 keyCommand;
	public KeyBinding2 keyUnbound3;
	/**
	 * Per-category volumes; a category with no entry reads as 1.0 through getSoundVolume and is
	 * saved with that value.
	 */
	private Map soundVolumes;
	public int gammaSetting;
	public ChatVisibility chatVisibility;
	public float renderEntities;
	public KeyBinding2 keyPlayerList;
	public boolean viewBobbing;
	/**
	 * The enabled skin parts. Every part starts enabled, load and the flag methods remove or add
	 * parts, and notifyServer ORs their masks into one number.
	 */
	private final Set enabledSkinParts;
	public boolean fullscreen;
	public boolean autoJump;
	public boolean debugMode;
	public KeyBinding2 keyScreenshot;
	public boolean debugOverlay;
	public KeyBinding2 keySneak;
	public int narratorMode;
	public boolean reducedMotion;
	public boolean reducedDebugInfo;
	public int ambientOcclusion;
	public String language;
	public boolean useVsync;
	public boolean hideHand;
	public float fogDistance;
	public int particleSetting;
	public KeyBinding2 keyForward;
	public boolean hideChat;
	public boolean debugFlag;
	public int framerateLimit;
	public KeyBinding2 keyDrop;
	public float fovFactor;
	public float volumeVoice;
	public boolean chatEnabled;
	public int mainHandSide;
	public boolean entityShadows;
	public float pickNewTarget;
	public KeyBinding2 keyUnbound4;
	/**
	 * The nine hotbar bindings, created with codes 2 through 10 in order.
	 */
	public KeyBinding2[] hotbarKeys;
	public KeyBinding2 keyPickBlock;
	public KeyBinding2 keyLeft;
	public boolean chatColours;
	public boolean showNametags;
	public int hotbarOffset;
	public boolean debugProfiler;
	public KeyBinding2 keyF7;
	protected GameClient client;
	public KeyBinding2 keyTogglePerspective;
	public float volumeMusic;
	/**
	 * Every binding that load reads and save writes: the 24 named bindings followed by the nine
	 * hotbar keys, 33 in all. A binding left out of this array is neither written to the file nor
	 * restored from it.
	 */
	public KeyBinding2[] allKeyBindings;
	public KeyBinding2 keyRight;
	public String chatHistoryFile;
	public KeyBinding2 keySprint;
	public boolean pauseOnLostFocus;
	public float chatScale;
	public KeyBinding2 keyUnbound2;
	public boolean hideGui;
	public int fontScale;
	public float guiScale;
	public float brightness;
	public int difficulty;
	public List serverList;
	public boolean invertMouse;
	public boolean renderClouds;
	public float textScale;
	public String resourcePackName;
	/**
	 * The settings file. Only the two-argument constructor sets it, so load and save need an
	 * instance built that way.
	 */
	private File optionsFile;
	public boolean showCoords;
	public KeyBinding2 keyChat;
	public KeyBinding2 keyF11;
	public int maxFps;
	public KeyBinding2 keyBack;
	public boolean advancedTooltips;
	public boolean autoSaveNeeded;
	public float mouseSensitivity;
	public boolean unusedFlag;
	public boolean unusedFlag2;
	public int tutorialStep;

	/**
	 * Builds defaults only. client and optionsFile stay null here, so calls that reach the client
	 * (notifyServer, cycleOption, setSoundVolume, save) or the file (load, save) need an instance
	 * from the other constructor.
	 */
	public PackConfig() {
		this.pickNewTarget = 0.5F;
		// -1 is the starting value here; only the two-argument constructor replaces it, with 12 or
		// 8.
		this.framerateLimit = -1;
		this.chatEnabled = true;
		this.invertMouse = true;
		this.maxFps = 120;
		this.hideGui = true;
		this.showNametags = true;
		this.ambientOcclusion = 2;
		// Starts empty; load replaces it with the parsed list, or with a new empty list if parsing
		// yields null.
		this.serverList = Lists.newArrayList();
		this.chatVisibility = ChatVisibility.DEFAULT;
		this.useVsync = true;
		this.chatColours = true;
		this.autoSaveNeeded = true;
		this.brightness = 1.0F;
		this.viewBobbing = true;
		this.vsyncEnabled = true;
		this.fancyGraphics = false;
		this.smoothCamera = true;
		this.debugProfiler = false;
		this.reducedMotion = true;
		// Every skin part starts enabled, so a file with no skin-part lines leaves all of them on.
		this.enabledSkinParts = Sets.newHashSet(SkinPart.values());
		this.renderClouds = true;
		this.volumeSound = 1.0F;
		this.volumeMaster = 1.0F;
		this.guiScale = 0.44366196F;
		this.textScale = 1.0F;
		this.entityShadows = true;
		this.difficulty = 4;
		// An EnumMap keyed by SoundCategory that starts empty, so every category reads 1.0 until a
		// value is stored or loaded.
		this.soundVolumes = Maps.newEnumMap(SoundCategory.class);
		this.fovSetting = 0.5F;
		this.chatScale = 1.0F;
		this.renderEntities = 1.0F;
		this.volumeVoice = 0.5412844F;
		this.fovFactor = 0.31690142F;
		this.hotbarOffset = 1;
		this.reducedDebugInfo = true;
		this.language = "";
		this.particleSetting = 0;
		this.tutorialStep = 0;
		this.forceUnicodeFont = 0;
		// Codes follow isKeyDown: 0 is unbound, negative codes are mouse buttons (-100 is button
		// 0, -99 button 1, -98 button 2), and any other code is a keyboard code.
		this.keyForward = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 17, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyLeft = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 30, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyBack = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 31, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyRight = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 32, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyJump = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 57, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keySneak = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 42, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyInventory = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 18, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyUse = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), -99, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyDrop = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 16, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyAttack = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), -100, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyPickBlock = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), -98, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keySprint = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 29, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyChat = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 20, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyPlayerList = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 15, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyCommand = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 53, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyScreenshot = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 60, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyTogglePerspective = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 63, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyUnbound1 = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 0, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyF11 = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 87, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyUnbound2 = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 0, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyF6 = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 64, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyF7 = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 65, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyUnbound3 = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 0, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.keyUnbound4 = new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 0, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
		this.hotbarKeys = new KeyBinding2[]{new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 2, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))), new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 3, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))), new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 4, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))), new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 5, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))), new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 6, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))), new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 7, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))), new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 8, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))), new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 9, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))), new KeyBinding2(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")), 10, StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))};
		// ArrayUtils.addAll puts the named bindings first and the nine hotbar keys last. save
		// writes the bindings in this order, while load matches them by registry key, so
		// reordering here changes only the file layout.
		this.allKeyBindings = (KeyBinding2[])ArrayUtils.addAll(new KeyBinding2[]{this.keyAttack, this.keyUse, this.keyForward, this.keyLeft, this.keyBack, this.keyRight, this.keyJump, this.keySneak, this.keyDrop, this.keyInventory, this.keyChat, this.keyPlayerList, this.keyPickBlock, this.keyCommand, this.keyScreenshot, this.keyTogglePerspective, this.keyUnbound1, this.keySprint, this.keyF6, this.keyF7, this.keyUnbound3, this.keyUnbound4, this.keyF11, this.keyUnbound2}, this.hotbarKeys);
		// resourcePackName starts as this fixed string; load replaces it when the file has a line
		// for it with a value.
		String defaultPack = StringDecoderD.decodeString("");
		this.graphicsMode = GraphicsMode.DEFAULT;
		this.chatHistoryFile = "";
		this.mouseSensitivity = 70.0F;
		this.resourcePackName = defaultPack;
		this.debugMode = false;
	}

	/**
	 * Sets the same defaults as the no-argument constructor, then binds the client, resolves the
	 * settings file inside the given directory, picks limits that depend on the system and loads
	 * saved values over the defaults.
	 */
	public PackConfig(GameClient gameClient, File file) {
		this.pickNewTarget = 0.5F;
		this.framerateLimit = -1;
		this.chatEnabled = true;
		this.invertMouse = true;
		this.maxFps = 120;
		this.hideGui = true;
		this.showNametags = true;
		this.ambientOcclusion = 2;
		this.serverList = Lists.newArrayList();
		this.chatVisibility = ChatVisibility.DEFAULT;
		this.useVsync = true;
		this.chatColours = true;
		this.autoSaveNeeded = true;
		this.brightness = 1.0F;
		this.viewBobbing = true;
		this.vsyncEnabled = true;
		this.fancyGraphics = false;
		this.smoothCamera = true;
		this.debugProfiler = false;
		this.reducedMotion = true;
		this.enabledSkinParts = Sets.newHashSet(SkinPart.values());
		this.renderClouds = true;
		this.volumeSound = 1.0F;
		this.volumeMaster = 1.0F;
		this.guiScale = 0.44366196F;
		this.textScale = 1.0F;
		this.entityShadows = true;
		this.difficulty = 4;
		this.soundVolumes = Maps.newEnumMap(SoundCategory.class);
		this.fovSetting = 0.5F;
		this.chatScale = 1.0F;
		this.renderEntities = 1.0F;
		this.volumeVoice = 0.5412844F;
		this.fovFactor = 0.31690142F;
		this.hotbarOffset = 1;
		this.reducedDebugInfo = true;
		this.language = "";
		this.particleSetting = 0;
		this.tutorialStep = 0;
		this.forceUnicodeFont = 0;
		this.keyForward = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 17, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyLeft = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 30, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyBack = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 31, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyRight = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 32, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyJump = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 57, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keySneak = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 42, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyInventory = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 18, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyUse = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), -99, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyDrop = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 16, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyAttack = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), -100, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyPickBlock = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), -98, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keySprint = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 29, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyChat = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 20, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyPlayerList = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 15, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyCommand = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 53, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyScreenshot = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 60, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyTogglePerspective = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 63, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyUnbound1 = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 0, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyF11 = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 87, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyUnbound2 = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 0, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyF6 = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 64, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyF7 = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 65, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyUnbound3 = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 0, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.keyUnbound4 = new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 0, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
		this.hotbarKeys = new KeyBinding2[]{new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 2, StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))), new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 3, StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))), new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 4, StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))), new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 5, StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))), new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 6, StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))), new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 7, StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))), new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 8, StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))), new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 9, StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))), new KeyBinding2(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), 10, StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))};
		this.allKeyBindings = (KeyBinding2[])ArrayUtils.addAll(new KeyBinding2[]{this.keyAttack, this.keyUse, this.keyForward, this.keyLeft, this.keyBack, this.keyRight, this.keyJump, this.keySneak, this.keyDrop, this.keyInventory, this.keyChat, this.keyPlayerList, this.keyPickBlock, this.keyCommand, this.keyScreenshot, this.keyTogglePerspective, this.keyUnbound1, this.keySprint, this.keyF6, this.keyF7, this.keyUnbound3, this.keyUnbound4, this.keyF11, this.keyUnbound2}, this.hotbarKeys);
		String defaultPack = StringDecoderC.xorDecodeB("");
		this.graphicsMode = GraphicsMode.DEFAULT;
		this.chatHistoryFile = "";
		this.mouseSensitivity = 70.0F;
		this.resourcePackName = defaultPack;
		this.debugMode = false;
		this.client = gameClient;
		// The file need not exist yet: load then keeps the defaults, and the first save creates it
		// in the given directory.
		this.optionsFile = new File(file, StringDecoderB.unscrambleB(StringDecoderD.decodeString("")));
		// The upper bound of this option depends on the system and available memory
		if (gameClient.isHighEndSystem() && Runtime.getRuntime().maxMemory() >= 1000000000L) {
			GameOption.FRAMERATE_LIMIT.setMaxValue(32.0F);
		} else {
			GameOption.FRAMERATE_LIMIT.setMaxValue(16.0F);
		}

		// The starting value uses the same high-end test; load replaces it if the file holds a
		// value.
		this.framerateLimit = gameClient.isHighEndSystem() ? 12 : 8;
		// Called last because client and optionsFile must be set first: load can reach
		// notifyServer through setFlagEnabled, and notifyServer reads client.player.
		this.load();
	}

	/**
	 * Returns 1.0 for a category with no stored value, for example after load found no line for
	 * it.
	 */
	public float getSoundVolume(SoundCategory soundCategory) {
		return this.soundVolumes.containsKey(soundCategory) ? (Float)this.soundVolumes.get(soundCategory) : 1.0F;
	}

	public void setSoundVolume(SoundCategory soundCategory, float f) {
		// The sound manager gets the new volume before the map does. Nothing is written to disk
		// until save runs.
		this.client.getSoundManager().setVolume(soundCategory, f);
		this.soundVolumes.put(soundCategory, f);
	}

	public boolean isHighQuality() {
		// Both conditions must hold: a framerateLimit of 4 or more, and hideGui set.
		return this.framerateLimit >= 4 && this.hideGui;
	}

	/**
	 * Changes the setting that matches gameOption. Enumerated options step by i and boolean
	 * options flip, ignoring i. The method then always saves, so every call rewrites the file and
	 * notifies the server, even when no branch matched.
	 */
	public void cycleOption(GameOption gameOption, int i) {
		if (gameOption == GameOption.HIDE_HAND) {
			this.hideHand = !this.hideHand;
		}

		if (gameOption == GameOption.MAIN_HAND_SIDE) {
			// + binds tighter than &, so this is (mainHandSide + i) & 3, which keeps the value in
			// 0..3 for the four labels. From 3 with i = 1 it becomes 4 & 3 = 0.
			this.mainHandSide = this.mainHandSide + i & 3;
		}

		if (gameOption == GameOption.NARRATOR_MODE) {
			// For non-negative steps this wraps into 0..2; for example, 2 + 1 gives 0. A negative
			// sum keeps its sign under %, and lookupOptionText then shows the first label.
			this.narratorMode = (this.narratorMode + i) % 3;
		}

		if (gameOption == GameOption.CHAT_ENABLED) {
			this.chatEnabled = !this.chatEnabled;
		}

		if (gameOption == GameOption.HIDE_GUI) {
			this.hideGui = !this.hideGui;
		}

		if (gameOption == GameOption.DEBUG_MODE) {
			this.debugMode = !this.debugMode;
			// The debug screen stays visible while either the client's debug state or this flag is
			// on.
			this.client.debugScreen.setVisible(this.client.getDebugState().isEnabled() || this.debugMode);
		}

		if (gameOption == GameOption.INVERT_MOUSE) {
			this.invertMouse = !this.invertMouse;
		}

		if (gameOption == GameOption.ADVANCED_TOOLTIPS) {
			this.advancedTooltips = !this.advancedTooltips;
			this.client.onAdvancedTooltipsChanged();
		}

		if (gameOption == GameOption.SHOW_NAMETAGS) {
			this.showNametags = !this.showNametags;
			// Renderers are reloaded after this toggle, as they are after AMBIENT_OCCLUSION,
			// FANCY_GRAPHICS and SMOOTH_CAMERA.
			this.client.renderer.reloadRenderers();
		}

		if (gameOption == GameOption.AMBIENT_OCCLUSION) {
			// The level cycles through 0, 1 and 2; a step of 1 from 2 returns to 0.
			this.ambientOcclusion = (this.ambientOcclusion + i) % 3;
			this.client.renderer.reloadRenderers();
		}

		if (gameOption == GameOption.CHAT_VISIBILITY) {
			// The new id is wrapped into 0..2 before ChatVisibility.byId turns it back into a
			// value.
			this.chatVisibility = ChatVisibility.byId((this.chatVisibility.getId() + i) % 3);
		}

		if (gameOption == GameOption.HOTBAR_OFFSET) {
			// Cycles through 0..2, matching the three hotbarNames labels used for display.
			this.hotbarOffset = (this.hotbarOffset + i) % 3;
		}

		if (gameOption == GameOption.REDUCED_DEBUG_INFO) {
			this.reducedDebugInfo = !this.reducedDebugInfo;
		}

		if (gameOption == GameOption.PARTICLE_SETTING) {
			this.particleSetting = (this.particleSetting + i) % 3;
		}

		if (gameOption == GameOption.TUTORIAL_STEP) {
			this.tutorialStep = (this.tutorialStep + i) % 3;
		}

		if (gameOption == GameOption.FORCE_UNICODE_FONT) {
			// There are only two states, so for a non-negative i any odd step flips the value and
			// any even step keeps it.
			this.forceUnicodeFont = (this.forceUnicodeFont + i) % 2;
		}

		if (gameOption == GameOption.USE_VSYNC) {
			this.useVsync = !this.useVsync;
		}

		if (gameOption == GameOption.CHAT_COLOURS) {
			this.chatColours = !this.chatColours;
		}

		if (gameOption == GameOption.AUTO_SAVE_NEEDED) {
			this.autoSaveNeeded = !this.autoSaveNeeded;
		}

		if (gameOption == GameOption.VIEW_BOBBING) {
			this.viewBobbing = !this.viewBobbing;
		}

		if (gameOption == GameOption.AUTO_JUMP) {
			this.autoJump = !this.autoJump;
		}

		if (gameOption == GameOption.PAUSE_ON_LOST_FOCUS) {
			this.pauseOnLostFocus = !this.pauseOnLostFocus;
			// The client is told only when its own state differs, which keeps the two in step
			// without toggling the client twice.
			if (this.client.isPauseOnLostFocus() != this.pauseOnLostFocus) {
				this.client.togglePauseOnLostFocus();
			}
		}

		if (gameOption == GameOption.VSYNC_ENABLED) {
			this.vsyncEnabled = !this.vsyncEnabled;
			// The display gets the new vsync setting at once, not at the next start.
			Display.setVSyncEnabled(this.vsyncEnabled);
		}

		if (gameOption == GameOption.FANCY_GRAPHICS) {
			this.fancyGraphics = !this.fancyGraphics;
			this.client.renderer.reloadRenderers();
		}

		if (gameOption == GameOption.SMOOTH_CAMERA) {
			this.smoothCamera = !this.smoothCamera;
			this.client.renderer.reloadRenderers();
		}

		if (gameOption == GameOption.DEBUG_PROFILER) {
			this.debugProfiler = !this.debugProfiler;
		}

		// Runs for every option, including options with no branch above.
		this.save();
	}

	/**
	 * Returns the stored slider value for gameOption, converting the int-backed ones (MAX_FPS,
	 * DIFFICULTY, FRAMERATE_LIMIT) to float. Any option not listed reads 0.0.
	 */
	public float getFloatOption(GameOption gameOption) {
		if (gameOption == GameOption.MOUSE_SENSITIVITY) {
			return this.mouseSensitivity;
		} else if (gameOption == GameOption.VOLUME_MUSIC) {
			return this.volumeMusic;
		} else if (gameOption == GameOption.FOG_DISTANCE) {
			return this.fogDistance;
		} else if (gameOption == GameOption.PICK_NEW_TARGET) {
			return this.pickNewTarget;
		} else if (gameOption == GameOption.BRIGHTNESS) {
			return this.brightness;
		} else if (gameOption == GameOption.TEXT_SCALE) {
			return this.textScale;
		} else if (gameOption == GameOption.GUI_SCALE) {
			return this.guiScale;
		} else if (gameOption == GameOption.VOLUME_SOUND) {
			return this.volumeSound;
		} else if (gameOption == GameOption.VOLUME_MASTER) {
			return this.volumeMaster;
		} else if (gameOption == GameOption.MAX_FPS) {
			return (float)this.maxFps;
		} else if (gameOption == GameOption.DIFFICULTY) {
			return (float)this.difficulty;
		} else if (gameOption == GameOption.FRAMERATE_LIMIT) {
			return (float)this.framerateLimit;
		} else if (gameOption == GameOption.FOV_SETTING) {
			return this.fovSetting;
		} else if (gameOption == GameOption.CHAT_SCALE) {
			return this.chatScale;
		} else if (gameOption == GameOption.RENDER_ENTITIES) {
			return this.renderEntities;
		} else if (gameOption == GameOption.VOLUME_VOICE) {
			return this.volumeVoice;
		} else {
			return gameOption == GameOption.FOV_FACTOR ? this.fovFactor : 0.0F;
		}
	}

	/**
	 * Returns the boolean behind gameOption. Options outside the switch, such as SHOW_NAMETAGS,
	 * read false.
	 */
	public boolean getBooleanOption(GameOption gameOption) {
		switch(gameOption) {
		case HIDE_HAND:
			return this.hideHand;
		case CHAT_ENABLED:
			return this.chatEnabled;
		case ADVANCED_TOOLTIPS:
			return this.advancedTooltips;
		case INVERT_MOUSE:
			return this.invertMouse;
		case HIDE_GUI:
			return this.hideGui;
		case USE_VSYNC:
			return this.useVsync;
		case CHAT_COLOURS:
			return this.chatColours;
		case AUTO_SAVE_NEEDED:
			return this.autoSaveNeeded;
		case VIEW_BOBBING:
			return this.viewBobbing;
		case PAUSE_ON_LOST_FOCUS:
			return this.pauseOnLostFocus;
		case VSYNC_ENABLED:
			return this.vsyncEnabled;
		case FANCY_GRAPHICS:
			return this.fancyGraphics;
		case AUTO_JUMP:
			return this.autoJump;
		case REDUCED_DEBUG_INFO:
			return this.reducedDebugInfo;
		case DEBUG_MODE:
			return this.debugMode;
		case SMOOTH_CAMERA:
			return this.smoothCamera;
		case DEBUG_PROFILER:
			return this.debugProfiler;
		default:
			return false;
		}
	}

	// Negative codes are mouse buttons, offset by 100
	public static boolean isKeyDown(KeyBinding2 keyBinding) {
		// Code 0 counts as unbound and never reads as pressed. For example, -100 queries mouse
		// button 0 and 30 queries keyboard code 30.
		return keyBinding.getId() == 0 ? false : (keyBinding.getId() < 0 ? Mouse.isButtonDown(keyBinding.getId() + 100) : Keyboard.isKeyDown(keyBinding.getId()));
	}

	/**
	 * Stores the new code on the binding and saves immediately, which also notifies the server.
	 */
	public void setKeyCode(KeyBinding2 keyBinding, int i) {
		keyBinding.setId(i);
		this.save();
	}

	public void toggleFlag(SkinPart skinPart) {
		// Membership is tested on the copy from getFlags, and the change is made on the live set.
		// The server is told after every flip.
		if (!this.getFlags().contains(skinPart)) {
			this.enabledSkinParts.add(skinPart);
		} else {
			this.enabledSkinParts.remove(skinPart);
		}

		this.notifyServer();
	}

	/**
	 * Stores a slider value for gameOption and applies that option's side effects, but does not
	 * save; callers persist the value with save or saveOptions. Several options push a refresh
	 * into the client right away.
	 */
	public void setFloatOption(GameOption gameOption, float f) {
		if (gameOption == GameOption.PICK_NEW_TARGET) {
			this.pickNewTarget = f;
		}

		if (gameOption == GameOption.MOUSE_SENSITIVITY) {
			this.mouseSensitivity = f;
		}

		if (gameOption == GameOption.VOLUME_MUSIC) {
			this.volumeMusic = f;
		}

		if (gameOption == GameOption.MAX_FPS) {
			// The cast truncates toward zero, so 59.9 is stored as 59.
			this.maxFps = (int)f;
		}

		if (gameOption == GameOption.BRIGHTNESS) {
			this.brightness = f;
			this.client.textRenderer.getFont().rebuild();
		}

		if (gameOption == GameOption.TEXT_SCALE) {
			this.textScale = f;
			this.client.textRenderer.getFont().rebuild();
		}

		if (gameOption == GameOption.GUI_SCALE) {
			this.guiScale = f;
			this.client.textRenderer.getFont().rebuild();
		}

		if (gameOption == GameOption.VOLUME_MASTER) {
			this.volumeMaster = f;
			this.client.textRenderer.getFont().rebuild();
		}

		if (gameOption == GameOption.VOLUME_SOUND) {
			this.volumeSound = f;
			this.client.textRenderer.getFont().rebuild();
		}

		if (gameOption == GameOption.DIFFICULTY) {
			// The old level is kept so that the texture work below runs only on a change. The test
			// compares against the raw float, so f = 4.0 with a stored 4 skips the work, while 4.5
			// runs it and stores 4.
			int previous = this.difficulty;
			this.difficulty = (int)f;
			if (previous != f) {
				this.client.getTextureAtlas().setLevels(this.difficulty);
				this.client.getTextureManager().bindTexture(UpdateKind.TEXTURES);
				// The second filtering argument is true only for levels above 0; a level of 0
				// gives false.
				this.client.getTextureAtlas().setFiltering(false, this.difficulty > 0);
				this.client.refreshResources();
			}
		}

		if (gameOption == GameOption.SMOOTH_CAMERA) {
			this.smoothCamera = !this.smoothCamera;
			this.client.renderer.reloadRenderers();
		}

		if (gameOption == GameOption.FRAMERATE_LIMIT) {
			this.framerateLimit = (int)f;
			// The value is stored as an int before the renderer is told; for example, 12.7 becomes
			// 12.
			this.client.renderer.onDistanceChanged();
		}

		if (gameOption == GameOption.FOV_SETTING) {
			this.fovSetting = f;
		}

		if (gameOption == GameOption.CHAT_SCALE) {
			this.chatScale = f;
			this.client.getChatOverlay().refreshLayout();
		}

		if (gameOption == GameOption.RENDER_ENTITIES) {
			this.renderEntities = f;
			this.client.getChatOverlay().refreshLayout();
		}

		if (gameOption == GameOption.VOLUME_VOICE) {
			this.volumeVoice = f;
		}

		if (gameOption == GameOption.FOV_FACTOR) {
			this.fovFactor = f;
		}
	}

	// Negative codes are mouse buttons, codes from 256 on are characters
	public static String keyCodeToName(int i) {
		// Mouse codes display as i + 101, so -100 becomes 1 and -98 becomes 3. Codes 0..255 use
		// the keyboard's own key name. Codes from 256 on format the character i - 256 and
		// upper-case the result; for example, 353 gives char 97, shown as A.
		return i < 0 ? LocalizedText.format(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), new Object[]{i + 101}) : (i < 256 ? Keyboard.getKeyName(i) : String.format(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), new Object[]{(char)(i - 256)}).toUpperCase());
	}

	/**
	 * An out-of-range index is clamped to 0, so a file value such as 7 or -1 shows the first label
	 * instead of throwing.
	 */
	private static String lookupOptionText(String[] strings, int i) {
		if (i < 0 || i >= strings.length) {
			i = 0;
		}

		return LocalizedText.format(strings[i], new Object[0]);
	}

	/**
	 * Builds the caption shown for an option: the localized option name plus a fixed suffix, then
	 * a value text chosen by kind. Float options use their stored or normalized value, boolean
	 * options one of two localized words, and enumerated options a label from lookupOptionText.
	 * Any other option shows its name alone.
	 */
	public String getDisplayString(GameOption gameOption) {
		String label = LocalizedText.format(gameOption.getTranslationKey(), new Object[0]) + StringDecoderB.unscrambleB(StringDecoderD.decodeString(""));
		if (gameOption.isFloat()) {
			float value = this.getFloatOption(gameOption);
			// normalize belongs to GameOption. Most branches below scale this normalized value,
			// while MOUSE_SENSITIVITY, MAX_FPS, HIDE_GUI, FRAMERATE_LIMIT and DIFFICULTY use the
			// raw value.
			float normalized = gameOption.normalize(value);
			if (gameOption == GameOption.PICK_NEW_TARGET) {
				// A normalized 0 or 1 shows a fixed word. Between them the value is doubled into a
				// whole number; for example, 0.5 shows 100.
				return normalized == 0.0F ? label + LocalizedText.format(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), new Object[0]) : (normalized == 1.0F ? label + LocalizedText.format(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), new Object[0]) : label + (int)(normalized * 200.0F) + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")));
			} else if (gameOption == GameOption.MOUSE_SENSITIVITY) {
				// 70 and 110 are exactly the raw values that save writes as 0 and 1 through (value
				// - 70) / 40, and each has its own fixed word. Any other value shows as a whole
				// number.
				if (value == 70.0F) {
					return label + LocalizedText.format(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), new Object[0]);
				} else {
					return value == 110.0F ? label + LocalizedText.format(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), new Object[0]) : label + (int)value;
				}
			} else if (gameOption == GameOption.MAX_FPS) {
				// At the option's maximum a fixed word replaces the number; below it the whole
				// number is shown with a suffix.
				return value == gameOption.maxValue ? label + LocalizedText.format(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), new Object[0]) : label + (int)value + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""));
			} else if (gameOption == GameOption.HIDE_GUI) {
				// The minimum shows a fixed word. Any other value is shifted by 128; for example,
				// 2 shows 130.
				return value == gameOption.minValue ? label + LocalizedText.format(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), new Object[0]) : label + ((int)value + 128);
			} else if (gameOption == GameOption.VOLUME_MUSIC) {
				// Between the two end words the value shows as a whole percentage; for example,
				// 0.37 gives 37.
				return normalized == 0.0F ? label + LocalizedText.format(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), new Object[0]) : (normalized == 1.0F ? label + LocalizedText.format(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), new Object[0]) : label + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + (int)(normalized * 100.0F) + StringDecoderB.unscrambleB(StringDecoderD.decodeString("")));
			} else if (gameOption == GameOption.FOG_DISTANCE) {
				// Scaled by 400 and truncated; for example, 0.25 gives 100.
				return label + (int)(normalized * 400.0F) + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""));
			} else if (gameOption == GameOption.BRIGHTNESS) {
				// Maps 0..1 onto 10..100; for example, 0.5 gives 55.
				return label + (int)(normalized * 90.0F + 10.0F) + StringDecoderB.unscrambleB(StringDecoderD.decodeString(""));
			} else if (gameOption == GameOption.GUI_SCALE) {
				return label + PercentFormatter.calcChatWidth(normalized) + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""));
			} else if (gameOption == GameOption.TEXT_SCALE) {
				return label + PercentFormatter.calcChatWidth(normalized) + StringDecoderB.unscrambleB(StringDecoderD.decodeString(""));
			} else if (gameOption == GameOption.VOLUME_MASTER) {
				return label + PercentFormatter.calcChatHeight(normalized) + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""));
			} else if (gameOption == GameOption.FRAMERATE_LIMIT) {
				return label + (int)value + StringDecoderB.unscrambleB(StringDecoderD.decodeString(""));
			} else if (gameOption == GameOption.DIFFICULTY) {
				// Level 0 shows a fixed word; other levels show as whole numbers.
				return value == 0.0F ? label + LocalizedText.format(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), new Object[0]) : label + (int)value;
			} else if (gameOption == GameOption.FOV_FACTOR) {
				return label + LogMarkers.describeFactor(normalized) + StringDecoderB.unscrambleB(StringDecoderD.decodeString(""));
			} else if (gameOption == GameOption.VOLUME_VOICE) {
				return label + LogMarkers.describeVolume(normalized) + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""));
			} else {
				// FOV_SETTING goes through LogMarkers.scaleValue and a format string. Every other
				// float option shows a fixed word at 0 and a whole percentage otherwise; for
				// example, 0.5 gives 50.
				return gameOption == GameOption.FOV_SETTING ? label + String.format(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), Float.valueOf(LogMarkers.scaleValue(normalized))) : (normalized == 0.0F ? label + LocalizedText.format(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), new Object[0]) : label + (int)(normalized * 100.0F) + StringDecoderB.unscrambleB(StringDecoderD.decodeString("")));
			}
		} else if (gameOption.isBoolean()) {
			boolean enabled = this.getBooleanOption(gameOption);
			// Both words are localized, so the shown text follows the active language.
			return enabled ? label + LocalizedText.format(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), new Object[0]) : label + LocalizedText.format(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), new Object[0]);
		} else if (gameOption == GameOption.MAIN_HAND_SIDE) {
			// mainHandSide indexes the four-entry textureNames, which matches its 0..3 range.
			return label + lookupOptionText(textureNames, this.mainHandSide);
		} else if (gameOption == GameOption.CHAT_VISIBILITY) {
			// Chat visibility supplies its own translation key instead of going through a label
			// array.
			return label + LocalizedText.format(this.chatVisibility.getTranslationKey(), new Object[0]);
		} else if (gameOption == GameOption.NARRATOR_MODE) {
			return label + lookupOptionText(keyNames, this.narratorMode);
		} else if (gameOption == GameOption.AMBIENT_OCCLUSION) {
			return label + lookupOptionText(ambientOcclusionNames, this.ambientOcclusion);
		} else if (gameOption == GameOption.HOTBAR_OFFSET) {
			return label + lookupOptionText(hotbarNames, this.hotbarOffset);
		} else if (gameOption == GameOption.PARTICLE_SETTING) {
			return label + lookupOptionText(difficultyNames, this.particleSetting);
		} else if (gameOption == GameOption.TUTORIAL_STEP) {
			return label + lookupOptionText(mainHandNames, this.tutorialStep);
		} else if (gameOption == GameOption.FORCE_UNICODE_FONT) {
			return label + lookupOptionText(hotbarNamesAlt, this.forceUnicodeFont);
		} else if (gameOption == GameOption.SHOW_NAMETAGS) {
			if (this.showNametags) {
				return label + LocalizedText.format(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), new Object[0]);
			} else {
				StringDecoderB.unscrambleB(StringDecoderD.decodeString(""));
				return label + LocalizedText.format(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")), new Object[0]);
			}
		} else {
			// Options of no handled kind show only their label.
			return label;
		}
	}

	/**
	 * Reads the settings file line by line and overwrites every field whose key a line carries; a
	 * missing file leaves all defaults in place. A line that fails to parse, such as one with no
	 * value part or a bad number, is logged with its text and skipped, so one bad line never
	 * discards the rest. Fields without a line keep their current values, except sound volumes,
	 * which are cleared first.
	 */
	public void load() {
		try {
			if (!this.optionsFile.exists()) {
				return;
			}

			BufferedReader reader = new BufferedReader(new FileReader(this.optionsFile));
			String line = "";
			// The map is cleared only once the file has opened. Categories missing from the file
			// then fall back to 1.0 through getSoundVolume instead of keeping volumes set earlier.
			this.soundVolumes.clear();

			while((line = reader.readLine()) != null) {
				try {
					// Every line is tested against every key below, so if a key appears twice the
					// later line wins.
					String[] parts = line.split(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.pickNewTarget = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						// This reverses the scaling in save: a stored 0 gives 70, a stored 1 gives
						// 110, and 0.5 gives 90.
						this.mouseSensitivity = this.parseFloatValue(parts[1]) * 40.0F + 70.0F;
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.volumeMusic = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.fogDistance = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						// A boolean line counts as true only when its value equals one fixed
						// token. Any other text, including a misspelling, reads as false.
						this.hideHand = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						// Integer.parseInt throws on a bad number, and the catch below turns that
						// into a warning for just this line.
						this.framerateLimit = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.mainHandSide = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.narratorMode = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.chatEnabled = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.advancedTooltips = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.maxFps = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.invertMouse = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						// byId turns the stored id back into a GraphicsMode, the reverse of the
						// getId call in save.
						this.graphicsMode = GraphicsMode.byId(Integer.parseInt(parts[1]));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.showNametags = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					// Accepts the older boolean form as well as the numeric level
					if (parts[0].equals("")) {
						if (parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
							this.ambientOcclusion = 2;
						} else if (parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
							this.ambientOcclusion = 0;
						} else {
							this.ambientOcclusion = Integer.parseInt(parts[1]);
						}
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.hideGui = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						// The JSON is taken from after the first colon (char 58) to the end of the
						// line, so the whole array survives however the split cut the line. With
						// no colon, indexOf gives -1 and the whole line is parsed. A null result
						// from Gson becomes an empty list.
						this.serverList = (List)gson.fromJson(line.substring(line.indexOf(58) + 1), listType);
						if (this.serverList == null) {
							this.serverList = Lists.newArrayList();
						}
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))) && parts.length >= 2) {
						// Keeps the whole remainder after the first colon, and only when the line
						// has a value part.
						this.chatHistoryFile = line.substring(line.indexOf(58) + 1);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))) && parts.length >= 2) {
						// Only parts[1] is kept, so any text that the split put into later parts
						// is dropped.
						this.resourcePackName = parts[1];
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.chatVisibility = ChatVisibility.byId(Integer.parseInt(parts[1]));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.useVsync = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.chatColours = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.autoSaveNeeded = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.brightness = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.viewBobbing = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.pauseOnLostFocus = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.vsyncEnabled = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.fancyGraphics = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.fullscreen = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.showCoords = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.reducedMotion = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.autoJump = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.gammaSetting = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.fontScale = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.renderClouds = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.textScale = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.guiScale = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.volumeSound = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.volumeMaster = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.entityShadows = parts[1].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")));
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.difficulty = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.fovSetting = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.chatScale = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.renderEntities = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.volumeVoice = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.fovFactor = this.parseFloatValue(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.hotbarOffset = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.reducedDebugInfo = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString(""))) && parts.length >= 2) {
						// Like chatHistoryFile, this keeps everything after the first colon and
						// needs a value part.
						this.language = line.substring(line.indexOf(58) + 1);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.particleSetting = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.tutorialStep = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")))) {
						this.forceUnicodeFont = Integer.parseInt(parts[1]);
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.debugMode = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.smoothCamera = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")))) {
						this.debugProfiler = parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")));
					}

					// Each binding's key is a fixed prefix plus its registry key, so only bindings
					// in allKeyBindings can match a line.
					for(KeyBinding2 keyBinding : this.allKeyBindings) {
						if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")) + keyBinding.getRegistryKey())) {
							keyBinding.setId(Integer.parseInt(parts[1]));
						}
					}

					for(SoundCategory soundCategory : SoundCategory.values()) {
						if (parts[0].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")) + soundCategory.getName())) {
							// Each sound category reads from its own prefixed key. parseFloatValue
							// accepts the same two fixed tokens as the other float lines.
							this.soundVolumes.put(soundCategory, this.parseFloatValue(parts[1]));
						}
					}

					for(SkinPart skinPart : SkinPart.values()) {
						if (parts[0].equals(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")) + skinPart.getPartName())) {
							// setFlagEnabled notifies the server for each matching line, not once
							// at the end.
							this.setFlagEnabled(skinPart, parts[1].equals(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB(""))));
						}
					}
				} catch (Exception e) {
					logger.warn(StringDecoderA.unscrambleA(StringDecoderD.decodeString("")) + line);
				}
			}

			// Called once, after every key code in the file has been read.
			KeyBinding2.rebuildRegistry();
			reader.close();
		} catch (Exception e) {
			// An error while opening or reading the file ends the load, and the values read up to
			// that point stay.
			logger.error(StringDecoderB.unscrambleB(StringDecoderC.xorDecodeB("")), e);
		}
	}

	/**
	 * Two fixed tokens map to 1.0 and 0.0. Any other text must be a float, or parseFloat throws
	 * and load drops the line.
	 */
	private float parseFloatValue(String string) {
		if (string.equals(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")))) {
			return 1.0F;
		} else {
			return string.equals(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB(""))) ? 0.0F : Float.parseFloat(string);
		}
	}

	/**
	 * Rewrites the whole file: one key/value line per setting, then the key bindings, the sound
	 * volumes and the skin parts, each key matching what load looks for. A new setting needs both
	 * a write here and a read in load, or it will not survive a restart. Write errors are logged,
	 * and the server is notified afterwards either way.
	 */
	public void save() {
		try {
			// FileWriter opens the file truncated, so none of its previous contents is kept.
			PrintWriter printWriter = new PrintWriter(new FileWriter(this.optionsFile));
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.hideHand);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.pickNewTarget);
			// Stored on a shifted scale: 70 is written as 0.0, 110 as 1.0 and 90 as 0.5. load
			// multiplies the value back.
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + (this.mouseSensitivity - 70.0F) / 40.0F);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.volumeMusic);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.fogDistance);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.framerateLimit);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.mainHandSide);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.narratorMode);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.chatEnabled);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.advancedTooltips);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.maxFps);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.invertMouse);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.graphicsMode.getId());
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.showNametags);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.ambientOcclusion);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.hideGui);
			// The server list is written as one JSON array after its key, and load reads it back
			// from after the first colon.
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + gson.toJson(this.serverList));
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.chatHistoryFile);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.resourcePackName);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.chatVisibility.getId());
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.useVsync);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.chatColours);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.autoSaveNeeded);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.brightness);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.viewBobbing);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.pauseOnLostFocus);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.vsyncEnabled);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.fancyGraphics);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.fullscreen);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.showCoords);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.reducedMotion);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.autoJump);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.fontScale);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.gammaSetting);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.renderClouds);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.textScale);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.guiScale);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.volumeSound);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.volumeMaster);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.entityShadows);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.difficulty);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.fovSetting);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.chatScale);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.renderEntities);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.volumeVoice);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.fovFactor);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.hotbarOffset);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.reducedDebugInfo);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.language);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.particleSetting);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.tutorialStep);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.forceUnicodeFont);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.debugMode);
			printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + this.smoothCamera);
			printWriter.println(StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.debugProfiler);

			for(KeyBinding2 keyBinding : this.allKeyBindings) {
				// Each line holds a prefix, the registry key, a separator and the current code;
				// load compares against the same prefix and registry key.
				printWriter.println(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + keyBinding.getRegistryKey() + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + keyBinding.getId());
			}

			for(SoundCategory soundCategory : SoundCategory.values()) {
				// getSoundVolume supplies 1.0 for any category without an entry, so every category
				// gets a line.
				printWriter.println(
					StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + soundCategory.getName() + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.getSoundVolume(soundCategory)
				);
			}

			for(SkinPart skinPart : SkinPart.values()) {
				// Writes true or false for each part from the live set; load passes the value back
				// through setFlagEnabled.
				printWriter.println(
					StringDecoderB.unscrambleB(StringDecoderD.decodeString("")) + skinPart.getPartName() + StringDecoderA.unscrambleA(StringDecoderC.xorDecodeB("")) + this.enabledSkinParts.contains(skinPart)
				);
			}

			printWriter.close();
		} catch (Exception e) {
			logger.error(StringDecoderB.unscrambleB(StringDecoderD.decodeString("")), e);
		}

		// Runs whether or not the write succeeded.
		this.notifyServer();
	}

	/**
	 * Adding a part that is already present, or removing one that is absent, leaves the set
	 * unchanged, but the server is still notified.
	 */
	public void setFlagEnabled(SkinPart skinPart, boolean bl) {
		if (bl) {
			this.enabledSkinParts.add(skinPart);
		} else {
			this.enabledSkinParts.remove(skinPart);
		}

		this.notifyServer();
	}

	public Set getFlags() {
		// Returns an immutable snapshot. Later flag changes do not appear in a set already
		// returned, and callers cannot change the live set through it.
		return ImmutableSet.copyOf(this.enabledSkinParts);
	}

	public void notifyServer() {
		// Does nothing until a player exists, so changes made before then reach the server only
		// through a later call.
		if (this.client.player != null) {
			int mask = 0;

			for(Iterator iterator = this.enabledSkinParts.iterator(); iterator.hasNext(); ) {
				// ORs together the mask of each enabled part. For example, parts reporting masks 1
				// and 4 give 5, and an empty set sends 0.
				mask |= ((SkinPart)iterator.next()).getMask();
			}

			// Each call sends resourcePackName, framerateLimit, chatVisibility, useVsync and the
			// mask together in one packet.
			this.client.player.connection.send(new ScoreboardPacket2(this.resourcePackName, this.framerateLimit, this.chatVisibility, this.useVsync, mask));
		}
	}

	public void saveOptions() {
		// Same as save, so it also notifies the server.
		this.save();
	}

	public void setOptionValue(GameOption gameOption, int i) {
		// Forwards to cycleOption, so i is a step rather than an absolute value, and the file is
		// saved.
		this.cycleOption(gameOption, i);
	}

	public String getOptionText(GameOption gameOption) {
		// Same text as getDisplayString.
		return this.getDisplayString(gameOption);
	}
}
