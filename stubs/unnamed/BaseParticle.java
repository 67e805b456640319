// Stand-in for the host game's particle base: an entity with colour, age and sprite; it draws nothing.
package unnamed;

public class BaseParticle extends Entity2 {
    public static double cameraX;
    public static double cameraY;
    public static double cameraZ;
    public static double interpPosX;
    public static double interpPosY;
    public static double interpPosZ;
    public boolean dead;
    protected boolean canCollide = true;
    protected boolean collides = true;
    protected int age;
    protected int maxAge;
    protected float particleScale;
    protected float gravity;
    protected float red = 1.0F;
    protected float green = 1.0F;
    protected float blue = 1.0F;
    protected float colorR = 1.0F;
    protected float colorG = 1.0F;
    protected float colorB = 1.0F;
    protected float alpha = 1.0F;
    protected float particleRed = 1.0F;
    protected float particleGreen = 1.0F;
    protected float particleBlue = 1.0F;
    protected int particleMaxAge;
    protected float randomU;
    protected float randomV;
    protected int spriteX;
    protected int spriteY;
    protected float particleGravity;
    protected int textureIndexX;
    protected int textureIndexY;
    protected float textureJitterX;
    protected float textureJitterY;
    protected AbstractAnimatedTexture sprite;

    protected BaseParticle(World world, double x, double y, double z) {
        super(world);
        this.setSize(0.2F, 0.2F);
        this.setPosition(x, y, z);
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.randomU = this.rand.nextFloat() * 3.0F;
        this.randomV = this.rand.nextFloat() * 3.0F;
        this.particleScale = (this.rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.maxAge = (int) (4.0F / (this.rand.nextFloat() * 0.9F + 0.1F));
    }

    /**
     * Takes the motion as given; the host game's particle also adds random spread to it.
     */
    public BaseParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this(world, x, y, z);
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    @Override
    public void setPosition(double x, double y, double z) {
        super.setPosition(x, y, z);
        float half = this.width / 2.0F;
        this.setBoundingBox(new AxisAlignedBB2(x - half, y, z - half, x + half, y + this.height, z + half));
    }

    @Override
    protected void setSize(float width, float height) {
        super.setSize(width, height);
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    public void markDead() {
        this.dead = true;
        this.setDead();
    }

    public void tick() {
        this.onUpdate();
    }

    public void onUpdate() {
        this.update();
    }

    /**
     * Only ages the particle here; the host game's particle also falls, moves by its motion and
     * slows each tick.
     */
    public void update() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.age++ >= this.maxAge) {
            this.markDead();
        }
    }

    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        this.render(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
    }

    public int getRenderType() {
        return 0;
    }

    /**
     * A fixed value here; the host game reads the light at the particle's position.
     */
    public int getBrightnessForRender(float partialTicks) {
        return 15728880;
    }

    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    public boolean isTranslucent() {
        return false;
    }

    public void setTextureIndex(int index) {
        this.spriteX = index % 16;
        this.spriteY = index / 16;
    }

    public void advanceFrame() {
        this.setTextureIndex(this.spriteX + this.spriteY * 16 + 1);
    }

    public void setSprite(AbstractAnimatedTexture sprite) {
        this.sprite = sprite;
    }

    public BaseParticle scaleVelocity(float factor) {
        this.motionX *= (double) factor;
        this.motionY *= (double) factor;
        this.motionZ *= (double) factor;
        return this;
    }

    public BaseParticle scale(float factor) {
        this.particleScale *= factor;
        this.setSize(0.2F * factor, 0.2F * factor);
        return this;
    }

    public void setColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getRed() {
        return this.red;
    }

    public float getGreen() {
        return this.green;
    }

    public float getBlue() {
        return this.blue;
    }

    public float getAlpha() {
        return this.alpha;
    }
}
