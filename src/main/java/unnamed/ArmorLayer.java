/*
 * Creates the inner and outer BipedModel instances for an armor layer, and shows only the parts of
 * a model that belong to a given armor slot. The ModelBase2 overload casts its model to BipedModel
 * and forwards it.
 */
package unnamed;

/**
 * This layer renders the armor pieces
 */
public class ArmorLayer extends ArmorLayerBase
{
    public ArmorLayer(EntityRendererBase renderer)
    {
        super(renderer);
    }

    @Override
    protected void initModels()
    {
        innerModel = new BipedModel(0.5F);
        outerModel = new BipedModel(1.0F);
    }

    protected void setPartVisibility(BipedModel model, int part)
    {
        resetVisibility(model);
        // Slot 4 shows head and hat, 1 the legs, 2 body and legs, and 3 body and arms; any other
        // value leaves visibility as resetVisibility left it.
        switch (part)
        {
            case 4:
                model.head.visible = true;
                model.hat.visible = true;
                break;
            case 1:
                model.rightLeg.visible = true;
                model.leftLeg.visible = true;
                break;
            case 2:
                model.body.visible = true;
                model.rightLeg.visible = true;
                model.leftLeg.visible = true;
                break;
            case 3:
                model.body.visible = true;
                model.rightArm.visible = true;
                model.leftArm.visible = true;
        }
    }

    protected void resetVisibility(BipedModel model)
    {
        model.setMirror(false);
    }

    @Override
    protected void setPartVisibility(ModelBase2 model, int part)
    {
        // A model that is not a BipedModel makes this cast throw ClassCastException.
        setPartVisibility((BipedModel)model, part);
    }
}
