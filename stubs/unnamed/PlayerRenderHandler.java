// Stand-in for a host interface: something that supplies the model, skin and held item of one rendered player.
package unnamed;

public interface PlayerRenderHandler {
    void setModel(PlayerModel model);

    PlayerModel getModel(PlayerEntity player);

    void update(PlayerEntity player);

    void updateItem(ItemStack2 stack);

    Component getSkin();

    PlayerEntity getEntity();

    void handle(StringDecoderB decoder);
}
