package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public interface IVertexConsumer
{
    void setQuadOrientation(EnumFacing orientation);

    void setQuadTint(int tint);

    VertexFormat getVertexFormat();

    void put(int element, float... data);

    void finishQuad();
}
