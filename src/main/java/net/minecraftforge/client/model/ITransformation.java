package net.minecraftforge.client.model;

import javax.vecmath.Matrix4f;

import net.minecraft.util.EnumFacing;

public interface ITransformation {
    int rotate(EnumFacing facing, int tint);

    EnumFacing rotate(EnumFacing facing);

    Matrix4f getMatrix();
}
