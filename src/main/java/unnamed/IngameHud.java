package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.events.EventDrawScreen;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.client.renderer.GLAllocation;

import wellevia.client.MultiTexID;

public class IngameHud extends GuiDrawUtils
{
	private static final ResourceLocation2 vignetteTexture = new ResourceLocation2(LongHashMap2.decodeXorC(CompressedStreamTools2.unscrambleB("")));
	private static final ResourceLocation2 widgetsTexture = new ResourceLocation2(MultiTexID.H(GLAllocation.H("")));
	private static final ResourceLocation2 pumpkinBlurTexture = new ResourceLocation2(LongHashMap2.decodeXorC(CompressedStreamTools2.unscrambleB("")));
	private final Random random = new Random();
	private final GameClient client;
	private final InventoryItemRenderer itemRenderer;
	public ChatGui statusRenderer;
	private final HotbarHud overlayRenderer;
	/**
	 Ticks counted by tick()
	 */
	private int ticks;
	private final DebugOverlay debugOverlay;
	/**
	 The remaining ticks to display this message on HUD
	 */
	private int overlayMessageTime;
	private boolean overlayMessageRainbow;
	/**
	 The string to display in the overlay message
	 */
	private String overlayMessage;
	public float vignetteBrightness;
	/**
	 Previously selected hotbar item
	 */
	private ItemStack2 heldItem;
	private final ExperienceHud chatHud;
	/**
	 Remaining ticks the item highlight should be visible
	 */
	private int heldItemTicks;
	private int titleFadeOut;
	private int titleStay;
	private int titleTime;
	private int titleFadeIn;
	private String subtitle;
	private String title;
	private final PlayerListOverlay playerList;
	private int lastHealth;
	private int displayHealth;
	private long lastHealthTime;
	private long healthBlinkTime;

	public IngameHud(GameClient client)
	{
		this.title = "";
		this.overlayMessage = "";
		this.vignetteBrightness = 1;
		this.subtitle = "";
		this.lastHealth = 0;
		this.displayHealth = 0;
		this.lastHealthTime = 0L;
		this.healthBlinkTime = 0L;
		this.client = client;
		this.itemRenderer = client.getItemRenderer();
		this.debugOverlay = new DebugOverlay(client);
		this.overlayRenderer = new HotbarHud(client);
		this.statusRenderer = new ChatGui(client);
		this.chatHud = new ExperienceHud(client);
		this.playerList = new PlayerListOverlay(client, this);
		this.resetTitleTimes();
	}

	public PlayerListOverlay getPlayerList()
	{
		return this.playerList;
	}

