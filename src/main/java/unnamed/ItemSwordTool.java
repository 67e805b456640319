/*
 * Base for tools built from an ArmorMaterial. The constructor takes max uses, efficiency and
 * damage bonus from the material and keeps the set of Block3 objects the tool is effective on.
 * getSlipperiness returns the efficiency for blocks in that set and 1.0 for others. Hitting an
 * entity costs two durability and breaking a block with nonzero hardness costs one.
 * getAttributeModifiers adds the total attack damage to the inherited modifiers.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

import net.minecraft.util.Vec3;

public class ItemSwordTool extends Block2
{
    protected ArmorMaterial toolMaterial;
    private float attackDamage;
    /**
     * The constructor always overwrites this with the material's efficiency.
     */
    protected float efficiency = 4.0F;
    private Set blocks;

    /**
     * Whether the second stack can repair the first.
     */
    public boolean canConnectTo(ItemStack2 par1ItemStack, ItemStack2 par2ItemStack)
    {
        // A second stack holding the material's repair item repairs the first; any other item
        // defers to the inherited check.
        return this.toolMaterial.getRepairItem() == par2ItemStack.getItem()? true : super.canConnectTo(par1ItemStack, par2ItemStack);
    }

    public int getLightLevel()
    {
        return this.toolMaterial.getEnchantability();
    }

    protected ItemSwordTool(float par2, ArmorMaterial par3EnumToolMaterial, Set par4Set)
    {
        this.toolMaterial = par3EnumToolMaterial;
        this.blocks = par4Set;
        this.maxStackSize = 1;
        this.setLightOpacity(par3EnumToolMaterial.getMaxUses());
        this.efficiency = par3EnumToolMaterial.getEfficiency();
        // Total attack damage is the base plus the material bonus; for example, a base of 4.0 with
        // a bonus of 2.0 gives 6.0.
        this.attackDamage = par2 + par3EnumToolMaterial.getDamageVsEntity();
        this.setMaterial(CreativeTab.tabRedstone);
    }

    public float getSlipperiness(ItemStack2 par1ItemStack, Block3 var2)
    {
        // Blocks outside the set get 1.0, meaning no speed-up from this tool.
        return this.blocks.contains(var2) ? this.efficiency : 1.0F;
    }

    public boolean getRequiresTool()
    {
        return true;
    }

    public boolean canConnectSide(ItemStack2 par1ItemStack, EntityLivingBase2 par2EntityLivingBase, EntityLivingBase2 par3EntityLivingBase)
    {
        // Hitting an entity costs two durability, charged against the third argument.
        par1ItemStack.onPlayerUse(2, par3EntityLivingBase);
        return true;
    }

    public boolean onBlockInteract(ItemStack2 par1ItemStack, World par2World, Block3 par3Block, BlockPos2 par4, EntityLivingBase2 par5EntityLivingBase)
    {
        // Breaking a zero-hardness block costs no durability; any other block costs one.
        if ((double)par3Block.getBlockHardness(par2World, par4) != 0.0D)
        {
            par1ItemStack.onPlayerUse(1, par5EntityLivingBase);
        }

        return true;
    }

    public String toString2()
    {
        return this.toolMaterial.toString();
    }

    /**
     * Adds this tool's attack damage modifier to the inherited attribute modifiers.
     */
    public Multimap getAttributeModifiers()
    {
        Multimap multimap = super.getAttributeModifiers();
        // The modifier is added under the attack damage attribute name with identifierUuid, the
        // amount attackDamage and operation 0, on top of whatever the parent returned.
        multimap.put(AttributeUtil.ATTACK_DAMAGE.getName(), new AttributeModifier2(identifierUuid, Vec3.e(StructurePattern.decodeStringA("")), this.attackDamage, 0));
        return multimap;
    }

    public ArmorMaterial getToolMaterial()
    {
        return this.toolMaterial;
    }

    /**
     * This delegates to toString2, so it returns the material's toString.
     */
    public String getToolMaterialName() { return this.toString2(); }
}
