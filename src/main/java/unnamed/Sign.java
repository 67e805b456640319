/*
 * Holds four text lines, the selected line (-1 means none), who is editing, whether editing is
 * allowed, and an EnumStringStore for command results. Saving writes each line as JSON under a key
 * ending in 1 to 4. Loading parses each line back and resolves it through a SignCommandSource.
 * executeClickEvents runs every RUN_COMMAND click action found in a line's style through the
 * server, using a SignPlayerSource for the clicking player.
 */
package unnamed;

import com.google.gson.JsonParseException;

import net.minecraft.client.renderer.block.statemap.BlockStateMapper;
import net.minecraft.realms.Realms;
import net.minecraft.server.MinecraftServer;

public class Sign extends BlockEntity
{
    public int selectedLine;
    public final Component[] lines;
    private PlayerEntity editingPlayer;
    private boolean editable;
    final EnumStringStore commandLogic;
    
    public void setEditable(final boolean editableIn) {
        this.editable = editableIn;
        // Turning editing off also forgets the editing player.
        if (!editableIn) {
            this.editingPlayer = null;
        }
    }
    
    public boolean executeClickEvents(final PlayerEntity playerIn) {
        final CommandSender icommandsender = (CommandSender)new SignPlayerSource(this, playerIn);
        for (int i = 0; i < this.lines.length; ++i) {
            // Null lines and styles without a click event are skipped. The method returns true
            // whatever runs.
            final PropertyOverrides chatstyle = (this.lines[i] == null) ? null : this.lines[i].getStyle();
            if (chatstyle != null && chatstyle.getChildren() != null) {
                final TypedName clickevent = chatstyle.getChildren();
                if (clickevent.getType() == ComponentType.RUN_COMMAND) {
                    MinecraftServer.M().O().getEntryIndex(icommandsender, clickevent.getName());
                }
            }
        }
        return true;
    }
    
    public void setEditingPlayer(final PlayerEntity playerIn) {
        this.editingPlayer = playerIn;
    }
    
    @Override
    public Packet2 getUpdatePacket() {
        final Component[] aichatcomponent = new Component[4];
        // The packet gets its own array of the four lines, so replacing an entry in lines later
        // does not change the packet's array.
        System.arraycopy(this.lines, 0, aichatcomponent, 0, 4);
        return (Packet2)new InventorySlotsPacket(this.world, this.pos, aichatcomponent);
    }
    
    @Override
    public void writeToNBT(final CompoundTag compound) {
        super.writeToNBT(compound);
        for (int i = 0; i < 4; ++i) {
            final String s = ComponentSerializer.toJson(this.lines[i]);
            compound.putString(Realms.D(InvalidStateError.encodeText("")) + (i + 1), s);
        }
        this.commandLogic.writeToNBT(compound);
    }
    
    public EnumStringStore getCommandLogic() {
        return this.commandLogic;
    }
    
    public boolean isEditable() {
        return this.editable;
    }
    
    public Sign() {
        this.lines = new Component[] { (Component)new ConstantTextValue(""), (Component)new ConstantTextValue(""), (Component)new ConstantTextValue(""), (Component)new ConstantTextValue("") };
        this.selectedLine = -1;
        this.editable = true;
        this.commandLogic = new EnumStringStore();
    }
    
    public PlayerEntity getEditingPlayer() {
        return this.editingPlayer;
    }
    
    @Override
    public void readFromNBT(final CompoundTag compound) {
        // Loaded signs start as not editable.
        this.editable = false;
        super.readFromNBT(compound);
        final CommandSender icommandsender = (CommandSender)new SignCommandSource(this);
        for (int i = 0; i < 4; ++i) {
            final String s = compound.getString(BlockStateMapper.e(PathFinder2.unscrambleA("")) + (i + 1));
            try {
                final Component ichatcomponent = ComponentSerializer.fromJson(s);
                try {
                    // If resolution throws CommandException2, the parsed but unresolved component
                    // is kept. Text that is not valid JSON becomes a plain ConstantTextValue of
                    // the raw string.
                    this.lines[i] = ComponentUtil.resolveComponent(icommandsender, ichatcomponent, (Entity2)null);
                }
                catch (CommandException2 commandException) {
                    this.lines[i] = ichatcomponent;
                }
            }
            catch (JsonParseException jsonException) {
                this.lines[i] = (Component)new ConstantTextValue(s);
            }
        }
        this.commandLogic.readFromNBT(compound);
    }
}