	private void renderStatusBars(ScaledDisplay resolution)
	{
		if (!(this.client.getRenderViewEntity() instanceof PlayerEntity))
		{
			return;
		}

		PlayerEntity player = (PlayerEntity) this.client.getRenderViewEntity();
		int health = MathHelper2.ceilFloatToInt(player.getHealth());
		// hearts blink for a few ticks after the health changed
		boolean blink = this.healthBlinkTime > (long) this.ticks && (this.healthBlinkTime - (long) this.ticks) / 3L % 2L == 1L;
		if (health < this.lastHealth && player.experienceLevel > 0)
		{
			this.lastHealthTime = GameClient.getSystemTime();
			this.healthBlinkTime = (long) (this.ticks + 20);
		}
		else if (health > this.lastHealth && player.experienceLevel > 0)
		{
			this.lastHealthTime = GameClient.getSystemTime();
			this.healthBlinkTime = (long) (this.ticks + 10);
		}

		if (GameClient.getSystemTime() - this.lastHealthTime > 1000L)
		{
			this.lastHealth = health;
			this.displayHealth = health;
			this.lastHealthTime = GameClient.getSystemTime();
		}

		this.lastHealth = health;
		int previousHealth = this.displayHealth;
		this.random.setSeed((long) (this.ticks * 312871));
		boolean foodBlink = false;
		FoodStats2 foodStats = player.getFoodStats();
		int foodLevel = foodStats.getFoodLevel();
		int saturationLevel = foodStats.getPrevFoodLevel();
		AttributeMap maxHealthAttribute = player.getEntityAttribute(AttributeUtil.MAX_HEALTH);
		int left = resolution.getWidth() / 2 - 91;
		int right = resolution.getWidth() / 2 + 91;
		int top = resolution.getHeight() - 39;
		float maxHealth = (float) maxHealthAttribute.getTotalValue();
		float absorption = player.getAbsorptionAmount();
		int healthRows = MathHelper2.ceilFloatToInt((maxHealth + absorption) / 2.0F / 10.0F);
		int rowHeight = Math.max(10 - (healthRows - 2), 3);
		int armorTop = top - (healthRows - 1) * rowHeight - 10;
		float absorptionLeft = absorption;
		int armor = player.getTotalArmorValue();
		int regenHeart = -1;
		if (player.isPotionActive(Potion2.regenerationBoost))
		{
			regenHeart = this.ticks % MathHelper2.ceilFloatToInt(maxHealth + 5.0F);
		}

		this.client.profiler.startSection(LongHashMap2.decodeXorC(GLAllocation.H("")));
		for (int slot = 0; slot < 10; ++slot)
		{
			if (armor > 0)
			{
				int armorX = left + slot * 8;
				if (slot * 2 + 1 < armor)
				{
					this.drawTexturedQuad(armorX, armorTop, 34, 9, 9, 9);
				}

				if (slot * 2 + 1 == armor)
				{
					this.drawTexturedQuad(armorX, armorTop, 25, 9, 9, 9);
				}

				if (slot * 2 + 1 > armor)
				{
					this.drawTexturedQuad(armorX, armorTop, 16, 9, 9, 9);
				}
			}
		}

		this.client.profiler.endStartSection(MultiTexID.H(CompressedStreamTools2.unscrambleB("")));

		for (int heart = MathHelper2.ceilFloatToInt((maxHealth + absorption) / 2.0F) - 1; heart >= 0; --heart)
		{
			int heartTextureX = 16;
			if (player.isPotionActive(Potion2.poison))
			{
				heartTextureX += 36;
			}
			else if (player.isPotionActive(Potion2.wither))
			{
				heartTextureX += 72;
			}

			int blinkOffset = 0;
			if (blink)
			{
				blinkOffset = 1;
			}

			int heartRow = MathHelper2.ceilFloatToInt((float) (heart + 1) / 10.0F) - 1;
			int heartX = left + heart % 10 * 8;
			int heartY = top - heartRow * rowHeight;
			if (health <= 4)
			{
				heartY += this.random.nextInt(2);
			}

			if (heart == regenHeart)
			{
				heartY -= 2;
			}

			int hardcoreRow = 0;
			if (player.world.getWorldInfo().isHardcoreModeEnabled())
			{
				hardcoreRow = 5;
			}

			this.drawTexturedQuad(heartX, heartY, 16 + blinkOffset * 9, 9 * hardcoreRow, 9, 9);
			if (blink)
			{
				if (heart * 2 + 1 < previousHealth)
				{
					this.drawTexturedQuad(heartX, heartY, heartTextureX + 54, 9 * hardcoreRow, 9, 9);
				}

				if (heart * 2 + 1 == previousHealth)
				{
					this.drawTexturedQuad(heartX, heartY, heartTextureX + 63, 9 * hardcoreRow, 9, 9);
				}
			}

			if (absorptionLeft > 0.0F)
			{
				if (absorptionLeft == absorption && absorption % 2.0F == 1.0F)
				{
					this.drawTexturedQuad(heartX, heartY, heartTextureX + 153, 9 * hardcoreRow, 9, 9);
				}
				else
				{
					this.drawTexturedQuad(heartX, heartY, heartTextureX + 144, 9 * hardcoreRow, 9, 9);
				}

				absorptionLeft -= 2.0F;
			}
			else
			{
				if (heart * 2 + 1 < health)
				{
					this.drawTexturedQuad(heartX, heartY, heartTextureX + 36, 9 * hardcoreRow, 9, 9);
				}

				if (heart * 2 + 1 == health)
				{
					this.drawTexturedQuad(heartX, heartY, heartTextureX + 45, 9 * hardcoreRow, 9, 9);
				}
			}
		}

		Entity2 riddenEntity;
		if ((riddenEntity = player.ridingEntity) == null)
		{
			int food = 0;
			this.client.profiler.endStartSection(LongHashMap2.decodeXorC(GLAllocation.H("")));

			for (; food < 10; ++food)
			{
				int foodY = top;
				int foodTextureX = 16;
				int backgroundOffset = 0;
				if (player.isPotionActive(Potion2.hungerBoost))
				{
					foodTextureX += 36;
					backgroundOffset = 13;
				}

				if (player.getFoodStats().getFoodLevelFloat() <= 0.0F && this.ticks % (foodLevel * 3 + 1) == 0)
				{
					foodY += this.random.nextInt(3) - 1;
				}

				if (foodBlink)
				{
					backgroundOffset = 1;
				}

				int foodX = right - food * 8 - 9;
				this.drawTexturedQuad(foodX, foodY, 16 + backgroundOffset * 9, 27, 9, 9);
				if (foodBlink)
				{
					if (food * 2 + 1 < saturationLevel)
					{
						this.drawTexturedQuad(foodX, foodY, foodTextureX + 54, 27, 9, 9);
					}

					if (food * 2 + 1 == saturationLevel)
					{
						this.drawTexturedQuad(foodX, foodY, foodTextureX + 63, 27, 9, 9);
					}
				}

				if (food * 2 + 1 < foodLevel)
				{
					this.drawTexturedQuad(foodX, foodY, foodTextureX + 36, 27, 9, 9);
				}

				if (food * 2 + 1 == foodLevel)
				{
					this.drawTexturedQuad(foodX, foodY, foodTextureX + 45, 27, 9, 9);
				}
			}
		}
		else if (riddenEntity instanceof EntityLivingBase2)
		{
			this.client.profiler.endStartSection(MultiTexID.H(CompressedStreamTools2.unscrambleB("")));
			EntityLivingBase2 mount = (EntityLivingBase2) riddenEntity;
			int mountHealth = (int) Math.ceil(mount.getHealth());
			float mountMaxHealth = mount.getMaxHealth();
			int mountHearts = (int) (mountMaxHealth + 0.5F) / 2;
			if (mountHearts > 30)
			{
				mountHearts = 30;
			}

			int mountY = top;

			// up to ten mount hearts per row, rows stacked upwards
			for (int heartOffset = 0; mountHearts > 0; mountY -= 10)
			{
				int rowHearts = Math.min(mountHearts, 10);
				mountHearts -= rowHearts;

				for (int heart = 0; heart < rowHearts; ++heart)
				{
					int mountTextureX = 52;
					int mountBlinkOffset = 0;
					if (foodBlink)
					{
						mountBlinkOffset = 1;
					}

					int heartX = right - heart * 8 - 9;
					this.drawTexturedQuad(heartX, mountY, mountTextureX + mountBlinkOffset * 9, 9, 9, 9);
					if (heart * 2 + 1 + heartOffset < mountHealth)
					{
						this.drawTexturedQuad(heartX, mountY, mountTextureX + 36, 9, 9, 9);
					}

					if (heart * 2 + 1 + heartOffset == mountHealth)
					{
						this.drawTexturedQuad(heartX, mountY, mountTextureX + 45, 9, 9, 9);
					}
				}

				heartOffset += 20;
			}
		}

		this.client.profiler.endStartSection("");
		if (player.isInsideOfMaterial(Material2.mushroomIsland))
		{
			int air = this.client.player.getAir();
			int fullBubbles = MathHelper2.ceilDoubleToInt((double) (air - 2) * 10.0D / 300.0D);
			int poppingBubbles = MathHelper2.ceilDoubleToInt((double) air * 10.0D / 300.0D) - fullBubbles;

			for (int bubble = 0; bubble < fullBubbles + poppingBubbles; ++bubble)
			{
				if (bubble < fullBubbles)
				{
					this.drawTexturedQuad(right - bubble * 8 - 9, armorTop, 16, 18, 9, 9);
				}
				else
				{
					this.drawTexturedQuad(right - bubble * 8 - 9, armorTop, 25, 18, 9, 9);
				}
			}
		}

		this.client.profiler.endSection();
	}

	private void renderPortalOverlay(float timeInPortal, ScaledDisplay resolution)
	{
		if (timeInPortal < 1.0F)
		{
			timeInPortal *= timeInPortal;
			timeInPortal *= timeInPortal;
			timeInPortal = timeInPortal * 0.8F + 0.2F;
		}

		GlStateManager2.disableAlphaTest();
		GlStateManager2.disableDepthTest();
		GlStateManager2.setDepthMask(false);
		GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, timeInPortal);
		this.client.getTextureManager().bindTexture(UpdateKind.BLOCKS);
		AbstractAnimatedTexture portalSprite = this.client.getBlockRendererDispatcher().getBlockModelShapes().getTexture(Registry.portal.getDefaultState());
		float minU = portalSprite.getMinU();
		float minV = portalSprite.getMinV();
		float maxU = portalSprite.getMaxU();
		float maxV = portalSprite.getMaxV();
		SharedTessellator tessellator = SharedTessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		buffer.beginQuads();
		buffer.addVertexWithUv(0.0D, (double) resolution.getHeight(), -90.0D, (double) minU, (double) maxV);
		buffer.addVertexWithUv((double) resolution.getWidth(), (double) resolution.getHeight(), -90.0D, (double) maxU, (double) maxV);
		buffer.addVertexWithUv((double) resolution.getWidth(), 0.0D, -90.0D, (double) maxU, (double) minV);
		buffer.addVertexWithUv(0.0D, 0.0D, -90.0D, (double) minU, (double) minV);
		tessellator.flush();
		GlStateManager2.setDepthMask(true);
		GlStateManager2.enableDepthTest();
		GlStateManager2.enableAlphaTest();
		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
	}

	private void renderVignette(float brightness, ScaledDisplay resolution)
	{
		brightness = 1.0F - brightness;
		brightness = MathHelper2.clampFloat(brightness, 0.0F, 1.0F);
		WorldBorder2 border = this.client.world.getWorldBorder();
		float distance = (float) border.getDistanceToBorder(this.client.player);
		double shrinkDistance = Math.min(border.getLerpSpeed() * (double) border.getWarningTime() * 1000.0D, Math.abs(border.getTargetSize() - border.getCurrentSize()));
		double warningDistance = Math.max((double) border.getWarningDistance(), shrinkDistance);
		float borderTint;
		if ((double) distance < warningDistance)
		{
			borderTint = 1.0F - (float) ((double) distance / warningDistance);
		}
		else
		{
			borderTint = 0.0F;
		}

		this.vignetteBrightness = (float) ((double) this.vignetteBrightness + (double) (brightness - this.vignetteBrightness) * 0.01D);
		GlStateManager2.disableDepthTest();
		GlStateManager2.setDepthMask(false);
		GlStateManager2.setBlendFuncSeparate(0, 769, 1, 0);
		if (borderTint > 0.0F)
		{
			GlStateManager2.setColor4(0.0F, borderTint, borderTint, 1.0F);
		}
		else
		{
			GlStateManager2.setColor4(this.vignetteBrightness, this.vignetteBrightness, this.vignetteBrightness, 1.0F);
		}

		this.client.getTextureManager().bindTexture(vignetteTexture);
		SharedTessellator tessellator = SharedTessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		buffer.beginQuads();
		buffer.addVertexWithUv(0.0D, (double) resolution.getHeight(), -90.0D, 0.0D, 1.0D);
		buffer.addVertexWithUv((double) resolution.getWidth(), (double) resolution.getHeight(), -90.0D, 1.0D, 1.0D);
		buffer.addVertexWithUv((double) resolution.getWidth(), 0.0D, -90.0D, 1.0D, 0.0D);
		buffer.addVertexWithUv(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
		tessellator.flush();
		GlStateManager2.setDepthMask(true);
		GlStateManager2.enableDepthTest();
		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
	}

	private void renderPumpkinBlur(ScaledDisplay resolution)
	{
		GlStateManager2.disableDepthTest();
		GlStateManager2.setDepthMask(false);
		GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager2.disableAlphaTest();
		this.client.getTextureManager().bindTexture(pumpkinBlurTexture);
		SharedTessellator tessellator = SharedTessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		buffer.beginQuads();
		buffer.addVertexWithUv(0.0D, (double) resolution.getHeight(), -90.0D, 0.0D, 1.0D);
		buffer.addVertexWithUv((double) resolution.getWidth(), (double) resolution.getHeight(), -90.0D, 1.0D, 1.0D);
		buffer.addVertexWithUv((double) resolution.getWidth(), 0.0D, -90.0D, 1.0D, 0.0D);
		buffer.addVertexWithUv(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
		tessellator.flush();
		GlStateManager2.setDepthMask(true);
		GlStateManager2.enableDepthTest();
		GlStateManager2.enableAlphaTest();
		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
	}

	private void renderScoreboardSidebar(ScoreCriteria objective, ScaledDisplay resolution)
	{
		Scoreboard scoreboard;
		Collection scores = (scoreboard = objective.getParent()).getScores(objective);
		ArrayList list = Lists.newArrayList(Iterables.filter(scores, new NonPrefixedFilter(this)));
		Collection shownScores;
		// only the last 15 scores are shown
		if (list.size() > 15)
		{
			shownScores = Lists.newArrayList(Iterables.skip(list, list.size() - 15));
		}
		else
		{
			shownScores = list;
		}

		int maxWidth = this.getFontRenderer().getStringWidth(objective.getName());

		for (Iterator iterator = shownScores.iterator(); iterator.hasNext(); )
		{
			Score score = (Score) iterator.next();
			ScoreObjective2 team = scoreboard.getPlayerTeam(score.getName());
			String line = new StringBuilder().insert(0, ScoreObjective2.decorateWith(team, score.getName())).append(MultiTexID.H(GLAllocation.H(""))).append(ScoreComparison.separator).append(score.getScore()).toString();
			maxWidth = Math.max(maxWidth, this.getFontRenderer().getStringWidth(line));
		}

		int totalHeight = shownScores.size() * this.getFontRenderer().FONT_HEIGHT;
		int bottom = resolution.getHeight() / 2 + totalHeight / 3;
		int padding = 3;
		int left = resolution.getWidth() - maxWidth - padding;
		int index = 0;
		Iterator iterator = shownScores.iterator();

		while (iterator.hasNext())
		{
			Score score = (Score) iterator.next();
			++index;
			String name = ScoreObjective2.decorateWith(scoreboard.getPlayerTeam(score.getName()), score.getName());
			String points = ScoreComparison.separator + "" + score.getScore();
			int y = bottom - index * this.getFontRenderer().FONT_HEIGHT;
			int right = resolution.getWidth() - padding + 2;
			this.drawRect(left - 2, y, right, y + this.getFontRenderer().FONT_HEIGHT, 1342177280);
			this.getFontRenderer().drawString(name, left, y, 553648127);
			this.getFontRenderer().drawString(points, right - this.getFontRenderer().getStringWidth(points), y, 553648127);
			if (index == shownScores.size())
			{
				String displayName = objective.getName();
				this.drawRect(left - 2, y - this.getFontRenderer().FONT_HEIGHT - 1, right, y - 1, 1610612736);
				this.drawRect(left - 2, y - 1, right, y, 1342177280);
				this.getFontRenderer().drawString(displayName, left + maxWidth / 2 - this.getFontRenderer().getStringWidth(displayName) / 2, y - this.getFontRenderer().FONT_HEIGHT, 553648127);
			}
		}
	}

	public void renderChatOverlay(ScaledDisplay resolution)
	{
		this.chatHud.render(resolution.getWidth() - 10, 10);
	}

	private void renderHotbarItem(int slot, int x, int y, float partialTicks, PlayerEntity player)
	{
		ItemStack2 stack;
		if ((stack = player.inventory.mainInventory[slot]) == null)
		{
			return;
		}

		float animation;
		if ((animation = stack.cooldown - partialTicks) > 0.0F)
		{
			GlStateManager2.pushMatrix();
			float scale = 1.0F + animation / 5.0F;
			GlStateManager2.translate(x + 8, y + 12, 0.0F);
			GlStateManager2.scale(1.0F / scale, (scale + 1.0F) / 2.0F, 1.0F);
			GlStateManager2.translate(-(x + 8), -(y + 12), 0.0F);
		}

		this.itemRenderer.drawItemAndEffectIntoGUI(stack, x, y);
		if (animation > 0.0F)
		{
			GlStateManager2.popMatrix();
		}

		this.itemRenderer.drawStackOverlay(this.client.fontRenderer, stack, x, y);
	}

	public void tick()
	{
		if (this.overlayMessageTime > 0)
		{
			--this.overlayMessageTime;
		}

		if (this.titleTime > 0)
		{
			--this.titleTime;
			if (this.titleTime <= 0)
			{
				this.title = "";
				this.subtitle = "";
			}
		}

		++this.ticks;
		this.chatHud.tick();
		if (this.client.player != null)
		{
			ItemStack2 currentItem = this.client.player.inventory.getHeldItem();

			if (currentItem == null)
			{
				this.heldItemTicks = 0;
			}
			else if (this.heldItem != null && currentItem.getItem() == this.heldItem.getItem() && ItemStack2.areTagsEqual(currentItem, this.heldItem) && (currentItem.isDamageable() || currentItem.getMetadata() == this.heldItem.getMetadata()))
			{
				if (this.heldItemTicks > 0)
				{
					--this.heldItemTicks;
				}
			}
			else
			{
				this.heldItemTicks = 40;
			}

			this.heldItem = currentItem;
		}
	}

	private void renderBossBar()
	{
		if (RenderStats.text != null && RenderStats.maxProgress > 0)
		{
			--RenderStats.maxProgress;
			FontRenderer2 fontRenderer = this.client.fontRenderer;
			ScaledDisplay resolution = new ScaledDisplay(this.client, this.client.displayWidth, this.client.displayHeight);
			int width = resolution.getWidth();
			int barWidth = 182;
			int barX = width / 2 - barWidth / 2;
			int filledWidth = (int) (RenderStats.progress * (float) (barWidth + 1));
			int barY = 12;
			this.drawTexturedQuad(barX, barY, 0, 74, barWidth, 5);
			this.drawTexturedQuad(barX, barY, 0, 74, barWidth, 5);
			if (filledWidth > 0)
			{
				this.drawTexturedQuad(barX, barY, 0, 79, filledWidth, 5);
			}

			String bossName = RenderStats.text;
			this.getFontRenderer().drawStringAt(bossName, (float) (width / 2 - this.getFontRenderer().getStringWidth(bossName) / 2), (float) (barY - 10), 16777215);
			GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
			this.client.getTextureManager().bindTexture(IngameHud.defaultTexture);
		}
	}

	public void setTitles(String title, String subtitle, int fadeIn, int stay, int fadeOut)
	{
		if (title == null && subtitle == null && fadeIn < 0 && stay < 0 && fadeOut < 0)
		{
			this.title = "";
			this.subtitle = "";
			this.titleTime = 0;
		}
		else if (title != null)
		{
			this.title = title;
			this.titleTime = this.titleFadeIn + this.titleStay + this.titleFadeOut;
		}
		else if (subtitle != null)
		{
			this.subtitle = subtitle;
		}
		else
		{
			if (fadeIn >= 0)
			{
				this.titleFadeIn = fadeIn;
			}

			if (stay >= 0)
			{
				this.titleStay = stay;
			}

			if (fadeOut >= 0)
			{
				this.titleFadeOut = fadeOut;
			}

			if (this.titleTime > 0)
			{
				this.titleTime = this.titleFadeIn + this.titleStay + this.titleFadeOut;
			}
		}

	}

	public void setOverlayComponent(Component component, boolean rainbow)
	{
		this.setOverlayMessage(component.getUnformattedTextForChat(), rainbow);
	}

	public void setOverlayTranslation(String argument)
	{
		this.setOverlayMessage(LocalizedText.format(LongHashMap2.decodeXorC(CompressedStreamTools2.unscrambleB("")), argument), true);
	}

	public void setOverlayMessage(String message, boolean rainbow)
	{
		this.overlayMessage = message;
		this.overlayMessageTime = 60;
		this.overlayMessageRainbow = rainbow;
	}

	public void render(float partialTicks)
	{
		ScaledDisplay resolution = new ScaledDisplay(this.client, this.client.displayWidth, this.client.displayHeight);
		int width = resolution.getWidth();
		int height = resolution.getHeight();
		this.client.entityRenderer.setupOverlayRendering();
		GlStateManager2.enableBlend();
		if (GameClient.isFancyGraphics())
		{
			this.renderVignette(this.client.player.getBrightness(partialTicks), resolution);
		}
		else
		{
			GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
		}

		ItemStack2 helmet = this.client.player.inventory.getArmorInSlot(3);
		if (this.client.gameSettings.thirdPersonView == 0 && helmet != null && helmet.getItem() == Block2.getItemFromBlock(Registry.pumpkin))
		{
			this.renderPumpkinBlur(resolution);
		}

		float portalTime;
		if (!this.client.player.isPotionActive(Potion2.nightVision) && (portalTime = this.client.player.prevVignetteBrightness + (this.client.player.vignetteBrightness - this.client.player.prevVignetteBrightness) * partialTicks) > 0.0F)
		{
			this.renderPortalOverlay(portalTime, resolution);
		}

		if (this.client.playerController.isSpectator())
		{
			this.overlayRenderer.renderHotbar(resolution, partialTicks);
		}
		else
		{
			this.renderExperienceBar(resolution, partialTicks);
		}

		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
		this.client.getTextureManager().bindTexture(defaultTexture);
		GlStateManager2.enableBlend();
		if (this.shouldDrawCrosshair())
		{
			GlStateManager2.setBlendFuncSeparate(775, 769, 1, 0);
			GlStateManager2.enableAlphaTest();
			this.drawTexturedQuad(width / 2 - 7, height / 2 - 7, 0, 0, 16, 16);
		}

		GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
		this.client.profiler.startSection(MultiTexID.H(CompressedStreamTools2.unscrambleB("")));
		this.renderBossBar();
		this.client.profiler.endSection();
		if (this.client.playerController.shouldDrawHUD())
		{
			this.renderStatusBars(resolution);
		}

		GlStateManager2.disableBlend();
		if (this.client.player.getSleepTimer() > 0)
		{
			this.client.profiler.startSection(LongHashMap2.decodeXorC(GLAllocation.H("")));
			GlStateManager2.disableDepthTest();
			GlStateManager2.disableAlphaTest();
			int sleepTimer;
			float sleepAlpha;
			if ((sleepAlpha = (float) (sleepTimer = this.client.player.getSleepTimer()) / 100.0F) > 1.0F)
			{
				sleepAlpha = 1.0F - (float) (sleepTimer - 100) / 10.0F;
			}

			int sleepColor = (int) (220.0F * sleepAlpha) << 24 | 1052704;
			this.drawRect(0, 0, width, height, sleepColor);
			GlStateManager2.enableAlphaTest();
			GlStateManager2.enableDepthTest();
			this.client.profiler.endSection();
		}

		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
		int barX = width / 2 - 91;
		if (this.client.player.isRidingHorse())
		{
			this.renderJumpBar(resolution, barX);
		}
		else if (this.client.playerController.gameIsSurvivalOrAdventure())
		{
			this.renderFoodAndExperience(resolution, barX);
		}

		if (this.client.gameSettings.heldItemTooltips && !this.client.playerController.isSpectator())
		{
			this.renderHeldItemName(resolution);
		}
		else if (this.client.player.isSpectator())
		{
			this.overlayRenderer.renderSelectedItemName(resolution);
		}

		if (this.client.isDemo())
		{
			this.renderDemoTimer(resolution);
		}

		if (this.client.gameSettings.debugOverlay)
		{
			this.debugOverlay.render(resolution);
		}

		if (this.overlayMessageTime > 0)
		{
			this.client.profiler.startSection(MultiTexID.H(CompressedStreamTools2.unscrambleB("")));
			float messageTime = (float) this.overlayMessageTime - partialTicks;
			int messageAlpha = (int) (messageTime * 255.0F / 20.0F);
			if (messageAlpha > 255)
			{
				messageAlpha = 255;
			}

			if (messageAlpha > 8)
			{
				GlStateManager2.pushMatrix();
				GlStateManager2.translate(width / 2, height - 68, 0.0F);
				GlStateManager2.enableBlend();
				GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
				int messageColor = 16777215;
				if (this.overlayMessageRainbow)
				{
					messageColor = Color.HSBtoRGB(messageTime / 50.0F, 0.7F, 0.6F) & 16777215;
				}

				this.getFontRenderer().drawString(this.overlayMessage, -this.getFontRenderer().getStringWidth(this.overlayMessage) / 2, -4, messageColor + (messageAlpha << 24 & -16777216));
				GlStateManager2.disableBlend();
				GlStateManager2.popMatrix();
			}

			this.client.profiler.endSection();
		}

		if (this.titleTime > 0)
		{
			this.client.profiler.startSection(LongHashMap2.decodeXorC(GLAllocation.H("")));
			float titleTicks = (float) this.titleTime - partialTicks;
			int titleAlpha = 255;
			if (this.titleTime > this.titleFadeOut + this.titleStay)
			{
				float fadeInTicks = (float) (this.titleFadeIn + this.titleStay + this.titleFadeOut) - titleTicks;
				titleAlpha = (int) (fadeInTicks * 255.0F / (float) this.titleFadeIn);
			}

			if (this.titleTime <= this.titleFadeOut)
			{
				titleAlpha = (int) (titleTicks * 255.0F / (float) this.titleFadeOut);
			}

			titleAlpha = MathHelper2.clampInt(titleAlpha, 0, 255);
			if (titleAlpha > 8)
			{
				GlStateManager2.pushMatrix();
				GlStateManager2.translate(width / 2, height / 2, 0.0F);
				GlStateManager2.enableBlend();
				GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
				GlStateManager2.pushMatrix();
				GlStateManager2.scale(4.0F, 4.0F, 4.0F);
				int alphaBits = titleAlpha << 24 & -16777216;
				this.getFontRenderer().drawStringWithShadow(this.title, -this.getFontRenderer().getStringWidth(this.title) / 2, -10.0F, 16777215 | alphaBits, true);
				GlStateManager2.popMatrix();
				GlStateManager2.pushMatrix();
				GlStateManager2.scale(2.0F, 2.0F, 2.0F);
				this.getFontRenderer().drawStringWithShadow(this.subtitle, -this.getFontRenderer().getStringWidth(this.subtitle) / 2, 5.0F, 16777215 | alphaBits, true);
				GlStateManager2.popMatrix();
				GlStateManager2.disableBlend();
				GlStateManager2.popMatrix();
			}

			this.client.profiler.endSection();
		}

		Scoreboard scoreboard = this.client.world.getScoreboard();
		ScoreCriteria teamObjective = null;
		ScoreObjective2 team;
		int colorIndex;
		if ((team = scoreboard.getPlayerTeam(this.client.player.getName())) != null && (colorIndex = team.getMode().getIndex()) >= 0)
		{
			teamObjective = scoreboard.getObjectiveInSlot(3 + colorIndex);
		}

		ScoreCriteria sidebarObjective = teamObjective != null ? teamObjective : scoreboard.getObjectiveInSlot(1);
		if (sidebarObjective != null)
		{
			this.renderScoreboardSidebar(sidebarObjective, resolution);
		}

		GlStateManager2.enableBlend();
		GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
		GlStateManager2.disableAlphaTest();
		GlStateManager2.pushMatrix();
		GlStateManager2.translate(0.0F, height - 48, 0.0F);
		this.client.profiler.startSection(MultiTexID.H(CompressedStreamTools2.unscrambleB("")));
		this.statusRenderer.drawChat(this.ticks);
		this.client.profiler.endSection();
		GlStateManager2.popMatrix();
		ScoreCriteria listObjective = scoreboard.getObjectiveInSlot(0);
		if (this.client.gameSettings.keyPlayerList.isKeyDown() && (!this.client.isIntegratedServerRunning() || this.client.player.connection.getPlayerInfos().size() > 1 || listObjective != null))
		{
			this.playerList.setActive(true);
			this.playerList.renderPlayerList(width, scoreboard, listObjective);
		}
		else
		{
			this.playerList.setActive(false);
		}

		Client.getInstance().getEventManager().call(new EventDrawScreen(partialTicks));
		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager2.disableLighting();
		GlStateManager2.enableAlphaTest();
	}

	public void renderHeldItemName(ScaledDisplay resolution)
	{
		this.client.profiler.startSection(MultiTexID.H(GLAllocation.H("")));
		if (this.heldItemTicks > 0 && this.heldItem != null)
		{
			String name = this.heldItem.getDisplayName();
			if (this.heldItem.hasCustomName())
			{
				name = String.valueOf((Object) ScoreComparison.colorPrefix) + name;
			}

			int x = (resolution.getWidth() - this.getFontRenderer().getStringWidth(name)) / 2;
			int y = resolution.getHeight() - 59;
			if (!this.client.playerController.shouldDrawHUD())
			{
				y += 14;
			}

			int alpha;
			if ((alpha = (int) ((float) this.heldItemTicks * 256.0F / 10.0F)) > 255)
			{
				alpha = 255;
			}

			if (alpha > 0)
			{
				GlStateManager2.pushMatrix();
				GlStateManager2.enableBlend();
				GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
				this.getFontRenderer().drawStringAt(name, (float) x, (float) y, 16777215 + (alpha << 24));
				GlStateManager2.disableBlend();
				GlStateManager2.popMatrix();
			}
		}

		this.client.profiler.endSection();
	}

	public void renderDemoTimer(ScaledDisplay resolution)
	{
		this.client.profiler.startSection(MultiTexID.H(CompressedStreamTools2.unscrambleB("")));
		String emptyText = "";
		String timerText;
		if (this.client.world.getTotalWorldTime() >= 120500L)
		{
			timerText = LocalizedText.format(LongHashMap2.decodeXorC(GLAllocation.H("")), new Object[0]);
		}
		else
		{
			timerText = LocalizedText.format(MultiTexID.H(CompressedStreamTools2.unscrambleB("")), TimeText.formatTicks((int) (120500L - this.client.world.getTotalWorldTime())));
		}

		int textWidth = this.getFontRenderer().getStringWidth(timerText);
		this.getFontRenderer().drawStringAt(timerText, resolution.getWidth() - textWidth - 10, 5.0F, 16777215);
		this.client.profiler.endSection();
	}

	private boolean shouldDrawCrosshair()
	{
		if (this.client.gameSettings.debugOverlay && !this.client.player.isReducedDebugInfo() && !this.client.gameSettings.reducedDebugInfo)
		{
			return false;
		}
		else if (this.client.playerController.isSpectator())
		{
			if (this.client.pointedEntity != null)
			{
				return true;
			}
			else
			{
				if (this.client.objectMouseOver != null && this.client.objectMouseOver.side == Side.BLOCK)
				{
					BlockPos2 pos = this.client.objectMouseOver.getHitVec();
					if (this.client.world.getTileEntity(pos) instanceof ItemContainer)
					{
						return true;
					}
				}

				return false;
			}
		}
		else
		{
			return true;
		}
	}

	public ChatGui getChatGui()
	{
		return this.statusRenderer;
	}

	public void resetTitleTimes()
	{
		this.titleFadeIn = 10;
		this.titleStay = 70;
		this.titleFadeOut = 20;
	}

	public int getTicks()
	{
		return this.ticks;
	}

	public FontRenderer2 getFontRenderer()
	{
		return this.client.fontRenderer;
	}

	public HotbarHud getOverlayRenderer()
	{
		return this.overlayRenderer;
	}

	protected void renderExperienceBar(ScaledDisplay resolution, float partialTicks)
	{
		if (!(this.client.getRenderViewEntity() instanceof PlayerEntity))
		{
			return;
		}

		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
		this.client.getTextureManager().bindTexture(widgetsTexture);
		PlayerEntity player = (PlayerEntity) this.client.getRenderViewEntity();
		int center = resolution.getWidth() / 2;
		float previousZLevel = this.zLevel;
		this.zLevel = -90.0F;
		this.drawTexturedQuad(center - 91, resolution.getHeight() - 22, 0, 0, 182, 22);
		this.drawTexturedQuad(center - 91 - 1 + player.inventory.currentSlot * 20, resolution.getHeight() - 22 - 1, 0, 22, 24, 22);
		this.zLevel = previousZLevel;
		GlStateManager2.enableRescaleNormal();
		GlStateManager2.enableBlend();
		GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
		LightingSetup.setupItemLighting();

		for (int slot = 0; slot < 9; ++slot)
		{
			this.renderHotbarItem(slot, resolution.getWidth() / 2 - 90 + slot * 20 + 2, resolution.getHeight() - 16 - 3, partialTicks, player);
		}

		LightingSetup.disableLighting();
		GlStateManager2.disableRescaleNormal();
		GlStateManager2.disableBlend();
	}

	public void renderJumpBar(ScaledDisplay resolution, int barX)
	{
		this.client.profiler.startSection(LongHashMap2.decodeXorC(GLAllocation.H("")));
		this.client.getTextureManager().bindTexture(GuiDrawUtils.defaultTexture);
		float jumpPower = this.client.player.getHorseJumpPower();
		int barWidth = 182;
		int filledWidth = (int) (jumpPower * (float) (barWidth + 1));
		int barY = resolution.getHeight() - 32 + 3;
		this.drawTexturedQuad(barX, barY, 0, 84, barWidth, 5);
		if (filledWidth > 0)
		{
			this.drawTexturedQuad(barX, barY, 0, 89, filledWidth, 5);
		}

		this.client.profiler.endSection();
	}

	public void renderFoodAndExperience(ScaledDisplay resolution, int barX)
	{
		this.client.profiler.startSection(MultiTexID.H(GLAllocation.H("")));
		this.client.getTextureManager().bindTexture(GuiDrawUtils.defaultTexture);
		if (this.client.player.getXpNeeded() > 0)
		{
			int barWidth = 182;
			int filledWidth = (int) (this.client.player.saturation * (float) (barWidth + 1));
			int barY = resolution.getHeight() - 32 + 3;
			this.drawTexturedQuad(barX, barY, 0, 64, barWidth, 5);
			if (filledWidth > 0)
			{
				this.drawTexturedQuad(barX, barY, 0, 69, filledWidth, 5);
			}
		}

		this.client.profiler.endSection();
		if (this.client.player.foodLevel > 0)
		{
			this.client.profiler.startSection(LongHashMap2.decodeXorC(CompressedStreamTools2.unscrambleB("")));
			int levelColor = 8453920;
			String levelText = new StringBuilder().insert(0, "").append(this.client.player.foodLevel).toString();
			int textX = (resolution.getWidth() - this.getFontRenderer().getStringWidth(levelText)) / 2;
			int textY = resolution.getHeight() - 31 - 4;
			barX = 0;
			// black outline drawn around the level number
			this.getFontRenderer().drawString(levelText, textX + 1, textY, 0);
			this.getFontRenderer().drawString(levelText, textX - 1, textY, 0);
			this.getFontRenderer().drawString(levelText, textX, textY + 1, 0);
			this.getFontRenderer().drawString(levelText, textX, textY - 1, 0);
			this.getFontRenderer().drawString(levelText, textX, textY, levelColor);
			this.client.profiler.endSection();
		}

	}
}
